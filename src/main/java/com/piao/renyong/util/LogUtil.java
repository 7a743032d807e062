/*
 * Logs the parts joined by single spaces at info level under one tag.
 */
package com.piao.renyong.util;

import android.text.TextUtils;
import android.util.Log;

public class LogUtil {
    public static void sendLog(String... parts) {
        Log.i("game_log", TextUtils.join(" ", parts));
    }
}
