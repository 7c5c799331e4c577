/*
 * Contents of a mail to a supplier: address, subject, body, product records, item count and
 * amount.
 */
package com.torravio.model.bean;

import java.util.List;

/**
 * 发给供应商的邮件
 */
public class RecordEmailBean {
    private String address;
    private String subject;
    private String content;
    private List<RecordProductBean> records;
    /**
     * Item count and money come with the mail data and are not derived from records, so they may
     * not match its size or sum.
     */
    private int itemNum;
    private double money;

    public String getAddress() {
        return address;
    }

    public String getSubject() {
        return subject;
    }

    public String getContent() {
        return content;
    }

    public List<RecordProductBean> getRecords() {
        return records;
    }

    public int getItemNum() {
        return itemNum;
    }

    public double getMoney() {
        return money;
    }
}
