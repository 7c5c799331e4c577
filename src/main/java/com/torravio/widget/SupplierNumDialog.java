/*
 * Builds a bottom-anchored dialog for entering a purchase quantity for a named supplier and checks
 * it against an inclusive range. Builder setters collect the range, a prefilled quantity, the
 * supplier name, the out-of-range tip text and two listeners; build() inflates the layout, wires
 * the field and buttons, pins the window to the bottom at full width and returns the dialog
 * unshown. Confirming a valid quantity calls the ensure listener without closing the dialog, while
 * tapping the supplier row closes it and hands back the typed text. The overridden dismiss() hides
 * the soft keyboard before closing.
 */
package com.torravio.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.IBinder;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.torravio.R;
import com.zxl.baselib.util.ui.UIUtils;

public class SupplierNumDialog extends Dialog {

    /**
     * Kept for dismiss(), which reaches the input method service through its application context.
     */
    private Context context;

    public SupplierNumDialog(@NonNull Context context) {
        this(context, 0);
    }

    public SupplierNumDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    public void dismiss() {
        InputMethodManager inputManager = (InputMethodManager) context.getApplicationContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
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
        private SpEnsureClickListener mSpEnsureClickListener;
        private SpJumpSuppliersListener mSpJumpSuppliersListener;
        /**
         * Inclusive bounds for the quantity; both stay 0 unless setBuyRange is called, and then
         * every nonzero quantity counts as out of range.
         */
        private int minRange;
        private int maxRange;
        private String supplierName;
        private String buyNumStr;
        /**
         * Message placed in tvTips and revealed only when a confirmed quantity falls outside the
         * range.
         */
        private String tipString;

        public Builder(Context context) {
            this.mContext = context;
        }

        public Builder setBuyRange(int minNum, int maxNum) {
            this.minRange = minNum;
            this.maxRange = maxNum;
            return this;
        }

        public Builder setTipsString(String tipsStr) {
            this.tipString = tipsStr;
            return this;
        }

        public Builder setBuyNum(String num) {
            this.buyNumStr = num;
            return this;
        }

        public Builder setSupplierName(String supplierNameStr) {
            this.supplierName = supplierNameStr;
            return this;
        }

        public Builder setEnsureListener(SpEnsureClickListener spEnsureClickListener) {
            mSpEnsureClickListener = spEnsureClickListener;
            return this;
        }

        public Builder setJumpSupplierListener(SpJumpSuppliersListener spJumpSuppliersListener) {
            mSpJumpSuppliersListener = spJumpSuppliersListener;
            return this;
        }

        public SupplierNumDialog build() {
            final SupplierNumDialog supplierNumDialog = new SupplierNumDialog(mContext, R.style.BottomDialog);
            View localView = LayoutInflater.from(mContext).inflate(R.layout.bottom_apply_first, null, false);
            TextView tvSupplierName = localView.findViewById(R.id.supplierName);
            EditText etBuyNum = localView.findViewById(R.id.buyerNum);
            final TextView tvTips = localView.findViewById(R.id.tvTips);
            tvTips.setText(tipString);
            // The tip starts hidden and only appears after an out-of-range confirm.
            tvTips.setVisibility(View.GONE);
            etBuyNum.setText(buyNumStr);
            // Places the cursor after the prefilled text; a null or empty value skips this step.
            if (!TextUtils.isEmpty(buyNumStr)) {
                etBuyNum.setSelection(buyNumStr.length());
            }
            tvSupplierName.setText(supplierName);
            etBuyNum.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Any edit hides the out-of-range tip again, so it is never left showing next
                    // to a changed value.
                    if (tvTips.getVisibility() == View.VISIBLE) {
                        tvTips.setVisibility(View.GONE);
                    }
                }
            });
            localView.findViewById(R.id.btnEnsure).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String num = etBuyNum.getText().toString();
                    if (!TextUtils.isEmpty(num)) {
                        int innerNum = Integer.parseInt(num);
                        // Zero is rejected with a toast before the range check, so it never shows
                        // the tip, even when minRange is 0 or below.
                        if(innerNum==0){
                            UIUtils.showToast("采购数量不能为0");
                            return;
                        }
                        // Example with range 1 to 10: 11 or 0 aside, 11 shows the tip and 5 calls
                        // ensureClick(5). The dialog stays open in both cases, so closing it after
                        // a valid value is left to the listener.
                        if (innerNum > maxRange || innerNum < minRange) {
                            tvTips.setVisibility(View.VISIBLE);
                        } else {
                            if (mSpEnsureClickListener != null)
                                mSpEnsureClickListener.ensureClick(innerNum);
                        }
                    } else {
                        // Empty input gets a toast and nothing else happens.
                        UIUtils.showToast("请输入采购数量");
                    }
                }
            });
            localView.findViewById(R.id.rlSupplier).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String num = etBuyNum.getText().toString();
                    // Closes first, then passes the raw unparsed text, which may be empty, to the
                    // jump listener.
                    supplierNumDialog.dismiss();
                    if (mSpJumpSuppliersListener != null) {
                        mSpJumpSuppliersListener.jumpSupplier(num);
                    }
                }
            });
            localView.findViewById(R.id.closeBottom).setOnClickListener(v -> {
                supplierNumDialog.dismiss();
            });
            Window window = supplierNumDialog.getWindow();
            if (window != null) {
                View decorView = window.getDecorView();
                // Removes the decor view padding so the content can reach the full screen width
                // set just below.
                decorView.setPadding(0, 0, 0, 0);
                window.setGravity(Gravity.BOTTOM);

                WindowManager.LayoutParams lp = window.getAttributes();
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;//设置dialog宽度为屏幕的宽度
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;//设置dialog高度为自适应内容
                window.setAttributes(lp);
            }
            // The content view is set last, after the window has been anchored to the bottom and
            // sized.
            supplierNumDialog.setContentView(localView);
            return supplierNumDialog;
        }
    }


    public interface SpEnsureClickListener {
        void ensureClick(int number);
    }

    public interface SpJumpSuppliersListener {
        void jumpSupplier(String number);
    }

}
