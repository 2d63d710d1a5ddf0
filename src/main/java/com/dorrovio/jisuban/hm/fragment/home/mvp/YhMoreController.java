/*
 * Declares the contract for one parameterless request: P.yhtopType starts it, and IView receives
 * either a YhTopTypeBean or an int error type.
 */
package com.dorrovio.jisuban.hm.fragment.home.mvp;

import com.galvalio.common.base.BasePresenter;
import com.galvalio.common.bean.YhTopTypeBean;
import com.galvalio.common.di.module.ResultBean.ApiBaseView;

public interface YhMoreController {
    interface P extends BasePresenter<IView> {
        void yhtopType();
    }

    interface IView extends ApiBaseView {
        void yhtopTypeSuccess(YhTopTypeBean yhTopTypeBean);

        void yhtopTypeFail(int errorType);
    }

}
