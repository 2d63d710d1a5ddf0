/*
 * Declares the contract between a user-store page and its presenter. P lists the requests the view
 * can trigger, and IView lists the callbacks the presenter invokes when each request succeeds or
 * fails, with failures given as message strings.
 */
package com.dorrovio.jisuban.hm.ui.home.mvp;

import com.galvalio.common.base.BasePresenter;
import com.galvalio.common.bean.BaseResponseResultBean;
import com.galvalio.common.bean.UserStoreInfoBean;
import com.galvalio.common.di.module.ResultBean.ApiBaseView;

import java.util.Map;

public interface UserStoreController {
    interface P extends BasePresenter<IView> {
        void userStoreInfo(Map<String, Object> map);

        void updateIntroduce(Map<String, Object> map);
        void followUser(String targetId, String userId);
        void cancelFollowUser(String userId, String targetId);
        void queryFollowUser(String userId, String targeId);
    }

    interface IView extends ApiBaseView {
        void userStoreInfoSuccess(UserStoreInfoBean userStoreInfoBean);

        void userStoreInfoFail(String message);

        void updateIntroduceSuccess(Object o);

        void updateIntroduceFail(String message);

        void followUserSuccess(Object o);
        void followUserFail(String message);

        /**
         * Only userStoreInfo, updateIntroduce and followUser have a Fail callback;
         * cancelFollowUser and queryFollowUser report success only.
         */
        void cancelFollowUserSuccess(Object o);

        void queryFollowUserSuccess(BaseResponseResultBean baseResponseResultBean);

    }
}
