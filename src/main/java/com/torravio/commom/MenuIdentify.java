/*
 * Maps each menu entry to a numeric id. The ids are neither ordered nor contiguous, so code must
 * look entries up by constant, never by ordinal.
 */
package com.torravio.commom;

public enum MenuIdentify {
    MAIL_FIRST(59),
    MANAGE(10068),
    PURCHASE(10053),

    MAIL_SECOND(60),
    PLAN_DAILY(10010),
    PLAN_HISTORY(10011),
    TASK_MY(10012),

    TASK_DEPT(10013),

    APPROVE_DEPT(10014),
    DEPT_DAILY_PLAN(10019),
    DEPT_HISTORY_PLAN(10020),

    ORDER_LIST(10002),

    CONTRACT(10057),


    P_APPLY(10007),
    P_RECORD(10060),
    P_APPROVE(10008),

        N_WORK_ITEM(10075),
        N_DAILY_PLAN(10076),
        N_HISTORY_PLAN(10077),

        N_LINK_MAN(10072),
        N_LINK_WORK_ITEM(10073),



    ;

    /**
     * Public and non-final, so an assignment here changes the id for every user of the constant.
     */
    public int id;

    MenuIdentify(int id) {
        this.id = id;
    }
}
