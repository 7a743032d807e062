/*
 * Connects the game library to the vivo union SDK. onAppCreate registers an instance with GameApi
 * as the channel SDK and names VivoMainActivity as the main screen; GameApi then calls back into
 * realInit, payment, exit and switch methods. State is static: realInit uses the Application saved
 * by onAppCreate, and the exit dialog uses the Activity saved by onActivityCreate, so those calls
 * must come first.
 */
package vivo;

import android.app.Activity;
import android.app.Application;

import com.jsdw.qmzzz3.vivo.a;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;

import gamelib.GameApi;
import gamelib.GameConfig;
import gamelib.api.Channel;
import gamelib.api.ISdkApi;

import vivo.income.ImpAd;
import vivo.util.VivoUnionHelper;

public class VivoApi extends ImpAd implements ISdkApi {

    private static boolean nopay = true;

    private static VivoPayInfo mVivoPayInfo;

    public static String appid = "YOUR_VIVO_APP_ID";
    public static String appkey = "YOUR_VIVO_APP_KEY";
    public static String cpId = "YOUR_VIVO_CP_ID";

    public static String app_ads_id = "YOUR_VIVO_ADS_APP_ID";
    public static String ads_splash_pos_id = "YOUR_SPLASH_POS_ID";
    public static String ads_inter_pos_id = "YOUR_INTER_POS_ID";
    public static String ads_banner_pos_id = "YOUR_BANNER_POS_ID";

    public static String ads_native_post_id = "YOUR_NATIVE_POS_ID";
    public static String ads_vedio_pos_id = "YOUR_VIDEO_POS_ID";
    public static String ads_native_express_pos_id = "YOUR_NATIVE_EXPRESS_POS_ID";
    public static String ads_native_express_banner_pos_id = "YOUR_NATIVE_EXPRESS_BANNER_POS_ID";

    static Application mApp;

    public static void onAppCreate(Application application) {
        mApp = application;
        GameConfig.switch_key = "YOUR_SWITCH_KEY";
        GameApi.initLib(application, new VivoApi(), Channel.Vivo, VivoMainActivity.class);
    }

    @Override
    public void realInit() {
        VivoUnionHelper.initSdk(mApp, appid, appkey, false);
    }

    private static Activity mActivity;

    public static void onActivityCreate(Activity activity) {
        // Kept for the exit dialog in realGameExit; login starts as soon as the activity is
        // created.
        mActivity = activity;
        GameApi.onActivityCreate(activity);

        VivoUnionHelper.login(activity);
    }

    public static void onResume(Activity activity) {
        GameApi.onResume(activity);
    }

    public static void onPause(Activity activity) {
        GameApi.onPause(activity);
    }

    public static void onDestroy(Activity activity) {
        GameApi.onDestroy(activity);
    }

    static int payType;

    @Override
    public void sdkApiDoPay(String price, int type) {
        // With nopay set, a purchase is reported as successful at once with its type, and the
        // price is not used.
        if (nopay) {
            GameApi.onPaySuccess(type);
            return;
        }
    }


    @Override
    public boolean sdkApiOnGameExit() {
        // Opens the exit dialog and returns true to the caller without waiting for the user's
        // choice.
        realGameExit();
        return true;
    }

    @Override
    public int sdkApiInitSwitch() {
        return a.initA();
    }

    @Override
    public int sdkApiGetCode() {
        return a.getCode();
    }

    @Override
    public void sdkApiHandleOrderDrop() {

    }

    /**
     * Blocks a second exit dialog while one is open; either callback clears it.
     */
    private static boolean dialogShowing;

    private static void realGameExit() {
        if (dialogShowing) {
            return;
        }

        dialogShowing = true;
        VivoUnionSDK.exit(mActivity, new VivoExitCallback() {
            @Override
            public void onExitCancel() {
                dialogShowing = false;
            }

            @Override
            public void onExitConfirm() {
                dialogShowing = false;
                // Confirming finishes the stored activity and ends the process with status 0.
                mActivity.finish();
                System.exit(0);
            }
        });
    }

    @Override
    public boolean sdkApiNeedBuy() {
        return false;
    }
}
