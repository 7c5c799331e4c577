/*
 * Holds a mail to send: the toUsers and ccUsers lists of MailUserBean, a subject and content. The
 * constructor and setters cover only these four fields, and both lists are kept by reference.
 */
package com.torravio.model.request;

import com.torravio.model.bean.MailUserBean;

import java.util.List;

public class SendMailRequest {
    private List<MailUserBean> toUsers;
    private List<MailUserBean> ccUsers;
    private String subject;
    private String content;
    /**
     * The id field has no constructor argument, getter or setter, so it stays null.
     */
    private Integer id;
    /**
     * The draft flag is a String holding "false" rather than a boolean; neither the constructor
     * nor any setter changes it.
     */
    private String isDrafts = "false";//是否保存草稿

    public SendMailRequest(List<MailUserBean> toUsers, List<MailUserBean> ccUsers, String subject, String content) {
        this.toUsers = toUsers;
        this.ccUsers = ccUsers;
        this.subject = subject;
        this.content = content;
    }

    public List<MailUserBean> getToUsers() {
        return toUsers;
    }

    public void setToUsers(List<MailUserBean> toUsers) {
        this.toUsers = toUsers;
    }

    public List<MailUserBean> getCcUsers() {
        return ccUsers;
    }

    public void setCcUsers(List<MailUserBean> ccUsers) {
        this.ccUsers = ccUsers;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }


}
