/*
 * Pairs the recycle confirm-order screen with its presenter: P starts three requests, and IView
 * receives their results. OperId has a Success callback only, and SubmitFail takes no message, so
 * failures of those two calls give the view no error text.
 */
package com.dorrovio.jisuban.hm.fragment.replace.mvp;

import com.galvalio.common.base.BasePresenter;
import com.galvalio.common.bean.OperIdBean;
import com.galvalio.common.bean.RecycleCommitBean;
import com.galvalio.common.bean.RecycleConfirmOrderBean;
import com.galvalio.common.di.module.ResultBean.ApiBaseView;

import java.util.Map;

public interface RecycleConfirmOrderController {
    interface IView extends ApiBaseView{
        void ConfirmStoreListSuccess(RecycleConfirmOrderBean bean);
        void ConfirmStoreListFail(String message);

        void OperIdSuccess(OperIdBean bean);

        void SubmitSuccess(RecycleCommitBean bean);
        void SubmitFail( );

    }
    interface P extends BasePresenter<IView>{
        void ConfirmStoreList(Map<String,Object> map);
        void OperId();
        void Submit(Map<String,Object> map);
    }
}
