/*
 * Contract for the score-zone request: the presenter's scoreZone takes the request parameters as a
 * map, and the view receives either the parsed ScoreZoneBean or an error message.
 */
package com.dorrovio.jisuban.hm.fragment.homeSecond.mvp;

import com.galvalio.common.base.BasePresenter;
import com.galvalio.common.bean.ScoreZoneBean;
import com.galvalio.common.di.module.ResultBean.ApiBaseView;

import java.util.Map;

public interface HomeCashSearchController {


    interface P extends BasePresenter<IView> {

         void scoreZone(Map<String,Object> map);

    }

    interface IView extends ApiBaseView {

        void scoreZoneSuccess(ScoreZoneBean yhMoreTypeBean);
        void scoreZoneFail(String errorMessage);

    }

}
