/*
 * Loads a recycle order detail for the view: the map given to recycleDetail goes unchanged to the
 * repository, and the result is routed to recycleDetailSuccess or recycleDetailFail.
 */
package com.dorrovio.jisuban.hm.fragment.mine.mvp;

import com.galvalio.common.base.BaseMvpPresenter;
import com.galvalio.common.bean.RecycleOrderDetailBean;
import com.dorrovio.jisuban.hm.dimain.MySubscriber;

import java.util.Map;

public class RecycleOrderDetailPrestener extends BaseMvpPresenter<RecycleOrderDetailController.IView> implements RecycleOrderDetailController.P {
    public RecycleOrderDetailPrestener(RecycleOrderDetailController.IView view) {
        super(view);
    }

    @Override
    public void recycleDetail(Map<String, Object> p) {
        addSubscribe(mRepository.recycleDetail(p), new MySubscriber<RecycleOrderDetailBean>() {
            @Override
            public void onNext(RecycleOrderDetailBean o) {
                super.onNext(o);
                bView.recycleDetailSuccess(o);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The view gets only the exception's message, which Throwable.getMessage returns
                // as null when the error carries none.
                bView.recycleDetailFail(e.getMessage());
            }
        });
    }
}
