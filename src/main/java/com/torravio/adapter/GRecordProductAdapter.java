package com.torravio.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torravio.R;
import com.torravio.model.bean.RecordProductBean;
import com.torravio.widget.ExpandLayout;
import com.zxl.baselib.util.formatter.BigDecimalUtils;
import com.zxl.baselib.util.ui.ResHelper;

import java.util.List;

/**
 * Renders RecordProductBean rows as cards tinted by purchase status, showing product, supplier,
 * purchase count and stock figures. Each card has an ExpandLayout that the header row toggles. The
 * showSinglePrice flag, set from outside, decides whether the unit-price row is visible on every
 * card.
 */
public class GRecordProductAdapter extends BaseQuickAdapter<RecordProductBean, BaseViewHolder> {

    /**
     * This flag is read only in convert, so a change takes effect as rows are bound again. Cards
     * already on screen keep their visibility until they are rebound.
     */
    private boolean showSinglePrice;
    public void setShowSinglePrice(boolean showSinglePrice) {
        this.showSinglePrice = showSinglePrice;
    }

    public GRecordProductAdapter(int layoutResId, @Nullable List<RecordProductBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecordProductBean item) {
        CardView cardView = helper.getView(R.id.cardView);

        // 1: suggested purchase, 2: required purchase, otherwise normal
        switch (item.getPurchaseStatus()) {
            case 1:
                cardView.setCardBackgroundColor(ResHelper.getColor(R.color.sug_bg));
                break;
            case 2:
                cardView.setCardBackgroundColor(ResHelper.getColor(R.color.must_bg));
                break;
            default:
                cardView.setCardBackgroundColor(ResHelper.getColor(R.color.normal_bg));
                break;
        }

        LinearLayout llSingle = helper.getView(R.id.llSingle);
        if(showSinglePrice) {
            llSingle.setVisibility(View.VISIBLE);
        } else {
            llSingle.setVisibility(View.GONE);
        }
        // The price text is filled even when its row is hidden, so turning the flag on later needs
        // only a rebind.
        helper.setText(R.id.tvSinglePrice, BigDecimalUtils.keep2Decimal(item.getPrice()));
        helper.setText(R.id.tvProductFormat, item.getProductFormat());
        helper.setText(R.id.tvManufacturer, item.getManufacture());
        helper.setText(R.id.tvSupplierName, item.getSupplierName());
        helper.setText(R.id.tvTitle, item.getProductName());
        helper.setText(R.id.tvBuyNum, ResHelper.getString(R.string.product_buy_num, item.getPurchaseNum()));

        // real_store receives the inventory number, the alarm minimum and the alarm maximum, in
        // that order.
        helper.setText(R.id.tvRealStore, ResHelper.getString(R.string.real_store, item.getInventoryNumber(), item.getAlarmMin(), item.getAlarmMax()));

        final ImageView ivArrow = (ImageView) helper.getView(R.id.ivArrow);
        final ExpandLayout expandLayout = (ExpandLayout) helper.getView(R.id.expandLayout);
        // No expanded state is held per item. Each bind reinitialises the ExpandLayout with the
        // same arguments and sets a new header listener.
        expandLayout.initExpand(false, ivArrow, true);
        RelativeLayout rlHead = helper.getView(R.id.rlHead);
        rlHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                expandLayout.toggleExpand();
            }
        });
    }
}
