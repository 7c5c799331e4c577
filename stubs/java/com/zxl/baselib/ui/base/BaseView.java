// Stand-in for the unavailable com.zxl.baselib base library: what every screen offers its
// presenter (BaseActivity and BaseFragment implement it).
package com.zxl.baselib.ui.base;

public interface BaseView {

    void showLoadingDialog();

    void hideLoadingDialog();

    void showCoverDialog();

    void hideCoverDialog();
}
