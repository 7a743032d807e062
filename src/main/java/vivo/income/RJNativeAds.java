package vivo.income;

import android.app.Activity;

import com.vivo.income.NativeAds;

import gamelib.GameApi;

/**
 * Native ad that takes its ads counter from GameApi. Because isAdReady always returns false,
 * ImpAd's readiness check, preferred branch and fallback never choose it.
 */
public class RJNativeAds extends NativeAds {
    public RJNativeAds(Activity activity, String ad_id) {
        super(activity, ad_id, false);
    }

    @Override
    public int getAdsCtr() {
        return GameApi.getAdsCtr();
    }

    @Override
    public boolean isAdReady() {
        return false;
    }

    @Override
    public void afterAdShow() {

    }

    @Override
    public void afterAdClosed() {

    }

    @Override
    public void afterAdLoadFailed() {

    }
}
