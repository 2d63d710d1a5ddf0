/*
 * Presenter that fetches two data sets through the shared repository and forwards each outcome to
 * the view. Each request is registered with addSubscribe. Its MySubscriber callbacks first run the
 * base handler, then call the matching success or fail method on bView.
 */
package com.dorrovio.jisuban.hm.fragment.homeSecond.mvp;

import com.galvalio.common.base.BaseMvpPresenter;
import com.galvalio.common.bean.YhMoreTypeBean;
import com.galvalio.common.bean.YhTopTypeBean;
import com.galvalio.common.di.exception.NetErrorException;
import com.dorrovio.jisuban.hm.dimain.MySubscriber;

import java.util.Map;

public class YhMoreFragmentPrestener extends BaseMvpPresenter<YhMoreFragmentController.IView> implements YhMoreFragmentController.P {


    public YhMoreFragmentPrestener(YhMoreFragmentController.IView view) {
        super(view);
        // Both request methods read mRepository, so it has to be taken from dataManager here in
        // the constructor.
        mRepository = dataManager.repository;
    }

    /**
     * 获取便民类型
     */
    @Override
    public void yhtopType() {
        addSubscribe(mRepository.yhtopType(), new MySubscriber<YhTopTypeBean>() {
            @Override
            public void onNext(YhTopTypeBean topTypeBean) {
                super.onNext(topTypeBean);
                bView.yhtopTypeSuccess(topTypeBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The type-list failure passes on the error type from NetErrorException, while the
                // list failure below passes the raw exception message instead.
                NetErrorException errorException = (NetErrorException) e;
                bView.yhtopTypeFail(errorException.getErrorType());
            }
        });
    }

    /**
     * 获取展示数据
     */
    @Override
    public void yhList(Map<String, Object> map) {
        addSubscribe(mRepository.yhList(map), new MySubscriber<YhMoreTypeBean>() {
            @Override
            public void onNext(YhMoreTypeBean yhMoreTypeBean) {
                super.onNext(yhMoreTypeBean);
                bView.yhListSuccess(yhMoreTypeBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                bView.yhListFail(e.getMessage());
            }
        });
    }

}
