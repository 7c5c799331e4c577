package com.torravio.model.request;

/**
 * 推迟工作计划
 */
public class DelayPlanRequest {
}
