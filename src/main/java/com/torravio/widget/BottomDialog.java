package com.torravio.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;

/**
 * Bottom sheet dialog. A theme of 0 takes the design library's bottom sheet theme; the flag says
 * whether back and a touch outside the sheet close it.
 */
public class BottomDialog extends BottomSheetDialog {

    public BottomDialog(@NonNull Context context, int theme, boolean cancelable) {
        super(context, theme);
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);
    }
}
