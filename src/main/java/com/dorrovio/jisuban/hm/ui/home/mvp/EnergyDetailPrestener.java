/*
 * Bridges the energy detail view to the repository: energyInfo and exchangePoint each subscribe a
 * new MySubscriber to the matching repository call and turn its outcome into one success or one
 * failure callback. The class keeps no state of its own beyond the inherited repository and view,
 * so the two requests do not depend on each other's results.
 */
package com.dorrovio.jisuban.hm.ui.home.mvp;

import com.galvalio.common.base.BaseMvpPresenter;
import com.galvalio.common.bean.BaseResponseResultBean;
import com.galvalio.common.bean.EnergyInfoBean;
import com.dorrovio.jisuban.hm.dimain.MySubscriber;

import java.util.Map;

public class EnergyDetailPrestener extends BaseMvpPresenter<EnergyDetailController.IView>implements EnergyDetailController.P {


    public EnergyDetailPrestener(EnergyDetailController.IView iView) {
        super(iView);
        // Both request methods dereference mRepository, so it is filled from the inherited
        // dataManager at construction.
        mRepository = dataManager.repository;
    }

    @Override
    public void energyInfo() {
        addSubscribe(mRepository.energyInfo(), new MySubscriber<EnergyInfoBean>(){

            @Override
            public void onNext(EnergyInfoBean energyInfoBean) {
                super.onNext(energyInfoBean);
                bView.energyInfoSuccess(energyInfoBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Only e.getMessage() reaches the view, and Java allows that to be null, so
                // energyInfoFail may receive null.
                bView.energyInfoFail(e.getMessage());
            }
        });
    }

    @Override
    public void exchangePoint(Map<String, Object> map) {
        addSubscribe(mRepository.exchangePoint(map), new MySubscriber<BaseResponseResultBean>(){
            @Override
            public void onNext(BaseResponseResultBean baseResponseResultBean) {
                super.onNext(baseResponseResultBean);
                bView.exchangePointSuccess(baseResponseResultBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                bView.exchangePointFail(e.getMessage());
            }
        });
    }
}
