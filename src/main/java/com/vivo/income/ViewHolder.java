/*
 * Adds itself to the activity's content as soon as it is built, so each new holder is one more
 * strip; hold keeps at most one ad view inside it.
 */
package com.vivo.income;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A strip over the activity's content, at the bottom (top when asked), that holds one ad view.
 */
public class ViewHolder extends FrameLayout {
    public ViewHolder(Activity activity, boolean top) {
        super(activity);
        // Full width and wrapped height; the flag only chooses top or bottom gravity.
        activity.addContentView(this, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT, top ? Gravity.TOP : Gravity.BOTTOM));
    }

    void hold(View adView) {
        removeAllViews();
        addView(adView);
    }
}
