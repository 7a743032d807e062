/*
 * Reports every outcome through two hooks: onRewardFailed for a load error or a show with nothing
 * loaded, and onRewardSuccess once the ad closes. autoLoad is always true here, so the base starts
 * the next load after each close.
 */
package com.vivo.income;

import android.app.Activity;

import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;

/**
 * The reward video: watched to its close, it rewards; it loads the next one itself, since
 * nothing else does.
 */
public abstract class AbsVideo extends FullScreenAd {
    /**
     * Code passed to onRewardFailed when showAd finds nothing loaded.
     */
    private static final int NOT_READY = -1;

    public AbsVideo(Activity activity, String ad_id) {
        super(activity, ad_id, true);
    }

    public void showAd(Activity activity) {
        // show clears the loaded view, so a second call before the next load arrives fails with
        // NOT_READY.
        if (!show(activity)) onRewardFailed(NOT_READY, "no video ready");
    }

    @Override
    public void onAdFailed(VivoAdError error) {
        onRewardFailed(error.getCode(), error.getMsg());
    }

    @Override
    public void onAdShow(VivoNativeExpressView view) {
    }

    @Override
    void afterClose() {
        onRewardSuccess();
    }

    public abstract void onRewardSuccess();

    public abstract void onRewardFailed(int code, String msg);
}
