/*
 * Runs the splash screen as a launcher step. onCreate either moves straight on or lets the
 * subclass fill the ad fields, fixes the orientation and starts a load. When the ad is ready it
 * fills the top of a vertical layout above a white text strip, and both closing and failing call
 * goToMainActivity. The subclass has to set splash_pos_id, title, desc and orientation in
 * initAdParams, because they are read right after it returns.
 */
package com.vivo.income;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vivo.mobilead.unified.VivoAd;
import com.vivo.mobilead.unified.VivoAdListener;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;

/**
 * The splash ad over the app's name and description; when it closes or fails, the app goes on.
 */
public abstract class AbsUnifiedSplashActivity extends Activity implements VivoAdListener {
    /**
     * Filled by initAdParams and read only after it, never before.
     */
    protected String splash_pos_id;
    protected String title;
    protected String desc;
    protected int orientation;
    private VivoAd ad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Returns before any ad is made, so ad stays null on this path.
        if (skipSplash()) {
            goToMainActivity();
            return;
        }
        initAdParams();
        // Any value other than ORIENTATION_LANDSCAPE, including the default 0, gives fixed
        // portrait; landscape follows the sensor between both landscape sides.
        setRequestedOrientation(orientation == Configuration.ORIENTATION_LANDSCAPE
                ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ad = new VivoAd(this, splash_pos_id, this);
        ad.loadAd();
    }

    @Override
    public void onAdReady(VivoNativeExpressView view) {
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        // Height 0 with weight 1 gives the ad all the height the strip does not use.
        layout.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        TextView strip = new TextView(this);
        // A null title or desc prints as "null" here.
        strip.setText(title + "\n" + desc);
        strip.setGravity(Gravity.CENTER);
        strip.setTextColor(Color.BLACK);
        strip.setBackgroundColor(Color.WHITE);
        layout.addView(strip);
        // The layout is set before showAd, so the ad view is attached when shown.
        setContentView(layout);
        ad.showAd();
    }

    @Override
    public void onAdFailed(VivoAdError error) {
        // A failed load does not hold the player back; the game starts without a splash.
        goToMainActivity();
    }

    @Override
    public void onAdShow(VivoNativeExpressView view) {
    }

    @Override
    public void onAdClose(VivoNativeExpressView view) {
        goToMainActivity();
    }

    protected abstract boolean skipSplash();

    protected abstract void initAdParams();

    protected abstract void goToMainActivity();
}
