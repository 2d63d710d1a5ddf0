/*
 * Presenter for the shipping-message query: queryShipList passes the screen's map body to
 * mRepository, subscribes through addSubscribe with a MySubscriber, and hands the result or the
 * error message to bView. The constructor must fill mRepository first.
 */
package com.dorrovio.jisuban.hm.ui.mine.mvp;

import com.galvalio.common.base.BaseMvpPresenter;
import com.galvalio.common.bean.QueryShipMessageBean;
import com.dorrovio.jisuban.hm.dimain.MySubscriber;

import java.util.Map;

public class QueryShipMessagePrestener extends BaseMvpPresenter<QueryShipMessageController.IView>implements QueryShipMessageController.P {
    public QueryShipMessagePrestener(QueryShipMessageController.IView bView) {
        super(bView);
        this.mRepository = dataManager.repository;

    }


    @Override
    public void queryShipList(Map<String, Object> body) {
        // The map body reaches the repository unchanged.
        addSubscribe(mRepository.queryShipList(body), new MySubscriber<QueryShipMessageBean>() {
            @Override
            public void onNext(QueryShipMessageBean vipOrderPayBean) {
                // The bean parameter is named vipOrderPayBean but holds a QueryShipMessageBean;
                // the base onNext runs before the view callback.
                super.onNext(vipOrderPayBean);
                bView.queryShipListSuccess(vipOrderPayBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                bView.queryShipListFail(e.getMessage());
            }
        });

    }


}
