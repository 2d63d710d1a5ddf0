/*
 * Contract for loading one recycle order detail: P.recycleDetail takes a parameter map, and the
 * view receives either the detail bean or a failure message.
 */
package com.dorrovio.jisuban.hm.fragment.mine.mvp;

import com.galvalio.common.base.BasePresenter;
import com.galvalio.common.bean.RecycleOrderDetailBean;
import com.galvalio.common.di.module.ResultBean.ApiBaseView;

import java.util.Map;

public interface RecycleOrderDetailController {
    interface IView extends ApiBaseView {

        void recycleDetailSuccess(RecycleOrderDetailBean o);

        void recycleDetailFail(String msg);
    }

    interface P extends BasePresenter<IView> {
        void recycleDetail(Map<String, Object> p);
    }
}
