/*
 * Holds one employee's id together with a predicted time and its type.
 */
package com.torravio.model.bean;

public class EmployeeBean {


    /**
     * The field is named id, but the constructor and accessors expose it as employeeId.
     */
    private long id;
    private Integer predictTime;
    private int predictTimeType;

    public EmployeeBean(long employeeId, Integer predictTime, int predictTimeType) {
        this.id = employeeId;
        this.predictTime = predictTime;
        this.predictTimeType = predictTimeType;
    }

    public long getEmployeeId() {
        return id;
    }

    public void setEmployeeId(long employeeId) {
        this.id = employeeId;
    }

    /**
     * May return null, since the constructor accepts a null Integer.
     */
    public Integer getPredictTime() {
        return predictTime;
    }

    public void setPredictTime(Integer predictTime) {
        this.predictTime = predictTime;
    }

    public int getPredictTimeType() {
        return predictTimeType;
    }

    public void setPredictTimeType(int predictTimeType) {
        this.predictTimeType = predictTimeType;
    }



}
