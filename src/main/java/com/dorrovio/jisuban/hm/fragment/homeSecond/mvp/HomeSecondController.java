/*
 * Contract for the version-update check: the presenter sends a parameter map, and the view
 * receives either an UpdataVersionBean or an error message string.
 */
package com.dorrovio.jisuban.hm.fragment.homeSecond.mvp;

import com.galvalio.common.base.BasePresenter;
import com.galvalio.common.bean.UpdataVersionBean;
import com.galvalio.common.di.module.ResultBean.ApiBaseView;

import java.util.Map;

public interface HomeSecondController {


    interface P extends BasePresenter<IView> {

         void versionUpdata(Map<String,Object> map);

    }

    interface IView extends ApiBaseView {

        void versionUpdataSuccess(UpdataVersionBean data);
        void versionUpdataFail(String errorMessage);

    }

}
