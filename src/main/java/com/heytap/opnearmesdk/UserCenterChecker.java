/*
 * Reports whether the user-center package is installed and enabled by looking up its
 * ApplicationInfo. A package that cannot be found or is disabled counts as absent.
 */
package com.heytap.opnearmesdk;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class UserCenterChecker {

    public static boolean isUserCenterInstalled(Context context) {
        return isPackageEnabled(context, codec.StringDecoder.decode("", 8));
    }
    /**
     * getApplicationInfo throws NameNotFoundException for an uninstalled package, which maps to
     * false. A disabled package still returns info, but with enabled false.
     */
    private static boolean isPackageEnabled(Context context, String packageName) {
        boolean packageEnabled = false;
        PackageManager packageManager = context.getPackageManager();
        try {
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 0);
            if (applicationInfo != null) {
                if (applicationInfo.enabled) {
                    packageEnabled = true;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        return packageEnabled;
    }
}
