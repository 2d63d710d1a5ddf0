/*
 * Declares one request with no parameters, queryLiveTip, answered by queryLiveTipSuccess with a
 * StringResultBean or by queryLiveTipFail with a message.
 */
package com.dorrovio.jisuban.hm.fragment.home.mvp;

import com.galvalio.common.base.BasePresenter;
import com.galvalio.common.bean.StringResultBean;
import com.galvalio.common.di.module.ResultBean.ApiBaseView;

public interface HomePayController {
    interface IView extends ApiBaseView {
        void queryLiveTipSuccess(StringResultBean bean);
        void queryLiveTipFail(String msg);
    }

    interface P extends BasePresenter<IView> {
        void queryLiveTip();
    }
}
