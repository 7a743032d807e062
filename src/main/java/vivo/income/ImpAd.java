/*
 * Connects the game's IAdApi calls to ad wrappers for banners, interstitials, native express ads
 * and reward video, and acts on vivo-brand devices only: it checks VAHelper.isBrandVivo and
 * otherwise does nothing or reports "not ready". adApiInitAd must run before any load, show or
 * readiness call, because it creates the wrappers those calls use. Native requests are folded into
 * Inter, so both go through one interstitial path. The static fields native_banner, neBanner and
 * mVideoAd are shared with NativeExpressBanner and NativeExpressInter, which switch the banner
 * kind and toggle the banner view.
 */
package vivo.income;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import com.piao.renyong.logic.AdsType;
import com.piao.renyong.util.GUtils;
import com.vivo.income.VAHelper;
import com.vivo.income.ViewHolder;
import com.vivo.mobilead.manager.VivoAdManager;

import gamelib.GameApi;
import gamelib.api.IAdApi;

import vivo.VivoApi;

/**
 * vivo
 */
public class ImpAd implements IAdApi {
    public static final String Tag = "vivo_ads_imp";
    /**
     * Passed to GUtils.primaryCenterAdsType when it chooses which center ad kind comes first.
     */
    private static final boolean hasInter = false;
    public static VideoWrapper mVideoAd;
    private InterWrapper mInterstialAd;
    /**
     * Chooses between neBanner and mBanner in adApiShowAds; NativeExpressBanner sets it to false
     * after repeated failures, and nothing in this class sets it back.
     */
    public static boolean native_banner = true;
    /**
     * Static so that the static triggerBanner can reach it from NativeExpressInter.
     */
    public static NativeExpressBanner neBanner;
    private NativeExpressInter neInter;
    private RJNativeAds nativeAds;
    private Activity mActivity;
    private ViewHolder mHolder;
    private BannerWrapper mBanner;
    public static boolean canShowBanner = true;

    @Override
    public void adApiOnPause(Activity activity) {
    }

    @Override
    public void adApiOnResume(Activity activity) {
    }

    @Override
    public void adApiInitAdApp(Application application) {
        Log.e(Tag, "adApiInitAdApp");
        if (!VAHelper.isBrandVivo()) {
            return;
        }
        VivoAdManager.getInstance().init(application, VivoApi.app_ads_id);
    }


    @Override
    public void adApiInitAd(Activity activity, int ads_ctr, boolean vip) {
        Log.e(Tag, "adApiInitAd ads_ctr " + ads_ctr +" type "+vip);
        // The activity is stored before the brand check, so it is set on every device.
        mActivity = activity;
        if (!VAHelper.isBrandVivo()) {
            return;
        }
        // mHolder must exist before mBanner is built, because BannerWrapper takes it as its view
        // holder.
        mInterstialAd = new InterWrapper(mActivity, VivoApi.ads_inter_pos_id);

        mHolder = new ViewHolder(mActivity, false);
        nativeAds = new RJNativeAds(mActivity, VivoApi.ads_native_post_id);
        mVideoAd = new VideoWrapper(mActivity, VivoApi.ads_vedio_pos_id);

        neBanner = new NativeExpressBanner(mActivity, VivoApi.ads_native_express_banner_pos_id, false);
        neInter = new NativeExpressInter(mActivity, VivoApi.ads_native_express_pos_id);
        mBanner = new BannerWrapper(mActivity, VivoApi.ads_banner_pos_id, mHolder);
    }




    @Override
    public boolean adApiCanShowAds(AdsType ad_type) {
        Log.e(Tag, "adApiInitAd type "+ad_type);
        if (!VAHelper.isBrandVivo()) {
            return false;
        }
        ad_type = ad_type == AdsType.Native ? AdsType.Inter : ad_type;
        switch (ad_type) {
            case Banner:
                return canShowBanner;
            case RewardVideo:
                // mVideoAd is null until adApiInitAd has run on a vivo device, so calling this
                // earlier throws a NullPointerException.
                return mVideoAd.isAdReady();
            case Inter:
            case Native:
                // ready if any of the center ad kinds is ready
                boolean express_ready = neInter != null && neInter.isAdReady();
                if (mInterstialAd != null) {
                    express_ready = express_ready || mInterstialAd.isAdReady();
                }
                if (nativeAds != null) {
                    return express_ready || nativeAds.isAdReady();
                }
                return express_ready;
            default:
                return false;
        }
    }

    @Override
    public void adApiLoadAds(AdsType ad_type) {
        Log.e(Tag, "adApiLoadAds type "+ad_type);
        if (!VAHelper.isBrandVivo()) {
            return;
        }
        ad_type = ad_type == AdsType.Native ? AdsType.Inter : ad_type;
        switch (ad_type) {
            case RewardVideo:
                mVideoAd.loadAd();
                break;
            case Inter:
            case Native:
                // Only wrappers that are not already ready start a load, so no ad is requested
                // twice; nativeAds is never loaded here.
                if(!mInterstialAd.isAdReady())
                    mInterstialAd.loadAd();
                if(!neInter.isAdReady())
                    neInter.loadAd();
                break;
            case Banner:
                // Banners are not loaded in advance; adApiShowAds loads and shows them in a single
                // step.
                break;
            default:
        }
    }

    @Override
    public void adApiShowAds(AdsType ad_type) {
        Log.e(Tag, "adApiShowAds type "+ad_type);
        if (!VAHelper.isBrandVivo()) {
            return;
        }
        ad_type = ad_type == AdsType.Native ? AdsType.Inter : ad_type;
        switch (ad_type) {
            case Inter:
            case Native:
                showCenterAd();
                break;
            case Banner:
                // The native banner is closed before either kind is shown, so its view does not
                // stay up after native_banner has switched to the plain banner.
                neBanner.close();
                if (native_banner) {
                    neBanner.loadAndShow();
                } else mBanner.loadAndShow();
                break;
            case RewardVideo:
                mVideoAd.showAd(mActivity);
                break;
            default:
                break;
        }
    }

    /**
     * Asks GUtils for the preferred center ad kind, based on the current ads counter, and shows
     * that kind if it is ready. Otherwise it falls back to the first ready ad in the order
     * neInter, mInterstialAd, nativeAds. For example, if Inter is preferred but not ready and
     * neInter is ready, neInter is shown. If none is ready, nothing is shown.
     */
    private void showCenterAd() {
        boolean shown = false;
        int ctr = GameApi.getAdsCtr();
        // There is no default branch, so any other returned kind leaves shown false and goes
        // straight to the fallback.
        switch (GUtils.primaryCenterAdsType(ctr,true, hasInter)) {
            case NativeExpress:
                if (neInter != null && neInter.isAdReady()) {
                    neInter.showAd();
                    shown = true;
                }
                break;
            case Inter:
                if (mInterstialAd != null && mInterstialAd.isAdReady()) {
                    mInterstialAd.showAd();
                    shown = true;
                }
                break;
            case Native:
                if (nativeAds != null && nativeAds.isAdReady()) {
                    nativeAds.show();
                    shown = true;
                }
                break;
        }
        if (shown) return;

        // fall back to whichever ad is ready
        if (neInter != null && neInter.isAdReady()) {
            neInter.showAd();
        } else if (mInterstialAd != null && mInterstialAd.isAdReady()) {
            mInterstialAd.showAd();
        } else if (nativeAds != null && nativeAds.isAdReady()) {
            nativeAds.show();
        }
    }

    @Override
    public void adApiDestroyAd() {
        Log.e(Tag, "adApiDestroyAd ");
    }

    @Override
    public void adApiShowCenter() {
        Log.e(Tag, "adApiShowCenter ");
        // Does not show anything directly; it posts a native show request through GameApi.
        GameApi.postShowNative();
    }

    @Override
    public void adApiTriggerBanner(boolean showOrNot) {
    }

    @Override
    public boolean adApiBackPressed() {
        Log.e(Tag, "adApiShowCenter ");
        return false;
    }

    @Override
    public boolean adApiRateShowAd(int gold) {
        return GameApi.defaultRateShowAd(gold);
    }

    /**
     * Does nothing until adApiInitAd has created neBanner.
     */
    public static void triggerBanner(boolean showOrNot) {
        if (neBanner != null) neBanner.triggerView(showOrNot);
    }
}
