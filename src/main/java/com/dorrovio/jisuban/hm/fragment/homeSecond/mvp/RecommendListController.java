/*
 * Contract for a recommended product list: the presenter takes a parameter map for the shop-list
 * request, and the view gets either the ShopListBean or an error message.
 */
package com.dorrovio.jisuban.hm.fragment.homeSecond.mvp;

import com.galvalio.common.base.BasePresenter;
import com.galvalio.common.bean.ShopListBean;
import com.galvalio.common.di.module.ResultBean.ApiBaseView;

import java.util.Map;

public interface RecommendListController {


    interface P extends BasePresenter<IView> {

         void shopList(Map<String,Object> map);

    }

    interface IView extends ApiBaseView {

        void shopListSuccess(ShopListBean yhMoreTypeBean);
        void shopListFail(String errorMessage);


    }

}
