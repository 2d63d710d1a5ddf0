/*
 * Turns each confirm-order request into a repository call and routes the reply back to the view.
 * Every method hands the repository's result to addSubscribe along with an anonymous MySubscriber.
 * Its onNext forwards the bean to the matching Success callback, and its onError forwards the
 * error message to the matching Fail callback. The only state shared across methods is the
 * inherited mRepository, set once in the constructor, and the view reference bView. Nothing in
 * this class orders the calls relative to each other.
 */
package com.dorrovio.jisuban.hm.fragment.replace.mvp;

import com.galvalio.common.base.BaseMvpPresenter;
import com.galvalio.common.bean.BuyStyleBean;
import com.galvalio.common.bean.BuyVipInfoBean;
import com.galvalio.common.bean.BuyVipOrderInfoBean;
import com.galvalio.common.bean.InviteInfoBean;
import com.galvalio.common.bean.PayTypeBean;
import com.galvalio.common.bean.SubmitCardBean;
import com.galvalio.common.bean.UserLevelBean;
import com.galvalio.common.bean.bindInviewBean;
import com.dorrovio.jisuban.hm.dimain.MySubscriber;

import java.util.Map;

public class ConfirmOrderPrestener extends BaseMvpPresenter<ConfirmOrderController.IView> implements ConfirmOrderController.P {

    /**
     * This must run before any request method, since every one of them dereferences mRepository.
     */
    public ConfirmOrderPrestener(ConfirmOrderController.IView view) {
        super(view);
        this.mRepository = dataManager.repository;
    }

    @Override
    public void getLevel() {
        addSubscribe(mRepository.getUserLevel(), new MySubscriber<UserLevelBean>() {
            @Override
            public void onNext(UserLevelBean userInfoBeans) {
                // super.onNext is called before forwarding, so the base subscriber's handling runs
                // ahead of the view callback.
                super.onNext(userInfoBeans);
                bView.getLevelSuccess(userInfoBeans);
            }

            @Override
            public void onError(Throwable e) {
                // The view gets e.getMessage(), which is null for exceptions created without a
                // message, so getLevelFail must accept null.
                super.onError(e);
                bView.getLevelFail(e.getMessage());
            }
        });
    }

    @Override
    public void buyInfo(Map<String, Object> map) {
        // The caller-built map goes to the repository as is; this method adds no keys and performs
        // no checks.
        addSubscribe(mRepository.buyInfo(map), new MySubscriber<BuyVipOrderInfoBean>() {
            @Override
            public void onNext(BuyVipOrderInfoBean buyVipOrderInfoBean) {
                super.onNext(buyVipOrderInfoBean);
                bView.buyInfoSuccess(buyVipOrderInfoBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                bView.buyInfoFail(e.getMessage());
            }
        });
    }

    @Override
    public void buyVipInfo() {
        // Takes no parameters, so the request is defined entirely by the repository method.
        addSubscribe(mRepository.buyVipInfo(), new MySubscriber<BuyVipInfoBean>() {
            @Override
            public void onNext(BuyVipInfoBean buyVipInfoBean) {
                super.onNext(buyVipInfoBean);
                bView.buyVipInfoSuccess(buyVipInfoBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                bView.buyVipInfoFail(e.getMessage());
            }
        });
    }

    @Override
    public void buyStyle() {
        // Like getLevel and buyVipInfo, buyStyle takes no input from the caller.
        addSubscribe(mRepository.buyStyle(), new MySubscriber<BuyStyleBean>() {
            @Override
            public void onNext(BuyStyleBean buyStyleBean) {
                super.onNext(buyStyleBean);
                bView.buyStyleSuccess(buyStyleBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                bView.buyStyleFail(e.getMessage());
            }
        });
    }

    @Override
    public void inviteInfo(Map<String, Object> map) {
        addSubscribe(mRepository.inviteInfo(map), new MySubscriber<InviteInfoBean>() {
            @Override
            public void onNext(InviteInfoBean inviteInfoBean) {
                super.onNext(inviteInfoBean);
                bView.inviteInfoSuccess(inviteInfoBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                bView.inviteInfoFail(e.getMessage());
            }
        });
    }

    @Override
    public void bindCode(Map<String, Object> map) {
        addSubscribe(mRepository.bindCode(map), new MySubscriber<bindInviewBean>() {
            @Override
            public void onNext(bindInviewBean bindInviewBean) {
                super.onNext(bindInviewBean);
                bView.bindCodeSuccess(bindInviewBean);
            }

            @Override
            public void onError(Throwable e) {
                // On failure the view gets only the message text, not the exception, so it cannot
                // tell error types apart.
                super.onError(e);
                bView.bindCodeFail(e.getMessage());
            }
        });
    }

    @Override
    public void payType(Map<String, Object> map) {
        addSubscribe(mRepository.payType(map), new MySubscriber<PayTypeBean>() {
            @Override
            public void onNext(PayTypeBean payTypeBean) {
                super.onNext(payTypeBean);
                bView.payTypeSuccess(payTypeBean);

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                bView.payTypeFail(e.getMessage());
            }
        });
    }

    @Override
    public void submitCard(Map<String, Object> map) {
        // submitCard follows the same shape. A failed submission reaches the view only as
        // submitCardFail with the message text, so any retry decision belongs to the view.
        addSubscribe(mRepository.submitCard(map), new MySubscriber<SubmitCardBean>() {
            @Override
            public void onNext(SubmitCardBean submitCardBean) {
                super.onNext(submitCardBean);
                bView.submitCardSuccess(submitCardBean);

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                bView.submitCardFail(e.getMessage());
            }
        });
    }


}
