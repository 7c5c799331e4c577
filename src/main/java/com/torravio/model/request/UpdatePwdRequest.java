/*
 * Pairs an employee id with a password; both are set once by the constructor and have no
 * accessors.
 */
package com.torravio.model.request;

public class UpdatePwdRequest {
    private long id;//员工的id
    private String password;//密码

    public UpdatePwdRequest(long id, String password) {
        this.id = id;
        this.password = password;
    }
}
