/*
 * Contract for the shop order screen: P covers listing orders, fetching pay types, submitting a
 * general or WeChat payment, confirming or cancelling, and looking up app names, and IView has a
 * Success and Fail pair for each.
 */
package com.dorrovio.jisuban.hm.fragment.mine.mvp;

import com.galvalio.common.base.BasePresenter;
import com.galvalio.common.bean.AllOrderListBean;
import com.galvalio.common.bean.ShopPayTypeBean;
import com.galvalio.common.bean.SubmitPayBean;
import com.galvalio.common.bean.WxPayBean;
import com.galvalio.common.bean.getAppNameListBean;
import com.galvalio.common.di.module.ResultBean.ApiBaseView;

import java.util.Map;

public interface ShopOrderController {
    interface IView extends ApiBaseView {

        void orderListSuccess(AllOrderListBean o);

        void orderListFail(String msg);

        void shopPayTypeSuccess(ShopPayTypeBean o);

        void shopPayTypeFail(String msg);

        void submitPaySuccess(SubmitPayBean o);

        void submitPayFail(String msg);

        void submitProWxSuccess(WxPayBean o);

        void submitProWxFail(String msg);

        /**
         * Confirm and cancel results arrive as plain Object, so the view gets no typed fields for
         * them.
         */
        void confirmOrderSuccess(Object o);

        void confirmOrderFail(String msg);

        void cancelApplicationSuccess(Object o);

        void cancelApplicationFail(String msg);

        void getAppNameListSuccess(getAppNameListBean o);

        void getAppNameListFail(String msg);
    }

    interface P extends BasePresenter<IView> {

        void orderList(Map<String,Object> p);

        void shopPayType();

        void submitPay(Map<String, Object> p);

        void submitWxPay(Map<String, Object> p);

        void confirmOrder(Map<String, Object> p);

        void cancelApplication(Map<String, Object> p);

        /**
         * Takes two strings instead of a map; the presenter names the second one belongAppCode.
         */
        void getAppNameList(String subOrderNo,String type);
    }
}
