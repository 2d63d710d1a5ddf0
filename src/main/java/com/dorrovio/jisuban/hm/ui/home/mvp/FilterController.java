/*
 * Contract for a parameterless filter request whose outcome reaches the view as either a
 * FilterBean or a failure message.
 */
package com.dorrovio.jisuban.hm.ui.home.mvp;

import com.galvalio.common.base.BasePresenter;
import com.galvalio.common.bean.FilterBean;
import com.galvalio.common.di.module.ResultBean.ApiBaseView;

public interface FilterController {
    interface P extends BasePresenter<IView>{
        void filter();
    }
    interface IView extends ApiBaseView{
        void filterSuccess(FilterBean filterBean);
        void filterFail(String msg);
    }
}
