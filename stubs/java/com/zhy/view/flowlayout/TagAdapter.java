// Stands in for hongyang's FlowLayout (com.zhy.view.flowlayout): a small stand-in written for this
// project, holding only the members the app calls.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;

/** Supplies one tag view per item to a TagFlowLayout. */
public abstract class TagAdapter<T> {

    private List<T> mTagDatas;

    public TagAdapter(List<T> datas) {
        mTagDatas = datas;
    }

    public int getCount() {
        return mTagDatas == null ? 0 : mTagDatas.size();
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);
}
