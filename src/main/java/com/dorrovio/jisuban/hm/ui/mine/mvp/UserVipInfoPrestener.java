/*
 * Presenter for the VIP info screen with two independent requests: getUserVipInfo and
 * queryMemberCouponList each call mRepository, subscribe through addSubscribe with a MySubscriber,
 * and report to bView. The constructor fills mRepository before either request can run. Failures
 * reach the view as e.toString, so the text always includes the exception class name.
 */
package com.dorrovio.jisuban.hm.ui.mine.mvp;

import com.galvalio.common.base.BaseMvpPresenter;
import com.galvalio.common.bean.QueryMemberCouponListBean;
import com.galvalio.common.bean.UserVipInfoBean;
import com.dorrovio.jisuban.hm.dimain.MySubscriber;

public class UserVipInfoPrestener extends BaseMvpPresenter<UserVipInfoController.IView>implements UserVipInfoController.P {
    public UserVipInfoPrestener(UserVipInfoController.IView bView) {
        super(bView);
        // Every request method reads mRepository, so this assignment must come before any call to
        // them.
        this.mRepository = dataManager.repository;

    }

    @Override
    public void getUserVipInfo() {
        addSubscribe(mRepository.getUserVipInfo(), new MySubscriber<UserVipInfoBean>() {
            @Override
            public void onNext(UserVipInfoBean userVipInfoBean) {
                super.onNext(userVipInfoBean);
                // The VIP info result goes to getTemplateListSuccess, the callback the contract
                // pairs with getUserVipInfo.
                bView.getTemplateListSuccess(userVipInfoBean);

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                bView.getTemplateListFail(e.toString());
            }
        });
    }

    @Override
    public void queryMemberCouponList(String memberId) {

        // The single string argument reaches the repository unchanged; in this class the parameter
        // is named memberId.
        addSubscribe(mRepository.queryMemberCouponList(memberId), new MySubscriber<QueryMemberCouponListBean>() {
            @Override
            public void onNext(QueryMemberCouponListBean memberCouponListBean) {
                super.onNext(memberCouponListBean);
                bView.queryMemberCouponListSUccess(memberCouponListBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // toString is used here as well, so the message is prefixed with the exception
                // class name.
                bView.queryMemberCouponListFail(e.toString());
            }
        });

    }

}
