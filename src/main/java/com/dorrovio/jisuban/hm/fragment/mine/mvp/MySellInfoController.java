/*
 * Contract for one sale order's details. sellInfo takes the order id, and the result returns on
 * sellInfoSuccess with a SellOrderInfoBean or on sellInfoFail with a message.
 */
package com.dorrovio.jisuban.hm.fragment.mine.mvp;

import com.galvalio.common.base.BasePresenter;
import com.galvalio.common.bean.SellOrderInfoBean;
import com.galvalio.common.di.module.ResultBean.ApiBaseView;

public interface MySellInfoController {

    interface IView extends ApiBaseView {
        void sellInfoSuccess(SellOrderInfoBean sellOrderInfoBean);
        void sellInfoFail(String error);
    }

    interface P extends BasePresenter<MySellInfoController.IView> {
        void sellInfo(String id);
    }
}
