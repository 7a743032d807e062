/*
 * Native express banner that counts failed loads in a row and, once there are too many, switches
 * ImpAd to the plain banner. Each time the banner is closed, it is shown again after a delay.
 */
package vivo.income;

import android.app.Activity;

import com.piao.renyong.util.LogUtil;
import com.vivo.income.AbsNativeExpressBanner;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;

import gamelib.GameApi;

public class NativeExpressBanner extends AbsNativeExpressBanner {
    int failed_counter = 0;

    public NativeExpressBanner(Activity activity, String ad_id, boolean visible) {
        super(activity, ad_id, visible);
    }


    @Override
    protected void afterClosed() {
        // The banner comes back after 30 seconds when the ads counter is nonzero and after 60
        // seconds when it is zero.
        GameApi.postShowBannerWithTimeMillis(GameApi.getAdsCtr() != 0 ? 30 * 1000L : 60 * 1000L);
    }

    @Override
    public void onAdFailed(VivoAdError reason) {
        // after repeated failures switch to the plain banner
        if (failed_counter >= 5) {
            ImpAd.native_banner = false;
            GameApi.postShowBanner();
            failed_counter = 0;
        } else super.onAdFailed(reason);
        failed_counter += 1;
        LogUtil.sendLog("原生横幅", "加载失败 " + reason.getCode() + reason.getMsg());
    }

    @Override
    public void onAdShow(VivoNativeExpressView vivoNativeExpressView) {
        super.onAdShow(vivoNativeExpressView);
        // A successful show clears the count, so only failures in a row lead to the switch.
        failed_counter = 0;
        LogUtil.sendLog("原生横幅", "展示成功 ");
    }
}
