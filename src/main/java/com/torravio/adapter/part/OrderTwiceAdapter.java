/*
 * Shows a list of RecordProductBean rows as expandable cards, with a section header wherever a
 * row's third-party flag differs from the row before it. onCreateViewHolder inflates the item
 * layout and ViewHolder caches its child views. The full onBindViewHolder fills every field, picks
 * the header and card colour, and wires click handlers that report back through
 * RecordProductListener. The payload overload lets a caller refresh only the buy number and
 * supplier name without rebinding the whole card. The bind code and the click handlers share the
 * isEdit flag, so buy-number clicks are forwarded only after setEditType or justSetType has been
 * called.
 */
package com.torravio.adapter.part;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torravio.R;
import com.torravio.commom.CompanyType;
import com.torravio.model.bean.RecordProductBean;
import com.torravio.model.cache.UserCache;
import com.torravio.widget.ExpandLayout;
import com.zxl.baselib.util.formatter.BigDecimalUtils;
import com.zxl.baselib.util.ui.ResHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 在表的基础上加了首营的提示
 */
public class OrderTwiceAdapter extends RecyclerView.Adapter<OrderTwiceAdapter.ViewHolder> {
    /**
     * The constructor replaces this with the caller's own list, not a copy, so later changes by
     * the caller show up only after the adapter is notified.
     */
    private List<RecordProductBean> mProductBeans = new ArrayList<>();
    private Context mContext;
    /**
     * Once set to true it is never reset to false in this adapter; it controls the editor icon and
     * whether buy-number clicks are forwarded.
     */
    private boolean isEdit = false;
    private RecordProductListener mRecordProductListener;
    /**
     * Payload value for notifyItemChanged that makes the payload bind update only the buy number
     * and supplier name.
     */
    public static final int JUST_REFRESH_NUM_SUPPLIER = 0;

    public OrderTwiceAdapter(Context context, List<RecordProductBean> productBeans, RecordProductListener recordProductListener) {
        this.mContext = context;
        this.mProductBeans = productBeans;
        mRecordProductListener = recordProductListener;
    }

    /**
     * Turns on edit mode and rebinds every row so each shows its editor icon.
     */
    public void setEditType() {
        isEdit = true;
        notifyDataSetChanged();
    }

    /**
     * Turns on edit mode without notifying, so rows already on screen keep their old icon until
     * rebound; their click handlers read the field at click time, so they start forwarding at
     * once.
     */
    public void justSetType() {
        isEdit = true;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_order_twice, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // An empty title means no header for this row.
        String title = "";
        RecordProductBean productBean = mProductBeans.get(position);
        int isThirdFlag = productBean.getIsThirdFlag();
        if (position == 0) {
            // For company type 12 every header gets the same purchase-order title, whatever the
            // flag is.
            if (UserCache.getCompanyType() == 12) {
                title = "采购订单";
            } else {
                if (isThirdFlag == CompanyType.IS_THIRD_PART.value) {
                    title = "首营品种订单";
                } else {
                    title = "非首营品种订单";
                }
            }
        } else {
            // Example: flags A, A, B, B give headers only at positions 0 and 2, so the list must
            // already be grouped by flag or the same header appears more than once.
            int beforeFlag = mProductBeans.get(position - 1).getIsThirdFlag();
            if (beforeFlag != isThirdFlag) {
                if (UserCache.getCompanyType() == 12) {
                    title = "采购订单";
                } else {
                    if (isThirdFlag == CompanyType.IS_THIRD_PART.value) {
                        title = "首营品种订单";
                    } else {
                        title = "非首营品种订单";
                    }
                }
            }
        }

        if (TextUtils.isEmpty(title)) {
            holder.llTitle.setVisibility(View.GONE);
        } else {
            holder.llTitle.setVisibility(View.VISIBLE);
            holder.tvTitleDes.setText(title);
            // The email detail link appears only on headers of rows whose flag equals
            // NOT_THIRD_PART, and never for company type 12.
            if (UserCache.getCompanyType() == 12) {
                holder.llLookEmailDetail.setVisibility(View.GONE);
            } else {
                if (isThirdFlag == CompanyType.NOT_THIRD_PART.value) {
                    holder.llLookEmailDetail.setVisibility(View.VISIBLE);
                } else {
                    holder.llLookEmailDetail.setVisibility(View.GONE);
                }
            }
        }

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
        holder.tvProductFormat.setText(productBean.getProductFormat());
        holder.tvManufacturer.setText(productBean.getManufacture());
        holder.tvTitle.setText(productBean.getProductName());
        holder.tvSupplierName.setText(productBean.getSupplierName());
        holder.tvBuyNum.setText(ResHelper.getString(R.string.product_buy_num, productBean.getPurchaseNum()));
        holder.tvRealStore.setText(ResHelper.getString(R.string.real_store,
                productBean.getInventoryNumber(),
                productBean.getAlarmMin(),
                productBean.getAlarmMax()));
        // Every bind resets the card to collapsed with the down arrow, so a recycled holder never
        // keeps the expanded state of another row.
        holder.ivArrow.setImageResource(R.mipmap.ic_order_arrow_down);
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

        // Detail-link clicks are forwarded whether or not edit mode is on.
        holder.llLookEmailDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mRecordProductListener != null) {
                    mRecordProductListener.onLookDetail();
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
            // Only the first payload is read, and it must be an Integer; any value other than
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
     * Looks up each child view once per inflated item, so binding does not search the view tree
     * again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private CardView mCardView;
        private RelativeLayout rlHead;
        private TextView tvTitle, tvBuyNum, tvRealStore, tvSinglePrice, tvProductFormat, tvManufacturer, tvSupplierName;
        private LinearLayout llBuyerNum, llLookEmailDetail, llTitle;
        private ImageView ivEditor, ivArrow;
        private ExpandLayout expandLayout;
        private TextView tvTitleDes;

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

            llLookEmailDetail = itemView.findViewById(R.id.llLookEmailDetail);
            tvTitleDes = itemView.findViewById(R.id.tvTitleDes);

            llTitle = itemView.findViewById(R.id.llTitle);
        }
    }

    /**
     * onProductNumClick receives the adapter position of the tapped row, and onLookDetail fires
     * from a header's email detail link.
     */
    public interface RecordProductListener {
        void onProductNumClick(int position);

        void onLookDetail();
    }
}
