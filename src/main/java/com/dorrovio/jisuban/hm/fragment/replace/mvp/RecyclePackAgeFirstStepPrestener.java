/*
 * Sends each view request to the repository and routes the reply back to the view. Every public
 * method passes an observable from mRepository to addSubscribe with a MySubscriber. That
 * subscriber's onNext hands the bean to the matching Success method of bView, and its onError
 * hands the throwable's message to the matching Fail method. The only state used is mRepository,
 * set in the constructor, and bView, through which every result returns. Nothing in the class
 * orders one request against another.
 */
package com.dorrovio.jisuban.hm.fragment.replace.mvp;

import com.galvalio.common.base.BaseMvpPresenter;
import com.galvalio.common.bean.HmRecycleStandardBean;
import com.galvalio.common.bean.HmRecycleSurPlusBean;
import com.galvalio.common.bean.RecyclePriceBean;
import com.galvalio.common.bean.SubCategoryBean;
import com.galvalio.common.bean.UserLevelBean;
import com.dorrovio.jisuban.hm.dimain.MySubscriber;

import java.util.Map;

import okhttp3.RequestBody;

public class RecyclePackAgeFirstStepPrestener extends BaseMvpPresenter<RecyclePackAgeFirstStepController.IView> implements RecyclePackAgeFirstStepController.P {

    /**
     * mRepository is read from dataManager only after super(bView) has returned. Every request
     * method below dereferences mRepository, so it has to be assigned here, before any of them can
     * run.
     */
    public RecyclePackAgeFirstStepPrestener(RecyclePackAgeFirstStepController.IView bView) {
        super(bView);
        this.mRepository=dataManager.repository;

    }

    @Override
    public void HmRecycleStandard(Map<String,Object> map) {
        // Each override calls the base subscriber's onNext or onError first, so that handling runs
        // before the view sees the result. Every request method in the class follows this pattern.
        this.addSubscribe(mRepository.HmRecycleStandard(map),new MySubscriber<HmRecycleStandardBean>(){
            @Override
            public void onNext(HmRecycleStandardBean hmRecycleStandardBean) {
                super.onNext(hmRecycleStandardBean);
                bView.HmRecycleStandardSuccess(hmRecycleStandardBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Throwable.getMessage() may return null, so HmRecycleStandardFail can receive
                // null instead of text.
                bView.HmRecycleStandardFail(e.getMessage());
            }
        });
    }

    @Override
    public void HmRecycleSurPlus(Map<String,Object> map) {
        this.addSubscribe(mRepository.HmRecycleSurPlus(map),new MySubscriber<HmRecycleSurPlusBean>(){
            @Override
            public void onNext(HmRecycleSurPlusBean hmRecycleSurPlusBean) {
                super.onNext(hmRecycleSurPlusBean);
                bView.HmRecycleSurPlusSuccess(hmRecycleSurPlusBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                bView.HmRecycleSurPlusFail(e.getMessage());
            }
        });
    }

    @Override
    public void HmRecycleDialog() {
        // Needs no map. The user-level request takes no parameters, and its UserLevelBean goes to
        // HmRecycleDialogSuccess.
        this.addSubscribe(mRepository.getUserLevel(),new MySubscriber<UserLevelBean>(){
            @Override
            public void onNext(UserLevelBean userLevelBean) {
                super.onNext(userLevelBean);
                bView.HmRecycleDialogSuccess(userLevelBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                bView.HmRecycleDialogFail(e.getMessage());
            }
        });
    }

    @Override
    public void UpLoadImg(Map<String, RequestBody> requestBodyMap) {
        // The upload reply is not turned into a bean; the raw Object goes straight to
        // UpLoadImgSuccess.
        this.addSubscribe(mRepository.upLoadImg(requestBodyMap),new MySubscriber<Object>(){
            @Override
            public void onNext(Object object) {
                super.onNext(object);
                bView.UpLoadImgSuccess(object);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                bView.UpLoadImgFail(e.getMessage());
            }
        });
    }

    @Override
    public void UpLoadImgs(String entityId,String userId,String objectId,String objectType,String remark,RequestBody multipartBody) {
        // Passes the six values as separate arguments instead of a map. It reports through the
        // same UpLoadImgSuccess and UpLoadImgFail as UpLoadImg, so the callback alone does not
        // show which upload finished.
        this.addSubscribe(mRepository.upLoadImgs(entityId,userId,objectId,objectType,remark,multipartBody),new MySubscriber<Object>(){
            @Override
            public void onNext(Object object) {
                super.onNext(object);
                bView.UpLoadImgSuccess(object);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                bView.UpLoadImgFail(e.getMessage());
            }
        });
    }

    @Override
    public void SubCategory(Map<String,Object> map) {
        this.addSubscribe(mRepository.SubCategory(map),new MySubscriber<SubCategoryBean>(){
            @Override
            public void onNext(SubCategoryBean object) {
                super.onNext(object);
                bView.SubCategorySuccess(object);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                bView.SubCategoryFail(e.getMessage());
            }
        });
    }

    @Override
    public void SubCategory4(Map<String,Object> map) {
        // Calls the same repository SubCategory as the method above and differs only in its
        // callbacks. Because it reports through SubCategorySuccess4 and SubCategoryFail4, the view
        // can keep this reply apart from one requested through SubCategory with a different map.
        this.addSubscribe(mRepository.SubCategory(map),new MySubscriber<SubCategoryBean>(){
            @Override
            public void onNext(SubCategoryBean object) {
                super.onNext(object);
                bView.SubCategorySuccess4(object);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                bView.SubCategoryFail4(e.getMessage());
            }
        });
    }


    @Override
    public void getPrice(Map<String,Object> map) {
        // The map goes to the repository unchanged, and the RecyclePriceBean is forwarded as
        // received.
        this.addSubscribe(mRepository.getPrice(map),new MySubscriber<RecyclePriceBean>(){
            @Override
            public void onNext(RecyclePriceBean object) {
                super.onNext(object);
                bView.getPriceSuccess(object);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                bView.getPriceFail(e.getMessage());
            }
        });
    }

}
