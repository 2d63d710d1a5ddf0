/*
 * Contract for a VIP info screen: P offers two requests, user VIP info and the coupon list, and
 * IView has a success and a fail callback for each.
 */
package com.dorrovio.jisuban.hm.ui.mine.mvp;

import com.galvalio.common.base.BasePresenter;
import com.galvalio.common.bean.QueryMemberCouponListBean;
import com.galvalio.common.bean.UserVipInfoBean;
import com.galvalio.common.di.module.ResultBean.ApiBaseView;

public interface UserVipInfoController {

    /**
     * getUserVipInfo reports through the getTemplateList callbacks, which carry a UserVipInfoBean
     * despite their name.
     */
    interface IView extends ApiBaseView {

        //获取用户VIP信息成功
        void getTemplateListSuccess(UserVipInfoBean templateListBean);

        //获取用户VIP信息失败
        void getTemplateListFail(String msg);

        //查询用户有效的优惠券列表 成功
        void queryMemberCouponListSUccess(QueryMemberCouponListBean memberCouponListBean);

        //查询用户有效的优惠券列表 失败
        void queryMemberCouponListFail(String msg);


    }

    /**
     * The coupon query takes a single string, which the presenter passes to the repository as is.
     */
    interface P extends BasePresenter<UserVipInfoController.IView> {

        //获取用户VIP信息
        void getUserVipInfo();

        //查询用户的优惠券
        void queryMemberCouponList(String templateCode);

    }


}
