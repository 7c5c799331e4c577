/*
 * Holds name, password, identity, mobile and smsCode from the constructor, with no accessors; the
 * password is kept as given, unlike UserCache.putPassword, which hashes it.
 */
package com.torravio.model.request;

public class RegisterRequest {
    private String name;
    private String password;
    private String identity;//身份证号
    private String mobile;
    private String smsCode;

    public RegisterRequest(String name, String password, String identity, String mobile, String smsCode) {
        this.name = name;
        this.password = password;
        this.identity = identity;
        this.mobile = mobile;
        this.smsCode = smsCode;
    }
}
