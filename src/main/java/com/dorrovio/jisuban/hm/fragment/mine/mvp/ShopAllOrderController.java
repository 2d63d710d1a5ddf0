/*
 * Empty contract: the view and presenter interfaces add no methods to their bases.
 */
package com.dorrovio.jisuban.hm.fragment.mine.mvp;

import com.galvalio.common.base.BasePresenter;
import com.galvalio.common.di.module.ResultBean.ApiBaseView;

public interface ShopAllOrderController {
    interface IView extends ApiBaseView {


    }

    interface P extends BasePresenter<IView> {




    }
}
