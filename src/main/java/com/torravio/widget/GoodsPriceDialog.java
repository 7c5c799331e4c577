/*
 * Builds a dialog for editing a goods price. The field is filled with the price formatted by
 * BigDecimalUtils.keep2Decimal, and edits pass through CashierInputFilter. On Ensure the text is
 * parsed as a double and, if its formatted form is at most 9 characters, handed to the listener.
 * Without a listener the dialog just closes. dismiss is overridden to hide the soft keyboard
 * first.
 */
package com.torravio.widget;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.IBinder;
import android.support.annotation.NonNull;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.torravio.R;
import com.torravio.util.CashierInputFilter;
import com.zxl.baselib.util.formatter.BigDecimalUtils;
import com.zxl.baselib.util.ui.UIUtils;

/**
 * 用于展示商品金额
 */

public class GoodsPriceDialog extends Dialog {

    public GoodsPriceDialog(@NonNull Context context) {
        super(context);
    }

    public GoodsPriceDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private Context mContext;
        /**
         * Defaults to 0.0 if setPrice is not called.
         */
        private double price;
        private PriceEnsureListener mPriceEnsureListener;


        public Builder(Context context) {
            this.mContext = context;
        }

        public Builder setPrice(double price) {
            this.price = price;
            return this;
        }

        public Builder setEnsureListener(PriceEnsureListener ensureListener) {
            mPriceEnsureListener = ensureListener;
            return this;
        }

        public GoodsPriceDialog build() {
            final GoodsPriceDialog goodsPriceDialog = new GoodsPriceDialog(mContext, R.style.MyDialog);
            final View localView = LayoutInflater.from(mContext).inflate(R.layout.dialog_set_price, null);
            TextView mTvCancel = localView.findViewById(R.id.tvCancel);
            TextView mTvEnsure = localView.findViewById(R.id.tvEnsure);
            final EditText etNum = localView.findViewById(R.id.etNum);
            String text = BigDecimalUtils.keep2Decimal(price);
            etNum.setText(text);
            etNum.setSelection(text.length());
            // The filter is set after the field is filled, so it applies to the user's edits, not
            // to the initial text.
            InputFilter[] filters={new CashierInputFilter()};
            etNum.setFilters(filters);
            mTvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    goodsPriceDialog.dismiss();
                }
            });
            mTvEnsure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final String strPrice = etNum.getText().toString();
                    final double price;
                    // Empty or unparseable text throws NumberFormatException. The click is then
                    // ignored and the dialog stays open.
                    try {
                        price = Double.parseDouble(strPrice);
                    } catch (NumberFormatException e) {
                        return;
                    }
                    final String s = BigDecimalUtils.keep2Decimal(price);
                    // The limit applies to the formatted text, not to the number. If keep2Decimal
                    // gives 999999.99, that is 9 characters and passes. A seven-digit price such
                    // as 1000000.00 is 10 characters and shows the toast.
                    if (s.length() <= 9) {
                        // When a listener is set, this click does not dismiss the dialog. The
                        // listener gets the parsed double rather than the formatted text, and
                        // closing the dialog is left to it.
                        if (mPriceEnsureListener == null) {
                            goodsPriceDialog.dismiss();
                        } else {
                            mPriceEnsureListener.onEnsureClick(price);
                        }
                    } else {
                        UIUtils.showToast("金额不能超过999999.99");
                    }
                }
            });
            goodsPriceDialog.setContentView(localView);
            return goodsPriceDialog;
        }
    }

    public interface PriceEnsureListener {
        void onEnsureClick(double price);
    }

    /**
     * Handles the keyboard the same way as GoodsNumDialog.dismiss: it hides input through the
     * focused view's token, then closes.
     */
    @Override
    public void dismiss() {
        @SuppressLint("WrongConstant") InputMethodManager imm =
                (InputMethodManager) getContext().getApplicationContext().getSystemService("input_method");
        if (imm != null) {
            View currentFocus = getCurrentFocus();
            IBinder token = null;
            if (currentFocus != null) {
                token = currentFocus.getWindowToken();
            }
            if (token != null) {
                imm.hideSoftInputFromWindow(token, 0);
            }
        }
        super.dismiss();
    }
}
