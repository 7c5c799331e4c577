/*
 * Carries one mail to send: recipients, copied recipients, subject, body and attachments, plus a
 * sender id and sender type. The first constructor sets the sender id and type to empty strings.
 * The second turns a numeric id into its decimal string and sets the type to "1". Only the five
 * mail fields have getters and setters, so id and mailType keep whatever the chosen constructor
 * gave them.
 */
package com.torravio.model.request;

import com.torravio.model.bean.MailAtmentBean;
import com.torravio.model.bean.MailUserBean;

import java.util.List;

public class SendTotalMailRequest {

    private String id;      //发送方ID
    private String mailType;        //发送方类型
    private List<MailUserBean> toUsers; //收件人
    private List<MailUserBean> ccUsers; //抄送人
    private String subject; //主题
    private String content; //内容
    private List<MailAtmentBean> attachments;   //附件


    /**
     * Used when no sender is named: id and mailType become empty strings, not null, and the other
     * five values are kept as passed, lists by reference.
     */
    public SendTotalMailRequest(List<MailUserBean> toUsers, List<MailUserBean> ccUsers, String subject, String content, List<MailAtmentBean> attachments) {
        this.id="";
        this.mailType="";
        this.toUsers = toUsers;
        this.ccUsers = ccUsers;
        this.subject = subject;
        this.content = content;
        this.attachments = attachments;
    }

    /**
     * Sender form: an id of 42 is stored as the string "42", and mailType is always "1" here.
     */
    public SendTotalMailRequest(List<MailUserBean> toUsers, List<MailUserBean> ccUsers, String subject, String content, List<MailAtmentBean> attachments,long id) {
        this.toUsers = toUsers;
        this.ccUsers = ccUsers;
        this.subject = subject;
        this.content = content;
        this.attachments = attachments;
        this.id= String.valueOf(id);
        this.mailType="1";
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

    public List<MailAtmentBean> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<MailAtmentBean> attachments) {
        this.attachments = attachments;
    }
}
