/*
 * Contract for the purchase list. myBuy loads the orders from a parameter map, and confirmYhOrder
 * sends a receipt confirmation. Each request has its own success and fail callback.
 */
package com.dorrovio.jisuban.hm.fragment.mine.mvp;

import com.galvalio.common.base.BasePresenter;
import com.galvalio.common.bean.MyBuyListBean;
import com.galvalio.common.di.module.ResultBean.ApiBaseView;

import java.util.Map;

public interface MyBuyListController {

    interface IView extends ApiBaseView {
        //传参为了区分不同接口成功后的数据
        void myBuySuccess(MyBuyListBean myBuyListBean);
        void myBuyFail(String error);

        /**
         * This reply has no typed bean, so the view receives a plain Object.
         */
        void confirmYhOrderSuccess(Object object);//确认收货
        void confirmYhOrderFail(String error);
    }

    interface P extends BasePresenter<MyBuyListController.IView> {
        void myBuy(Map<String, Object> map);
        void confirmYhOrder(Map<String, Object> map);

    }
}
