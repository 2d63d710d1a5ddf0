/*
 * Pairs a view contract extending ApiBaseView with a presenter contract typed on that view;
 * neither declares members.
 */
package com.dorrovio.jisuban.hm.fragment.second.mvp;

import com.galvalio.common.base.BasePresenter;
import com.galvalio.common.di.module.ResultBean.ApiBaseView;

public interface SecondController {

    interface IView extends ApiBaseView {
    }

    interface P extends BasePresenter<IView> {

    }
}
