/*
 * One related person, identified by id and name, filed under a department group.
 */
package com.torravio.model.bean;

/**
 * 相关人 (按部门分组)
 */
public class GroupLinkManBean {
    private long id;
    private String name;
    private String group;   //部门

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getGroup() {
        return group;
    }

    /**
     * The only mutable field, letting a caller reassign the person to a different group heading
     * after loading.
     */
    public void setGroup(String group) {
        this.group = group;
    }
}
