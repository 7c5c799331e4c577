/*
 * Approval outcomes with integer codes: passed is 1 and rejected is 2.
 */
package com.torravio.commom;


public enum  SubmitStatus {
    PASSED(1),REJECT(2);
    private int value;

    public int getValue() {
        return value;
    }

    SubmitStatus(int value) {
        this.value = value;
    }
}
