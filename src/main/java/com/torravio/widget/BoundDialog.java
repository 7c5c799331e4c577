/*
 * Builds a modal dialog with one button. The Builder sets the button's label and whether the
 * dialog can be cancelled. Pressing the button closes the dialog and then calls the optional
 * listener.
 */
package com.torravio.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;

import com.torravio.R;

public class BoundDialog extends Dialog {
    public BoundDialog(@NonNull Context context) {
        this(context, 0);
    }

    public BoundDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }


    public static class Builder {
        private Context mContext;
        private String mBackText;
        /**
         * Default true: the back key and touches outside close the dialog unless
         * setCanCancel(false) is called.
         */
        private boolean canCancel = true;
        private onCancelClickListener mOnCancelListener;

        public Builder(Context context) {
            this.mContext = context;
        }

        public Builder setBackText(String text) {
            mBackText = text;
            return this;
        }

        public Builder setCanCancel(boolean can) {
            canCancel = can;
            return this;
        }

        public Builder setOnCancelListener(onCancelClickListener onCancelListener) {
            mOnCancelListener = onCancelListener;
            return this;
        }

        public BoundDialog build() {
            final BoundDialog boundDialog = new BoundDialog(mContext, R.style.MyDialog);
            // One flag drives both kinds of cancel, so this Builder cannot set them apart.
            boundDialog.setCanceledOnTouchOutside(canCancel);
            boundDialog.setCancelable(canCancel);
            boundDialog.setContentView(R.layout.dialog_bound);
            final Button mCancel = boundDialog.findViewById(R.id.btnCancel);
            // If setBackText is never called, the label is set to null, which TextView shows as
            // empty text.
            mCancel.setText(mBackText);
            mCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener runs only after a button press. Closing by the back key or an
                    // outside touch does not call it.
                    boundDialog.dismiss();
                    if (mOnCancelListener != null) {
                        mOnCancelListener.onCancel();
                    }
                }
            });
            return boundDialog;
        }
    }

    public interface onCancelClickListener {
        void onCancel();
    }
}
