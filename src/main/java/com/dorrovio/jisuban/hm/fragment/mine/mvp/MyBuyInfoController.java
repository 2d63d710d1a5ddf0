/*
 * Contract for loading one purchase's details by id. buyInfo starts the request, and the outcome
 * comes back on buyInfoSuccess with the bean or on buyInfoFail with a message.
 */
package com.dorrovio.jisuban.hm.fragment.mine.mvp;

import com.galvalio.common.base.BasePresenter;
import com.galvalio.common.bean.MyBuyInfoBean;
import com.galvalio.common.di.module.ResultBean.ApiBaseView;

public interface MyBuyInfoController {

    interface IView extends ApiBaseView {
        void buyInfoSuccess(MyBuyInfoBean myBuyInfoBean);
        void buyInfoFail(String error);
    }

    interface P extends BasePresenter<MyBuyInfoController.IView> {
        void buyInfo(String id);
    }
}
