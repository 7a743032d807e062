/*
 * Keeps the player's answer in a private preferences file named "protocol" under one boolean key,
 * and builds the dialog that asks for it. The dialog itself writes nothing, so the answer is kept
 * only if the onAgree listener calls setAgreed.
 */
package com.piao.renyong.protocal;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

/**
 * The user agreement and privacy policy: asked for on the first start, the answer kept.
 */
public class ProtoclApi {
    private static final String KEY_AGREED = "agreed";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("protocol", Context.MODE_PRIVATE);
    }

    public static boolean getIsAgreeProtocol(Context context) {
        // False until setAgreed has run once, which includes a fresh install where the file does
        // not exist yet.
        return prefs(context).getBoolean(KEY_AGREED, false);
    }

    public static void setAgreed(Context context) {
        // Only ever writes true, and nothing here clears it; apply writes to disk later, but a
        // read right after already sees true.
        prefs(context).edit().putBoolean(KEY_AGREED, true).apply();
    }

    /**
     * "同意" calls onAgree; "不同意" leaves the game by finishing the activity.
     */
    public static void showProtoclDialog2(final Activity activity, DialogInterface.OnClickListener onAgree) {
        // Not cancelable, so the back key or a tap outside cannot close it without a choice.
        new AlertDialog.Builder(activity)
                .setTitle("用户协议与隐私政策")
                .setMessage("请阅读并同意《用户协议》与《隐私政策》后进入游戏。")
                .setCancelable(false)
                .setPositiveButton("同意", onAgree)
                .setNegativeButton("不同意", (dialog, which) -> activity.finish())
                .show();
    }
}
