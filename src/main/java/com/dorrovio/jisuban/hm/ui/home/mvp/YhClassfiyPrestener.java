/*
 * Requests types for the view from the repository with the caller's parameter map and relays the
 * outcome. The YhMoreTypeBean goes to yhtypeSuccess; on error, the NetErrorException's int error
 * type goes to yhtypeFail. In both cases MySubscriber's own handling runs first.
 */
package com.dorrovio.jisuban.hm.ui.home.mvp;

import com.galvalio.common.base.BaseMvpPresenter;
import com.galvalio.common.bean.YhMoreTypeBean;
import com.galvalio.common.di.exception.NetErrorException;
import com.dorrovio.jisuban.hm.dimain.MySubscriber;

import java.util.Map;

public class YhClassfiyPrestener extends BaseMvpPresenter<YhClassfiyController.IView> implements YhClassfiyController.P {
    public YhClassfiyPrestener(YhClassfiyController.IView view) {
        super(view);
        mRepository = dataManager.repository;
    }

    @Override
    public void yhtype(Map<String, Object> map) {
        addSubscribe(mRepository.yhtype(map), new MySubscriber<YhMoreTypeBean>() {
            @Override
            public void onNext(YhMoreTypeBean yhMoreTypeBean) {
                super.onNext(yhMoreTypeBean);
                bView.yhtypeSuccess(yhMoreTypeBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The cast requires the error to be a NetErrorException so that its int error type
                // can be read for the view.
                NetErrorException mErrorException = (NetErrorException) e;
                bView.yhtypeFail(mErrorException.getErrorType());
            }
        });
    }
}
