/*
 * Drives a RecommendSecondController view with four repository requests. Every method has the same
 * shape: it gets a stream from the repository and registers it through addSubscribe with a
 * MySubscriber. Inside that subscriber the base onNext or onError runs before the view is called,
 * so any shared handling in MySubscriber happens before the screen reacts.
 */
package com.dorrovio.jisuban.hm.fragment.homeSecond.mvp;

import com.galvalio.common.base.BaseMvpPresenter;
import com.galvalio.common.bean.HomeBean;
import com.galvalio.common.bean.OneMoneyBean;
import com.galvalio.common.bean.ShopListBean;
import com.galvalio.common.bean.UserVipInfoBean;
import com.dorrovio.jisuban.hm.dimain.MySubscriber;

import java.util.Map;

public class RecommendSecondPrestener extends BaseMvpPresenter<RecommendSecondController.IView> implements RecommendSecondController.P {


    public RecommendSecondPrestener(RecommendSecondController.IView iView) {
        super(iView);
        mRepository = dataManager.repository;
    }

    @Override
    public void homeDate(Map<String, Object> map) {
        addSubscribe(mRepository.homeDate(map), new MySubscriber<HomeBean>() {
            @Override
            public void onNext(HomeBean data) {
                super.onNext(data);
                bView.homeDateSuccess(data);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                // Unlike the other failure paths, this one passes toString. That string starts
                // with the exception's class name, so homeDateFail never gets null, even when the
                // message is missing.
                bView.homeDateFail(t.toString());
            }
        });
    }

    @Override
    public void GetOneMoney(String xiaoQuId, String feature, String l, String r) {
        // The four strings go to the repository unchanged and in the same order, so callers must
        // keep the xiaoQuId, feature, l, r order.
        addSubscribe(mRepository.GetOneMoney(xiaoQuId, feature, l, r), new MySubscriber<OneMoneyBean>() {
            @Override
            public void onNext(OneMoneyBean data) {
                super.onNext(data);
                bView.GetOneMoneySuccess(data);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                bView.GetOneMoneyFail(t.getMessage());
            }
        });
    }

    @Override
    public void getUserVipInfo() {
        // Takes no arguments. After MySubscriber's own handling, the VIP info bean goes straight
        // to getUserVipInfoSuccess.
        addSubscribe(mRepository.getUserVipInfo(), new MySubscriber<UserVipInfoBean>() {
            @Override
            public void onNext(UserVipInfoBean data) {
                super.onNext(data);
                bView.getUserVipInfoSuccess(data);
            }
        });
    }

    @Override
    public void shopList(Map<String, Object> map) {
        addSubscribe(mRepository.shopList(map), new MySubscriber<ShopListBean>() {
            @Override
            public void onNext(ShopListBean data) {
                super.onNext(data);
                bView.shopListSuccess(data);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                bView.shopListFail(t.getMessage());
            }
        });
    }


}
