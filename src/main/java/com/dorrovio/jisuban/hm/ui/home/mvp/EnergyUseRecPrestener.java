/*
 * Calls the same repository EnergyFinishList method as EnergyGetPrestener with the caller's map,
 * so the records returned are selected by the parameters the caller puts in that map; results and
 * error messages go to this contract's view.
 */
package com.dorrovio.jisuban.hm.ui.home.mvp;

import com.galvalio.common.base.BaseMvpPresenter;
import com.galvalio.common.bean.EnergyFinishListBean;
import com.dorrovio.jisuban.hm.dimain.MySubscriber;

import java.util.Map;

public class EnergyUseRecPrestener extends BaseMvpPresenter<EnergyUseRecController.IView>implements EnergyUseRecController.P {

    public EnergyUseRecPrestener(EnergyUseRecController.IView iView) {
        super(iView);
        // The repository comes from the inherited dataManager and must be set before
        // EnergyFinishList runs.
        mRepository = dataManager.repository;
    }

    @Override
    public void EnergyFinishList(Map<String, Object> param) {
        addSubscribe(mRepository.EnergyFinishList(param), new MySubscriber<EnergyFinishListBean>(){
            @Override
            public void onNext(EnergyFinishListBean energyFinishListBean) {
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
