/*
 * Holds an empty view contract and an empty presenter contract, neither adding methods to its
 * base.
 */
package com.dorrovio.jisuban.hm.login.mvp;

import com.galvalio.common.base.BasePresenter;
import com.galvalio.common.di.module.ResultBean.ApiBaseView;

public class SelectLableController {
    public interface IView extends ApiBaseView {

    }


    interface P extends BasePresenter<IView> {

    }
}
