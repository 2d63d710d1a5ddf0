/*
 * Runs the shop info screen's requests: recommendations, shop details, creating and deleting a
 * collect entry, adding to the car, and the user balance. Each method hands an mRepository call to
 * addSubscribe with a MySubscriber. On success the bean goes to the view's matching Success
 * callback, and on error the throwable's message goes to the Fail callback. There is no shared
 * state besides the repository reference, and calls do not depend on one another.
 */
package com.dorrovio.jisuban.hm.fragment.home.mvp;

import com.galvalio.common.base.BaseMvpPresenter;
import com.galvalio.common.bean.RefundSubmitBean;
import com.galvalio.common.bean.ShopInfoBean;
import com.galvalio.common.bean.ShopRecommendListBean;
import com.galvalio.common.bean.UserBalanceBean;
import com.dorrovio.jisuban.hm.dimain.MySubscriber;

import java.util.Map;

public class ShopInfoPrestener extends BaseMvpPresenter<ShopInfoController.IView> implements ShopInfoController.P {
    /**
     * super(mBaseView) binds the view first; the following line gives mRepository the value every
     * request method below uses.
     */
    public ShopInfoPrestener(ShopInfoController.IView mBaseView) {
        super(mBaseView);
        mRepository = dataManager.repository;
    }

    @Override
    public void recommendList(Map<String, Object> parmMap) {
        // The map is passed on unchanged, so paging or filter keys, if any, are entirely the
        // caller's choice.
        addSubscribe(mRepository.recommendList(parmMap), new MySubscriber<ShopRecommendListBean>() {
            @Override
            public void onNext(ShopRecommendListBean shopRecommendListBean) {
                // The base subscriber handles the bean before the view callback runs.
                super.onNext(shopRecommendListBean);
                bView.recommendListSuccess(shopRecommendListBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // e.getMessage() may be null, which reaches recommendListFail as a null msg.
                bView.recommendListFail(e.getMessage());
            }
        });
    }

    @Override
    public void userBalance() {
        // Same repository call as the balance requests in the confirm presenters; only the
        // receiving view differs.
        addSubscribe(mRepository.userBalance(), new MySubscriber<UserBalanceBean>() {
            @Override
            public void onNext(UserBalanceBean userBalanceBean) {
                super.onNext(userBalanceBean);
                bView.userBalanceSuccess(userBalanceBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                bView.userBalanceFail(e.getMessage());
            }
        });
    }

    @Override
    public void shopInfo(Map<String, Object> parmMap) {
        // Shop details arrive as a ShopInfoBean through shopInfoSuccess; on failure only the
        // message text is kept, not the throwable.
        addSubscribe(mRepository.shopInfo(parmMap), new MySubscriber<ShopInfoBean>() {
            @Override
            public void onNext(ShopInfoBean shopInfoBean) {
                super.onNext(shopInfoBean);
                bView.shopInfoSuccess(shopInfoBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                bView.shopInfoFail(e.getMessage());
            }
        });
    }

    @Override
    public void createCollect(Map<String, Object> parmMap) {
        // createCollect and deleteCollect are independent requests, and nothing here stops both
        // from running at once for the same item.
        addSubscribe(mRepository.createCollect(parmMap), new MySubscriber<RefundSubmitBean>() {
            @Override
            public void onNext(RefundSubmitBean refundSubmitBean) {
                super.onNext(refundSubmitBean);
                bView.createCollectSuccess(refundSubmitBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                bView.createCollectFail(e.getMessage());
            }
        });
    }

    @Override
    public void deleteCollect(Map<String, Object> parmMap) {
        addSubscribe(mRepository.deleteCollect(parmMap), new MySubscriber<RefundSubmitBean>() {
            @Override
            public void onNext(RefundSubmitBean refundSubmitBean) {
                super.onNext(refundSubmitBean);
                bView.deleteCollectSuccess(refundSubmitBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                bView.deleteCollectFail(e.getMessage());
            }
        });
    }

    @Override
    public void addCar(Map<String, Object> parmMap) {
        // Uses the same RefundSubmitBean result type as the collect requests; the view tells them
        // apart only by which callback fires.
        addSubscribe(mRepository.addCar(parmMap), new MySubscriber<RefundSubmitBean>() {
            @Override
            public void onNext(RefundSubmitBean refundSubmitBean) {
                super.onNext(refundSubmitBean);
                bView.addCarSuccess(refundSubmitBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                bView.addCarFail(e.getMessage());
            }
        });
    }
}
