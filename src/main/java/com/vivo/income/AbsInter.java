/*
 * Turns the full-screen ad callbacks into three hooks: shown, closed and load failed, the failure
 * carrying only the error code as a string.
 */
package com.vivo.income;

import android.app.Activity;

import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;

public abstract class AbsInter extends FullScreenAd {
    public AbsInter(Activity activity, String ad_id, boolean autoLoad) {
        super(activity, ad_id, autoLoad);
    }

    @Override
    public void onAdFailed(VivoAdError error) {
        // The message is dropped; a code of 40 arrives as "40".
        afterAdLoadFailed(String.valueOf(error.getCode()));
    }

    @Override
    public void onAdShow(VivoNativeExpressView view) {
        afterAdShow();
    }

    @Override
    void afterClose() {
        // Runs after the dialog is dismissed and before FullScreenAd starts any automatic reload.
        afterAdClosed();
    }

    public abstract void afterAdShow();

    public abstract void afterAdClosed();

    public abstract void afterAdLoadFailed(String eCode);
}
