package com.torravio.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.torravio.R;

/**
 * Number entry dialog on the shared set-number layout. It reports to nobody: both buttons close
 * it.
 */
public class NumberInputDialog extends Dialog {

    public NumberInputDialog(@NonNull Context context) {
        super(context, R.style.MyDialog);
        setContentView(R.layout.dialog_set_num);
        TextView tvCancel = findViewById(R.id.tvCancel);
        TextView tvEnsure = findViewById(R.id.tvEnsure);
        tvCancel.setOnClickListener(v -> dismiss());
        tvEnsure.setOnClickListener(v -> dismiss());
    }
}
