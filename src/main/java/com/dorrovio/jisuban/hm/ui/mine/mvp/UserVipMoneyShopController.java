/*
 * Contract for a VIP money-shop screen: one map-body request for the VIP product list, answered
 * with a UserVipProductBean or a failure message.
 */
package com.dorrovio.jisuban.hm.ui.mine.mvp;

import com.galvalio.common.base.BasePresenter;
import com.galvalio.common.bean.UserVipProductBean;
import com.galvalio.common.di.module.ResultBean.ApiBaseView;

import java.util.Map;

public interface UserVipMoneyShopController {

    /**
     * The same bean type, UserVipProductBean, is used by the discount and score-shop contracts.
     */
    interface IView extends ApiBaseView {

        //商城-获取VIP商品列表成功
        void getVipPorductSuccess(UserVipProductBean userVipProductBean);

        //商城-获取VIP商品列表失败
        void getVipPorductFail(String msg);


    }

    interface P extends BasePresenter<UserVipMoneyShopController.IView> {

        //服务-获取VIP商品列表
        void getVipPorduct(Map<String, Object> body);

    }


}
