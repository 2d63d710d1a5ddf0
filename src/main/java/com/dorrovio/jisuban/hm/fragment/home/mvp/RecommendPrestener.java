/*
 * Serves a recommendation screen by running three separate repository requests, each wrapped in
 * its own subscriber that maps success and failure onto the matching RecommendController view
 * callback. The requests share no state besides the repository and the view, so the code imposes
 * no order on them, and each result arrives on its own callback.
 */
package com.dorrovio.jisuban.hm.fragment.home.mvp;

import com.galvalio.common.base.BaseMvpPresenter;
import com.galvalio.common.bean.HomeBean;
import com.galvalio.common.bean.ShopListBean;
import com.galvalio.common.bean.YhMoreTypeBean;
import com.dorrovio.jisuban.hm.dimain.MySubscriber;

import java.util.Map;

public class RecommendPrestener extends BaseMvpPresenter<RecommendController.IView> implements RecommendController.P {

    public RecommendPrestener(RecommendController.IView bView) {
        super(bView);
        mRepository = dataManager.repository;
    }


    @Override
    public void homeDate(Map<String,Object> hashMap) {
        // Same repository request as HomePresenter.homeDate, reported through this screen's own
        // view interface.
        addSubscribe(mRepository.homeDate(hashMap), new MySubscriber<HomeBean>() {

            @Override
            public void onNext(HomeBean bean) {
                super.onNext(bean);
                bView.homeDateSuccess(bean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // toString is used here while yhList and shopList pass getMessage, so only this
                // path never sends the view a null string.
                bView.homeDateFail(e.toString());
            }
        });
    }

    @Override
    public void yhList(Map<String, Object> hashMap) {
        addSubscribe(mRepository.yhList(hashMap), new MySubscriber<YhMoreTypeBean>() {

            @Override
            public void onNext(YhMoreTypeBean bean) {
                super.onNext(bean);
                bView.yhListSuccess(bean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                bView.yhListFail(e.getMessage());
            }
        });

    }

    @Override
    public void shopList(Map<String, Object> hashMap) {
        addSubscribe(mRepository.shopList(hashMap), new MySubscriber<ShopListBean>() {

            @Override
            public void onNext(ShopListBean bean) {
                super.onNext(bean);
                bView.shopListSuccess(bean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                bView.shopListFail(e.getMessage());
            }
        });

    }
}
