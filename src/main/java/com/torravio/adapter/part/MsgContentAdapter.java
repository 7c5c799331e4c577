package com.torravio.adapter.part;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.torravio.R;
import com.torravio.commom.AppConstant;
import com.torravio.model.bean.MsgContentBean;
import com.torravio.util.CommonHelper;
import com.zxl.baselib.util.time.TimeUtil;

import java.util.List;

/**
 * Lists messages with a read or unread look and switches each row between a browse layout and an
 * edit layout that has a checkbox.
 */
public class MsgContentAdapter extends RecyclerView.Adapter<MsgContentAdapter.ViewHolder> {
    private List<MsgContentBean> mList;
    private Context mContext;
    private boolean isEdit = false;
    private MsgCntListener mMsgCntListener;

    public MsgContentAdapter(Context context, List<MsgContentBean> list, MsgCntListener msgCntListener) {
        this.mContext = context;
        this.mList = list;
        mMsgCntListener = msgCntListener;
    }

    /**
     * Does not call notify, so rows already on screen keep their old layout until the caller
     * refreshes the adapter.
     */
    public void setEditState(boolean edit) {
        isEdit = edit;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_msg_content, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final MsgContentBean msgContentBean = mList.get(position);
        // A row with an empty name gets the smaller text size of 12 instead of 15.
        if (TextUtils.isEmpty(msgContentBean.getName())) {
            holder.tvName.setTextSize(12);
        } else {
            holder.tvName.setTextSize(15);
        }
        holder.tvName.setText(CommonHelper.getSingleName(msgContentBean.getName()));
        // Any non-zero read status counts as read. Only 0 is unread.
        final boolean hadRead;
        if (msgContentBean.getMsgReadStatus() != AppConstant.MSG_UN_READ) {
            hadRead = true;
        } else {
            hadRead = false;
        }

        if (isEdit) {
            holder.rlEditStyle.setVisibility(View.VISIBLE);
            holder.rlLookStyle.setVisibility(View.GONE);
        } else {
            holder.rlEditStyle.setVisibility(View.GONE);
            holder.rlLookStyle.setVisibility(View.VISIBLE);
        }
        // The selected state carries the read look to both the row and the message text.
        holder.rlLookStyle.setSelected(hadRead);
        holder.tvMsgCnt.setSelected(hadRead);

        holder.tvMsgCnt.setText(msgContentBean.getMsgContent());
        holder.tvMsgData.setText(TimeUtil.getTimeDes(msgContentBean.getCreateTime()));
        // The adapter keeps no check state, so a rebound row always starts unchecked.
        holder.checkBox.setChecked(false);
        // The listener keeps the position from bind time. It goes stale if items move without a
        // rebind.
        holder.checkBox.setOnCheckedChangeListener(new MyCheckChangeListener(holder.getAdapterPosition()));
        holder.itemView.setOnClickListener(new ItemClickListener(holder.getAdapterPosition(), msgContentBean, holder.checkBox));
    }

    /**
     * The superclass ignores payloads and runs the full two-argument bind.
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position, final List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private View rlEditStyle, rlLookStyle;
        private TextView tvMsgCnt, tvMsgData, tvName;
        private CheckBox checkBox;

        public ViewHolder(final View itemView) {
            super(itemView);
            rlEditStyle = itemView.findViewById(R.id.rlEditStyle);
            rlLookStyle = itemView.findViewById(R.id.rlLookStyle);
            tvMsgCnt = itemView.findViewById(R.id.tvMsgContent);
            tvMsgData = itemView.findViewById(R.id.tvMsgTime);
            checkBox = itemView.findViewById(R.id.checkbox);
            tvName = itemView.findViewById(R.id.tvTextSingleName);
        }
    }

    /**
     * In edit mode a click toggles the checkbox first. That fires the check callback before the
     * item-click callback. With no listener set, a click does nothing, not even the toggle.
     */
    public class ItemClickListener implements View.OnClickListener {
        private int position;
        private MsgContentBean mMsgContentBean;
        private CheckBox mCheckBox;

        public ItemClickListener(int position, MsgContentBean msgContentBean, CheckBox checkBox) {
            this.position = position;
            mMsgContentBean = msgContentBean;
            mCheckBox = checkBox;
        }

        @Override
        public void onClick(View v) {
            if (mMsgCntListener != null) {
                if (mCheckBox != null && isEdit) {
                    mCheckBox.toggle();
                }
                mMsgCntListener.onItemClickListener(position, mMsgContentBean);
            }

        }
    }

    public class MyCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
        private int position;

        public MyCheckChangeListener(int position) {
            this.position = position;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (mMsgCntListener != null) {
                mMsgCntListener.onCheckChangedListener(position, isChecked);
            }
        }
    }

    /**
     * Both callbacks get the position as it was when the row was last bound.
     */
    public interface MsgCntListener {
        void onCheckChangedListener(int position, boolean isChecked);

        void onItemClickListener(int position, MsgContentBean msgContentBean);
    }
}
