/*
 * Contract for a payment-status screen: one request, vipOrderStatus by order number, answered
 * through a success callback carrying a PayStatusBean or a fail callback carrying a message.
 */
package com.dorrovio.jisuban.hm.ui.mine.mvp;

import com.galvalio.common.base.BasePresenter;
import com.galvalio.common.bean.PayStatusBean;
import com.galvalio.common.di.module.ResultBean.ApiBaseView;

public interface PayStatusController {

    interface IView extends ApiBaseView {
        void vipOrderStatusSuccess(PayStatusBean payStatusBean);

        void vipOrderStatusFail(String msg);
    }

    interface P extends BasePresenter<PayStatusController.IView> {
        void vipOrderStatus(String orderNo);

    }
}
