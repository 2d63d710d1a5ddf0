/*
 * Contract for loading an EnergyFinishList from a parameter map; success delivers the
 * EnergyFinishListBean and failure is reported through EnergyFinishListString with a message.
 */
package com.dorrovio.jisuban.hm.ui.home.mvp;

import com.galvalio.common.base.BasePresenter;
import com.galvalio.common.bean.EnergyFinishListBean;
import com.galvalio.common.di.module.ResultBean.ApiBaseView;

import java.util.Map;

public interface EnergyGetController {
    interface P extends BasePresenter<IView>{
        void EnergyFinishList(Map<String, Object> param);
    }
    interface IView extends ApiBaseView{
        void EnergyFinishListSuccess(EnergyFinishListBean energyFinishListBean);
        void EnergyFinishListString(String msg);
    }
}
