/*
 * Contract for a VIP score-shop screen: one map-body request for the VIP product list, answered by
 * a UserVipProductBean on success or a message string on failure.
 */
package com.dorrovio.jisuban.hm.ui.mine.mvp;

import com.galvalio.common.base.BasePresenter;
import com.galvalio.common.bean.UserVipProductBean;
import com.galvalio.common.di.module.ResultBean.ApiBaseView;

import java.util.Map;

public interface UserVipScoreShopController {

    interface IView extends ApiBaseView {

        //积分商城-获取VIP商品列表成功
        void getVipPorductSuccess(UserVipProductBean userVipProductBean);

        //积分商城-获取VIP商品列表失败
        void getVipPorductFail(String msg);


    }

    /**
     * Like the other VIP shop contracts, the request takes a free-form map body.
     */
    interface P extends BasePresenter<UserVipScoreShopController.IView> {

        //服务-获取VIP商品列表
        void getVipPorduct(Map<String, Object> body);
    }


}
