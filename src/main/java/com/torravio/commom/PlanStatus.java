/*
 * Plan progress states stored as the integers 0 to 3 and read through getStatus.
 */
package com.torravio.commom;


public enum PlanStatus {
    NO_START(0),RUNNING(1),FINISHING(2),CANCEL(3);

    private int status;

    public int getStatus() {
        return status;
    }

    PlanStatus(int status) {
        this.status = status;
    }
}
