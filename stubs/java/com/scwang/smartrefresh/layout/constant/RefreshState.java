// Stands in for SmartRefreshLayout 1.x (com.scwang.smartrefresh): a small stand-in written for this
// project, holding only the members the app calls.
package com.scwang.smartrefresh.layout.constant;

/** What the layout is doing: idle, refreshing (pulled down) or loading more (pulled up). */
public enum RefreshState {
    None,
    Refreshing,
    Loading
}
