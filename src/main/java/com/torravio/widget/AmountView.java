/*
 * A quantity stepper: a minus button, a plus button and a number text inflated into this
 * LinearLayout, with the current count held in amount. The buttons move the count by one within 1
 * to mGoodsStorage, and tapping the number opens a GoodsNumDialog where the user types a count
 * checked against the same limit. Each change made by the user updates the text and then calls the
 * AmountChangeListener. setNowShowText changes the count without calling the listener. The bounds
 * are read at each click, so a new limit takes effect on the next click.
 */
package com.torravio.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torravio.R;
import com.zxl.baselib.util.ui.UIUtils;

public class AmountView extends LinearLayout {
    private Button mBtnMinus;
    private Button mBtnAdd;
    private TextView tvTextNum;
    private Context mContext;
    /**
     * 商品的数量
     */
    private int amount = 1;
    private EditText etNum;
    private TextView tvCurrentNumDes;
    /**
     * 商品的库存
     */
    private int mGoodsStorage = Integer.MAX_VALUE;
    /**
     * Optional. When it is null, changes still update the text but no one is told.
     */
    private AmountChangeListener mAmountChangeListener = null;
    private Dialog mAmountDialog = null;

    public void setOnAmountChangeListener(AmountChangeListener amountChangeListener) {
        this.mAmountChangeListener = amountChangeListener;
    }

    /**
     * Stores only the upper bound and does not clamp the current amount. With amount 5 and a new
     * storage of 3, plus does nothing, and minus lowers the count one step at a time.
     */
    public void setGoodsStorage(int num) {
        this.mGoodsStorage = num;

    }

    public AmountView(Context context) {
        this(context, null);
    }

    public AmountView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here, so the layout and click handlers are set up whether the view
     * comes from code or from XML.
     */
    public AmountView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        mContext = context;
        // Inflating with this as root attaches the layout's children to this LinearLayout, so
        // findViewById on this finds the buttons below.
        LayoutInflater.from(context).inflate(R.layout.view_amount_view, this);
        mBtnMinus = findViewById(R.id.btnMinus);
        mBtnAdd = findViewById(R.id.btnPlus);
        tvTextNum = findViewById(R.id.tvNum);
        initListener();
    }

    /**
     * Takes the value as given and does not call the listener, so a caller can push back a value
     * it was just told about without being called again.
     */
    public void setNowShowText(int showAmount) {
        amount = showAmount;
        tvTextNum.setText(String.valueOf(showAmount));
    }

    /**
     * 监听
     */
    private void initListener() {
        //数字的减小
        mBtnMinus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The lower bound is 1. At amount 1 a tap does nothing and sends no notification.
                if (amount > 1) {
                    amount--;
                    tvTextNum.setText(String.valueOf(amount));
                    if (mAmountChangeListener != null) {
                        mAmountChangeListener.onAmountChanged(amount);
                    }
                }
            }
        });

        //数字的增加
        mBtnAdd.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With mGoodsStorage 3 and amount 3 the tap is ignored. The default
                // Integer.MAX_VALUE also stops amount++ from overflowing.
                if (amount < mGoodsStorage) {
                    amount++;
                    tvTextNum.setText(String.valueOf(amount));
                    if (mAmountChangeListener != null) {
                        mAmountChangeListener.onAmountChanged(amount);
                    }
                }
            }
        });

        //点击数字
        tvTextNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the context saved in initViews. A new dialog is built on every tap.
                showNumChanged(mContext);
            }
        });
    }

    private void showDeleteDialog(Context context) {
        if (mAmountDialog == null) {
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_set_num, null);
            mAmountDialog = new InputDialog(context, R.style.MyDialog);
            TextView mTvCancel = view.findViewById(R.id.tvCancel);
            TextView mTvEnsure = view.findViewById(R.id.tvEnsure);
            etNum = view.findViewById(R.id.etNum);
            tvCurrentNumDes = view.findViewById(R.id.tvCurrentNum);

            final Window window = mAmountDialog.getWindow();
            window.setGravity(Gravity.CENTER);
            window.setWindowAnimations(R.style.BottomDialog);
            window.getDecorView().setPadding(56, 0, 56, 0);
            final WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            mAmountDialog.setContentView(view);
            mTvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mAmountDialog.dismiss();
                }
            });
            mTvEnsure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final String strNum = etNum.getText().toString();
                    long num = Long.parseLong(strNum);
                    if (num > mGoodsStorage) {
                        tvCurrentNumDes.setText("最大库存:" + mGoodsStorage);
                        tvCurrentNumDes.setVisibility(VISIBLE);
                    } else {
                        if (strNum.length() <= 9) {
                            amount = Integer.parseInt(strNum);
                            tvTextNum.setText(String.valueOf(amount));
                            if (mAmountChangeListener != null) {
                                mAmountChangeListener.onAmountChanged(amount);
                            }
                            mAmountDialog.dismiss();
                        } else {
                            UIUtils.showToast("数量不能超过999999999");
                        }
                    }
                }
            });
        }
        etNum.setText(String.valueOf(amount));
        etNum.setSelection(String.valueOf(amount).length());
        tvCurrentNumDes.setVisibility(GONE);
        mAmountDialog.show();
    }

    /**
     * The dialog checks only that the typed text has at most 9 digits and is not above the limit,
     * so the callback can receive any such value, including 0.
     */
    private void showNumChanged(Context context) {
        new GoodsNumDialog.Builder(context)
                .setCurrentNum(amount)
                .setGoodsStorage(mGoodsStorage)
                .setGoodsEnsureListener(new GoodsNumDialog.GoodsEnsureClickListener() {
                    @Override
                    public void onEnsureClickSuccess(int num) {
                        // Runs only after the dialog accepts a value. The value is stored and
                        // reported the same way as a button click.
                        amount = num;
                        tvTextNum.setText(String.valueOf(amount));
                        if (mAmountChangeListener != null) {
                            mAmountChangeListener.onAmountChanged(amount);
                        }
                    }
                }).build().show();
    }

    /**
     * Receives the new count after each button step or accepted dialog entry.
     */
    public interface AmountChangeListener {
        void onAmountChanged(int amount);
    }

}
