/*
 * Base for the app tests: before each test it puts the static flags of the announcement screen,
 * VivoApi, the ad manager and ImpAd back to start values and installs a listener that records
 * every game callback in heard. Helpers build activities, follow started intents, advance the main
 * looper and search view trees for the ad view.
 */
package vivo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;

import gamelib.GameApi;
import gamelib.activity.HealthGameAnnouncementActivity;
import gamelib.api.IGameListener;
import com.piao.renyong.protocal.ProtoclApi;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Robolectric keeps static fields from test to test; each test starts as a new process would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class FreshProcess {
    /**
     * Per test instance, so the record starts empty in each test; entries look like "pay 3",
     * "reward" or "failed msg".
     */
    protected final List<String> heard = new ArrayList<>();

    @Before
    public void newProcess() {
        // Fields are written by name through reflection, so renaming one makes this step throw at
        // run time.
        ReflectionHelpers.setStaticField(HealthGameAnnouncementActivity.class, "need_init", true);
        ReflectionHelpers.setStaticField(HealthGameAnnouncementActivity.class, "request_once", false);
        ReflectionHelpers.setStaticField(VivoApi.class, "dialogShowing", false);
        // Clears mediaId on the shared ad manager singleton, which would otherwise keep it from
        // one test to the next.
        ReflectionHelpers.setField(VivoAdManager.getInstance(), "mediaId", null);
        vivo.income.ImpAd.native_banner = true;
        // A new listener for each test, capturing this test's own heard list.
        GameApi.listener = new IGameListener() {
            public void onPaySuccess(int type) { heard.add("pay " + type); }
            public void onRewardAdsSuccess() { heard.add("reward"); }
            public void onRewardAdsFailed(String msg) { heard.add("failed " + msg); }
        };
    }

    /** A vivo device on which the protocol was agreed on an earlier start, started anew. */
    protected static void agreedVivoStart() {
        ShadowBuild.setBrand("vivo");
        // Stores the agreement before onAppCreate runs, so the start sees a returning user.
        ProtoclApi.setAgreed(RuntimeEnvironment.getApplication());
        VivoApi.onAppCreate(RuntimeEnvironment.getApplication());
    }

    protected static VivoMainActivity main() {
        return Robolectric.buildActivity(VivoMainActivity.class).setup().get();
    }

    /** The class of the next activity started, past the system's permission screen, or null. */
    protected static String next(Activity activity) {
        Intent intent;
        // Intents with no component, such as the system permission request, are skipped; each call
        // consumes the intents it reads.
        do {
            intent = shadowOf(activity).getNextStartedActivity();
        } while (intent != null && intent.getComponent() == null);
        // Null when nothing else was started.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    protected static void idle(long millis) {
        // Runs every task due within millis on the main looper and moves its clock forward;
        // idle(0) runs only what is due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The ad view under root, or null. */
    protected static VivoNativeExpressView ad(View root) {
        // Depth first: the first ad view in child order is returned.
        if (root instanceof VivoNativeExpressView) return (VivoNativeExpressView) root;
        // The instanceof test in the loop condition ends the loop at once for views that are not
        // groups.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            VivoNativeExpressView found = ad(((ViewGroup) root).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    protected static VivoNativeExpressView ad(Activity activity) {
        return ad(activity.getWindow().getDecorView());
    }

    /** The ad shown full screen, or null. */
    protected static VivoNativeExpressView dialogAd() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only a showing dialog counts, so a dismissed ad gives null.
        return dialog != null && dialog.isShowing() ? ad(dialog.getWindow().getDecorView()) : null;
    }
}
