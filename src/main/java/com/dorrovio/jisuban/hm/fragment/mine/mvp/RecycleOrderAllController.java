/*
 * Contract for the recycling-order screen. It declares three separate requests, for monthly
 * statistics, the order list and a status list, and each is answered on its own success and fail
 * pair.
 */
package com.dorrovio.jisuban.hm.fragment.mine.mvp;

import com.galvalio.common.base.BasePresenter;
import com.galvalio.common.bean.MonthlyStatisBean;
import com.galvalio.common.bean.RecycleOrderListBean;
import com.galvalio.common.bean.StatuslistBean;
import com.galvalio.common.di.module.ResultBean.ApiBaseView;

import java.util.Map;

/**
 * 废品回收订单
 */
public interface RecycleOrderAllController {

    interface IView extends ApiBaseView {
        void monthlyStatisticsResSuccess(MonthlyStatisBean bean);
        void monthlyStatisticsResFail(String error);

        void recycleOrderListSuccess(RecycleOrderListBean bean);
        void recycleOrderListFail(String error);

        void statusListSuccess(StatuslistBean bean);
        void statusListFail(String error);
    }

    interface P extends BasePresenter<IView> {
        void monthlyStatisticsRes(Map<String, Object> map);//月統計
        void recycleOrderList(Map<String, Object> map);
        /**
         * Takes no parameters, unlike the two map-based requests, so the caller cannot pass
         * filters for the status list.
         */
        void statusList();

    }

}
