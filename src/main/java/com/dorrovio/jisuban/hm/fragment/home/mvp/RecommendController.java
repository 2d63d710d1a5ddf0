/*
 * Contract for a recommendation screen that issues three separate requests (home data, yh list and
 * shop list), each with its own success and failure callback on IView.
 */
package com.dorrovio.jisuban.hm.fragment.home.mvp;

import com.galvalio.common.base.BasePresenter;
import com.galvalio.common.bean.HomeBean;
import com.galvalio.common.bean.ShopListBean;
import com.galvalio.common.bean.YhMoreTypeBean;
import com.galvalio.common.di.module.ResultBean.ApiBaseView;

import java.util.Map;

public interface RecommendController {


    interface P extends BasePresenter<IView> {


        void homeDate(Map<String,Object> hashMap);

        void yhList(Map<String,Object> hashMap);

        void shopList(Map<String,Object> hashMap);
    }

    interface IView extends ApiBaseView {


        void homeDateSuccess(HomeBean homeBean);

        void yhListSuccess(YhMoreTypeBean yhMoreTypeBean);

        void shopListSuccess(ShopListBean shopListBean);

        /**
         * Failure callbacks take plain strings; the presenter fills homeDateFail from toString and
         * the other two from getMessage.
         */
        void homeDateFail(String error);

        void yhListFail(String error);

        void shopListFail(String error);
    }
}
