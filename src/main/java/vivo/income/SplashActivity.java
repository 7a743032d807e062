/*
 * Splash ad screen. It is skipped on devices that are not vivo brand or when GameApi.canShowSplash
 * refuses. It then opens HealthGameAnnouncementActivity as a new launcher task and finishes
 * itself.
 */
package vivo.income;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;

import com.piao.renyong.util.LogUtil;
import com.vivo.income.AbsUnifiedSplashActivity;
import com.vivo.income.VAHelper;

import gamelib.GameApi;
import gamelib.activity.HealthGameAnnouncementActivity;

import vivo.VivoApi;

/**
 * 开屏
 */
public class SplashActivity extends AbsUnifiedSplashActivity {
    /**
     * Static and zero at startup, so the first call in a process always launches the splash.
     */
    static long lastLaunch;

    public static void launchSplash(Activity activity) {
        // at most once every two minutes
        if (System.currentTimeMillis() - lastLaunch > 120 * 1000L) {
            lastLaunch = System.currentTimeMillis();
            activity.startActivity(new Intent(activity, SplashActivity.class));
        }
    }

    @Override
    protected boolean skipSplash() {
        LogUtil.sendLog("brand " + Build.BRAND);
        return !VAHelper.isBrandVivo() || !GameApi.canShowSplash(this);
    }

    @Override
    protected void initAdParams() {
        splash_pos_id = VivoApi.ads_splash_pos_id;
        title = GameApi.getAppName(this);
        desc = "居家旅行解压放松必备";
        orientation = Configuration.ORIENTATION_PORTRAIT;
    }

    @Override
    protected void goToMainActivity() {
        Intent intent = new Intent(this, HealthGameAnnouncementActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        startActivity(intent);
        // Finishing here takes the splash out of the back stack after the main activity has
        // started.
        finish();
    }

}
