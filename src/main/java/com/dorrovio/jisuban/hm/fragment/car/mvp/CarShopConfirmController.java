/*
 * Declares the contract between the order confirmation screen and its presenter. Each P method
 * starts one request, and its result is reported on IView through the matching Success method with
 * the response bean, or through the Fail method with an error message only. The view decides what
 * to do with each result; the contract holds no state and fixes no order between requests.
 */
package com.dorrovio.jisuban.hm.fragment.car.mvp;

import com.galvalio.common.base.BasePresenter;
import com.galvalio.common.bean.CarListBean;
import com.galvalio.common.bean.DefaultAddressBean;
import com.galvalio.common.bean.DiscountAmountBean;
import com.galvalio.common.bean.FreeMailCouponListBean;
import com.galvalio.common.bean.ScoreShopOrderConfirmBean;
import com.galvalio.common.bean.ShopPayTypeBean;
import com.galvalio.common.bean.SubmitPayBean;
import com.galvalio.common.bean.TakeOrderBean;
import com.galvalio.common.bean.UserBalanceBean;
import com.galvalio.common.bean.WxPayBean;
import com.galvalio.common.bean.getAppNameListBean;
import com.galvalio.common.di.module.ResultBean.ApiBaseView;

import java.util.Map;

public interface CarShopConfirmController {
    /**
     * Callbacks come in Success/Fail pairs per request; the WeChat payment request reports back
     * through submitProWxSuccess and submitProWxFail.
     */
    interface IView extends ApiBaseView {
        void getDefAddressSuccess(DefaultAddressBean defaultAddressBean);

        void getDefAddressFail(String msg);


        void shopGoodsConfirmSuccess(ScoreShopOrderConfirmBean scoreShopOrderConfirmDto);

        void shopGoodsConfirmFail(String msg);


        void shopPayTypeSuccess(ShopPayTypeBean shopPayTypeBean);

        void shopPayTypeFail(String msg);



        void takeOrderSuccess(TakeOrderBean takeOrderBean);

        void takeOrderFail(String msg);



        void getAppNameListSuccess(getAppNameListBean getAppNameListBean);

        void getAppNameListFail(String msg);




        void submitPaySuccess(SubmitPayBean submitPayBean);

        void submitPayFail(String msg);



        void submitProWxSuccess(WxPayBean wxPayBean);

        void submitProWxFail(String msg);




        void freeMailCouponSuccess(FreeMailCouponListBean freeMailCouponListBean);

        void freeMailCouponFail(String msg);


        void userBalanceSuccess(UserBalanceBean userBalanceBean);

        void userBalanceFail(String msg);


        void carListSuccess(CarListBean carListBean);

        void carListFail(String msg);


        void discountAmountSuccess(DiscountAmountBean discountAmountBean);

        void discountAmountFail(String msg);
    }

    /**
     * Most requests take their parameters as a Map handed on to the repository; freeMailCoupon
     * takes a coupon amount and getAppNameList takes an app id and a version code instead.
     */
    interface P extends BasePresenter<CarShopConfirmController.IView> {
        void getDefAddress();

        void shopGoodsConfirm(Map<String,Object> map);

        void shopPayType();

        void takeOrder(Map<String,Object> map);

        /**
         * Both strings are passed on in this order, app id first.
         */
        void getAppNameList(String appid,String version_code);

        void submitPay(Map<String,Object> map);

        void submitWxPay(Map<String,Object> map);

        /**
         * The amount is passed on as an int with no conversion.
         */
        void freeMailCoupon(int couponAmount);

        void userBalance();

        void carList();

        void discountAmount(Map<String,Object> map);
    }
}
