/*
 * Screen helpers: cutout mode for a window, an orientation check and a dp to pixel conversion that
 * rounds.
 */
package gamelib.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.view.WindowManager;

public class LayoutUtil {
    /**
     * Lets the window reach into the display cutout (API 28+), so no black strip is left.
     */
    public static void renoBlackPart(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            // setAttributes is what makes the window apply the changed cutout mode.
            activity.getWindow().setAttributes(lp);
        }
    }

    public static boolean isLandscape(Context context) {
        // Reads the current configuration, so the answer changes with rotation.
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds half up for positive values: 10 dp at density 2.75 is
        // 27.5, which gives 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
