/*
 * Wraps one VivoAd whose listener is this object: loadAndShow starts a load, onAdReady places the
 * view in the holder and shows it, and the SDK close removes it and calls the onAdClose() hook.
 * Subclasses supply onAdFailed, which this class leaves to them.
 */
package com.vivo.income;

import android.app.Activity;

import com.vivo.mobilead.unified.VivoAd;
import com.vivo.mobilead.unified.VivoAdListener;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;

/**
 * A banner shown in its holder as soon as it has loaded; the user's tap closes it.
 */
public abstract class AbsBanner implements VivoAdListener {
    /**
     * Package-private so subclasses can empty or hide the strip.
     */
    final ViewHolder holder;
    private final VivoAd ad;

    public AbsBanner(Activity activity, String ad_id, ViewHolder viewHolder) {
        holder = viewHolder;
        ad = new VivoAd(activity, ad_id, this);
    }

    public void loadAndShow() {
        ad.loadAd();
    }

    @Override
    public void onAdReady(VivoNativeExpressView view) {
        // hold clears the holder first, so a second load replaces the old banner instead of
        // stacking.
        holder.hold(view);
        ad.showAd();
    }

    @Override
    public void onAdShow(VivoNativeExpressView view) {
    }

    @Override
    public void onAdClose(VivoNativeExpressView view) {
        holder.removeView(view);
        onAdClose();
    }

    /**
     * Empty hook for subclasses, called after the view is removed.
     */
    public void onAdClose() {
    }
}
