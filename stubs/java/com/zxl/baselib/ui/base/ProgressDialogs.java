// Stand-in for the unavailable com.zxl.baselib base library: the loading and cover dialogs behind
// BaseView's four dialog methods, built in code (the library's own resources are not available).
package com.zxl.baselib.ui.base;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

class ProgressDialogs {

    private final Activity mActivity;
    private Dialog mLoading;
    private Dialog mCover;

    ProgressDialogs(Activity activity) {
        mActivity = activity;
    }

    /**
     * A spinner with "加载中..."; Back closes it, a touch outside does not.
     */
    void showLoading() {
        if (mLoading == null) {
            mLoading = build("加载中...");
            mLoading.setCancelable(true);
            mLoading.setCanceledOnTouchOutside(false);
        }
        if (!mLoading.isShowing()) {
            mLoading.show();
        }
    }

    void hideLoading() {
        if (mLoading != null && mLoading.isShowing()) {
            mLoading.dismiss();
        }
    }

    /**
     * A spinner that covers the screen and cannot be closed by the user, while a submission
     * runs.
     */
    void showCover() {
        if (mCover == null) {
            mCover = build(null);
            mCover.setCancelable(false);
            mCover.setCanceledOnTouchOutside(false);
        }
        if (!mCover.isShowing()) {
            mCover.show();
        }
    }

    void hideCover() {
        if (mCover != null && mCover.isShowing()) {
            mCover.dismiss();
        }
    }

    void dismissAll() {
        hideLoading();
        hideCover();
    }

    private Dialog build(String text) {
        Dialog dialog = new Dialog(mActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout box = new LinearLayout(mActivity);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        int pad = dp(20);
        box.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#CC000000"));
        bg.setCornerRadius(dp(8));
        box.setBackground(bg);

        box.addView(new ProgressBar(mActivity), new LinearLayout.LayoutParams(dp(40), dp(40)));
        if (text != null) {
            TextView label = new TextView(mActivity);
            label.setText(text);
            label.setTextColor(Color.WHITE);
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.topMargin = dp(10);
            box.addView(label, lp);
        }
        dialog.setContentView(box);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setDimAmount(0f);
        }
        return dialog;
    }

    private int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                mActivity.getResources().getDisplayMetrics()));
    }
}
