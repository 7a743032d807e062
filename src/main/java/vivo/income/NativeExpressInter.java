/*
 * Native express interstitial that logs its load, show and close events. When it shows, it passes
 * true to ImpAd.triggerBanner, and when it closes it passes false. It posts reloads to the same
 * Inter queue that InterWrapper uses: 500 ms after a close and 10 seconds after a failed load.
 */
package vivo.income;

import android.app.Activity;

import com.piao.renyong.logic.AdsType;
import com.piao.renyong.util.LogUtil;
import com.vivo.income.AbsNativeExpressInter;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;

import gamelib.GameApi;

public class NativeExpressInter extends AbsNativeExpressInter {
    public NativeExpressInter(Activity activity, String ad_id) {
        super(activity, ad_id);
    }

    @Override
    public void onAdReady(VivoNativeExpressView vivoNativeExpressView) {
        super.onAdReady(vivoNativeExpressView);
        LogUtil.sendLog("原生模板","加载成功");
    }

    @Override
    protected void onShow() {
        LogUtil.sendLog("原生模板","展示成功");
        ImpAd.triggerBanner(true);
    }

    @Override
    protected void afterClosed() {
        LogUtil.sendLog("原生模板","关闭");
        GameApi.postLoadAds(AdsType.Inter, 500L);
        ImpAd.triggerBanner(false);
    }

    @Override
    protected void onLoadFailed(String reason) {
        LogUtil.sendLog("原生模板","加载失败 " + reason);
        GameApi.postLoadAds(AdsType.Inter, 10 * 1000L);
    }
}
