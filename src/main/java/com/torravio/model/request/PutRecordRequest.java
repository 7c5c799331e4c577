/*
 * Request body that carries only the status a purchase record is resubmitted with.
 */
package com.torravio.model.request;

/**
 * 重新提交采购记录
 */
public class PutRecordRequest {
    private int status;   //见 RecordStatus

    public PutRecordRequest(int status) {
        this.status = status;
    }
}
