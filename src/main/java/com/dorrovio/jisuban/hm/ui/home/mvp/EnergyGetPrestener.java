/*
 * Sends the view's parameter map to the repository's EnergyFinishList call and hands the resulting
 * EnergyFinishListBean, or the error message, back to the view.
 */
package com.dorrovio.jisuban.hm.ui.home.mvp;

import com.galvalio.common.base.BaseMvpPresenter;
import com.galvalio.common.bean.EnergyFinishListBean;
import com.dorrovio.jisuban.hm.dimain.MySubscriber;

import java.util.Map;

public class EnergyGetPrestener extends BaseMvpPresenter<EnergyGetController.IView>implements EnergyGetController.P {

    public EnergyGetPrestener(EnergyGetController.IView iView) {
        super(iView);
        mRepository = dataManager.repository;
    }

    @Override
    public void EnergyFinishList(Map<String, Object> param) {
        addSubscribe(mRepository.EnergyFinishList(param), new MySubscriber<EnergyFinishListBean>(){
            @Override
            public void onNext(EnergyFinishListBean energyFinishListBean) {
                // MySubscriber's onNext runs before the view sees the data, just as its onError
                // runs before EnergyFinishListString is called.
                super.onNext(energyFinishListBean);
                bView.EnergyFinishListSuccess(energyFinishListBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                bView.EnergyFinishListString(e.getMessage());
            }
        });
    }
}
