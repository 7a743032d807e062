/*
 * Holds the one loaded view between onAdReady and a show. show moves it into a new non-cancelable
 * full-screen Dialog on the given host, clears it and calls showAd; onAdClose dismisses that
 * dialog, runs the subclass's afterClose, then reloads if autoLoad is set. A second onAdReady
 * before any show replaces the earlier view.
 */
package com.vivo.income;

import android.app.Activity;
import android.app.Dialog;

import com.vivo.mobilead.unified.VivoAd;
import com.vivo.mobilead.unified.VivoAdListener;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;

/**
 * What the full-screen ads share: an ad is loaded, shown once in a full-screen dialog and closed
 * by a tap; then it must be loaded again, which the base does itself when autoLoad is set.
 */
abstract class FullScreenAd implements VivoAdListener {
    /**
     * Host used by showAd(); show(Activity) can take a different one.
     */
    final Activity activity;
    private final boolean autoLoad;
    private final VivoAd ad;
    /**
     * Non-null only between onAdReady and the next show; isAdReady reads it.
     */
    private VivoNativeExpressView readyView;
    private Dialog dialog;

    FullScreenAd(Activity activity, String ad_id, boolean autoLoad) {
        this.activity = activity;
        this.autoLoad = autoLoad;
        ad = new VivoAd(activity, ad_id, this);
    }

    public boolean isAdReady() {
        return readyView != null;
    }

    public void loadAd() {
        ad.loadAd();
    }

    public void showAd() {
        show(activity);
    }

    /**
     * Returns false when no ad is ready.
     */
    boolean show(Activity host) {
        if (readyView == null) return false;
        dialog = new Dialog(host, android.R.style.Theme_NoTitleBar_Fullscreen);
        // The back key cannot dismiss it; in this class only onAdClose does.
        dialog.setCancelable(false);
        dialog.setContentView(readyView);
        // Cleared before showing, so the same view never goes into a second dialog.
        readyView = null;
        dialog.show();
        ad.showAd();
        return true;
    }

    @Override
    public void onAdReady(VivoNativeExpressView view) {
        readyView = view;
    }

    @Override
    public void onAdClose(VivoNativeExpressView view) {
        dialog.dismiss();
        // The hook runs before the reload starts, in every subclass alike.
        afterClose();
        if (autoLoad) loadAd();
    }

    abstract void afterClose();
}
