package vivo.income;

import android.app.Activity;
import android.widget.TextView;

import com.piao.renyong.logic.AdsType;
import com.piao.renyong.protocal.ProtoclApi;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;

import gamelib.GameApi;
import gamelib.GameConfig;
import gamelib.activity.HealthGameAnnouncementActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;

import vivo.FreshProcess;
import vivo.VivoApi;
import vivo.VivoMainActivity;

import static org.junit.Assert.*;
public class AdsTest extends FreshProcess {
    private static void tap(VivoNativeExpressView view) {
        view.performClick();
        idle(0);
    }

    @Test
    public void splashSkipsOffVivoOrBeforeAgreement() {
        // The SDK is initialised first, so neither pass can lack an ad merely because the SDK is
        // uninitialised.
        VivoAdManager.getInstance().init(RuntimeEnvironment.getApplication(), VivoApi.app_ads_id);
        // The vivo pass runs before agreement is recorded and the Android pass after it, so each
        // lacks exactly one precondition; reversing the array would leave the vivo pass agreed.
        for (String brand : new String[]{"vivo", "Android"}) {
            ShadowBuild.setBrand(brand);
            if (brand.equals("Android")) ProtoclApi.setAgreed(RuntimeEnvironment.getApplication());
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            assertNull(ad(splash));
            assertEquals(HealthGameAnnouncementActivity.class.getName(), next(splash));
            assertTrue(splash.isFinishing());
        }
    }

    @Test
    public void splashShowsTheAdWithNameAndDescUntilClosed() {
        agreedVivoStart();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        VivoNativeExpressView ad = ad(splash);
        assertTrue(ad.isShown());
        TextView strip = (TextView) ((android.view.ViewGroup) ad.getParent()).getChildAt(1);
        assertEquals("Game\n居家旅行解压放松必备", strip.getText().toString());
        // While the ad is up no activity is started; only the close at the tap below leads on.
        assertNull(next(splash));
        tap(ad);
        assertEquals(HealthGameAnnouncementActivity.class.getName(), next(splash));
    }

    @Test
    public void launchSplashAtMostOnceInTwoMinutes() {
        // Reset so the first call falls outside the two-minute window whatever earlier tests did;
        // the second, immediate call must start nothing.
        SplashActivity.lastLaunch = 0;
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        SplashActivity.launchSplash(activity);
        SplashActivity.launchSplash(activity);
        assertEquals(SplashActivity.class.getName(), next(activity));
        assertNull(next(activity));
    }

    @Test
    public void expressBannerReturnsAfterTheUsersClose() {
        agreedVivoStart();
        VivoMainActivity activity = main();
        idle(0);
        for (int ctr : new int[]{0, 1}) {
            System.setProperty(GameConfig.switch_key, String.valueOf(ctr));
            GameApi.real_init_app();
            // Cleared once init has read it, so later tests see the default 0.
            System.clearProperty(GameConfig.switch_key);
            ImpAd.triggerBanner(true);
            tap(ad(activity));
            assertNull(ad(activity));
            idle(ctr == 0 ? 59_000 : 29_000);
            assertNull(ad(activity));
            idle(1000);
            assertTrue(ad(activity).isShown());
        }
    }

    @Test
    public void plainBannerAfterRepeatedFailuresShowsAtTheBottom() {
        String id = VivoApi.ads_native_express_banner_pos_id;
        VivoApi.ads_native_express_banner_pos_id = "";
        try {
            agreedVivoStart();
            VivoMainActivity activity = main();
            idle(49_000);
            assertTrue(ImpAd.native_banner);
            idle(1000);
            assertFalse(ImpAd.native_banner);
            VivoNativeExpressView banner = ad(activity);
            assertTrue(banner.isShown());
            tap(banner);
            idle(59_000);
            assertNull(ad(activity));
            idle(1000);
            assertTrue(ad(activity).isShown());
        } finally {
            VivoApi.ads_native_express_banner_pos_id = id;
        }
    }

    @Test
    public void centerAdShowsTheExpressKindWithTheBannerThenTheNextReady() {
        agreedVivoStart();
        VivoMainActivity activity = main();
        idle(0);
        VivoNativeExpressView banner = ad(activity);
        // The express banner is loaded but kept hidden until a center ad shows.
        assertFalse(banner.isShown());
        GameApi.showCenter();
        idle(0);
        assertTrue(banner.isShown()); // the express ad shows first, and the banner with it
        tap(dialogAd());
        assertFalse(banner.isShown());
        GameApi.showCenter();
        idle(0);
        assertFalse(banner.isShown()); // then the interstitial, the express one not reloaded yet
        tap(dialogAd());
        assertFalse(GameApi.rateShowAd(10)); // its close started the cooldown
        // 500 ms plus 29 500 ms is 30 s after the close: nothing reopens within it, and rateShowAd
        // turns true at its end.
        idle(500);
        assertNull(dialogAd());
        idle(29_500);
        assertTrue(GameApi.rateShowAd(10));
        idle(0);
        assertNotNull(dialogAd());
    }

    @Test
    public void failedLoadsRetryAndReachTheGame() {
        ShadowBuild.setBrand("vivo");
        main(); // the ad SDK was not initialised: every load fails
        idle(0);
        // Every failed load yields a single report to the game.
        assertEquals("[failed 播放失败]", heard.toString());
        GameApi.initAdApp(RuntimeEnvironment.getApplication());
        GameApi.showCenter();
        idle(0);
        assertNull(dialogAd());
        // Loads are expected to be retried within 10 s once the SDK is initialised.
        idle(10_000);
        GameApi.showCenter();
        idle(0);
        assertNotNull(dialogAd());
    }

    @Test
    public void rewardVideoRewardsTheGame() {
        agreedVivoStart();
        main();
        idle(0);
        GameApi.showRewardAds();
        // The reward is reported only when the video is closed, not when shown.
        assertTrue(heard.isEmpty());
        tap(dialogAd());
        assertEquals("[reward]", heard.toString());
    }

    @Test
    public void noAdsOffVivo() {
        ProtoclApi.setAgreed(RuntimeEnvironment.getApplication());
        VivoApi.onAppCreate(RuntimeEnvironment.getApplication());
        assertFalse(VivoAdManager.getInstance().isInited());
        VivoMainActivity activity = main();
        idle(0);
        for (AdsType type : AdsType.values()) assertFalse(new VivoApi().adApiCanShowAds(type));
        GameApi.showCenter();
        GameApi.showRewardAds();
        idle(0);
        assertNull(ad(activity));
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
    }
}
