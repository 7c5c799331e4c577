// Stand-in for the unavailable com.zxl.baselib base library: screen metrics and unit
// conversions.
package com.zxl.baselib.util.window;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.zxl.baselib.util.ui.UIUtils;

public class DisplayHelper {

    private DisplayHelper() {
    }

    /**
     * dp to pixels with the application's display metrics, rounded.
     */
    public static int dp2Px(float dp) {
        DisplayMetrics metrics = UIUtils.getContext().getResources().getDisplayMetrics();
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics));
    }

    public static int sp2px(Context context, int sp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, metrics));
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }
}
