package com.torravio.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;

/**
 * Plain dialog for number entry; the caller supplies the content view and the buttons.
 */
public class InputDialog extends Dialog {

    public InputDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }
}
