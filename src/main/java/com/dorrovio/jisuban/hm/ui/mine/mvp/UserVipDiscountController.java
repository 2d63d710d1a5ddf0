/*
 * Contract for a VIP discount screen: the presenter fetches the VIP product list from a map body,
 * and the view receives a UserVipProductBean or a failure message.
 */
package com.dorrovio.jisuban.hm.ui.mine.mvp;

import com.galvalio.common.base.BasePresenter;
import com.galvalio.common.bean.UserVipProductBean;
import com.galvalio.common.di.module.ResultBean.ApiBaseView;

import java.util.Map;

public interface UserVipDiscountController {

    /**
     * Success and failure each have one callback, and the failure callback carries only text.
     */
    interface IView extends ApiBaseView {

        //服务-获取VIP商品列表成功
        void getVipPorductSuccess(UserVipProductBean userVipProductBean);

        //服务-获取VIP商品列表失败
        void getVipPorductFail(String msg);


    }

    interface P extends BasePresenter<UserVipDiscountController.IView> {

        //服务-获取VIP商品列表
        void getVipPorduct(Map<String, Object> body);

    }


}
