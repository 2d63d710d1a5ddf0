/*
 * Declares the contract between the order-confirmation screen and its presenter. The screen calls
 * the P methods to start requests, and the presenter answers each one through a matching pair of
 * IView callbacks: one takes a result bean and the other takes an error string. No method returns
 * data directly, so the screen reacts only inside those callbacks.
 */
package com.dorrovio.jisuban.hm.fragment.home.mvp;

import com.galvalio.common.base.BasePresenter;
import com.galvalio.common.bean.CreateYhOrderBean;
import com.galvalio.common.bean.DefaultAddressBean;
import com.galvalio.common.bean.WxPayBean;
import com.galvalio.common.bean.YhConfirmInfoBean;
import com.galvalio.common.bean.YhPayConfirmBean;
import com.galvalio.common.bean.YhPayTypeBean;
import com.galvalio.common.bean.getAppNameListBean;
import com.galvalio.common.di.module.ResultBean.ApiBaseView;

import java.util.Map;

public interface YhConfirmOrderController {
    interface P extends BasePresenter<IView> {
        void yhPayType();

        void getDefAddress();

        void yhConfirmInfo(String id);

        void createOrder(Map<String, Object> map);

        /**
         * Answers to this request arrive through submitProWxSuccess and submitProWxFail, not
         * through callbacks named after payOrderWx.
         */
        void payOrderWx(Map<String, Object> map);

        void payType();

        void payOrder(Map<String, Object> map);

        void getAppNameList(String id, String miniProAppId);
    }

    /**
     * Each of the eight P methods has exactly one Success and one Fail callback here, and every
     * failure arrives as a String.
     */
    interface IView extends ApiBaseView {
        void yhPayTypeSuccess(YhPayTypeBean bean);

        void yhPayTypeFail(String error);

        void getDefAddressSuccess(DefaultAddressBean bean);

        void getDefAddressFail(String error);

        void yhConfirmInfoSuccess(YhConfirmInfoBean bean);

        void yhConfirmInfoFail(String error);

        void createOrderSuccess(CreateYhOrderBean bean);

        void createOrderFail(String error);

        void submitProWxSuccess(WxPayBean bean);

        void submitProWxFail(String error);

        void payTypeSuccess(YhPayTypeBean bean);

        void payTypeFail(String error);

        void payOrderSuccess(YhPayConfirmBean bean);

        void payOrderFail(String error);

        void getAppNameListSuccess(getAppNameListBean bean);

        void getAppNameListFail(String error);
    }

}
