/*
 * Stand-in for vivo's ad SDK (which cannot be had here): the ad's view, a plain placeholder
 * showing "广告"; a tap closes the ad.
 */
package com.vivo.mobilead.unified.nativead;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import com.vivo.mobilead.unified.VivoAdListener;

public class VivoNativeExpressView extends TextView {
    public VivoNativeExpressView(Context context, final VivoAdListener listener) {
        super(context);
        setText("广告");
        setGravity(Gravity.CENTER);
        setTextColor(Color.BLACK);
        setBackgroundColor(0xFFFFB300);
        setMinHeight((int) (50 * context.getResources().getDisplayMetrics().density));
        // A tap reports a close here; vivo's SDK reports taps as clicks.
        setOnClickListener(v -> listener.onAdClose(this));
    }
}
