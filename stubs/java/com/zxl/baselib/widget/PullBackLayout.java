// Stand-in for the unavailable com.zxl.baselib base library: the container of the photo screen
// (only its type is used: the photo screen's view binding looks it up by id).
package com.zxl.baselib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PullBackLayout extends FrameLayout {

    public PullBackLayout(Context context) {
        super(context);
    }

    public PullBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
