/*
 * Contract for the shop order refund screen: P loads an order detail from a map, fetches refund
 * data with no arguments and submits a refund from a map, while IView receives a typed bean or a
 * failure message for each.
 */
package com.dorrovio.jisuban.hm.fragment.mine.mvp;

import com.galvalio.common.base.BasePresenter;
import com.galvalio.common.bean.OrderRefoundBean;
import com.galvalio.common.bean.RefundSubmitBean;
import com.galvalio.common.bean.ShopOrderDetailBean;
import com.galvalio.common.di.module.ResultBean.ApiBaseView;

import java.util.Map;

public interface ShopOrderRefoundController {
    interface IView extends ApiBaseView {

        void orderDetailSuccess(ShopOrderDetailBean bean);

        void orderDetailFail(String msg);

        void orderRefoundSuccess(OrderRefoundBean o);

        void orderRefoundFail(String msg);

        void refundSubmitSuccess(RefundSubmitBean bean);

        void refundSubmitFail(String msg);
    }

    interface P extends BasePresenter<IView> {

        void orderDetail(Map<String, Object> p);

        void orderRefound();

        void refundSubmit(Map<String, Object> p);
    }
}
