/*
 * A full-screen native express ad that never reloads itself, since autoLoad is always false here;
 * the caller has to call loadAd again after each close, and a failure passes the error message
 * instead of the code.
 */
package com.vivo.income;

import android.app.Activity;

import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;

public abstract class AbsNativeExpressInter extends FullScreenAd {
    public AbsNativeExpressInter(Activity activity, String ad_id) {
        super(activity, ad_id, false);
    }

    @Override
    public void onAdFailed(VivoAdError error) {
        onLoadFailed(error.getMsg());
    }

    @Override
    public void onAdShow(VivoNativeExpressView view) {
        onShow();
    }

    @Override
    void afterClose() {
        afterClosed();
    }

    protected abstract void onShow();

    protected abstract void afterClosed();

    protected abstract void onLoadFailed(String reason);
}
