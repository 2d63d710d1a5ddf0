/*
 * Sends the comment map to the repository via addSubscribe. The MySubscriber first runs its base
 * onNext or onError, then passes the untyped response or the exception message to the view. The
 * repository is taken from the inherited dataManager during construction.
 */
package com.dorrovio.jisuban.hm.ui.mine.mvp;

import com.galvalio.common.base.BaseMvpPresenter;
import com.dorrovio.jisuban.hm.dimain.MySubscriber;

import java.util.Map;

public class OrderCommentPrestener extends BaseMvpPresenter<OrderCommentController.IView> implements OrderCommentController.P {

    public OrderCommentPrestener(OrderCommentController.IView view) {
        super(view);
        mRepository = dataManager.repository;
    }

    @Override
    public void createOrderComment(Map<String, Object> params) {
        addSubscribe(mRepository.createOrderComment(params), new MySubscriber<Object>() {
            @Override
            public void onNext(Object response) {
                super.onNext(response);
                bView.createOrderCommentSuccess(response);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                bView.createOrderCommentFail(e.getMessage());
            }
        });
    }
}
