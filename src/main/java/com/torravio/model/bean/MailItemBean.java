/*
 * One mailbox list entry: box type, read state, sender, recipients, subject, body and time.
 */
package com.torravio.model.bean;

import java.util.List;

/**
 * 邮件列表
 */
public class MailItemBean {
    /**
     * Boxed, so an entry can carry no id at all.
     */
    private Long id;
    private int mailbox;   //邮箱类型, 见 MailType
    /**
     * The only field with a setter. A loaded item can be flipped from 0 to 1 in place, for example
     * after it is opened, without rebuilding the list.
     */
    private int seenFlag;   //0 未读 1 已读
    private String senderNickname;
    /**
     * Recipients as MailUserBean objects. They stay as a list rather than a joined string, so each
     * address and nickname remains separate.
     */
    private List<MailUserBean> toUsers;
    private String subject;
    private String content;
    private String mailTime;

    public Long getId() {
        return id;
    }

    public int getMailbox() {
        return mailbox;
    }

    public int getSeenFlag() {
        return seenFlag;
    }

    public void setSeenFlag(int seenFlag) {
        this.seenFlag = seenFlag;
    }

    public String getSenderNickname() {
        return senderNickname;
    }

    public List<MailUserBean> getToUsers() {
        return toUsers;
    }

    public String getSubject() {
        return subject;
    }

    public String getContent() {
        return content;
    }

    public String getMailTime() {
        return mailTime;
    }
}
