// Stand-in for the unavailable com.zxl.baselib base library: package information.
package com.zxl.baselib.util.app;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class PackageHelper {

    private PackageHelper() {
    }

    /**
     * The app's versionName, or "" when the package manager does not know it.
     */
    public static String getAppVersion(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
