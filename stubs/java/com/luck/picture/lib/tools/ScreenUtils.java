// Stands in for PictureSelector's ScreenUtils (com.luck.picture.lib): a small stand-in written for
// this project, holding only the members the app calls.
package com.luck.picture.lib.tools;

import android.content.Context;

public class ScreenUtils {

    /** dp to whole pixels at the screen's density, rounded: 0.5 dp at density 3 gives 2 px. */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
