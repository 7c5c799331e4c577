/*
 * Shows a list of RecordProductBean rows as expandable cards with price, format, manufacturer,
 * supplier, buy number and stock, without section headers. The full bind fills every field and
 * sets the card colour from the purchase status, while the payload bind refreshes only the buy
 * number and supplier name. Two flags on the adapter shape each bind: isEdit shows the editor icon
 * and lets buy-number clicks reach RecordProductListener, and isShow hides or shows the unit price
 * row.
 */
package com.torravio.adapter.part;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torravio.R;
import com.torravio.model.bean.RecordProductBean;
import com.torravio.widget.ExpandLayout;
import com.zxl.baselib.util.formatter.BigDecimalUtils;
import com.zxl.baselib.util.ui.ResHelper;

import java.util.ArrayList;
import java.util.List;

public class ProductEditNumAdapter extends RecyclerView.Adapter<ProductEditNumAdapter.ViewHolder> {
    /**
     * The constructor replaces this with the caller's own list, not a copy, so later changes by
     * the caller show up only after the adapter is notified.
     */
    private List<RecordProductBean> mProductBeans = new ArrayList<>();
    /**
     * Read on each bind; setNumShow does not notify, so a change applies only to rows bound after
     * it.
     */
    private boolean isShow = true;
    private Context mContext;
    /**
     * Once set to true it is never reset to false in this adapter.
     */
    private boolean isEdit = false;
    private RecordProductListener mRecordProductListener;
    /**
     * Payload value for notifyItemChanged that limits the payload bind to the buy number and
     * supplier name.
     */
    public static final int JUST_REFRESH_NUM_SUPPLIER = 0;

    public ProductEditNumAdapter(Context context, List<RecordProductBean> productBeans, RecordProductListener recordProductListener) {
        this.mContext = context;
        this.mProductBeans = productBeans;
        this.mRecordProductListener = recordProductListener;
    }

    /**
     * Turns on edit mode and rebinds every row so each shows its editor icon.
     */
    public void setEditType() {
        isEdit = true;
        notifyDataSetChanged();
    }

    /**
     * Turns on edit mode without notifying; bound rows keep their icon until rebound, but their
     * click handlers check the field at click time.
     */
    public void justSetType() {
        isEdit = true;
    }

    public void setNumShow(boolean show) {
        this.isShow = show;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_product_reject_record_approve, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        RecordProductBean productBean = mProductBeans.get(position);

        // Any purchase status other than 1 or 2 falls back to the normal colour, which also clears
        // the colour left on a recycled card.
        switch (productBean.getPurchaseStatus()) {
            case 1:
                // 推荐
                holder.mCardView.setCardBackgroundColor(ResHelper.getColor(R.color.sug_bg));
                break;
            case 2:
                // 必买
                holder.mCardView.setCardBackgroundColor(ResHelper.getColor(R.color.must_bg));
                break;
            default:
                holder.mCardView.setCardBackgroundColor(ResHelper.getColor(R.color.normal_bg));
                break;
        }
        holder.tvSinglePrice.setText(BigDecimalUtils.keep2Decimal(productBean.getPrice()));
        // The price text is set even when its row is hidden, so showing it again needs only a
        // rebind.
        if (isShow) {
            holder.llSinglePrice.setVisibility(View.VISIBLE);
        } else {
            holder.llSinglePrice.setVisibility(View.GONE);
        }
        holder.tvProductFormat.setText(productBean.getProductFormat());
        holder.tvManufacturer.setText(productBean.getManufacture());
        holder.tvTitle.setText(productBean.getProductName());
        holder.tvSupplierName.setText(productBean.getSupplierName());
        holder.tvBuyNum.setText(ResHelper.getString(R.string.product_buy_num, productBean.getPurchaseNum()));
        holder.tvRealStore.setText(ResHelper.getString(R.string.real_store,
                productBean.getInventoryNumber(),
                productBean.getAlarmMin(),
                productBean.getAlarmMax()));
        holder.ivArrow.setImageResource(R.mipmap.ic_order_arrow_down);
        // Every bind resets the card to collapsed with the down arrow, so a recycled holder never
        // keeps another row's expanded state.
        holder.expandLayout.initExpand(false, holder.ivArrow, false);

        holder.rlHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.expandLayout.toggleExpand();
            }
        });

        if (isEdit) {
            holder.ivEditor.setVisibility(View.VISIBLE);
        } else {
            holder.ivEditor.setVisibility(View.GONE);
        }

        // The listener gets the position captured at bind time; clicks are ignored while not in
        // edit mode.
        holder.llBuyerNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isEdit && mRecordProductListener != null) {
                    mRecordProductListener.onProductNumClick(position);
                }
            }
        });
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position, final List<Object> payloads) {
        RecordProductBean productBean = mProductBeans.get(position);
        // With no payload this does the full bind.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            // Only the first payload is read, and it must be an Integer; any other value than
            // JUST_REFRESH_NUM_SUPPLIER leaves the views untouched.
            int switchIndex = (int) payloads.get(0);
            if (switchIndex == JUST_REFRESH_NUM_SUPPLIER) {
                holder.tvBuyNum.setText(ResHelper.getString(R.string.product_buy_num, productBean.getPurchaseNum()));
                holder.tvSupplierName.setText(productBean.getSupplierName());
            }
        }
    }

    @Override
    public int getItemCount() {
        return mProductBeans.size();
    }

    /**
     * Caches the child views of one inflated item so binding does not search the view tree again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private CardView mCardView;
        private RelativeLayout rlHead;
        private TextView tvTitle, tvBuyNum, tvRealStore, tvSinglePrice, tvProductFormat, tvManufacturer, tvSupplierName;
        private LinearLayout llBuyerNum, llSinglePrice;
        private ImageView ivEditor, ivArrow;
        private ExpandLayout expandLayout;

        public ViewHolder(final View itemView) {
            super(itemView);
            mCardView = itemView.findViewById(R.id.cardView);
            rlHead = itemView.findViewById(R.id.rlHead);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvBuyNum = itemView.findViewById(R.id.tvBuyNum);
            tvRealStore = itemView.findViewById(R.id.tvRealStore);
            tvSinglePrice = itemView.findViewById(R.id.tvSinglePrice);
            tvProductFormat = itemView.findViewById(R.id.tvProductFormat);
            tvManufacturer = itemView.findViewById(R.id.tvManufacturer);
            tvSupplierName = itemView.findViewById(R.id.tvSupplierName);

            expandLayout = itemView.findViewById(R.id.expandLayout);

            ivEditor = itemView.findViewById(R.id.ivEdit);
            llBuyerNum = itemView.findViewById(R.id.llBuyerNum);

            ivArrow = itemView.findViewById(R.id.ivArrow);
            llSinglePrice = itemView.findViewById(R.id.singlePrice);
        }
    }

    /**
     * The callback receives the adapter position of the row whose buy number was tapped in edit
     * mode.
     */
    public interface RecordProductListener {
        void onProductNumClick(int position);
    }
}
