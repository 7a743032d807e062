/*
 * Gives each banner a new bottom strip of its own and retries a failed load every 10 seconds until
 * one loads. close empties the strip, while triggerView only hides or shows it, so a hidden banner
 * can come back.
 */
package com.vivo.income;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.vivo.mobilead.unified.base.VivoAdError;

/**
 * The native express banner: its own holder at the bottom, shown or hidden by triggerView.
 */
public abstract class AbsNativeExpressBanner extends AbsBanner {
    /**
     * Main-looper handler, so retries run on the UI thread whichever thread reports the failure.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public AbsNativeExpressBanner(Activity activity, String ad_id, boolean visible) {
        super(activity, ad_id, new ViewHolder(activity, false));
        // Visibility is set before any load, so a banner created hidden stays hidden when it
        // arrives.
        triggerView(visible);
    }

    public void close() {
        holder.removeAllViews();
    }

    public void triggerView(boolean show) {
        holder.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Tries again after 10 seconds.
     */
    @Override
    public void onAdFailed(VivoAdError reason) {
        handler.postDelayed(this::loadAndShow, 10 * 1000L);
    }

    @Override
    public void onAdClose() {
        afterClosed();
    }

    protected abstract void afterClosed();
}
