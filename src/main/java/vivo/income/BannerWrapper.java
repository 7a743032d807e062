package vivo.income;

import android.app.Activity;
import android.util.Log;

import com.vivo.income.AbsBanner;
import com.vivo.income.ViewHolder;
import com.vivo.mobilead.unified.base.VivoAdError;

import gamelib.GameApi;

/**
 * app内的banner
 * Failures retry the banner after 10 seconds, while a user close waits 60 seconds before
 * showing it again.
 */
public class BannerWrapper extends AbsBanner {
    public static final String Tag = "vivo_ads_banner";

    public BannerWrapper(Activity activity, String ad_id, ViewHolder viewHolder) {
        super(activity, ad_id, viewHolder);
    }

    /**
     * Retries after 10 * 1000 ms; the error is only logged.
     */
    @Override
    public void onAdFailed(VivoAdError reason) {
        Log.e(Tag, "reason: " + reason);
        GameApi.postShowBannerWithTimeMillis(10 * 1000L);
    }

    @Override
    public void onAdClose() {
        Log.e(Tag, "onAdClosed");
        GameApi.postShowBannerWithTimeMillis(60 * 1000L);
    }
}
