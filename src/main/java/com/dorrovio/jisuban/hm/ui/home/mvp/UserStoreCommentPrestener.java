/*
 * Connects a user-store comments screen to the shared repository. Each of its six request methods
 * passes the caller's arguments to the like-named repository call, subscribes through addSubscribe
 * and relays the outcome to the view held in bView. Every subscriber runs MySubscriber's own
 * onNext or onError first, then calls the paired Success or Fail view method, which receives the
 * error's message on failure. The only state kept is the inherited repository and view references,
 * so requests are independent of one another.
 */
package com.dorrovio.jisuban.hm.ui.home.mvp;

import com.galvalio.common.base.BaseMvpPresenter;
import com.galvalio.common.bean.BaseResponseResultBean;
import com.galvalio.common.bean.UserStoreCommentListBean;
import com.galvalio.common.bean.UserStoreInfoBean;
import com.dorrovio.jisuban.hm.dimain.MySubscriber;

import java.util.Map;

public class UserStoreCommentPrestener extends BaseMvpPresenter<UserStoreCommentController.IView> implements UserStoreCommentController.P {
    /**
     * The view goes to the base class, which exposes it as bView. The repository reference is then
     * copied from dataManager; it must be set before any request method runs, because each one
     * dereferences mRepository.
     */
    public UserStoreCommentPrestener(UserStoreCommentController.IView view) {
        super(view);
        mRepository = dataManager.repository;
    }

    @Override
    public void userStoreInfo(Map<String, Object> map) {
        addSubscribe(mRepository.userStoreInfo(map), new MySubscriber<UserStoreInfoBean>() {
            @Override
            public void onNext(UserStoreInfoBean userStoreInfoBean) {
                super.onNext(userStoreInfoBean);
                bView.userStoreInfoSuccess(userStoreInfoBean);
            }

            @Override
            public void onError(Throwable e) {
                // super.onError runs before the view is told, so MySubscriber's handling always
                // comes first. Throwable.getMessage can return null, and the view then receives
                // null.
                super.onError(e);
                bView.userStoreInfoFail(e.getMessage());
            }
        });
    }

    @Override
    public void UserStoreCommentList(Map<String, Object> map) {
        // Same relay pattern as userStoreInfo, typed to the comment list bean; the map is
        // forwarded unchanged, so the repository decides which keys it reads.
        addSubscribe(mRepository.UserStoreCommentList(map), new MySubscriber<UserStoreCommentListBean>() {
            @Override
            public void onNext(UserStoreCommentListBean userStoreCommentListBean) {
                super.onNext(userStoreCommentListBean);
                bView.UserStoreCommentListSuccess(userStoreCommentListBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                bView.UserStoreCommentListFail(e.getMessage());
            }
        });
    }

    @Override
    public void createComment(Map<String, Object> map) {
        // The repository's result is typed only as Object and is handed to the view as is, with no
        // inspection here.
        addSubscribe(mRepository.createComment(map), new MySubscriber<Object>() {
            @Override
            public void onNext(Object o) {
                super.onNext(o);
                bView.createCommentSuccess(o);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                bView.createCommentFail(e.getMessage());
            }
        });
    }

    @Override
    public void getUserAppraiseList(Map<String, Object> map) {
        // Reuses the comment-list bean type, so appraise results have the same shape as
        // UserStoreCommentList results.
        addSubscribe(mRepository.getUserAppraiseList(map), new MySubscriber<UserStoreCommentListBean>() {
            @Override
            public void onNext(UserStoreCommentListBean userStoreCommentListBean) {
                super.onNext(userStoreCommentListBean);
                bView.getUserAppraiseListSuccess(userStoreCommentListBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                bView.getUserAppraiseListFail(e.getMessage());
            }
        });
    }

    @Override
    public void replyComment(Map<String, Object> map) {
        // The reply result arrives as a BaseResponseResultBean and is passed whole to
        // replyCommentSuccess.
        addSubscribe(mRepository.replyComment(map), new MySubscriber<BaseResponseResultBean>() {
            @Override
            public void onNext(BaseResponseResultBean baseResponseResultBean) {
                super.onNext(baseResponseResultBean);
                bView.replyCommentSuccess(baseResponseResultBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                bView.replyCommentFail(e.getMessage());
            }
        });
    }

    @Override
    public void hideOrShow(int i) {
        // Takes a single int instead of a parameter map and forwards it unchanged to the
        // repository; the result is relayed untyped like createComment's.
        addSubscribe(mRepository.hideOrShow(i), new MySubscriber<Object>() {
            @Override
            public void onNext(Object o) {
                super.onNext(o);
                bView.hideOrShowSuccess(o);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                bView.hideOrShowFail(e.getMessage());
            }
        });
    }
}
