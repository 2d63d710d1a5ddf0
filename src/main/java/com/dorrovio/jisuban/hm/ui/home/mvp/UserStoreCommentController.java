/*
 * Describes six store comment requests: listing through UserStoreCommentList and
 * getUserAppraiseList, loading userStoreInfo, hideOrShow, replyComment and createComment. Each is
 * paired with a success and a failure callback on the view. Five take a parameter map, while
 * hideOrShow takes only an int objectId.
 */
package com.dorrovio.jisuban.hm.ui.home.mvp;

import com.galvalio.common.base.BasePresenter;
import com.galvalio.common.bean.BaseResponseResultBean;
import com.galvalio.common.bean.UserStoreCommentListBean;
import com.galvalio.common.bean.UserStoreInfoBean;
import com.galvalio.common.di.module.ResultBean.ApiBaseView;

import java.util.Map;

public interface UserStoreCommentController {
    interface P extends BasePresenter<IView>{
        void UserStoreCommentList(Map<String, Object> param);
        void getUserAppraiseList(Map<String, Object> param);
        void userStoreInfo(Map<String, Object> param);
        void hideOrShow(int objectId);
        void replyComment(Map<String, Object> param);
        void createComment(Map<String, Object> param);


    }
    interface IView extends ApiBaseView{
        void UserStoreCommentListSuccess(UserStoreCommentListBean userStoreCommentListBean);
        void UserStoreCommentListFail(String msg);
        /**
         * Both list requests deliver the same UserStoreCommentListBean type but through separate
         * callbacks, so one view can hold both lists and still tell which request answered.
         */
        void getUserAppraiseListSuccess(UserStoreCommentListBean userStoreCommentListBean);
        void getUserAppraiseListFail(String msg);
        void userStoreInfoSuccess(UserStoreInfoBean userStoreInfoBean);
        void userStoreInfoFail(String msg);
        /**
         * hideOrShowSuccess and createCommentSuccess receive an untyped Object, while
         * replyCommentSuccess gets a BaseResponseResultBean.
         */
        void hideOrShowSuccess(Object data);
        void hideOrShowFail(String msg);
        void replyCommentSuccess(BaseResponseResultBean baseResponseResultBean);
        void replyCommentFail(String msg);
        void createCommentSuccess(Object data);
        void createCommentFail(String msg);
    }
}
