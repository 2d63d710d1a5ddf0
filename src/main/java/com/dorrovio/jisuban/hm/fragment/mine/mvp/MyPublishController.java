/*
 * Declares empty view and presenter interfaces, so everything this pair can do comes from
 * ApiBaseView and BasePresenter.
 */
package com.dorrovio.jisuban.hm.fragment.mine.mvp;

import com.galvalio.common.base.BasePresenter;
import com.galvalio.common.di.module.ResultBean.ApiBaseView;

public interface MyPublishController {

    interface IView extends ApiBaseView {
    }

    interface P extends BasePresenter<MyPublishController.IView> {
    }
}
