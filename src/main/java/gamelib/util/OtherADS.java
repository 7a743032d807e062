/*
 * Gives callers an init entry that does nothing.
 */
package gamelib.util;

import android.app.Activity;

public class OtherADS {
    /**
     * No other ad network is part of this build, so there is nothing to start.
     */
    public static void init(Activity activity) {
    }
}
