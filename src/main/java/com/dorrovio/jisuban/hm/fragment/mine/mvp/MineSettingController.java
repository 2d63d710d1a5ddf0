/*
 * Contract for a settings screen: the version check takes a parameter map, user info takes none,
 * and nativeLogout has no IView callback, so the view learns nothing of its outcome.
 */
package com.dorrovio.jisuban.hm.fragment.mine.mvp;

import com.galvalio.common.base.BasePresenter;
import com.galvalio.common.bean.UpdataVersionBean;
import com.galvalio.common.bean.UserInfoBean;
import com.galvalio.common.di.module.ResultBean.ApiBaseView;

import java.util.Map;

public interface MineSettingController {
    interface IView extends ApiBaseView {
        void versionUpdataSuccess(UpdataVersionBean baseBean);

        void versionUpdataFail(String msg);

        void UserInfoSuccess(UserInfoBean userInfoBean);

        void UserInfoFail(String msg);


    }
    interface P extends BasePresenter<IView> {
        void versionUpdata(Map<String, Object> map);

        void UserInfo();

        void nativeLogout();  // 退出登录
    }
}
