/*
 * Shows a bottom sheet listing suppliers, marks the one whose id matches a given id, and reports
 * which supplier was tapped. Builder setters store the data and listeners, create() builds the
 * sheet, list and adapter once, and show() refreshes the check flags and copies the data into the
 * adapter's list before showing, so create() must run before show(). Tapping an item passes that
 * supplier's id and name to the ensure listener and closes the sheet; any close, by tap, close
 * button or otherwise, fires the dismiss listener.
 */
package com.torravio.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.luck.picture.lib.decoration.RecycleViewDivider;
import com.luck.picture.lib.tools.ScreenUtils;
import com.torravio.R;
import com.torravio.adapter.SupplierAdapter;
import com.torravio.model.bean.SupplierBean;
import com.zxl.baselib.util.ui.ResHelper;

import java.util.ArrayList;
import java.util.List;

public class SupplierListBottomDelegate {

    public static class Builder {
        private SupplierAdapter mMSupplierAdapter;
        private OnEnsureClickListener mOnEnsureClickListener;
        private List<SupplierBean> mSupplierBeans;
        /**
         * List owned by the adapter; show() refills it from mSupplierBeans in the same order,
         * which the item click lookup by position depends on.
         */
        private List<SupplierBean> innerList;
        private Context mContext;
        private BottomDialog mSupplierListDialog;
        private SupplierDismissListener mSupplierDismissListener;
        /**
         * Id of the supplier to mark checked; an id matching no supplier leaves every item
         * unchecked.
         */
        private String selectSupplierId;

        public Builder setSelectSupplier(String supplierIds) {
            this.selectSupplierId=supplierIds;
            return this;
        }

        public Builder setData(List<SupplierBean> beans) {
            this.mSupplierBeans = beans;
            return this;
        }

        public Builder setDismissListener(SupplierDismissListener dismissListener) {
            mSupplierDismissListener = dismissListener;
            return this;
        }

        public Builder setEnsureListener(OnEnsureClickListener listener) {
            mOnEnsureClickListener = listener;
            return this;
        }

        public Builder(final Context context) {
            this.mContext = context;
        }

        public Builder create() {
            innerList =new ArrayList<>();
            mSupplierListDialog = new BottomDialog(mContext, 0, true);
            View localView = LayoutInflater.from(mContext).inflate(R.layout.bottom_goods_supplier, null, false);
            mSupplierListDialog.setContentView(localView);
            // Makes the sheet container transparent so only the inflated layout's own background
            // is visible.
            mSupplierListDialog.getDelegate().findViewById(R.id.design_bottom_sheet).setBackgroundColor(ResHelper.getColor(android.R.color.transparent));
            localView.findViewById(R.id.closeBottom).setOnClickListener(v -> mSupplierListDialog.dismiss());
            RecyclerView mSupplierRv = localView.findViewById(R.id.rvSupplier);
            mSupplierRv.setLayoutManager(new LinearLayoutManager(mContext,RecyclerView.VERTICAL,false));
            // Adds a 0.5dp divider in the border color between rows.
            mSupplierRv.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL, ScreenUtils.dip2px(mContext, 0.5F), ResHelper.getColor(R.color.borderColorBase)));
            mMSupplierAdapter = new SupplierAdapter(R.layout.item_checkbox_text, innerList);
            // Looks up the tapped supplier in mSupplierBeans by position, which lines up with the
            // adapter rows because show() copied that list into innerList; the sheet closes
            // whether or not a listener is set.
            mMSupplierAdapter.setOnItemClickListener((adapter, view, position) -> {
                if (mOnEnsureClickListener != null) {
                    mOnEnsureClickListener.onEnsure(mSupplierBeans.get(position).getSupplierId(),mSupplierBeans.get(position).getSupplierName());
                }
                mSupplierListDialog.dismiss();
            });
            mSupplierRv.setAdapter(mMSupplierAdapter);
            // Registered on the dialog itself, so the callback runs for every way the sheet can
            // close, not just the close button.
            mSupplierListDialog.setOnDismissListener((dialog) -> {
                if (mSupplierDismissListener != null) mSupplierDismissListener.onDismiss();
            });
            return this;
        }

        public void show() {
            // Example: with selectSupplierId "7" and suppliers with ids "3" and "7", only the
            // second is checked. The flags are written onto the caller's own bean objects.
            for (int i = 0; i < mSupplierBeans.size(); i++) {
                SupplierBean supplierBean = mSupplierBeans.get(i);
                if(supplierBean.getSupplierId().equals(selectSupplierId)){
                    supplierBean.setChecked(true);
                }else{
                    supplierBean.setChecked(false);
                }
            }
            // Clears before adding, so repeated show() calls replace the rows instead of
            // duplicating them.
            innerList.clear();
            innerList.addAll(mSupplierBeans);
            mMSupplierAdapter.notifyDataSetChanged();
            if (mSupplierListDialog != null) {
                mSupplierListDialog.show();
            }
        }

        public void dismiss() {
            if (mSupplierListDialog != null) {
                mSupplierListDialog.dismiss();
            }
        }
    }

    public interface OnEnsureClickListener {
        void onEnsure(String id,String name);
    }

    public interface SupplierDismissListener {
        void onDismiss();
    }
}
