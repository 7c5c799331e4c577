// Stand-in for the unavailable com.zxl.baselib base library: the scrolling content area of the
// detail screens, a NestedScrollView.
package com.zxl.baselib.widget;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;

public class NiceNestedScrollView extends NestedScrollView {

    public NiceNestedScrollView(Context context) {
        super(context);
    }

    public NiceNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
