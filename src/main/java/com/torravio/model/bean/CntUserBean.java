/*
 * Node of a contact tree in which units, departments and people nest through children, each able
 * to point back to its parent. Only selectedSize, checked and parent can be changed; every other
 * field keeps the value it received.
 */
package com.torravio.model.bean;

import java.util.List;

/**
 * 通讯录节点: 单位 / 部门 / 人员 (flag 3)
 */
public class CntUserBean {
    private Long id;
    private String name;
    /**
     * Boxed, so it can be null. Unboxing it in a check such as flag == 3 would then throw
     * NullPointerException.
     */
    private Integer flag;   //3 人员
    private String address;
    private String username;
    /**
     * Received as-is and not recomputed from children. It can therefore differ from
     * children.size(), for example when children holds sub-departments rather than people.
     */
    private int sum;   //下属人数
    private Integer structStep;   //层级
    private Integer isFriendCompany;   //2 本单位
    /**
     * Can be null for a node that arrived without children, so code that walks the tree must check
     * before iterating.
     */
    private List<CntUserBean> children;
    /**
     * Mutable, so a caller can update the count of chosen people under this node as check boxes
     * change, without touching sum.
     */
    private int selectedSize;   //已选人数
    private boolean checked;
    /**
     * Marked transient so serializers that honor the modifier skip it. When parent is set to the
     * node whose children hold this one, writing it would loop back up the tree.
     */
    private transient CntUserBean parent;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Integer getFlag() {
        return flag;
    }

    public String getAddress() {
        return address;
    }

    public String getUsername() {
        return username;
    }

    public int getSum() {
        return sum;
    }

    public Integer getStructStep() {
        return structStep;
    }

    public Integer getIsFriendCompany() {
        return isFriendCompany;
    }

    public List<CntUserBean> getChildren() {
        return children;
    }

    public int getSelectedSize() {
        return selectedSize;
    }

    public void setSelectedSize(int selectedSize) {
        this.selectedSize = selectedSize;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public CntUserBean getParent() {
        return parent;
    }

    public void setParent(CntUserBean parent) {
        this.parent = parent;
    }
}
