/*
 * Sets out the contract for a two-level type listing: yhtopType loads the top-level types with no
 * arguments, and yhType loads the second level for a given type id.
 */
package com.dorrovio.jisuban.hm.ui.home.mvp;

import com.galvalio.common.base.BasePresenter;
import com.galvalio.common.bean.YhSecondTypeBean;
import com.galvalio.common.bean.YhTopTypeBean;
import com.galvalio.common.di.module.ResultBean.ApiBaseView;

public interface YhAllTypeController {
    interface P extends BasePresenter<IView> {
        void yhtopType();

        void yhType(String typeId);
    }

    interface IView extends ApiBaseView {
        void yhtopTypeSuccess(YhTopTypeBean yhTopTypeBean);

        /**
         * Unlike yhTypeFail, this failure carries an int error type rather than a message.
         */
        void yhtopTypeFail(int errorType);

        void yhTypeSuccess(YhSecondTypeBean yhSecondTypeBean);

        void yhTypeFail(String message);
    }
}
