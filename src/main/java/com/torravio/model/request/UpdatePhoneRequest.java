/*
 * Request body for changing a user's phone: the user id, the new number and the verification code.
 */
package com.torravio.model.request;

/**
 * 修改手机号
 */
public class UpdatePhoneRequest {
    private long id;   //用户id
    private String mobile;   //新手机号
    private String smsCode;   //验证码

    public UpdatePhoneRequest(long id, String mobile, String smsCode) {
        this.id = id;
        this.mobile = mobile;
        this.smsCode = smsCode;
    }
}
