/*
 * Holds one item for a daily plan: its id, predictTime and predictTimeType, each with a getter and
 * a setter.
 */
package com.torravio.model.request;

public class MakeDailyPlanRequest {

    private long id;
    private int predictTime;
    private int predictTimeType;

    public MakeDailyPlanRequest(long id, int predictTime) {
        this.id = id;
        this.predictTime = predictTime;
        // The constructor always sets predictTimeType to 2; only setPredictTimeType can change it
        // afterwards.
        this.predictTimeType = 2;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getPredictTime() {
        return predictTime;
    }

    public void setPredictTime(int predictTime) {
        this.predictTime = predictTime;
    }

    public int getPredictTimeType() {
        return predictTimeType;
    }

    public void setPredictTimeType(int predictTimeType) {
        this.predictTimeType = predictTimeType;
    }
}
