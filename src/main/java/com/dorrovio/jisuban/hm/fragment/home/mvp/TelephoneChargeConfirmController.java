/*
 * Declares the contract for the phone charge confirmation screen: P lists the requests it can
 * start, coupons, balance, submission, Wx submission and app name list, and IView holds a Success
 * and Fail callback pair for each.
 */
package com.dorrovio.jisuban.hm.fragment.home.mvp;

import com.galvalio.common.base.BasePresenter;
import com.galvalio.common.bean.TelephoneCouponBean;
import com.galvalio.common.bean.TelephoneSubmitBean;
import com.galvalio.common.bean.UserBalanceBean;
import com.galvalio.common.bean.WxPayBean;
import com.galvalio.common.bean.getAppNameListBean;
import com.galvalio.common.di.module.ResultBean.ApiBaseView;

import java.util.Map;

public interface TelephoneChargeConfirmController {
    interface IView extends ApiBaseView {
        void phoneCouponSuccess(TelephoneCouponBean telephoneCouponBean);

        void phoneCouponFail(String msg);

        void userBalanceSuccess(UserBalanceBean userBalanceBean);

        void userBalanceFail(String msg);

         /**
          * Plain submission reports a TelephoneSubmitBean, while the Wx variant below reports a
          * WxPayBean, so the two paths hand the view different result types.
          */
         void submitProSuccess(TelephoneSubmitBean telephoneSubmitBean);

        void submitProFail(String msg);

        void submitProWxSuccess(WxPayBean wxPayBean);

        void submitProWxFail(String msg);

        void getAppNameListSuccess(getAppNameListBean getAppNameListBean);

        void getAppNameListFail(String msg);
    }

    interface P extends BasePresenter<TelephoneChargeConfirmController.IView> {
        void phoneCoupon(Map<String, Object> parmMap);

        void userBalance();

        void submitPro(Map<String, Object> parmMap);

        void submitProWx(Map<String, Object> parmMap);

        /**
         * Takes two separate strings rather than a map; the presenter forwards them unchanged.
         */
        void getAppNameList(String agent, String type);

    }
}
