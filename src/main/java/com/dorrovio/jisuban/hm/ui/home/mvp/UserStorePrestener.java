/*
 * Implements the user-store presenter. Each of its five methods sends its arguments to the
 * like-named repository call through addSubscribe and forwards the emitted value to the matching
 * IView success callback. userStoreInfo, updateIntroduce and followUser also override onError to
 * pass the error message to a Fail callback. cancelFollowUser and queryFollowUser override only
 * onNext, so their failures reach only MySubscriber's default onError. The only state is the
 * inherited repository and view references.
 */
package com.dorrovio.jisuban.hm.ui.home.mvp;

import com.galvalio.common.base.BaseMvpPresenter;
import com.galvalio.common.bean.BaseResponseResultBean;
import com.galvalio.common.bean.UserStoreInfoBean;
import com.dorrovio.jisuban.hm.dimain.MySubscriber;

import java.util.Map;

public class UserStorePrestener extends BaseMvpPresenter<UserStoreController.IView> implements UserStoreController.P {
    /**
     * mRepository is read from dataManager after super(view) has run; every request method below
     * depends on it being set.
     */
    public UserStorePrestener(UserStoreController.IView view) {
        super(view);
        mRepository = dataManager.repository;
    }

    @Override
    public void userStoreInfo(Map<String, Object> map) {
        addSubscribe(mRepository.userStoreInfo(map), new MySubscriber<UserStoreInfoBean>() {
            @Override
            public void onNext(UserStoreInfoBean userStoreInfoBean) {
                super.onNext(userStoreInfoBean);
                bView.userStoreInfoSuccess(userStoreInfoBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Throwable.getMessage may be null, in which case userStoreInfoFail receives null.
                bView.userStoreInfoFail(e.getMessage());
            }
        });
    }

    @Override
    public void updateIntroduce(Map<String, Object> map) {
        addSubscribe(mRepository.updateIntroduce(map), new MySubscriber<Object>() {
            @Override
            public void onNext(Object o) {
                super.onNext(o);
                bView.updateIntroduceSuccess(o);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                bView.updateIntroduceFail(e.getMessage());
            }
        });
    }

    @Override
    public void followUser(String userId, String targetId) {
        // Arguments reach the repository in this method's own parameter order, userId first and
        // targetId second.
        addSubscribe(mRepository.followUser(userId,targetId), new MySubscriber<Object>() {
            @Override
            public void onNext(Object o) {
                super.onNext(o);
                bView.followUserSuccess(o);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                bView.followUserFail(e.getMessage());
            }
        });
    }

    @Override
    public void cancelFollowUser(String userId, String targetId) {
        addSubscribe(mRepository.cancelFollowUser(userId,targetId), new MySubscriber<Object>() {
            @Override
            public void onNext(Object o) {
                super.onNext(o);
                bView.cancelFollowUserSuccess(o);
            }

        });
    }

    @Override
    public void queryFollowUser(String userId, String targeId) {
        // The whole response bean goes to the view, and queryFollowUserSuccess is left to read the
        // follow state from it.
        addSubscribe(mRepository.queryFollowUser(userId,targeId), new MySubscriber<BaseResponseResultBean>() {
            @Override
            public void onNext(BaseResponseResultBean baseResponseResultBean) {
                super.onNext(baseResponseResultBean);
                bView.queryFollowUserSuccess(baseResponseResultBean);
            }
        });
    }

}
