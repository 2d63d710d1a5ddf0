/*
 * Groups an empty presenter contract and an empty view contract that add nothing to their bases.
 */
package com.dorrovio.jisuban.hm.login.mvp;

import com.galvalio.common.base.BasePresenter;
import com.galvalio.common.di.module.ResultBean.ApiBaseView;

public class SettingPswdController {
    interface P extends BasePresenter<IView> {

    }

    public interface IView extends ApiBaseView {

    }
}
