/*
 * Declares how the confirm-order screen and its presenter talk to each other: P lists the requests
 * the view can start, and IView lists the callbacks the presenter answers with. Each request in P
 * has a matching Success and Fail pair in IView. Success carries the parsed bean, and Fail carries
 * only an error message.
 */
package com.dorrovio.jisuban.hm.fragment.replace.mvp;

import com.galvalio.common.base.BasePresenter;
import com.galvalio.common.bean.BuyStyleBean;
import com.galvalio.common.bean.BuyVipInfoBean;
import com.galvalio.common.bean.BuyVipOrderInfoBean;
import com.galvalio.common.bean.InviteInfoBean;
import com.galvalio.common.bean.PayTypeBean;
import com.galvalio.common.bean.SubmitCardBean;
import com.galvalio.common.bean.UserLevelBean;
import com.galvalio.common.bean.bindInviewBean;
import com.galvalio.common.di.module.ResultBean.ApiBaseView;

import java.util.Map;

public interface ConfirmOrderController {

    /**
     * The Fail callbacks take a String that may be null, because the presenter passes
     * Throwable.getMessage, which returns null when the exception was built without a message.
     */
    interface IView extends ApiBaseView {
        void getLevelSuccess(UserLevelBean bean);

        void getLevelFail(String message);

        void buyInfoSuccess(BuyVipOrderInfoBean bean);

        void buyInfoFail(String message);

        void buyVipInfoSuccess(BuyVipInfoBean bean);

        void buyVipInfoFail(String message);

        void buyStyleSuccess(BuyStyleBean bean);

        void buyStyleFail(String message);

        void inviteInfoSuccess(InviteInfoBean bean);

        void inviteInfoFail(String message);

        void bindCodeSuccess(bindInviewBean bean);

        void bindCodeFail(String message);

        void payTypeSuccess(PayTypeBean bean);

        void payTypeFail(String message);

        void submitCardSuccess(SubmitCardBean bean);

        void submitCardFail(String message);

    }

    interface P extends BasePresenter<IView> {

        void getLevel();

        void buyInfo(Map<String, Object> map);

        void buyVipInfo(); //购买信息接口

        void buyStyle();

        void inviteInfo(Map<String, Object> map);

        void bindCode(Map<String, Object> map);

        void payType(Map<String, Object> map);

        void submitCard(Map<String, Object> map);
    }
}
