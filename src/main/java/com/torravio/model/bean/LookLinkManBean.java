/*
 * Holds one contact row with its name, department, level and estimate, plus three flags. Their
 * defaults differ: isSelected starts false, while isGenerated and isCheck start null.
 */
package com.torravio.model.bean;

public class LookLinkManBean {
    private long id;
    private String name;
    private String departmentName;
    /**
     * An Integer, so the type can be null here, unlike the int in EmployeeBean.
     */
    private Integer predictTimeType;
    private String levelName;

    private Integer predictTime;
    /**
     * Read and written only through getGenerate and setGenerate; null until set.
     */
    private Boolean isGenerated;



    /**
     * A primitive, so it reads false until setSelected is called.
     */
    private boolean isSelected;

    public Boolean getGenerate() {
        return isGenerated;
    }

    public void setGenerate(Boolean generate) {
        isGenerated = generate;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public Integer getPredictTimeType() {
        return predictTimeType;
    }

    public void setPredictTimeType(Integer predictTimeType) {
        this.predictTimeType = predictTimeType;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    /**
     * Returns the wrapper, so testing it directly in a condition unboxes it and throws when it was
     * never set.
     */
    public Boolean getCheck() {
        return isCheck;
    }

    public void setCheck(Boolean check) {
        isCheck = check;
    }

    public Integer getPredictTime() {
        return predictTime;
    }

    public void setPredictTime(Integer predictTime) {
        this.predictTime = predictTime;
    }

    /**
     * Declared after its accessors, and null until setCheck runs.
     */
    private Boolean isCheck;


}
