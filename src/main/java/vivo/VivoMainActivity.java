/*
 * Main game screen for the vivo channel: forwards lifecycle calls to VivoApi and GameApi and lets
 * GameApi handle keys, back presses and touch positions first.
 */
package vivo;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;

import gamelib.GameApi;
import gamelib.activity.BaseActivity;
import gamelib.util.LayoutUtil;

public class VivoMainActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutUtil.renoBlackPart(this);
        VivoApi.onActivityCreate(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // GameApi gets the key first; default handling runs only when it returns false.
        return GameApi.onKeyDown(this, keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // The default back action runs only when GameApi does not consume the press.
        if (!GameApi.onBackpressed()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        VivoApi.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        VivoApi.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        VivoApi.onDestroy(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Stores the raw screen coordinates of each finger lift in GameApi; normal dispatch always
        // continues.
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            GameApi.mX = (int) ev.getRawX();
            GameApi.mY = (int) ev.getRawY();
        }
        return super.dispatchTouchEvent(ev);
    }
}
