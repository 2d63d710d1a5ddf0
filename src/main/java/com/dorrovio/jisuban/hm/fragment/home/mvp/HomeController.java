/*
 * Declares the home screen contract: one homeDate request with a params map, answered by
 * homeDateSuccess with a HomeBean or by homeDateFail with a message.
 */
package com.dorrovio.jisuban.hm.fragment.home.mvp;

import com.galvalio.common.base.BasePresenter;
import com.galvalio.common.bean.HomeBean;
import com.galvalio.common.di.module.ResultBean.ApiBaseView;

import java.util.Map;

public interface HomeController {
    interface IView extends ApiBaseView {
        void homeDateSuccess(HomeBean bean);
        void homeDateFail(String msg);
    }

    interface P extends BasePresenter<IView> {
        void homeDate(Map<String, Object> params);
    }
}
