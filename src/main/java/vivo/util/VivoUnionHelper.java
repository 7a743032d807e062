/*
 * Static pass-throughs to VivoUnionSDK: initialization from the application with an app id and
 * debug flag, and login from an activity.
 */
package vivo.util;

import android.app.Activity;
import android.app.Application;

import com.vivo.unionsdk.open.VivoUnionSDK;

public class VivoUnionHelper {
    public static void initSdk(Application application, String appid, String appkey, boolean debug) {
        VivoUnionSDK.initSdk(application, appid, debug);
    }

    public static void login(Activity activity) {
        VivoUnionSDK.login(activity);
    }
}
