// Stands in for SmartRefreshLayout 1.x (com.scwang.smartrefresh): a small stand-in written for this
// project, holding only the members the app calls.
package com.scwang.smartrefresh.layout.listener;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {
    void onLoadMore(@NonNull RefreshLayout refreshLayout);
}
