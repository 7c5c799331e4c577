package com.torravio.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torravio.R;
import com.torravio.commom.AppConstant;
import com.torravio.commom.MailType;
import com.torravio.model.bean.MailItemBean;
import com.torravio.model.bean.MailUserBean;
import com.zxl.baselib.util.time.TimeUtil;

import java.util.List;

/**
 * Mail list rows. Each row holds a read view (rlLookStyle) and an edit view with a checkbox
 * (rlEditStyle), and isEdit picks which one shows.
 */
public class MailListAdapter extends BaseQuickAdapter<MailItemBean, BaseViewHolder> {
    private MailListListener mMailListListener;
    /**
     * One flag covers every row: convert ticks or unticks every checkbox together. Single-row
     * ticks are only reported through MailListListener.
     */
    private boolean selectedState;

    public MailListAdapter(int layoutResId, @Nullable List<MailItemBean> data, MailListListener mailListListener) {
        super(layoutResId, data);
        this.mMailListListener = mailListListener;
    }

    private boolean isEdit;

    /**
     * Switching edit mode also clears all ticks and rebinds every row.
     */
    public void setIsNowEdit(boolean isEdit) {
        this.isEdit = isEdit;
        setCleanAll();
    }

    public void setCleanAll() {
        selectedState = false;
        notifyDataSetChanged();
    }

    public void setSelectedAll() {
        selectedState = true;
        notifyDataSetChanged();
    }

    /**
     * Resets the flag without notifying. Rows already shown keep their ticks until the next
     * rebind.
     */
    public void actionSuccess() {
        selectedState = false;
    }


    @Override
    protected void convert(BaseViewHolder helper, MailItemBean item) {
        // Position taken at bind time. The listener reports this index, so it stays valid only
        // until the list is rebound.
        int nowPosition = helper.getAdapterPosition();
        if (isEdit) {
            helper.getView(R.id.rlLookStyle).setVisibility(View.GONE);
            helper.getView(R.id.rlEditStyle).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.rlEditStyle).setVisibility(View.GONE);
            helper.getView(R.id.rlLookStyle).setVisibility(View.VISIBLE);
        }
        View ivIcon = helper.getView(R.id.blueDot);
        // Sent and draft mail always use read styling with no dot. Other boxes show the dot and
        // unread styling only when seenFlag is 0.
        if (item.getMailbox() == MailType.SENT.getMailDetail().getMailBoxType() || item.getMailbox() == MailType.DRAFT.getMailDetail().getMailBoxType()) {
            ivIcon.setVisibility(View.GONE);
            helper.getView(R.id.tvMailSender).setSelected(true);
            helper.getView(R.id.rlLookStyle).setSelected(true);
            helper.getView(R.id.tvMailTheme).setSelected(true);
        } else {
            ivIcon.setVisibility(View.VISIBLE);
            if (item.getSeenFlag() == AppConstant.MAIL_UN_READ) {
                ivIcon.setVisibility(View.VISIBLE);
                helper.getView(R.id.tvMailSender).setSelected(false);
                helper.getView(R.id.rlLookStyle).setSelected(false);
                helper.getView(R.id.tvMailTheme).setSelected(false);
            } else {
                ivIcon.setVisibility(View.GONE);
                helper.getView(R.id.tvMailSender).setSelected(true);
                helper.getView(R.id.rlLookStyle).setSelected(true);
                helper.getView(R.id.tvMailTheme).setSelected(true);
            }
        }
        helper.setText(R.id.tvMailSender, getSendName(item.getToUsers(), item.getMailbox(), item.getSenderNickname()));
        helper.setText(R.id.tvTextSingleName, getSingleIconText(item.getToUsers(), item.getMailbox(), item.getSenderNickname()));
        helper.setText(R.id.tvMailTheme, item.getSubject());
        helper.setText(R.id.tvMailContent, item.getContent());
        helper.setText(R.id.tvMailTime, TimeUtil.getTimeDes(item.getMailTime()));
        CheckBox checkBox = helper.getView(R.id.checkbox);
        hasBound = true;
        checkBox.setChecked(selectedState);
        // A new listener is attached on every bind, so a recycled checkbox reports this row's
        // position and not the previous row's.
        checkBox.setOnCheckedChangeListener(new MyCheckChangeListener(nowPosition));
        hasBound = false;
    }

    /**
     * Sent and draft rows show the recipients' nicknames joined by commas, e.g. "A" and "B" give
     * "A,B". A null or empty list gives the no-recipient text. Other boxes return sendName
     * unchanged.
     */
    private String getSendName(List<MailUserBean> mList, int mailBox, String sendName) {
        if (mailBox == MailType.SENT.getMailDetail().getMailBoxType() || mailBox == MailType.DRAFT.getMailDetail().getMailBoxType()) {
            if (mList == null || mList.size() == 0) {
                sendName = "(无收件人)";
            } else {
                sendName = mList.get(0).getNickname();
                for (int i = 1; i < mList.size(); i++) {
                    sendName += "," + mList.get(i).getNickname();
                }
            }
        }
        return sendName;
    }

    /**
     * Avatar letter: the first character of the first recipient for sent and draft, of the sender
     * otherwise. A null or empty name gives a single space, e.g. "Li" gives "L".
     */
    private String getSingleIconText(List<MailUserBean> mList, int mailBox, String sendName) {
        if (mailBox == MailType.SENT.getMailDetail().getMailBoxType() || mailBox == MailType.DRAFT.getMailDetail().getMailBoxType()) {
            if (mList == null || mList.size() == 0) {
                sendName = " ";
            } else {
                sendName = mList.get(0).getNickname();
                sendName = TextUtils.isEmpty(sendName) ? " " : sendName.substring(0, 1);
            }

        } else {
            sendName = TextUtils.isEmpty(sendName) ? " " : TextUtils.isEmpty(sendName) ? " " : sendName.substring(0, 1);
        }
        return sendName;
    }

    public interface MailListListener {
        void onCheckChangedListener(int adapterPosition, boolean isChecked);
    }

    private boolean hasBound = false;

    private class MyCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
        private int position;

        public MyCheckChangeListener(int position) {
            this.position = position;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Forwards only when a listener was supplied and hasBound is not set.
            if (mMailListListener != null && !hasBound) {
                mMailListListener.onCheckChangedListener(position, isChecked);
            }
        }
    }

}
