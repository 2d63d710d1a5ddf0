/*
 * Empty view and presenter pair, whose only members are those inherited from ApiBaseView and
 * BasePresenter.
 */
package com.dorrovio.jisuban.hm.fragment.mine.mvp;

import com.galvalio.common.base.BasePresenter;
import com.galvalio.common.di.module.ResultBean.ApiBaseView;

public interface MySellController {

    interface IView extends ApiBaseView {
    }

    interface P extends BasePresenter<MySellController.IView> {
    }
}
