// Stand-in for the unavailable com.zxl.baselib base library: status bar appearance.
package com.zxl.baselib.util.ui;

import android.app.Activity;
import android.os.Build;
import android.view.View;

public class StatusBarHelper {

    private StatusBarHelper() {
    }

    /**
     * Switches the status bar to dark icons on a light background (Android 6.0 and later).
     */
    public static void setStatusBarLightMode(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
