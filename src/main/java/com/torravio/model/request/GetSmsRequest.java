/*
 * Request body that carries only the mobile number for requesting a verification code.
 */
package com.torravio.model.request;

/**
 * 获取验证码
 */
public class GetSmsRequest {
    private String mobile;

    public GetSmsRequest(String mobile) {
        this.mobile = mobile;
    }
}
