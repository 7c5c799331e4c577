/*
 * Home fragment callbacks for three separate loads (banners, menus and waiting items), each with
 * its own failure callback that takes a message.
 */
package com.torravio.ui.view;

import com.torravio.model.bean.MenuIcons;
import com.torravio.model.response.HomeBannerResponse;
import com.torravio.model.response.MenuResponse;
import com.torravio.model.response.WaitDoneResponse;
import com.zxl.baselib.ui.base.BaseView;

import java.util.List;

public interface HomeFgView extends BaseView {
    void getBannerSuccess(List<HomeBannerResponse.DataBean> data, List<String> banners);

    void getBannerFailure(String msg);

    void getMenuListsSuccess(List<MenuResponse.Bean> menu,List<MenuIcons> icons);

    void getMenuListsFailure(String msg);

    void getWaitDoneFailure(String msg);

    /**
     * The success callback passes a total count as a separate int alongside the list.
     */
    void getWaitDoneSuccess(int totalNum, List<WaitDoneResponse.DataBean> waitDoneList);

}
