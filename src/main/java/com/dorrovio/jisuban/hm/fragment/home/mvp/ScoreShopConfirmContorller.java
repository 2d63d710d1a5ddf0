/*
 * Contract for a score shop order confirmation screen, covering default address, order preview,
 * payment types, order creation, payment submission, free-mail coupons, app name lookup and user
 * balance. Each method in P has exactly one Success and one Fail callback on IView, and every Fail
 * callback takes an error string.
 */
package com.dorrovio.jisuban.hm.fragment.home.mvp;

import com.galvalio.common.base.BasePresenter;
import com.galvalio.common.bean.DefaultAddressBean;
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

public interface ScoreShopConfirmContorller {


    interface P extends BasePresenter<IView> {


        void getDefAddress();

        void shopGoodsConfirm(Map<String, Object> hashMap);

        void shopPayType();

        void takeOrder(Map<String, Object> hashMap);

        void submitPay(Map<String, Object> hashMap);

        /**
         * Its results come back on submitProWxSuccess and submitProWxFail, whose names differ from
         * this method's.
         */
        void submitWxPay(Map<String, Object> hashMap);

        /**
         * Takes an int score rather than a map; the presenter forwards it to the repository as is.
         */
        void freeMailCoupon(int score);

        /**
         * The presenter's implementation names these parameters code and type; arguments bind by
         * position, so the order is what matters.
         */
        void getAppNameList(String name, String appName);

        void userBalance();
    }

    interface IView extends ApiBaseView {


        void getDefAddressSuccess(DefaultAddressBean defaultAddressBean);

        void shopGoodsConfirmSuccess(ScoreShopOrderConfirmBean shopOrderConfirmBean);

        void shopPayTypeSuccess(ShopPayTypeBean shopPayTypeBean);

        void takeOrderSuccess(TakeOrderBean takeOrderBean);

        void submitPaySuccess(SubmitPayBean submitPayBean);

        void submitProWxSuccess(WxPayBean wxPayBean);

        void freeMailCouponSuccess(FreeMailCouponListBean freeMailCouponListBean);

        void getAppNameListSuccess(getAppNameListBean appNameListBean);

        void userBalanceSuccess(UserBalanceBean userBalanceBean);

        void getDefAddressFail(String error);

        void shopGoodsConfirmFail(String error);

        void shopPayTypeFail(String error);

        void takeOrderFail(String error);

        void submitPayFail(String error);

        void submitProWxFail(String error);

        void freeMailCouponFail(String error);

        void getAppNameListFail(String error);

        void userBalanceFail(String error);

    }
}
