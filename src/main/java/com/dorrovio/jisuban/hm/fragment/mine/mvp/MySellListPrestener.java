/*
 * Sends the sales-list and mysellWl requests through the shared repository. Each call gets its own
 * MySubscriber, which runs the base handler and then the matching success or fail callback on the
 * view. No fields besides the inherited ones are touched, so each request stands alone.
 */
package com.dorrovio.jisuban.hm.fragment.mine.mvp;

import com.galvalio.common.base.BaseMvpPresenter;
import com.galvalio.common.bean.MySellBean;
import com.dorrovio.jisuban.hm.dimain.MySubscriber;

import java.util.Map;

public class MySellListPrestener extends BaseMvpPresenter<MySellListController.IView> implements MySellListController.P {
    public MySellListPrestener(MySellListController.IView bView) {
        super(bView);
        mRepository = dataManager.repository;
    }

    @Override
    public void mysell(Map<String, Object> map) {
        // The map goes to the repository unchanged. The presenter neither checks nor adds keys.
        addSubscribe(mRepository.mysell(map), new MySubscriber<MySellBean>() {
            @Override
            public void onNext(MySellBean mySellBean) {
                super.onNext(mySellBean);
                bView.mysellSuccess(mySellBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                bView.mysellFail(e.getMessage());
            }
        });
    }

    @Override
    public void mysellWl(Map<String, Object> map) {
        // Declared with Object because the reply is forwarded to the view without conversion.
        addSubscribe(mRepository.mysellWl(map), new MySubscriber<Object>() {
            @Override
            public void onNext(Object object) {
                super.onNext(object);
                bView.mysellWlSuccess(object);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                bView.mysellWlFail(e.getMessage());
            }
        });
    }
}
