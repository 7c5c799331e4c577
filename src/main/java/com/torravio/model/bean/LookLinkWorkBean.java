/*
 * Holds one work item row with its title, predicted and standard times, and two flags. The times
 * are all Integer, so each may be null until set.
 */
package com.torravio.model.bean;

public class LookLinkWorkBean {
    private Integer predictTime;
    private long id;
    private String title;


    /**
     * The standard time, its type code and the type's label are separate fields; setting one does
     * not update the others.
     */
    private Integer standardTime;
    private Integer standardTimeType;
    private String standardTimeTypeName;


    /**
     * Accessed only through getChoose and setChoose; null until set.
     */
    private Boolean isGenerated;

    public Integer getPredictTime() {
        return predictTime;
    }

    public void setPredictTime(Integer predictTime) {
        this.predictTime = predictTime;
    }

    /**
     * A primitive, so it reads false until setSelected is called.
     */
    private boolean isSelected;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Integer getStandardTimeType() {
        return standardTimeType;
    }

    public void setStandardTimeType(Integer standardTimeType) {
        this.standardTimeType = standardTimeType;
    }

    public String getStandardTimeTypeName() {
        return standardTimeTypeName;
    }

    public void setStandardTimeTypeName(String standardTimeTypeName) {
        this.standardTimeTypeName = standardTimeTypeName;
    }

    public Integer getStandardTime() {
        return standardTime;
    }

    public void setStandardTime(Integer standardTime) {
        this.standardTime = standardTime;
    }

    /**
     * Returns the isGenerated field as a wrapper, so unboxing it in a condition throws when it is
     * null.
     */
    public Boolean getChoose() {
        return isGenerated;
    }

    public void setChoose(Boolean choose) {
        isGenerated = choose;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
