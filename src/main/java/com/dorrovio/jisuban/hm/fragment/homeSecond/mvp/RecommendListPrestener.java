/*
 * Loads the shop list for a RecommendListController view. shopList passes the caller's map to the
 * repository, registers the stream with addSubscribe and forwards the parsed bean or the exception
 * message to the view's callbacks.
 */
package com.dorrovio.jisuban.hm.fragment.homeSecond.mvp;

import com.galvalio.common.base.BaseMvpPresenter;
import com.galvalio.common.bean.ShopListBean;
import com.dorrovio.jisuban.hm.dimain.MySubscriber;

import java.util.Map;

public class RecommendListPrestener extends BaseMvpPresenter<RecommendListController.IView> implements RecommendListController.P {


    public RecommendListPrestener(RecommendListController.IView iView) {
        super(iView);
        mRepository = dataManager.repository;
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
                // Throwable.getMessage can return null, so shopListFail can receive null.
                bView.shopListFail(t.getMessage());
            }
        });
    }

}
