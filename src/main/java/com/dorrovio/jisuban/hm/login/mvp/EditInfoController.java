/*
 * Declares an empty presenter and view contract: P is bound to IView, and IView adds nothing to
 * ApiBaseView.
 */
package com.dorrovio.jisuban.hm.login.mvp;

import com.galvalio.common.base.BasePresenter;
import com.galvalio.common.di.module.ResultBean.ApiBaseView;

public interface EditInfoController  {

    interface P extends BasePresenter<IView> {

    }

    interface IView extends ApiBaseView {

    }

}
