/*
 * Declares an empty view and presenter pair, so only the members inherited from ApiBaseView and
 * BasePresenter apply.
 */
package com.dorrovio.jisuban.hm.fragment.mine.mvp;

import com.galvalio.common.base.BasePresenter;
import com.galvalio.common.di.module.ResultBean.ApiBaseView;

public interface MyBuyController {

    interface IView extends ApiBaseView {
    }

    interface P extends BasePresenter<MyBuyController.IView> {
    }
}
