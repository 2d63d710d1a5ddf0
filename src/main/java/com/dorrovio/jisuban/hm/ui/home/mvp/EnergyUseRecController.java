/*
 * Declares the same EnergyFinishList request and callback signatures as EnergyGetController under
 * a separate contract, so a view implementing one does not satisfy the other.
 */
package com.dorrovio.jisuban.hm.ui.home.mvp;

import com.galvalio.common.base.BasePresenter;
import com.galvalio.common.bean.EnergyFinishListBean;
import com.galvalio.common.di.module.ResultBean.ApiBaseView;

import java.util.Map;

public interface EnergyUseRecController {
    interface P extends BasePresenter<IView> {
        void EnergyFinishList(Map<String, Object> param);
    }

    interface IView extends ApiBaseView {
        void EnergyFinishListSuccess(EnergyFinishListBean energyFinishListBean);

        void EnergyFinishListString(String msg);
    }
}
