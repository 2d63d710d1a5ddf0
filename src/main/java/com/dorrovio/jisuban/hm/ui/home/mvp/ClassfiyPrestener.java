/*
 * Forwards a filtelrList request from the view to the repository and routes its outcome back to
 * the view as either a ClassfiyBean or an error message.
 */
package com.dorrovio.jisuban.hm.ui.home.mvp;

import com.galvalio.common.base.BaseMvpPresenter;
import com.galvalio.common.bean.ClassfiyBean;
import com.dorrovio.jisuban.hm.dimain.MySubscriber;

import java.util.Map;

public class ClassfiyPrestener extends BaseMvpPresenter<ClassfiyController.IView>implements ClassfiyController.P {

    public ClassfiyPrestener(ClassfiyController.IView iView) {
        super(iView);
        // The repository is taken from the inherited dataManager here, and filtelrList
        // dereferences it, so it has to be set before any request is made.
        mRepository = dataManager.repository;
    }

    @Override
    public void filtelrList(Map<String, Object> param) {
        addSubscribe(mRepository.filtelrList(param), new MySubscriber<ClassfiyBean>(){
            @Override
            public void onNext(ClassfiyBean classfiyBean) {
                super.onNext(classfiyBean);
                bView.filtelrListSuccess(classfiyBean);
            }

            @Override
            public void onError(Throwable e) {
                // MySubscriber's own onError runs first; the view then gets e.getMessage(), which
                // Java allows to be null.
                super.onError(e);
                bView.filtelrListFail(e.getMessage());
            }
        });
    }
}
