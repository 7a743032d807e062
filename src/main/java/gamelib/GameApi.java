/*
 * Keeps the channel's SDK and ad API in static fields set by initLib, so initLib has to run before
 * any other call here; most methods just forward to one of them. The ad API is the SDK object
 * cast, so the object handed in has to implement both interfaces. Ads start in two steps:
 * initAdApp once per initLib after the agreement, then onActivityCreate loads the interstitial and
 * reward video and posts the banner. defaultRateShowAd is gated by a 30 second cooldown since the
 * last center ad close, and pay and reward results go back to the game only when a listener is
 * set.
 */
package gamelib;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;

import com.piao.renyong.logic.AdsType;
import com.piao.renyong.protocal.ProtoclApi;

import gamelib.api.Channel;
import gamelib.api.IAdApi;
import gamelib.api.IGameListener;
import gamelib.api.ISdkApi;

/**
 * The game library's entry: the channel hands in its SDK and ad APIs, the game calls the rest.
 * Posts run on the main looper.
 */
public class GameApi {
    /**
     * Milliseconds that must pass between closing a center ad and the next default rate show.
     */
    private static final long CENTER_ADS_CD = 30 * 1000L;

    public static int mX;
    public static int mY;
    public static IGameListener listener;
    public static Class<? extends Activity> mainActivity;

    private static ISdkApi sdk;
    private static IAdApi ad;
    private static boolean adAppInited;
    /**
     * Starts one cooldown in the past, so the first check passes at once: elapsed 0 minus -30000
     * is 30000, which meets the limit.
     */
    private static long lastCenterAds = -CENTER_ADS_CD;
    private static final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * One shared instance, so removeCallbacks can cancel a pending banner post.
     */
    private static final Runnable showBanner = () -> {
        if (ad.adApiCanShowAds(AdsType.Banner)) ad.adApiShowAds(AdsType.Banner);
    };

    public static void initLib(Application application, ISdkApi sdkApi, Channel channel, Class<? extends Activity> main) {
        sdk = sdkApi;
        // Throws ClassCastException here if the SDK object is not also an IAdApi.
        ad = (IAdApi) sdkApi;
        mainActivity = main;
        // Reset so that a later initLib in the same process can start the ads again.
        adAppInited = false;
        // the splash ad may show only when the ad SDK is up, which needs the earlier agreement
        if (canShowSplash(application)) initAdApp(application);
    }

    public static void initAdApp(Application application) {
        // Later calls return at once, so the ad SDK is set up only once per initLib.
        if (adAppInited) return;
        adAppInited = true;
        ad.adApiInitAdApp(application);
    }

    /**
     * The switch result is dropped here; getAdsCtr asks the SDK for the code afterwards.
     */
    public static void real_init_app() {
        sdk.realInit();
        sdk.sdkApiInitSwitch();
    }

    public static int getAdsCtr() {
        return sdk.sdkApiGetCode();
    }

    public static boolean canShowSplash(Context context) {
        return ProtoclApi.getIsAgreeProtocol(context);
    }

    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    public static void onSplashCreate(Activity activity) {
    }

    public static void onSplashNewIntent(Intent intent) {
    }

    public static void onActivityCreate(Activity activity) {
        sdk.sdkApiHandleOrderDrop();
        // The counter is read at this moment, so a switch set after this call does not reach the
        // ad setup.
        ad.adApiInitAd(activity, getAdsCtr(), false);
        ad.adApiLoadAds(AdsType.Inter);
        ad.adApiLoadAds(AdsType.RewardVideo);
        // Delay 0 still goes through the handler, so the banner check runs on a later main-loop
        // turn, after this method returns.
        postShowBanner();
    }

    public static void onResume(Activity activity) {
        ad.adApiOnResume(activity);
    }

    public static void onPause(Activity activity) {
        ad.adApiOnPause(activity);
    }

    public static void onDestroy(Activity activity) {
        ad.adApiDestroyAd();
    }

    public static boolean onBackpressed() {
        // The ad API gets the back press first; the SDK exit handling runs only when the ad API
        // returns false.
        return ad.adApiBackPressed() || sdk.sdkApiOnGameExit();
    }

    public static boolean onKeyDown(Activity activity, int keyCode, KeyEvent event) {
        // Other keys return false without calling anything.
        return keyCode == KeyEvent.KEYCODE_BACK && onBackpressed();
    }

    public static void postShowBanner() {
        postShowBannerWithTimeMillis(0);
    }

    /**
     * A newer post replaces one still pending.
     */
    public static void postShowBannerWithTimeMillis(long millis) {
        // Removing first keeps at most one banner post pending: posting 0 and then 5000 before the
        // first runs leaves only the 5000 one.
        handler.removeCallbacks(showBanner);
        handler.postDelayed(showBanner, millis);
    }

    public static void postShowNative() {
        // Shows without a canShow check; defaultRateShowAd checks before calling this.
        handler.post(() -> ad.adApiShowAds(AdsType.Native));
    }

    public static void postLoadAds(AdsType type, long millis) {
        // Each call posts its own load; several calls are not merged.
        handler.postDelayed(() -> ad.adApiLoadAds(type), millis);
    }

    /**
     * Records when the last center ad was closed, for the rate rule's cooldown.
     */
    public static void postShowCenterAdsInterval() {
        lastCenterAds = SystemClock.elapsedRealtime();
    }

    public static boolean defaultRateShowAd(int gold) {
        // Example: closed at 100000 ms and checked at 120000 gives 20000, below 30000, so false;
        // at 130000 it passes if a native ad can show.
        if (SystemClock.elapsedRealtime() - lastCenterAds >= CENTER_ADS_CD && ad.adApiCanShowAds(AdsType.Native)) {
            // The show is posted, so true means queued, not yet on screen.
            postShowNative();
            return true;
        }
        return false;
    }

    public static void showCenter() {
        ad.adApiShowCenter();
    }

    public static boolean rateShowAd(int gold) {
        // The channel's ad API alone decides, with gold passed through unchanged.
        return ad.adApiRateShowAd(gold);
    }

    public static void showRewardAds() {
        ad.adApiShowAds(AdsType.RewardVideo);
    }

    public static void doPay(String price, int type) {
        sdk.sdkApiDoPay(price, type);
    }

    public static void onPaySuccess(int type) {
        // Without a listener the result is dropped.
        if (listener != null) listener.onPaySuccess(type);
    }

    public static void onRewardAdsSuccess() {
        if (listener != null) listener.onRewardAdsSuccess();
    }

    public static void onRewardAdsFailed(String msg) {
        if (listener != null) listener.onRewardAdsFailed(msg);
    }
}
