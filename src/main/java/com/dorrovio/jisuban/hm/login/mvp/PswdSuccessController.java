/*
 * Pairs an empty view contract with an empty presenter contract; neither adds methods to its base.
 */
package com.dorrovio.jisuban.hm.login.mvp;

import com.galvalio.common.base.BasePresenter;
import com.galvalio.common.di.module.ResultBean.ApiBaseView;

public interface PswdSuccessController {

    interface IView extends ApiBaseView{

    }
    interface P extends BasePresenter<IView> {

    }
}
