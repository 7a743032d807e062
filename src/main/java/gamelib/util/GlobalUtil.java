/*
 * Starts whatever activity class initLib stored in GameApi.mainActivity.
 */
package gamelib.util;

import android.app.Activity;
import android.content.Intent;

import gamelib.GameApi;

public class GlobalUtil {
    public static void startMainActivity(Activity activity) {
        activity.startActivity(new Intent(activity, GameApi.mainActivity));
    }
}
