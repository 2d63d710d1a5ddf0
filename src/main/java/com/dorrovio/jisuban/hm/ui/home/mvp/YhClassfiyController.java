/*
 * Sets out the contract for a type-list page: the presenter requests types with a parameter map,
 * and the view gets a YhMoreTypeBean on success or an int error type on failure.
 */
package com.dorrovio.jisuban.hm.ui.home.mvp;

import com.galvalio.common.base.BasePresenter;
import com.galvalio.common.bean.YhMoreTypeBean;
import com.galvalio.common.di.module.ResultBean.ApiBaseView;

import java.util.Map;

public interface YhClassfiyController {
    interface P extends BasePresenter<IView> {
        void yhtype(Map<String, Object> map);
    }

    interface IView extends ApiBaseView {
        void yhtypeSuccess(YhMoreTypeBean yhMoreTypeBean);

        void yhtypeFail(int errorType);
    }
}
