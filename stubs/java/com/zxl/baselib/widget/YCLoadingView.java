// Stand-in for the unavailable com.zxl.baselib base library: a loading placeholder (a centred
// spinner) that screens show while their first request runs and hide afterwards.
package com.zxl.baselib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class YCLoadingView extends FrameLayout {

    public YCLoadingView(Context context) {
        this(context, null);
    }

    public YCLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ProgressBar progressBar = new ProgressBar(context);
        int size = Math.round(40 * context.getResources().getDisplayMetrics().density);
        addView(progressBar, new LayoutParams(size, size, Gravity.CENTER));
    }
}
