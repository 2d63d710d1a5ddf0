/*
 * Contract for four parameterless user requests. UnreadNum reports failure as an int error type
 * rather than a message, and getUserVipInfo has a success callback only, so the view is never told
 * of a failed VIP-info request.
 */
package com.dorrovio.jisuban.hm.fragment.mine.mvp;

import com.galvalio.common.base.BasePresenter;
import com.galvalio.common.bean.BaseBean;
import com.galvalio.common.bean.UserInfoBean;
import com.galvalio.common.bean.UserOrderInfoBean;
import com.galvalio.common.bean.UserVipInfoBean;
import com.galvalio.common.di.module.ResultBean.ApiBaseView;

public class MineController {
    public interface IView extends ApiBaseView {
        void UserInfoSuccess(UserInfoBean bean);

        void UserInfoFail(String msg);

        void UnreadNumSuccess(BaseBean bean);

        void UnreadNumFail(int errorType);
        void userOrderInfoSuccess(UserOrderInfoBean bean);

        void userOrderInfoFail(String msg);
        void getUserVipInfoSuccess(UserVipInfoBean userVipInfoBean);


    }
    public interface P extends BasePresenter<IView> {
        void UserInfo();

        void UnreadNum();

        void userOrderInfo();  // 获取用户订单信息
        void getUserVipInfo();  // 获取用户会员信息
    }
}
