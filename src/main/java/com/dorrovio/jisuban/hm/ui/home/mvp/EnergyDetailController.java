/*
 * Declares two independent requests, a parameterless energyInfo lookup and an exchangePoint call
 * driven by a map, each with its own success and failure callback on the view.
 */
package com.dorrovio.jisuban.hm.ui.home.mvp;

import com.galvalio.common.base.BasePresenter;
import com.galvalio.common.bean.BaseResponseResultBean;
import com.galvalio.common.bean.EnergyInfoBean;
import com.galvalio.common.di.module.ResultBean.ApiBaseView;

import java.util.Map;

public interface EnergyDetailController {
    interface P extends BasePresenter<IView>{
        void exchangePoint(Map<String, Object> map);
        void energyInfo();
    }
    interface IView extends ApiBaseView{
        void exchangePointSuccess(BaseResponseResultBean data);
        void exchangePointFail(String msg);
        void energyInfoSuccess(EnergyInfoBean data);
        void energyInfoFail(String msg);
    }
}
