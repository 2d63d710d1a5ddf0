/*
 * Implements the settings contract. The version check and user info subscribe through addSubscribe
 * with MySubscriber callbacks that run the base handling, then report the bean or the error
 * message to the view. Log-out sends the current token and ignores the reply.
 */
package com.dorrovio.jisuban.hm.fragment.mine.mvp;

import com.galvalio.common.base.BaseMvpPresenter;
import com.galvalio.common.bean.UpdataVersionBean;
import com.galvalio.common.bean.UserInfoBean;
import com.galvalio.common.manager.UserManager;
import com.dorrovio.jisuban.hm.dimain.MySubscriber;

import java.util.Map;

public class MineSettingPrestener extends BaseMvpPresenter<MineSettingController.IView> implements MineSettingController.P {
    public MineSettingPrestener(MineSettingController.IView bView) {
        super(bView);
        // Assigned after super so every request uses dataManager's repository.
        mRepository=dataManager.repository;
    }

    @Override
    public void versionUpdata(Map<String, Object> map) {
        addSubscribe(mRepository.versionUpdatas(map), new MySubscriber<UpdataVersionBean>() {
            @Override
            public void onNext(UpdataVersionBean baseBean) {
                super.onNext(baseBean);
                bView.versionUpdataSuccess(baseBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                bView.versionUpdataFail(e.getMessage());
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

    /**
     * The empty MySubscriber overrides nothing, so the reply and any error reach only its default
     * handling and no view method is called.
     */
    @Override
    public void nativeLogout() {
        // The token is taken now: the log-out clears it before the request goes out.
        addSubscribe(mRepository.nativeLogout(UserManager.getToken()), new MySubscriber<Object>(){});
    }
}
