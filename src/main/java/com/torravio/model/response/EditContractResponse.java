/*
 * Response after a contract is edited. The contract's id comes back inside the nested data object,
 * beside the code and message.
 */
package com.torravio.model.response;

/**
 * 编辑合同
 */
public class EditContractResponse {
    private int code;   //0 成功
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String id;

        public String getId() {
            return id;
        }
    }
}
