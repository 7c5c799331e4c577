/*
 * Describes one mail folder with a label, a key string, a search hint and a box number, as built
 * by MailType.
 */
package com.torravio.model.bean;


public class MailBean {

    private String description;
    private String netState;
    private String searchTitle;

    /**
     * Set from MailType to a value from 0 to 4, with SPAM as 3 and TRASH as 4.
     */
    private int mailBoxType;

    /**
     * All four values are taken as given, with no checks; a null string stays null.
     */
    public MailBean(String description, String netState, String searchTitle, int mailBoxType) {
        this.description = description;
        this.netState = netState;
        this.searchTitle = searchTitle;
        this.mailBoxType = mailBoxType;
    }

    public int getMailBoxType() {
        return mailBoxType;
    }

    /**
     * Changes only this instance, since MailType builds a fresh bean on each call.
     */
    public void setMailBoxType(int mailBoxType) {
        this.mailBoxType = mailBoxType;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getNetState() {
        return netState;
    }

    public void setNetState(String netState) {
        this.netState = netState;
    }

    public String getSearchTitle() {
        return searchTitle;
    }

    public void setSearchTitle(String searchTitle) {
        this.searchTitle = searchTitle;
    }
}
