/*
 * Contract for fetching a SportListBean with a parameter map, with the result or a failure message
 * delivered to the view through one of two callbacks.
 */
package com.dorrovio.jisuban.hm.ui.home.mvp;

import com.galvalio.common.base.BasePresenter;
import com.galvalio.common.bean.SportListBean;
import com.galvalio.common.di.module.ResultBean.ApiBaseView;

import java.util.Map;

public interface SportDataController {
    interface P extends BasePresenter<IView>{
        void sportList(Map<String,Object> map);
    }
    interface IView extends ApiBaseView{
        void sportListSuccess(SportListBean sportListBean);
        void sportListFail(String msg);
    }
}
