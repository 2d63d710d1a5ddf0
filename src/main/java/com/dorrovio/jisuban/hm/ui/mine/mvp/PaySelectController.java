/*
 * Contract between a payment-selection screen and its presenter: P lists the four requests the
 * screen can make, and IView gives one success and one fail callback for each, which the presenter
 * calls when that request finishes.
 */
package com.dorrovio.jisuban.hm.ui.mine.mvp;

import com.galvalio.common.base.BasePresenter;
import com.galvalio.common.bean.VipOrderPayBean;
import com.galvalio.common.bean.VipOrderPrePayBean;
import com.galvalio.common.bean.WxPayBean;
import com.galvalio.common.bean.getAppNameListBean;
import com.galvalio.common.di.module.ResultBean.ApiBaseView;

import java.util.Map;

public interface PaySelectController {


    /**
     * Every fail callback takes only a message string, not the exception itself.
     */
    interface IView extends ApiBaseView {

        //微信下单成功
        void submitProWxSuccess(WxPayBean wxPayBean);
        //微信下单失败
        void submitProWxFail(String msg);
        //服务-获取订单支付信息成功
        void vipOrderPaySuccess(VipOrderPayBean vipOrderPayBean);

        //服务-获取订单支付信息失败
        void vipOrderPayFail(String msg);

        //服务-获取订单预支付信息成功
        void vipOrderPrePaySuccess(VipOrderPrePayBean vipOrderPrePayBean);

        //服务-获取订单预支付信息失败
        void vipOrderPrePayFail(String msg);

        //获取应用名称列表成功
        void getAppNameListSuccess(getAppNameListBean data);

        //获取应用名称列表失败
        void getAppNameListFail(String msg);


    }

    /**
     * The result of vipOrderPayWx comes back through the submitProWx callbacks, whose names do not
     * follow the request name; the other three requests have callbacks named after them.
     */
    interface P extends BasePresenter<PaySelectController.IView> {

        //服务-微信下单
        void vipOrderPayWx(Map<String, Object> body);

        //服务-获取订单支付信息
        void vipOrderPay(Map<String, Object> body);

        //服务-获取订单预支付信息
        void vipOrderPrePay(String orderNo);

        //获取应用名称列表
        void getAppNameList(String appType, String appName);


    }


}
