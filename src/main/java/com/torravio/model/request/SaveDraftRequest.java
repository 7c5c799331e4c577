/*
 * Request body for saving a mail draft: its id, the to and cc recipients, the subject and the
 * content. Both recipient lists are stored as passed, not copied, so later changes to those lists
 * show in this request.
 */
package com.torravio.model.request;

import com.torravio.model.bean.MailUserBean;

import java.util.List;

/**
 * 保存草稿
 */
public class SaveDraftRequest {
    private long id;   //草稿id, 0 新建
    private List<MailUserBean> toUsers;   //收件人
    private List<MailUserBean> ccUsers;   //抄送人
    private String subject;   //主题
    private String content;   //内容

    public SaveDraftRequest(long id, List<MailUserBean> toUsers, List<MailUserBean> ccUsers, String subject, String content) {
        this.id = id;
        this.toUsers = toUsers;
        this.ccUsers = ccUsers;
        this.subject = subject;
        this.content = content;
    }
}
