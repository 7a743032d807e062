package vivo.income;

import android.app.Activity;

import com.vivo.income.AbsVideo;

import gamelib.GameApi;

/**
 * 激励广告
 */
public class VideoWrapper extends AbsVideo {
    private static final String Tag = "vivo_ads_video";

    public VideoWrapper(Activity activity, String ad_id) {
        super(activity, ad_id);
    }

    @Override
    public void onRewardSuccess() {
        GameApi.onRewardAdsSuccess();
    }

    /**
     * The SDK's code and message are dropped, and the game always receives the same fixed text.
     */
    @Override
    public void onRewardFailed(int code, String msg) {
        GameApi.onRewardAdsFailed("播放失败");
    }
}
