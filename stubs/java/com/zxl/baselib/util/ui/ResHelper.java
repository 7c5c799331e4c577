// Stand-in for the unavailable com.zxl.baselib base library: resource look-ups through the
// application context kept by UIUtils.
package com.zxl.baselib.util.ui;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

public class ResHelper {

    private ResHelper() {
    }

    public static String getString(int resId, Object... formatArgs) {
        if (formatArgs == null || formatArgs.length == 0) {
            return UIUtils.getContext().getString(resId);
        }
        return UIUtils.getContext().getString(resId, formatArgs);
    }

    public static Drawable getDrawable(int resId) {
        return ContextCompat.getDrawable(UIUtils.getContext(), resId);
    }

    public static int getColor(int resId) {
        return ContextCompat.getColor(UIUtils.getContext(), resId);
    }
}
