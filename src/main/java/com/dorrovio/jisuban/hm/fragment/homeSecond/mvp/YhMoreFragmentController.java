/*
 * Contract for a screen with two requests: yhtopType loads the top-level types with no arguments,
 * and yhList loads a list from a parameter map. Failures of the top-type request reach the view as
 * an int code, and failures of the list request as a message string.
 */
package com.dorrovio.jisuban.hm.fragment.homeSecond.mvp;

import com.galvalio.common.base.BasePresenter;
import com.galvalio.common.bean.YhMoreTypeBean;
import com.galvalio.common.bean.YhTopTypeBean;
import com.galvalio.common.di.module.ResultBean.ApiBaseView;

import java.util.Map;

public interface YhMoreFragmentController {


    interface P extends BasePresenter<IView> {

        public   void  yhtopType();
         void yhList(Map<String,Object> map);

    }

    interface IView extends ApiBaseView {

        void yhtopTypeSuccess(YhTopTypeBean yhMoreTypeBean);
        void yhtopTypeFail(int code);
        void yhListSuccess(YhMoreTypeBean yhMoreTypeBean);
        void yhListFail(String errorMessage);

    }

}
