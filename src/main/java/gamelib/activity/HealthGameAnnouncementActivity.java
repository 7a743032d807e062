package gamelib.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.piao.renyong.protocal.ProtoclApi;
import com.piao.renyong.util.AgeHint;

import gamelib.GameApi;
import gamelib.GameConfig;
import gamelib.util.GlobalUtil;
import gamelib.util.LayoutUtil;
import gamelib.util.OtherADS;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class HealthGameAnnouncementActivity extends Activity {

    private static final String Tag = "health_activity";
    /**
     * Static, so ad initialization in toNextActivity happens at most once per process, even if
     * this activity is created again.
     */
    private static boolean need_init = true;

    private int permissionReqCount = 0;


    /**
     * Set when the protocol was already agreed, when the permission check passes, or after any
     * permission result.
     */
    private boolean permissionOk = false;
    /**
     * Set only by a code_next_activity tick, so the main activity never starts before the first
     * timer fires.
     */
    private boolean lastOk = false;
    private static final int code_next_activity = 110;
    private static final int code_check_protocal = 111;

    /**
     * Delay in milliseconds for the extra tick scheduled after ad initialization, here 5000 ms.
     */
    private static int last_time = 5 * 1000;
    Handler mHandler;
    /**
     * Static and initially true; only the code_check_protocal poll writes it.
     */
    private static boolean protocal_ok = true;
    /**
     * True while the activity is resumed; lets next() hold back a jump that arrives while paused.
     */
    private boolean mCanJump = false;

    /**
     * When paused, this flips mCanJump to true instead of jumping, so the following onResume finds
     * it set and calls next() again, which then jumps. Example: a tick at 2000 ms arrives while
     * paused and sets the flag; onResume then calls next() and toNextActivity runs.
     */
    private void next() {
        if (mCanJump) {
            toNextActivity();
        } else {
            mCanJump = true;
        }
    }

    public void toNextActivity() {
        Log.e(Tag, "toNextActivity "+permissionOk+" "+lastOk);
        // The first call with permission granted initializes ads and schedules another tick after
        // last_time, replacing any tick still pending.
        if (permissionOk && need_init) {
            need_init = false;
            GameApi.initAdApp(getApplication());
            mHandler.removeMessages(code_next_activity);
            mHandler.sendEmptyMessageDelayed(code_next_activity,last_time);
        }

        // If any gate is false this call stops here, and a later tick, poll or resume tries again.
        if (permissionOk && lastOk&&protocal_ok) {
            GlobalUtil.startMainActivity(this);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutUtil.renoBlackPart(this);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        GameApi.onSplashCreate(this);
        // Bound to the main looper, so ticks and polls run on the UI thread, in step with the
        // lifecycle callbacks.
        mHandler = new Handler(getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case code_next_activity:
                        lastOk = true;
                        next();
                        break;
                    case code_check_protocal:
                        // Poll until the user has agreed to the protocol
                        protocal_ok = ProtoclApi.getIsAgreeProtocol(HealthGameAnnouncementActivity.this);
                        if (!protocal_ok){
                            mHandler.removeMessages(code_check_protocal);
                            mHandler.sendEmptyMessageDelayed(code_check_protocal,500);
                        }else {
                            next();
                        }
                        break;
                }
            }
        };

        initView();

        // An earlier agreement counts as permission being satisfied. Otherwise entry waits for the
        // dialog click, which stores agreement before entering.
        if (ProtoclApi.getIsAgreeProtocol(this)) {
            permissionOk = true;
            enterGame();
        } else {
            ProtoclApi.showProtoclDialog2(this, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ProtoclApi.setAgreed(HealthGameAnnouncementActivity.this);
                    enterGame();
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Replays a jump that next() held back while paused; the first resume after onCreate only
        // sets the flag.
        if (mCanJump){
            next();
        }
        mCanJump = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        mCanJump = false;
    }

    private void enterGame() {
        GameApi.real_init_app();

        // Returns true without checking when permissionOk is already set, so an agreed protocol or
        // a permission result never leads to a second prompt.
        if (isGrantExternalRW(this)) {
            Log.e("unity","permissiong Ok");
            permissionOk = true;
        }

        OtherADS.init(this);

        // Removing first keeps a single pending tick when enterGame runs again from the permission
        // callback; the tick fires 2000 ms later.
        mHandler.removeMessages(code_next_activity);
        mHandler.sendEmptyMessageDelayed(code_next_activity,2000);

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        GameApi.onSplashNewIntent(intent);
    }

    private void initView() {
        Bitmap bitmap = null;
        try{
            // The asset is picked by orientation. If opening or decoding fails, the bitmap stays
            // null and the image view is left empty.
            String image_name = LayoutUtil.isLandscape(this)?"health_land.png":"health_port.png";
            InputStream is = this.getAssets().open(image_name);
            if (is!=null){
                bitmap = BitmapFactory.decodeStream(is);
                is.close();
            }

        }catch (IOException e){
            e.printStackTrace();
        }

        FrameLayout frameLayout = new FrameLayout(this);
        FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT);
        ImageView iv = new ImageView(this);
        if (bitmap!=null){
            iv.setImageBitmap(bitmap);
        }

        iv.setLayoutParams(flp);

        frameLayout.addView(iv);

        setContentView(frameLayout);

        TextView tv = new TextView(this);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP,16);
        tv.setBackgroundColor(Color.TRANSPARENT);
        tv.setTextColor(Color.BLACK);
        tv.setGravity(Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL);
        tv.setText(GameConfig.copyRight);

        int paddingSize = LayoutUtil.dip2px(this,18);
        tv.setPadding(paddingSize,paddingSize,paddingSize,paddingSize);
        frameLayout.addView(tv, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT));

        // Added last, so it is drawn above the image and the text.
        AgeHint.addAgeHint2FrameLayout(this,frameLayout);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, final String[] permissions, final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 1 matches the request made in isGrantExternalRW.
        if (requestCode == 1) {
            List<String> refusePer = new ArrayList<String>();
            for (int i = 0; i < permissions.length; i++) {
                String s = permissions[i];
                Log.e("unity",s+" -  2");
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    refusePer.add(s);
                }
            }

            // The game proceeds whether or not the permissions were granted
            permissionOk = true;
            // With permissionOk now set, the permission check in enterGame returns true at once
            // and the 2000 ms tick is scheduled again.
            enterGame();
        }
    }


    static boolean request_once;

    @TargetApi(Build.VERSION_CODES.M)
    private void askPermissions() {
        // Shows a long toast asking for the missing permissions, opens this app's system settings
        // page and closes the splash.
        Toast.makeText(this, "应用缺少必要的权限！请点击\"权限\"，打开所需要的权限。", Toast.LENGTH_LONG).show();
        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
        finish();
    }

    public String[] myPermissions() {
        return GameConfig.permissions;
    }

    /**
     * Returns true below API 23, when permissionOk is already set, when no permissions are
     * configured, or when all are granted. If some are denied on API 26 or higher, it requests
     * them at most once per process and returns false; on API 23 to 25 it returns true. Example:
     * API 30 with two permissions, one denied: it requests that one with code 1 and returns false.
     */
    public boolean isGrantExternalRW(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M&& !permissionOk) {

            String[] permissions = myPermissions();

            if (permissions.length==0){
                return true;
            }

            List<String> refusePermission = new ArrayList<>();

            for (String s : permissions) {
                if (activity.checkSelfPermission(s) != PackageManager.PERMISSION_GRANTED) {
                    refusePermission.add(s);
                }
            }


            if (refusePermission.size() == 0) {
                return true;
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (refusePermission.size() > 0) {
                    String[] s = new String[refusePermission.size()];
                    refusePermission.toArray(s);
                    // Only ask the system once per process
                    if (!request_once){
                        activity.requestPermissions(s, 1);
                        request_once = true;
                    }

                    return false;
                }
            }

        }

        return true;
    }
}
