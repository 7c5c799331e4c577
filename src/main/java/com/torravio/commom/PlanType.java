/*
 * Three plan kinds, a single plan, a group task and group help, coded 0 to 2.
 */
package com.torravio.commom;


public enum PlanType {
    SINGLE(0),GROUP_TASK(1),GROUP_HELP(2);
    private int typeValue;

    public int getTypeValue() {
        return typeValue;
    }

    PlanType(int typeValue) {
        this.typeValue = typeValue;
    }
}
