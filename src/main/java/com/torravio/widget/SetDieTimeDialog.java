/*
 * Builds a dialog that asks for a whole number of days and passes the confirmed value to a
 * listener. The Builder collects an optional starting value and the listener, then build()
 * inflates the layout, wires the cancel and confirm buttons, and returns the dialog unshown. Every
 * close goes through the overridden dismiss(), which hides the soft keyboard first so it does not
 * stay up after the dialog is gone.
 */
package com.torravio.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.IBinder;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.torravio.R;
import com.zxl.baselib.util.ui.UIUtils;

public class SetDieTimeDialog extends Dialog {

    public SetDieTimeDialog(@NonNull Context context) {
        this(context, 0);
    }

    public SetDieTimeDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Hides the keyboard using the window token of the focused view, so if nothing in the dialog
     * has focus, no hide request is sent and the dialog simply closes.
     */
    @Override
    public void dismiss() {
        InputMethodManager inputManager = (InputMethodManager) getContext()
                .getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputManager != null) {
            View currentFocus = getCurrentFocus();
            IBinder windowToken = null;
            if (currentFocus != null)
                windowToken = currentFocus.getWindowToken();
            if (windowToken != null)
                inputManager.hideSoftInputFromWindow(windowToken, 0);
        }
        super.dismiss();
    }

    public static class Builder {
        private Context mContext;
        private DieTimeEnsureListener mDieTimeEnsureListener;
        /**
         * Starting day count set through setPrice; null leaves the input field empty.
         */
        private Integer time;

        public Builder(Context context) {
            this.mContext = context;
        }

        public Builder setPrice(Integer time) {
            this.time = time;
            return this;
        }

        public Builder setEnsureListener(DieTimeEnsureListener listener) {
            mDieTimeEnsureListener = listener;
            return this;
        }

        public SetDieTimeDialog build() {
            // Uses the MyDialog style instead of the theme 0 that the one-argument constructor
            // passes.
            SetDieTimeDialog dieTimeDialog = new SetDieTimeDialog(mContext, R.style.MyDialog);
            View localView = LayoutInflater.from(mContext).inflate(R.layout.dialog_set_die_time, null);
            TextView mTvCancel = localView.findViewById(R.id.tvCancel);
            TextView mTvEnsure = localView.findViewById(R.id.tvEnsure);
            EditText etNum = localView.findViewById(R.id.etNum);
            if (time != null) {
                String strTime = String.valueOf(time);
                etNum.setText(strTime);
                // Moves the cursor after the prefilled digits, e.g. 30 puts it at index 2 so
                // typing continues at the end.
                etNum.setSelection(strTime.length());
            }

            mTvCancel.setOnClickListener(v -> dieTimeDialog.dismiss());
            mTvEnsure.setOnClickListener(v -> {
                String days = etNum.getText().toString();
                // Empty input and zero are both rejected with a toast and the dialog stays open;
                // zero also clears the field. A value such as 15 reaches the listener as 15 and
                // then the dialog closes.
                if (TextUtils.isEmpty(days)) {
                    UIUtils.showToast("请设置期限天数");
                } else if (Integer.parseInt(days) == 0) {
                    UIUtils.showToast("输入有效天数");
                    etNum.setText("");
                } else {
                    if (mDieTimeEnsureListener == null) {
                        dieTimeDialog.dismiss();
                    } else {
                        mDieTimeEnsureListener.onEnsureClick(Integer.parseInt(days));
                    }
                    dieTimeDialog.dismiss();
                }
            });
            dieTimeDialog.setContentView(localView);
            return dieTimeDialog;
        }
    }


    public interface DieTimeEnsureListener {
        /**
         * Receives the confirmed day count, which the confirm handler only sends when it is
         * nonzero.
         */
        void onEnsureClick(int dieTimeStr);
    }
}
