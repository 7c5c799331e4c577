/*
 * A second set of plan states coded 0 to 3. Its codes overlap PlanStatus's but name different
 * states, so the two must not be mixed.
 */
package com.torravio.commom;


public enum _PlanStatus {
    NOT_START(0), LOADING(1),CAN_FINISH(2),CANNOT_FINISH(3);

    private int status;

    public int getStatus() {
        return status;
    }

    _PlanStatus(int status) {
        this.status = status;
    }
}
