// Stand-in for the unavailable com.zxl.baselib base library: a confirm dialog with an optional
// title, a message and cancel / ensure buttons, built in code (the library's own resources are
// not available). A button without a listener just closes the dialog.
package com.zxl.baselib.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TipDialog extends Dialog {

    private TextView mTvTitle;
    private TextView mTvMessage;
    private TextView mTvCancel;
    private TextView mTvEnsure;

    private TipDialog(Context context, Builder builder) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(createContent(context, builder));
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f);
            window.setAttributes(lp);
        }
    }

    private View createContent(Context context, final Builder builder) {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(context, 8));
        root.setBackground(bg);

        mTvTitle = new TextView(context);
        mTvTitle.setGravity(Gravity.CENTER);
        mTvTitle.setTextColor(Color.parseColor("#333333"));
        mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        mTvTitle.getPaint().setFakeBoldText(true);
        mTvTitle.setPadding(dp(context, 16), dp(context, 18), dp(context, 16), 0);
        if (TextUtils.isEmpty(builder.mTitle)) {
            mTvTitle.setVisibility(View.GONE);
        } else {
            mTvTitle.setText(builder.mTitle);
        }
        root.addView(mTvTitle, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        mTvMessage = new TextView(context);
        mTvMessage.setGravity(Gravity.CENTER);
        mTvMessage.setTextColor(Color.parseColor("#666666"));
        mTvMessage.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mTvMessage.setPadding(dp(context, 16), dp(context, 22), dp(context, 16), dp(context, 22));
        mTvMessage.setText(builder.mMessage);
        root.addView(mTvMessage, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        View line = new View(context);
        line.setBackgroundColor(Color.parseColor("#E5E5E5"));
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        mTvCancel = createButton(context, builder.mCancelText, Color.parseColor("#666666"));
        mTvEnsure = createButton(context, builder.mEnsureText, Color.parseColor("#1E88E5"));
        buttons.addView(mTvCancel, new LinearLayout.LayoutParams(0, dp(context, 48), 1f));
        View divider = new View(context);
        divider.setBackgroundColor(Color.parseColor("#E5E5E5"));
        buttons.addView(divider, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
        buttons.addView(mTvEnsure, new LinearLayout.LayoutParams(0, dp(context, 48), 1f));
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (builder.mCancelClickListener != null) {
                    builder.mCancelClickListener.onCancelClick(TipDialog.this);
                } else {
                    dismiss();
                }
            }
        });
        mTvEnsure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (builder.mEnsureClickListener != null) {
                    builder.mEnsureClickListener.onEnsureClick(TipDialog.this);
                } else {
                    dismiss();
                }
            }
        });
        return root;
    }

    private static TextView createButton(Context context, String text, int color) {
        TextView button = new TextView(context);
        button.setGravity(Gravity.CENTER);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setTextColor(color);
        button.setText(text);
        return button;
    }

    private static int dp(Context context, float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics()));
    }

    public interface EnsureClickListener {
        void onEnsureClick(TipDialog tipDialog);
    }

    public interface CancelClickListener {
        void onCancelClick(TipDialog tipDialog);
    }

    public static class Builder {
        private final Context mContext;
        private String mTitle;
        private String mMessage;
        private String mEnsureText = "确定";
        private String mCancelText = "取消";
        private EnsureClickListener mEnsureClickListener;
        private CancelClickListener mCancelClickListener;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setTitle(String title) {
            mTitle = title;
            return this;
        }

        public Builder setMessage(String message) {
            mMessage = message;
            return this;
        }

        public Builder setEnsureText(String ensureText) {
            mEnsureText = ensureText;
            return this;
        }

        public Builder setCancelText(String cancelText) {
            mCancelText = cancelText;
            return this;
        }

        public Builder setEnsureClickListener(EnsureClickListener listener) {
            mEnsureClickListener = listener;
            return this;
        }

        /**
         * (sic) The cancel button's listener.
         */
        public Builder setCancelCickListener(CancelClickListener listener) {
            mCancelClickListener = listener;
            return this;
        }

        public TipDialog build() {
            return new TipDialog(mContext, this);
        }
    }
}
