/*
 * Implements the four user requests by subscribing each repository stream through addSubscribe
 * with a MySubscriber that runs its base handling and then calls the view. Failures reach the view
 * in three ways: UserInfo and userOrderInfo pass the error message, and UnreadNum passes an error
 * type read from a NetErrorException. getUserVipInfo passes nothing, because it overrides only
 * onNext.
 */
package com.dorrovio.jisuban.hm.fragment.mine.mvp;

import com.galvalio.common.base.BaseMvpPresenter;
import com.galvalio.common.bean.BaseBean;
import com.galvalio.common.bean.UserInfoBean;
import com.galvalio.common.bean.UserOrderInfoBean;
import com.galvalio.common.bean.UserVipInfoBean;
import com.galvalio.common.di.exception.NetErrorException;
import com.dorrovio.jisuban.hm.dimain.MySubscriber;

public class MinePresenter extends BaseMvpPresenter<MineController.IView> implements MineController.P {
    public MinePresenter(MineController.IView bView) {
        super(bView);
        // Assigned after super so all four requests use dataManager's repository.
        mRepository = dataManager.repository;
    }

    @Override
    public void UnreadNum() {
        addSubscribe(mRepository.UnreadNum(), new MySubscriber<BaseBean>() {
            @Override
            public void onNext(BaseBean baseBean) {
                super.onNext(baseBean);
                bView.UnreadNumSuccess(baseBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);

                // The cast assumes every error on this stream is a NetErrorException; any other
                // throwable makes onError itself throw ClassCastException after the base handling
                // has run, and the view is not called.
                NetErrorException mErrorBody = (NetErrorException) e;
                bView.UnreadNumFail(mErrorBody.getErrorType());
            }
        });
    }

    @Override
    public void UserInfo() {
        addSubscribe(mRepository.UserInfo(), new MySubscriber<UserInfoBean>() {
            @Override
            public void onNext(UserInfoBean userInfoBean) {
                super.onNext(userInfoBean);
                bView.UserInfoSuccess(userInfoBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                bView.UserInfoFail(e.getMessage());
            }
        });
    }

    @Override
    public void userOrderInfo() {
        addSubscribe(mRepository.userOrderInfo(), new MySubscriber<UserOrderInfoBean>() {
            @Override
            public void onNext(UserOrderInfoBean userOrderInfoBean) {
                super.onNext(userOrderInfoBean);
                bView.userOrderInfoSuccess(userOrderInfoBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                bView.userOrderInfoFail(e.getMessage());
            }
        });
    }

    @Override
    public void getUserVipInfo() {
        // Errors are left to MySubscriber's own onError, so the view keeps whatever state it had
        // before the request.
        addSubscribe(mRepository.getUserVipInfo(), new MySubscriber<UserVipInfoBean>() {
            @Override
            public void onNext(UserVipInfoBean userVipInfoBean) {
                super.onNext(userVipInfoBean);
                bView.getUserVipInfoSuccess(userVipInfoBean);
            }
        });
    }
}
