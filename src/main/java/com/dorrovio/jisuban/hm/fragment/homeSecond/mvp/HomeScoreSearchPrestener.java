/*
 * Fetches a shop list for a HomeScoreSearchController view. shopList forwards the caller's map to
 * the repository, subscribes through addSubscribe, and reports success with the bean or failure
 * with the exception message.
 */
package com.dorrovio.jisuban.hm.fragment.homeSecond.mvp;

import com.galvalio.common.base.BaseMvpPresenter;
import com.galvalio.common.bean.ShopListBean;
import com.dorrovio.jisuban.hm.dimain.MySubscriber;

import java.util.Map;

public class HomeScoreSearchPrestener extends BaseMvpPresenter<HomeScoreSearchController.IView> implements HomeScoreSearchController.P {


    public HomeScoreSearchPrestener(HomeScoreSearchController.IView iView) {
        super(iView);
        mRepository = dataManager.repository;
    }

    @Override
    public void shopList(Map<String, Object> map) {
        addSubscribe(mRepository.shopList(map), new MySubscriber<ShopListBean>() {
            @Override
            public void onNext(ShopListBean data) {
                // MySubscriber's own onNext runs first and the view gets the bean afterwards.
                // onError below follows the same order.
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
