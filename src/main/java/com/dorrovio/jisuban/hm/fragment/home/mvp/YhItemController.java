/*
 * Declares the contract for one request: P.yhtype takes a parameter map, and IView receives either
 * a YhMoreTypeBean or an int error type instead of an error string.
 */
package com.dorrovio.jisuban.hm.fragment.home.mvp;

import com.galvalio.common.base.BasePresenter;
import com.galvalio.common.bean.YhMoreTypeBean;
import com.galvalio.common.di.module.ResultBean.ApiBaseView;

import java.util.Map;

public interface YhItemController {
    interface P extends BasePresenter<IView> {
        void yhtype(Map<String, Object> objectMap);
    }

    interface IView extends ApiBaseView {
        void yhtypeSuccess(YhMoreTypeBean mYhMoreTypeBean);

        void yhtypeFail(int errorType);
    }

}
