/*
 * Request body that carries the list of message ids to mark as read.
 */
package com.torravio.model.request;

import java.util.List;

/**
 * 批量设置消息已读
 */
public class UpdateIDsRequest {
    private List<Long> ids;

    public UpdateIDsRequest(List<Long> ids) {
        this.ids = ids;
    }
}
