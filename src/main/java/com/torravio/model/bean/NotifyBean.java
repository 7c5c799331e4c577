/*
 * Carries a command key, a message and an empty flag in public, non-final fields. The constructor
 * sets them, but any holder can overwrite them later.
 */
package com.torravio.model.bean;


public class NotifyBean {

    public String command;
    public String msg;
    public boolean isEmpty;

    public NotifyBean(String command, String msg, boolean isEmpty) {
        this.command = command;
        this.msg = msg;
        this.isEmpty = isEmpty;
    }
}
