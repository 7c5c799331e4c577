/*
 * Holds password, mobile and smsCode, which are set only by the constructor; the class has no
 * getters or setters.
 */
package com.torravio.model.request;

public class ForgetPwdRequest {
    private String password;
    private String mobile;
    private String smsCode;

    public ForgetPwdRequest(String password, String mobile, String smsCode) {
        this.password = password;
        this.mobile = mobile;
        this.smsCode = smsCode;
    }
}
