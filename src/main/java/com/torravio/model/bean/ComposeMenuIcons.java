/*
 * Pairs a section title with its list of MenuIcons. The list is stored by reference as given, so
 * later changes to it show through getList.
 */
package com.torravio.model.bean;

import java.util.List;


public class ComposeMenuIcons {

    private String title;
    private List<MenuIcons> mList;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<MenuIcons> getList() {
        return mList;
    }

    public void setList(List<MenuIcons> list) {
        mList = list;
    }

    public ComposeMenuIcons(String title, List<MenuIcons> list) {
        this.title = title;
        this.mList = list;
    }
}
