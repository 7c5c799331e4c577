/*
 * Request body that holds only the conclusion text. The text is given either at construction or
 * later, through the empty constructor and the setter.
 */
package com.torravio.model.request;

/**
 * 完成 / 无法完成 / 补充总结
 */
public class FinishPlanRequest {
    private String conclusion;   //总结 / 未完成原因

    public FinishPlanRequest() {
    }

    public FinishPlanRequest(String conclusion) {
        this.conclusion = conclusion;
    }

    public void setConclusion(String conclusion) {
        this.conclusion = conclusion;
    }
}
