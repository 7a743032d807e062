/*
 * Drives the library end to end under Robolectric through the real application, the announcement
 * screen and the main activity, each test starting from the static state FreshProcess restores.
 * Dialogs are answered by clicking their buttons, and the main looper is advanced by hand with
 * idle so posted and delayed work runs. The last test checks GUtils on its own, without any
 * activity.
 */
package gamelib;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.piao.renyong.logic.AdsType;
import com.piao.renyong.protocal.ProtoclApi;
import com.piao.renyong.util.GUtils;
import com.vivo.mobilead.manager.VivoAdManager;

import gamelib.activity.HealthGameAnnouncementActivity;
import gamelib.util.GlobalUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;

import vivo.FreshProcess;
import vivo.VivoApplication;
import vivo.VivoMainActivity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class GameFlowTest extends FreshProcess {
    private static HealthGameAnnouncementActivity announcement() {
        // setup runs create, start and resume, so the screen's dialogs and requests exist when it
        // returns.
        return Robolectric.buildActivity(HealthGameAnnouncementActivity.class).setup().get();
    }

    private static void click(int button) {
        // Clicks a button on the newest alert dialog, then runs the work due now so the click's
        // effects can be checked.
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        idle(0);
    }

    @Test
    public void startHandsTheChannelToTheLibrary() {
        // Checks that the manifest application is VivoApplication, then that the stored main
        // activity class is VivoMainActivity.
        assertTrue(RuntimeEnvironment.getApplication() instanceof VivoApplication);
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        GlobalUtil.startMainActivity(activity);
        assertEquals(VivoMainActivity.class.getName(), next(activity));
    }

    @Test
    public void announcementShowsImageByOrientationCopyrightAndAgeHint() {
        for (boolean land : new boolean[]{false, true}) {
            // Qualifiers stay set for the rest of the test, so portrait has to run first, then
            // landscape.
            if (land) RuntimeEnvironment.setQualifiers("+land");
            ViewGroup frame = (ViewGroup) ((ViewGroup) announcement().findViewById(android.R.id.content)).getChildAt(0);
            Drawable image = ((ImageView) frame.getChildAt(0)).getDrawable();
            // Only the image's proportions are checked: wider than tall exactly in landscape.
            assertEquals(land, image.getIntrinsicWidth() > image.getIntrinsicHeight());
            assertEquals(GameConfig.copyRight, ((TextView) frame.getChildAt(1)).getText().toString());
            assertEquals("适龄提示", ((TextView) frame.getChildAt(2)).getText().toString());
        }
    }

    @Test
    public void firstStartAgreesAsksPermissionsOnceAndEntersTheGame() {
        ShadowBuild.setBrand("vivo");
        // Nothing has been agreed yet, so no splash may show before the announcement.
        assertFalse(GameApi.canShowSplash(RuntimeEnvironment.getApplication()));
        HealthGameAnnouncementActivity activity = announcement();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        click(AlertDialog.BUTTON_POSITIVE);
        assertTrue(ProtoclApi.getIsAgreeProtocol(activity));
        // Agreeing has to lead straight to a request for the configured permissions.
        assertArrayEquals(GameConfig.permissions, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        // Both are denied, so entering the game must not depend on them.
        activity.onRequestPermissionsResult(1, GameConfig.permissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        // Advances two seconds so delayed start-up work comes due.
        idle(2000);
        assertEquals(VivoMainActivity.class.getName(), next(activity));
        assertTrue(activity.isFinishing());
        // Agreeing has to bring up the ad SDK as well.
        assertTrue(VivoAdManager.getInstance().isInited());

        // the next start asks nothing and goes on
        int dialogs = ShadowDialog.getShownDialogs().size();
        HealthGameAnnouncementActivity again = announcement();
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        assertNull(shadowOf(again).getLastRequestedPermission());
        idle(2000);
        // The second start must still start some activity without asking again.
        assertNotNull(next(again));
    }

    @Test
    public void refusingTheProtocolDoesNotEnter() {
        HealthGameAnnouncementActivity activity = announcement();
        click(AlertDialog.BUTTON_NEGATIVE);
        // Ten seconds passes any delayed start, so a null next means none was queued.
        idle(10000);
        assertTrue(activity.isFinishing());
        assertNull(next(activity));
        // Refusing stores nothing.
        assertFalse(ProtoclApi.getIsAgreeProtocol(activity));
    }

    @Test
    public void mainActivitySetsUpAdsAndKeepsTheLastTouchUp() {
        // Agreed start, so onAppCreate brings up the ads before the main activity exists.
        agreedVivoStart();
        VivoMainActivity activity = main();
        idle(0);
        // Expects an ad view in the window that is not shown on screen after the first loop turn.
        assertFalse(ad(activity).isShown());
        GameApi.showCenter();
        idle(0);
        // showCenter has to put a full-screen ad dialog up within one loop turn.
        assertNotNull(dialogAd());
        // A touch-up at (12, 34) has to end up in GameApi.mX and mY.
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 12, 34, 0));
        assertEquals(12, GameApi.mX);
        assertEquals(34, GameApi.mY);
    }

    @Test
    public void backShowsOneExitDialogThatCancelStays() {
        VivoMainActivity activity = main();
        activity.onBackPressed();
        // A second back, through onKeyDown, has to be consumed without opening a second dialog.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        // Cancel keeps the game running, and the next back opens a new dialog.
        click(AlertDialog.BUTTON_NEGATIVE);
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertEquals(2, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void payReportsSuccessAtOnce() {
        // heard is filled by the listener FreshProcess installs, so "[pay 3]" means exactly one
        // pay callback with type 3 and nothing else.
        GameApi.doPay("6", 3);
        assertEquals("[pay 3]", heard.toString());
    }

    @Test
    public void switchCodeIsTheAdsCounter() {
        // Feeds the switch through a system property named by GameConfig.switch_key and clears it
        // in finally, so later tests do not see it.
        System.setProperty(GameConfig.switch_key, "2");
        try {
            GameApi.real_init_app();
            assertEquals(2, GameApi.getAdsCtr());
        } finally {
            System.clearProperty(GameConfig.switch_key);
        }
    }

    @Test
    public void primaryCenterAdsTypeFollowsTheCounterThenTheKinds() {
        // Counter 1 overrides both flags; with counter 0 the flags decide in the order
        // NativeExpress, Inter, Native.
        assertEquals(AdsType.Native, GUtils.primaryCenterAdsType(1, true, true));
        assertEquals(AdsType.NativeExpress, GUtils.primaryCenterAdsType(0, true, true));
        assertEquals(AdsType.Inter, GUtils.primaryCenterAdsType(0, false, true));
        assertEquals(AdsType.Native, GUtils.primaryCenterAdsType(0, false, false));
    }
}
