/*
 * Declares the contract between a shop info screen and its presenter. P lists the requests the
 * view may start, and IView lists a Success and Fail callback pair through which each result comes
 * back.
 */
package com.dorrovio.jisuban.hm.fragment.home.mvp;

import com.galvalio.common.base.BasePresenter;
import com.galvalio.common.bean.RefundSubmitBean;
import com.galvalio.common.bean.ShopInfoBean;
import com.galvalio.common.bean.ShopRecommendListBean;
import com.galvalio.common.bean.UserBalanceBean;
import com.galvalio.common.di.module.ResultBean.ApiBaseView;

import java.util.Map;

public interface ShopInfoController {
    interface IView extends ApiBaseView {
        void recommendListSuccess(ShopRecommendListBean shopRecommendListBean);

        /**
         * Each Fail callback gets the text the presenter takes from Throwable.getMessage(), which
         * can be null.
         */
        void recommendListFail(String msg);

        void shopInfoSuccess(ShopInfoBean shopInfoBean);

        void shopInfoFail(String msg);

        /**
         * createCollect, deleteCollect and addCar all report success with a RefundSubmitBean, so
         * one result type serves all three actions.
         */
        void createCollectSuccess(RefundSubmitBean refundSubmitBean);

        void createCollectFail(String msg);

        void deleteCollectSuccess(RefundSubmitBean refundSubmitBean);

        void deleteCollectFail(String msg);

        void addCarSuccess(RefundSubmitBean refundSubmitBean);

        void addCarFail(String msg);

        void userBalanceSuccess(UserBalanceBean userBalanceBean);

        void userBalanceFail(String msg);

    }

    /**
     * Five of the six requests take a parameter map, while userBalance takes none.
     */
    interface P extends BasePresenter<ShopInfoController.IView> {
        void recommendList(Map<String, Object> parmMap);

        void shopInfo(Map<String, Object> parmMap);

        void createCollect(Map<String, Object> parmMap);

        void deleteCollect(Map<String, Object> parmMap);

        void addCar(Map<String, Object> parmMap);

        void userBalance();
    }
}
