// Stand-in for PermissionsDispatcher's PermissionUtils (the annotations come from the served jar).
package permissions.dispatcher;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

public final class PermissionUtils {
    private PermissionUtils() {
    }

    public static boolean hasSelfPermissions(Context context, String... permissions) {
        for (String p : permissions) {
            // Unlike PermissionsDispatcher, this does not skip permissions that are newer than the
            // device's API level.
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    public static boolean verifyPermissions(int... grantResults) {
        if (grantResults.length == 0) return false;
        for (int r : grantResults) {
            if (r != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }
}
