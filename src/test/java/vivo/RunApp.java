/*
 * Walks from the launcher activity through each next activity until one starts nothing, treating
 * every screen the same way. For each screen it prints the visible views, clicks the positive
 * button of a showing alert dialog, denies any permissions the screen asked for, idles three
 * seconds and follows the next started intent.
 */
package vivo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBuild;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app in its host, Robolectric, on a vivo device, as a new user would: the launcher
 * activity, the announcement screen with the protocol dialog (agreed) and the permission request
 * (denied), then the main activity. Prints what each screen shows.
 * Run: mvn -B test -Dtest=RunApp
 */
public class RunApp extends FreshProcess {
    @Test
    public void run() throws Exception {
        ShadowBuild.setBrand("vivo");
        Context app = RuntimeEnvironment.getApplication();
        // The launcher class comes from the merged manifest, so the walk starts where a device
        // would.
        String next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()).getComponent().getClassName();
        while (next != null) {
            // asSubclass throws at once if a started class is not an Activity.
            Activity activity = Robolectric.buildActivity(Class.forName(next).asSubclass(Activity.class)).setup().get();
            System.out.println("== " + activity.getClass().getSimpleName());
            print(activity.getWindow().getDecorView());
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            // Only a showing dialog is answered, so an older dismissed dialog is not clicked again
            // on a later screen.
            if (dialog != null && dialog.isShowing()) {
                System.out.println("  dialog: " + shadowOf(dialog).getTitle() + " / " + shadowOf(dialog).getMessage() + " -> 同意");
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
                idle(0);
            }
            // Read from this activity's own shadow, so a request made on an earlier screen is not
            // answered twice.
            String[] asked = shadowOf(activity).getLastRequestedPermission() == null ? null
                    : shadowOf(activity).getLastRequestedPermission().requestedPermissions;
            if (asked != null) {
                System.out.println("  permissions asked: " + String.join(", ", asked) + " -> denied");
                activity.onRequestPermissionsResult(1, asked, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
            }
            // Three seconds lets delayed moves to the next screen come due.
            idle(3000);
            // The loop ends when a screen starts nothing.
            next = next(activity);
        }
    }

    private static void print(View view) {
        // A view that is not VISIBLE is skipped with its whole subtree, so only what a user could
        // see is printed.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) System.out.println("  text: " + ((TextView) view).getText());
        // Images print as intrinsic width by height, which shows their orientation.
        if (view instanceof ImageView) System.out.println("  image: " + ((ImageView) view).getDrawable().getIntrinsicWidth() + "x" + ((ImageView) view).getDrawable().getIntrinsicHeight());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
