/*
 * Stand-in for vivo's union SDK (which cannot be had here): no account service, login only
 * logs; exit asks with a plain dialog.
 */
package com.vivo.unionsdk.open;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;

public class VivoUnionSDK {
    private static final String Tag = "vivo_union";
    private static boolean inited;

    /**
     * Context and debug flag are ignored here, while vivo's SDK uses both.
     */
    public static void initSdk(Context context, String appId, boolean debug) {
        inited = true;
        Log.i(Tag, "initSdk " + appId);
    }

    public static void login(Activity activity) {
        Log.i(Tag, inited ? "login" : "login refused: initSdk was not called");
    }

    public static void exit(Activity activity, final VivoExitCallback callback) {
        new AlertDialog.Builder(activity)
                .setMessage("确定退出游戏吗？")
                .setCancelable(false)
                .setPositiveButton("退出", (dialog, which) -> callback.onExitConfirm())
                .setNegativeButton("取消", (dialog, which) -> callback.onExitCancel())
                .show();
    }
}
