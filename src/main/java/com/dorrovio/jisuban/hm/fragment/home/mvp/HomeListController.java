/*
 * Declares an empty view and presenter contract for the home list; both only inherit their base
 * interfaces.
 */
package com.dorrovio.jisuban.hm.fragment.home.mvp;

import com.galvalio.common.base.BasePresenter;
import com.galvalio.common.di.module.ResultBean.ApiBaseView;

public interface HomeListController {
    interface IView extends ApiBaseView {

    }

    interface P extends BasePresenter<IView> {

    }
}
