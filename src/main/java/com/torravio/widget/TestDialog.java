/*
 * Plain dialog on the default theme that adds nothing to Dialog.
 */
package com.torravio.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;

public class TestDialog extends Dialog {

    public TestDialog(@NonNull Context context) {
        super(context);
    }

}
