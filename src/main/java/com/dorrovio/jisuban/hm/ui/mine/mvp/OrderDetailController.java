/*
 * P declares five requests: loading the order detail, cancelling an application, confirming the
 * order, fetching pay types and submitting a payment. Each request has one success and one failure
 * callback on IView. Cancel and confirm report untyped responses, and shopPayType is the only
 * request that takes no parameters.
 */
package com.dorrovio.jisuban.hm.ui.mine.mvp;

import com.galvalio.common.base.BasePresenter;
import com.galvalio.common.bean.ShopOrderDetailBean;
import com.galvalio.common.bean.ShopPayTypeBean;
import com.galvalio.common.bean.SubmitPayBean;
import com.galvalio.common.di.module.ResultBean.ApiBaseView;

import java.util.Map;

public interface OrderDetailController {

    interface P extends BasePresenter<IView> {

        void orderDetail(Map<String, Object> params);

        void cancelApplication(Map<String, Object> params);

        void confirmOrder(Map<String, Object> params);

        void shopPayType();

        void submitPay(Map<String, Object> params);
    }

    interface IView extends ApiBaseView {

        void orderDetailSuccess(ShopOrderDetailBean response);

        void orderDetailFail(String err);

        void cancelApplicationSuccess(Object response);

        void cancelApplicationFail(String err);

        void confirmOrderSuccess(Object response);

        void confirmOrderFail(String err);

        void shopPayTypeSuccess(ShopPayTypeBean response);

        void shopPayTypeFail(String err);

        void submitPaySuccess(SubmitPayBean response);

        void submitPayFail(String err);
    }
}
