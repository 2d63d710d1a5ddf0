/*
 * Contract between a recycle order screen and its presenter: P lists six requests, each taking a
 * parameter map, and IView lists a Success and Fail callback pair for each, with the Fail side
 * carrying only a message string.
 */
package com.dorrovio.jisuban.hm.fragment.mine.mvp;

import com.galvalio.common.base.BasePresenter;
import com.galvalio.common.bean.RecycleConfirmOrderBean;
import com.galvalio.common.bean.RecycleOrderListBean;
import com.galvalio.common.bean.changeStoreBean;
import com.galvalio.common.di.module.ResultBean.ApiBaseView;

import java.util.Map;

public interface RecycleOrderController {
    interface IView extends ApiBaseView {

        void recycleOrderListSuccess(RecycleOrderListBean o);

        void recycleOrderListFail(String msg);

        void ConfirmStoreListSuccess(RecycleConfirmOrderBean o);

        void ConfirmStoreListFail(String msg);

        void changeStoreSuccess(changeStoreBean o);

        void changeStoreFail(String msg);

        void cancelStoreSuccess(changeStoreBean o);

        void cancelStoreFail(String msg);

        /**
         * The presenter pairs this with P.acceptOrder, just as refuseStoreSuccess is paired with
         * refuseOrder, so callback and request names differ.
         */
        void acceptStoreSuccess(changeStoreBean o);

        void acceptStoreFail(String msg);

        void refuseStoreSuccess(changeStoreBean o);

        void refuseStoreFail(String msg);


    }

    interface P extends BasePresenter<IView> {

        void recycleOrderList(Map<String, Object> p);

        void ConfirmStoreList(Map<String, Object> p);

        void changeStore(Map<String, Object> p);

        void cancelStore(Map<String, Object> p);

        void acceptOrder(Map<String, Object> p);

        void refuseOrder(Map<String, Object> p);
    }
}
