/*
 * Builds a dialog where the user types a goods quantity, checks it against a stock limit and
 * passes an accepted value to a listener. The Builder collects the starting number, the limit and
 * the listener. build inflates the layout, fills in the field and wires Cancel and Ensure. The
 * overridden dismiss hides the soft keyboard before the dialog closes.
 */
package com.torravio.widget;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.IBinder;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.torravio.R;
import com.zxl.baselib.util.ui.UIUtils;

/**
 * 商品数量展示Dialog
 *
 */

public class GoodsNumDialog extends Dialog {

    public GoodsNumDialog(@NonNull Context context) {
        super(context);
    }

    public GoodsNumDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private Context mContext;
        private int number;
        /**
         * Defaults to 0 if setGoodsStorage is never called. Any value above 0 is then rejected on
         * Ensure.
         */
        private int mGoodsStorage;
        private GoodsEnsureClickListener mGoodsEnsureClickListener;

        public Builder(Context context) {
            this.mContext = context;
        }

        public Builder setGoodsStorage(int num) {
            mGoodsStorage = num;
            return this;
        }

        public Builder setCurrentNum(int number) {
            this.number = number;
            return this;
        }

        public Builder setGoodsEnsureListener(GoodsEnsureClickListener goodsEnsureClickListener) {
            mGoodsEnsureClickListener = goodsEnsureClickListener;
            return this;
        }

        public GoodsNumDialog build() {
            final GoodsNumDialog goodsNumDialog = new GoodsNumDialog(mContext, R.style.MyDialog);
            final View localView = LayoutInflater.from(mContext).inflate(R.layout.dialog_set_num, null);
            TextView mTvCancel = localView.findViewById(R.id.tvCancel);
            TextView mTvEnsure = localView.findViewById(R.id.tvEnsure);
            final EditText etNum = localView.findViewById(R.id.etNum);
            etNum.setText(String.valueOf(number));
            // Puts the cursor after the last digit so the user can edit from the end of the
            // number.
            etNum.setSelection(String.valueOf(number).length());
            final TextView tvCurrentNumDes = localView.findViewById(R.id.tvCurrentNum);
            // Integer.MAX_VALUE counts as no limit and leaves the layout's text. Any other limit
            // is named in the label, which this code makes visible only when an entry is rejected.
            if (mGoodsStorage != Integer.MAX_VALUE) {
                tvCurrentNumDes.setText("最大库存:" + mGoodsStorage);
            }

            mTvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    goodsNumDialog.dismiss();
                }
            });
            mTvEnsure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final String strNum = etNum.getText().toString();
                    // An empty field is ignored and the dialog stays open.
                    if (strNum.isEmpty()) {
                        return;
                    }
                    // Allowing at most nine digits keeps Integer.parseInt in range. The largest
                    // accepted text, 999999999, is below Integer.MAX_VALUE (2147483647).
                    if (strNum.length() <= 9) {
                        int amount = Integer.parseInt(strNum);
                        // With a limit of 20, entering 25 shows the label and keeps the dialog
                        // open, while entering 20 passes.
                        if (amount > mGoodsStorage) {
                            tvCurrentNumDes.setVisibility(View.VISIBLE);
                        } else {
                            if (mGoodsEnsureClickListener != null) {
                                mGoodsEnsureClickListener.onEnsureClickSuccess(amount);
                            }
                            goodsNumDialog.dismiss();
                        }
                    } else {
                        UIUtils.showToast("数量不能超过999999999");
                    }

                }
            });
            goodsNumDialog.setContentView(localView);
            return goodsNumDialog;
        }
    }

    public interface GoodsEnsureClickListener {
        void onEnsureClickSuccess(int num);
    }

    /**
     * Runs for Cancel, Ensure and calls from code. Dialog.cancel also ends in dismiss, so the back
     * key takes this path too.
     */
    @Override
    public void dismiss() {
        // The literal equals Context.INPUT_METHOD_SERVICE. The annotation silences lint's warning
        // about passing a raw string.
        @SuppressLint("WrongConstant") InputMethodManager imm =
                (InputMethodManager) getContext().getApplicationContext().getSystemService("input_method");
        if (imm != null) {
            View currentFocus = getCurrentFocus();
            IBinder token = null;
            // The keyboard is hidden through the focused view's window token. If no view has
            // focus, the call is skipped.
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
