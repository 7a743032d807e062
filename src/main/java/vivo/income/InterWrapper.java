/*
 * Interstitial wrapper that schedules its own reloads through GameApi: a reload 500 ms after a
 * close and 10 seconds after a failed load. A close also records the center ad interval.
 */
package vivo.income;

import android.app.Activity;

import com.piao.renyong.logic.AdsType;
import com.vivo.income.AbsInter;

import gamelib.GameApi;

/**
 * 插屏
 */
public class InterWrapper extends AbsInter {
    public static final String Tag = "vivo_ads_inter";

    public InterWrapper(Activity activity, String ad_id) {
        super(activity, ad_id, false);
    }

    @Override
    public void afterAdShow() {
    }

    @Override
    public void afterAdClosed() {
        GameApi.postLoadAds(AdsType.Inter, 500L);
        // 记录cd
        GameApi.postShowCenterAdsInterval();
    }

    @Override
    public void afterAdLoadFailed(String eCode) {
        GameApi.postLoadAds(AdsType.Inter, 10 * 1000L);
    }
}
