/*
 * Response for one mail's detail: a code, a message and a data object with the sender, times,
 * subject, recipient lists, attachments and content. Every field of the nested data is read-only
 * through getters and has no setter.
 */
package com.torravio.model.response;

import com.torravio.model.bean.MailAtmentBean;
import com.torravio.model.bean.MailUserBean;

import java.util.List;

/**
 * 邮件详情
 */
public class MailDetailResponse {
    private int code;   //0 成功
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String senderNickname;
        private String senderAddress;
        /**
         * Both times arrive as strings and are not parsed here. Formatting them for display is up
         * to the caller.
         */
        private String mailTime;
        private String createTime;
        private String subject;
        private List<MailUserBean> toUsers;   //收件人
        private List<MailUserBean> ccUsers;   //抄送人
        private List<MailAtmentBean> attachments;   //附件
        /**
         * The content is markup, so it should be shown in a view that renders HTML rather than as
         * plain text.
         */
        private String content;   //内容 (html)
        private int contentWidth;   //内容宽度, 0 不缩放

        public String getSenderNickname() {
            return senderNickname;
        }

        public String getSenderAddress() {
            return senderAddress;
        }

        public String getMailTime() {
            return mailTime;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getSubject() {
            return subject;
        }

        public List<MailUserBean> getToUsers() {
            return toUsers;
        }

        public List<MailUserBean> getCcUsers() {
            return ccUsers;
        }

        public List<MailAtmentBean> getAttachments() {
            return attachments;
        }

        public String getContent() {
            return content;
        }

        public int getContentWidth() {
            return contentWidth;
        }
    }
}
