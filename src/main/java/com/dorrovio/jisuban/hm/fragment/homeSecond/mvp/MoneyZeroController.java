/*
 * Contract for a screen that makes three separate requests: scoreZone takes a parameter map, while
 * activeList and filter take no arguments. Each request has its own success callback carrying its
 * bean and its own failure callback carrying an error message, so each result reports only through
 * its own pair.
 */
package com.dorrovio.jisuban.hm.fragment.homeSecond.mvp;

import com.galvalio.common.base.BasePresenter;
import com.galvalio.common.bean.AllActiveBean;
import com.galvalio.common.bean.FilterBean;
import com.galvalio.common.bean.ScoreZoneBean;
import com.galvalio.common.di.module.ResultBean.ApiBaseView;

import java.util.Map;

public interface MoneyZeroController {


    interface P extends BasePresenter<IView> {

         void scoreZone(Map<String,Object> map);
         void activeList();
         void filter();

    }
    interface IView extends ApiBaseView {

        void scoreZoneSuccess(ScoreZoneBean yhMoreTypeBean);
        void scoreZoneFail(String errorMessage);
        void activeListSuccess(AllActiveBean allActiveBean);
        void activeListFail(String errorMessage);
        void filterSuccess(FilterBean filterBean);
        void filterFail(String errorMessage);

    }

}
