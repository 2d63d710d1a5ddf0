/*
 * Contract between a presenter that fetches a shop list from a parameter map and a view that
 * receives either the ShopListBean or an error message string.
 */
package com.dorrovio.jisuban.hm.fragment.homeSecond.mvp;

import com.galvalio.common.base.BasePresenter;
import com.galvalio.common.bean.ShopListBean;
import com.galvalio.common.di.module.ResultBean.ApiBaseView;

import java.util.Map;

public interface HomeScoreSearchController {


    interface P extends BasePresenter<IView> {

         void shopList(Map<String,Object> map);

    }

    interface IView extends ApiBaseView {

        void shopListSuccess(ShopListBean yhMoreTypeBean);
        void shopListFail(String errorMessage);

    }

}
