/*
 * Contract for the type search: the presenter sends a parameter map, and on failure the view
 * receives an integer error code instead of a message.
 */
package com.dorrovio.jisuban.hm.fragment.homeSecond.mvp;

import com.galvalio.common.base.BasePresenter;
import com.galvalio.common.bean.YhMoreTypeBean;
import com.galvalio.common.di.module.ResultBean.ApiBaseView;

import java.util.Map;

public interface HomeYhSearchController {


    interface P extends BasePresenter<IView> {

         void yhtype(Map<String,Object> map);

    }

    interface IView extends ApiBaseView {

        void yhtypeSuccess(YhMoreTypeBean yhMoreTypeBean);
        void yhtypeFail(int code);

    }

}
