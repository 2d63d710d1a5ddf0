/*
 * Implements YhItemController.P with a single request. The map goes to mRepository.yhtype, and
 * once MySubscriber's base handling has run, the result bean or the error type is relayed to
 * bView.
 */
package com.dorrovio.jisuban.hm.fragment.home.mvp;

import com.galvalio.common.base.BaseMvpPresenter;
import com.galvalio.common.bean.YhMoreTypeBean;
import com.galvalio.common.di.exception.NetErrorException;
import com.dorrovio.jisuban.hm.dimain.MySubscriber;

import java.util.Map;

public class YhItemPrestener extends BaseMvpPresenter<YhItemController.IView> implements YhItemController.P {
    public YhItemPrestener(YhItemController.IView mView) {
        super(mView);
        mRepository = dataManager.repository;
    }

    @Override
    public void yhtype(Map<String, Object> objectMap) {
        addSubscribe(mRepository.yhtype(objectMap), new MySubscriber<YhMoreTypeBean>() {
            @Override
            public void onNext(YhMoreTypeBean bean) {
                super.onNext(bean);
                bView.yhtypeSuccess(bean);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                // Unlike the string-based presenters, this one reads the failure as a
                // NetErrorException so that the view gets its numeric error type. The cast expects
                // every error delivered here to be of that class.
                NetErrorException netError = (NetErrorException) t;
                bView.yhtypeFail(netError.getErrorType());
            }
        });
    }
}
