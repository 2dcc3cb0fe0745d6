// Stand-in for the support library's permission helpers: hands on to the activity's own methods.
package support.compat.activity.core;

import android.app.Activity;

public final class PermissionCompat {

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }

    public static boolean shouldShowRequestPermissionRationale(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }
}
