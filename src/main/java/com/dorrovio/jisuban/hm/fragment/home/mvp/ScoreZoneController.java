/*
 * Contract for loading score zone data from a parameter map, answered on IView by scoreZoneSuccess
 * with the bean or scoreZoneFail with error text.
 */
package com.dorrovio.jisuban.hm.fragment.home.mvp;

import com.galvalio.common.base.BasePresenter;
import com.galvalio.common.bean.ScoreZoneBean;
import com.galvalio.common.di.module.ResultBean.ApiBaseView;

import java.util.Map;

public interface ScoreZoneController {


    interface P extends BasePresenter<IView> {


        void scoreZone(Map<String, Object> hashMap);

    }

    interface IView extends ApiBaseView {


        void scoreZoneSuccess(ScoreZoneBean scoreZoneBean);

        void scoreZoneFail(String error);

    }
}
