/*
 * Text span style that paints the characters it covers in the primary color at 15sp, converting
 * that size to pixels with the stored context.
 */
package com.torravio.widget;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.CharacterStyle;

import com.torravio.R;
import com.zxl.baselib.util.ui.ResHelper;
import com.zxl.baselib.util.window.DisplayHelper;

public class SpannableMoney extends CharacterStyle {
    private Context mContext;
    public SpannableMoney(Context context) {
        mContext = context;
    }
    @Override
    public void updateDrawState(TextPaint tp) {
        tp.setColor(ResHelper.getColor(R.color.colorPrimary));
        tp.setTextSize(DisplayHelper.sp2px(mContext, 15));
    }
}
