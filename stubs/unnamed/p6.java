package unnamed;

import android.app.Activity;

/** Stand-in for the support library's ActivityCompat permission calls. */
public class p6 {

    public static boolean a(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }

    public static void a(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
