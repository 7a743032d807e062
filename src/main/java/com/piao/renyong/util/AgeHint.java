/*
 * Adds one text label to a caller's FrameLayout; each call adds another label and nothing here
 * removes it.
 */
package com.piao.renyong.util;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AgeHint {
    /**
     * A small age hint in the frame's top corner.
     */
    public static void addAgeHint2FrameLayout(Activity activity, FrameLayout frameLayout) {
        TextView tv = new TextView(activity);
        tv.setText("适龄提示");
        tv.setTextSize(12);
        tv.setTextColor(Color.BLACK);
        // END follows layout direction, so the label sits top right in left-to-right layouts and
        // top left in right-to-left ones; added last, it draws over earlier children.
        frameLayout.addView(tv, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }
}
