/*
 * Binds mail search results into list rows and highlights the current keyword in the sender line
 * and subject. The keyword set through setCurrentKeyWords is read from a one-element array on
 * every later bind. For sent and draft mail the sender line and avatar letter come from the
 * recipients, while other mailboxes use the sender nickname.
 */
package com.torravio.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torravio.R;
import com.torravio.commom.AppConstant;
import com.torravio.commom.MailType;
import com.torravio.model.bean.MailItemBean;
import com.torravio.model.bean.MailUserBean;
import com.torravio.util.TextHighHelper;
import com.zxl.baselib.util.time.TimeUtil;

import java.util.List;

public class MailSearchAdapter extends BaseQuickAdapter<MailItemBean, BaseViewHolder> {


    /**
     * Slot 0 holds the keyword passed to matcherSearchContent, and it is null until
     * setCurrentKeyWords runs.
     */
    private String[] mKeywordsArray = new String[1];

    public MailSearchAdapter(int layoutResId, @Nullable List<MailItemBean> data) {
        super(layoutResId, data);
    }

    /**
     * Affects only rows bound afterwards; rows already on screen keep their old highlighting until
     * they are rebound.
     */
    public void setCurrentKeyWords(String currentKeyWords) {
        mKeywordsArray[0] = currentKeyWords;
    }

    @Override
    protected void convert(BaseViewHolder helper, MailItemBean item) {
        helper.getView(R.id.rlEditStyle).setVisibility(View.GONE);
        helper.getView(R.id.rlLookStyle).setVisibility(View.VISIBLE);
        View ivIcon = helper.getView(R.id.blueDot);
        // Each branch sets the dot and all four selected flags, so a recycled row drops the
        // previous item's state. Only unread mail outside sent and draft shows the dot; sent or
        // draft mail is styled as read even when flagged unread.
        if (item.getSeenFlag() == AppConstant.MAIL_UN_READ) {
            if (item.getMailbox() == MailType.SENT.getMailDetail().getMailBoxType() || item.getMailbox() == MailType.DRAFT.getMailDetail().getMailBoxType()) {
                ivIcon.setVisibility(View.GONE);
                helper.getView(R.id.tvMailSender).setSelected(true);
                helper.getView(R.id.rlLookStyle).setSelected(true);
                helper.getView(R.id.tvMailTheme).setSelected(true);
                helper.getView(R.id.tvMailContent).setSelected(true);
            } else {
                ivIcon.setVisibility(View.VISIBLE);
                helper.getView(R.id.tvMailSender).setSelected(false);
                helper.getView(R.id.rlLookStyle).setSelected(false);
                helper.getView(R.id.tvMailTheme).setSelected(false);
                helper.getView(R.id.tvMailContent).setSelected(false);
            }
        } else {
            ivIcon.setVisibility(View.GONE);
            helper.getView(R.id.tvMailSender).setSelected(true);
            helper.getView(R.id.rlLookStyle).setSelected(true);
            helper.getView(R.id.tvMailTheme).setSelected(true);
            helper.getView(R.id.tvMailContent).setSelected(true);
        }
        helper.setText(R.id.tvMailSender, TextHighHelper.matcherSearchContent(getSendName(item.getToUsers(), item.getMailbox(), item.getSenderNickname()), mKeywordsArray));
        helper.setText(R.id.tvTextSingleName, getSingleIconText(item.getToUsers(), item.getMailbox(), item.getSenderNickname()));
        helper.setText(R.id.tvMailTheme, TextHighHelper.matcherSearchContent(item.getSubject(), mKeywordsArray));
        // The body text is set without keyword highlighting, unlike the sender and subject.
        helper.setText(R.id.tvMailContent, item.getContent());
        helper.setText(R.id.tvMailTime, TimeUtil.getTimeDes(item.getMailTime()));

    }

    /**
     * For sent or draft mail, joins recipient nicknames with commas, e.g. A and B give "A,B", and
     * a null or empty list gives the no-recipient label. Other mailboxes return sendName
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
     * Picks the avatar letter: the first character of the first recipient's nickname for sent or
     * draft, otherwise of sendName, e.g. "Mia" gives "M". No recipients or an empty name yields a
     * single space.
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
}
