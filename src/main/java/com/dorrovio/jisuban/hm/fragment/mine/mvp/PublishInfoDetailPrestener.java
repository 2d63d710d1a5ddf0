/*
 * Loads one listing's detail by subscribing to the repository's publishInfo observable and passing
 * the bean, or the error message, to the view. ModifyPublishPrestener issues the same request with
 * the same callback pair.
 */
package com.dorrovio.jisuban.hm.fragment.mine.mvp;

import com.galvalio.common.base.BaseMvpPresenter;
import com.galvalio.common.bean.PublishInfoDetailBean;
import com.dorrovio.jisuban.hm.dimain.MySubscriber;

public class PublishInfoDetailPrestener extends BaseMvpPresenter<PublishInfoDetailController.IView> implements PublishInfoDetailController.P {
    public PublishInfoDetailPrestener(PublishInfoDetailController.IView bView) {
        super(bView);
        // publishInfo reads mRepository, so it has to be set before the view makes its first
        // request.
        mRepository = dataManager.repository;
    }

    @Override
    public void publishInfo(String id) {
        addSubscribe(mRepository.publishInfo(id), new MySubscriber<PublishInfoDetailBean>() {
            @Override
            public void onNext(PublishInfoDetailBean yhPublishBean) {
                super.onNext(yhPublishBean);
                bView.publishInfoSuccess(yhPublishBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The view receives just the message, which may be null.
                bView.publishInfoFail(e.getMessage());
            }
        });
    }

}
