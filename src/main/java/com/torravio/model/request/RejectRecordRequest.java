/*
 * Request body that names the record to reject by its id, together with the reason.
 */
package com.torravio.model.request;

/**
 * 驳回申请
 */
public class RejectRecordRequest {
    private long id;
    private String reason;   //驳回原因

    public RejectRecordRequest(long id, String reason) {
        this.id = id;
        this.reason = reason;
    }
}
