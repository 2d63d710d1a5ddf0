/*
 * Couples two search-page requests, a searchHot call driven by a parameter map and a parameterless
 * getRankingList call, each with its own success and failure callback.
 */
package com.dorrovio.jisuban.hm.ui.home.mvp;

import com.galvalio.common.base.BasePresenter;
import com.galvalio.common.bean.GetRangeListBean;
import com.galvalio.common.bean.SearchHotBean;
import com.galvalio.common.di.module.ResultBean.ApiBaseView;

import java.util.Map;

public interface HomeSearchController {
    interface P extends BasePresenter<IView>{
        void searchHot(Map<String,Object> map);
        void getRankingList();
    }
    interface IView extends ApiBaseView{
        void searchHotSuccess(SearchHotBean searchHotBean);
        void searchHotFail(String msg);
        void getRankingListSuccess(GetRangeListBean getRangeListBean);
        /**
         * This callback receives the exception's toString text rather than just its message.
         */
        void getRankingListFail(String msg);
    }

}
