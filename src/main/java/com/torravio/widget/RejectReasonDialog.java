/*
 * Builds a themed dialog from the reject-reason layout: Cancel closes it, and Confirm checks the
 * typed text first. Only Builder.create wires the content, so a dialog made directly with either
 * constructor has no view.
 */
package com.torravio.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.torravio.R;
import com.zxl.baselib.util.ui.UIUtils;

/**
 * Asks for the reason of a rejection. Confirming with a reason hands it to the listener and keeps
 * the dialog open; the caller dismisses it once the rejection has gone through.
 */
public class RejectReasonDialog extends Dialog {

    public RejectReasonDialog(@NonNull Context context) {
        super(context);
    }

    public RejectReasonDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private Context mContext;
        private RejectReasonListener mRejectReasonListener;

        public Builder(Context context) {
            this.mContext = context;
        }

        public Builder setRejectListener(RejectReasonListener listener) {
            this.mRejectReasonListener = listener;
            return this;
        }

        public RejectReasonDialog create() {
            // Each call inflates a new view and makes a new dialog, so one Builder can produce
            // several dialogs.
            final RejectReasonDialog dialog = new RejectReasonDialog(mContext, R.style.MyDialog);
            View localView = LayoutInflater.from(mContext).inflate(R.layout.dialog_reject_reason, null);
            final EditText etReason = localView.findViewById(R.id.etReason);
            TextView tvCancel = localView.findViewById(R.id.tvCancel);
            TextView tvEnsure = localView.findViewById(R.id.tvEnsure);
            tvCancel.setOnClickListener(v -> dialog.dismiss());
            tvEnsure.setOnClickListener(v -> {
                String reason = etReason.getText().toString();
                // Text that is blank or only spaces shows a toast and leaves the dialog open.
                // Valid text is passed on untrimmed, so "  late  " reaches the listener with its
                // spaces.
                if (TextUtils.isEmpty(reason.trim())) {
                    UIUtils.showToast("请输入驳回原因");
                } else if (mRejectReasonListener != null) {
                    mRejectReasonListener.onReject(reason);
                } else {
                    // With no listener set, a valid reason just closes the dialog and the text is
                    // dropped.
                    dialog.dismiss();
                }
            });
            dialog.setContentView(localView);
            return dialog;
        }
    }

    public interface RejectReasonListener {
        void onReject(String reason);
    }
}
