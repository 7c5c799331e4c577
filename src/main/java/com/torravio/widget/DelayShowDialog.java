/*
 * A progress-style dialog that the back key cannot close. It shows an optional message in its
 * layout's tvDes text.
 */
package com.torravio.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.TextView;

import com.torravio.R;

/**
 * 延迟显示的Dialog
 *
 */

public class DelayShowDialog extends Dialog {
    private String text;

    public DelayShowDialog(@NonNull Context context) {
        super(context, R.style.loadProgressDialog);
    }

    public DelayShowDialog(@NonNull Context context,String text) {
        super(context, R.style.loadProgressDialog);
        this.text=text;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back-key presses are ignored, so the dialog goes away only when code dismisses it.
        setCancelable(false);
        setContentView(R.layout.delay_dialog);
        TextView tv=findViewById(R.id.tvDes);
        // A null or empty message leaves the layout's own text in place.
        if(tv!=null&&!TextUtils.isEmpty(text)){
            tv.setText(text);
        }
    }
}
