/*
 * Holds empty presenter and view contracts. P is package-private, while IView is public and built
 * on ApiBaseView.
 */
package com.dorrovio.jisuban.hm.ui.mine.mvp;

import com.galvalio.common.base.BasePresenter;
import com.galvalio.common.di.module.ResultBean.ApiBaseView;

public class AboutUsController {

    interface P extends BasePresenter<IView> {

    }

    public interface IView extends ApiBaseView {

    }
}
