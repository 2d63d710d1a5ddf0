/*
 * Defines a single-request contract for a store shop-list page: the presenter fetches store info
 * from a parameter map, and the view receives either the info bean or a failure message.
 */
package com.dorrovio.jisuban.hm.ui.home.mvp;

import com.galvalio.common.base.BasePresenter;
import com.galvalio.common.bean.UserStoreInfoBean;
import com.galvalio.common.di.module.ResultBean.ApiBaseView;

import java.util.Map;

public interface UserStoreShopListController {
    interface P extends BasePresenter<UserStoreShopListController.IView> {
        void userStoreInfo(Map<String, Object> map);

    }

    interface IView extends ApiBaseView {
        void userStoreInfoSuccess(UserStoreInfoBean userStoreInfoBean);

        void userStoreInfoFail(String message);

    }
}
