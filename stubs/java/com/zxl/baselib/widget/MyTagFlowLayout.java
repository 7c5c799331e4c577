// Stand-in for the unavailable com.zxl.baselib base library: the flow layout of tags on the goods
// detail screen, a com.zhy TagFlowLayout.
package com.zxl.baselib.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.zhy.view.flowlayout.TagFlowLayout;

public class MyTagFlowLayout extends TagFlowLayout {

    public MyTagFlowLayout(Context context) {
        super(context);
    }

    public MyTagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
