/*
 * Holds app-wide settings as public static fields that any code can change at run time.
 */
package gamelib;

import android.Manifest;

public class GameConfig {
    public static String copyRight = "YOUR_COPYRIGHT";
    public static String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public static String switch_key;
}
