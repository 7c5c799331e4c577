package com.torravio.model.bean;

import java.io.Serializable;

/**
 * 邮件收件人 / 抄送人
 */
public class MailUserBean implements Serializable {
    /**
     * Immutable recipient: all three values are fixed by the constructor and have no setters.
     */
    private String address;
    private String nickname;
    private String username;

    /**
     * Lets callers build recipients for an outgoing mail, each with its address, nickname and
     * username.
     */
    public MailUserBean(String address, String nickname, String username) {
        this.address = address;
        this.nickname = nickname;
        this.username = username;
    }

    public String getAddress() {
        return address;
    }

    public String getNickname() {
        return nickname;
    }

    public String getUsername() {
        return username;
    }
}
