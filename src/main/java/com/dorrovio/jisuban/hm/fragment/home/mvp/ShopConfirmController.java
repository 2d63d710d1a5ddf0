/*
 * Contract for a regular shop order confirmation screen: P lists ten requests covering address,
 * order preview, payment types, order creation, payment submission, coupons, app name lookup,
 * discount calculation and balance, and IView has one Success and one Fail callback for each. It
 * matches ScoreShopConfirmContorller except that shopGoodsConfirmSuccess takes
 * ShopOrderConfirmBean, couponList replaces freeMailCoupon, and calculateDiscountAmount is added.
 */
package com.dorrovio.jisuban.hm.fragment.home.mvp;

import com.galvalio.common.base.BasePresenter;
import com.galvalio.common.bean.DefaultAddressBean;
import com.galvalio.common.bean.DiscountCouponListBean;
import com.galvalio.common.bean.ShopOrderConfirmBean;
import com.galvalio.common.bean.ShopPayTypeBean;
import com.galvalio.common.bean.SubmitPayBean;
import com.galvalio.common.bean.TakeOrderBean;
import com.galvalio.common.bean.UserBalanceBean;
import com.galvalio.common.bean.WxPayBean;
import com.galvalio.common.bean.calculateDiscountBean;
import com.galvalio.common.bean.getAppNameListBean;
import com.galvalio.common.di.module.ResultBean.ApiBaseView;

import java.util.Map;

public interface ShopConfirmController {


    interface P extends BasePresenter<IView> {


        void getDefAddress();

        void shopGoodsConfirm(Map<String, Object> hashMap);

        void shopPayType();

        void takeOrder(Map<String, Object> hashMap);

        void submitPay(Map<String, Object> hashMap);

        /**
         * Answered by submitProWxSuccess and submitProWxFail rather than by callbacks named after
         * this method.
         */
        void submitWxPay(Map<String, Object> hashMap);

        void couponList(Map<String, Object> hashMap);

        /**
         * Java binds these by position, so an implementation may rename them without affecting
         * callers.
         */
        void getAppNameList(String name, String appName);

        void calculateDiscountAmount(Map<String, Object> hashMap);

        void userBalance();
    }

    interface IView extends ApiBaseView {


        void getDefAddressSuccess(DefaultAddressBean defaultAddressBean);

        void shopGoodsConfirmSuccess(ShopOrderConfirmBean shopOrderConfirmBean);

        void shopPayTypeSuccess(ShopPayTypeBean shopPayTypeBean);

        void takeOrderSuccess(TakeOrderBean takeOrderBean);

        void submitPaySuccess(SubmitPayBean submitPayBean);

        void submitProWxSuccess(WxPayBean wxPayBean);

        void couponListSuccess(DiscountCouponListBean discountCouponListBean);

        void getAppNameListSuccess(getAppNameListBean appNameListBean);

        /**
         * The parameter is named couponListBean but its type is calculateDiscountBean, the result
         * of calculateDiscountAmount.
         */
        void calculateDiscountAmountSuccess(calculateDiscountBean couponListBean);

        void userBalanceSuccess(UserBalanceBean userBalanceBean);

        void getDefAddressFail(String error);

        void shopGoodsConfirmFail(String error);

        void shopPayTypeFail(String error);

        void takeOrderFail(String error);

        void submitPayFail(String error);

        void submitProWxFail(String error);

        void couponListFail(String error);

        void getAppNameListFail(String error);

        void calculateDiscountAmountFail(String error);

        void userBalanceFail(String error);

    }
}
