/*
 * Loads a FilterBean from the repository with no input and hands it to the view's filterSuccess,
 * or passes the error message to filterFail.
 */
package com.dorrovio.jisuban.hm.ui.home.mvp;

import com.galvalio.common.base.BaseMvpPresenter;
import com.galvalio.common.bean.FilterBean;
import com.dorrovio.jisuban.hm.dimain.MySubscriber;

public class FilterPrestener extends BaseMvpPresenter<FilterController.IView>implements FilterController.P{

    public FilterPrestener(FilterController.IView iView) {
        super(iView);
        // filter dereferences the repository, so it is taken from the inherited dataManager here,
        // before filter can be called.
        mRepository = dataManager.repository;
    }

    @Override
    public void filter() {
        addSubscribe(mRepository.filter(), new MySubscriber<FilterBean>(){

            @Override
            public void onNext(FilterBean filterBean) {
                super.onNext(filterBean);
                bView.filterSuccess(filterBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                bView.filterFail(e.getMessage());
            }
        });
    }
}
