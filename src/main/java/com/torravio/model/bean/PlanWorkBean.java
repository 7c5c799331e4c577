/*
 * Holds one employee's predicted time and its type. The employee id is reached through getId and
 * setId.
 */
package com.torravio.model.bean;

public class PlanWorkBean {
    /**
     * Named employeeId but exposed only as id through the constructor and accessors.
     */
    private long employeeId;
    private Integer predictTime;
    private Integer predictTimeType;

    public long getId() {
        return employeeId;
    }

    public void setId(long id) {
        this.employeeId = id;
    }

    /**
     * Guards against null before unboxing, so a missing estimate reads as 0 and cannot be told
     * apart from a real zero. getPredictTimeType has no such guard and may return null.
     */
    public int getPredictTime() {
        return predictTime == null ? 0 : predictTime;
    }

    public void setPredictTime(Integer predictTime) {
        this.predictTime = predictTime;
    }

    public Integer getPredictTimeType() {
        return predictTimeType;
    }

    public void setPredictTimeType(Integer predictTimeType) {
        this.predictTimeType = predictTimeType;
    }

    public PlanWorkBean(long id, Integer predictTime, Integer predictTimeType) {
        this.employeeId = id;
        this.predictTime = predictTime;
        this.predictTimeType = predictTimeType;
    }

}
