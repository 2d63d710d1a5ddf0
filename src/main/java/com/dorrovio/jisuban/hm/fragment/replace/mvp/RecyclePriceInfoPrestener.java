/*
 * Implements the presenter side of RecyclePriceInfoController. Every method starts a repository
 * request through addSubscribe with a MySubscriber that forwards the bean to the matching IView
 * Success callback, or the error message to the matching Fail callback. SubCategory, SubCategory2,
 * SubCategory3 and SubCategory4 all call the same repository SubCategory. Their suffix only
 * selects the callback pair, which lets the view run up to four sub-category queries and match
 * each reply to its query. State is limited to bView and mRepository, the latter assigned once in
 * the constructor.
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

public class RecyclePriceInfoPrestener extends BaseMvpPresenter<RecyclePriceInfoController.IView> implements RecyclePriceInfoController.P {

    /**
     * mRepository is taken from dataManager after super(bView). It must be set before any request
     * method runs, since each one dereferences it.
     */
    public RecyclePriceInfoPrestener(RecyclePriceInfoController.IView bView) {
        super(bView);
        this.mRepository=dataManager.repository;
    }

    @Override
    public void HmRecycleDialog() {
        // Each subscriber calls its super method before the view callback, so the base
        // MySubscriber's handling precedes every Success or Fail call.
        this.addSubscribe(mRepository.getUserLevel(),new MySubscriber<UserLevelBean>(){
            @Override
            public void onNext(UserLevelBean userLevelBean) {
                super.onNext(userLevelBean);
                bView.HmRecycleDialogSuccess(userLevelBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // If the throwable has no message, getMessage() returns null and the view receives
                // null.
                bView.HmRecycleDialogFail(e.getMessage());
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
    public void HmRecycleStandard(Map<String,Object> map) {
        this.addSubscribe(mRepository.HmRecycleStandard(map),new MySubscriber<HmRecycleStandardBean>(){
            @Override
            public void onNext(HmRecycleStandardBean hmRecycleStandardBean) {
                super.onNext(hmRecycleStandardBean);
                bView.HmRecycleStandardSuccess(hmRecycleStandardBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                bView.HmRecycleStandardFail(e.getMessage());
            }
        });
    }

    @Override
    public void UpLoadImg(Map<String, RequestBody> requestBodyMap) {
        // The upload reply stays an untyped Object all the way to UpLoadImgSuccess.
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
    public void SubCategory2(Map<String,Object> map) {
        // Same repository request as SubCategory; only the target callbacks SubCategorySuccess2
        // and SubCategoryFail2 differ. If two maps are sent through SubCategory and SubCategory2,
        // each reply lands in its own handler.
        this.addSubscribe(mRepository.SubCategory(map),new MySubscriber<SubCategoryBean>(){
            @Override
            public void onNext(SubCategoryBean object) {
                super.onNext(object);
                bView.SubCategorySuccess2(object);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                bView.SubCategoryFail2(e.getMessage());
            }
        });
    }

    @Override
    public void SubCategory3(Map<String,Object> map) {
        // Third copy of the sub-category request, answered through SubCategorySuccess3 or
        // SubCategoryFail3.
        this.addSubscribe(mRepository.SubCategory(map),new MySubscriber<SubCategoryBean>(){
            @Override
            public void onNext(SubCategoryBean object) {
                super.onNext(object);
                bView.SubCategorySuccess3(object);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                bView.SubCategoryFail3(e.getMessage());
            }
        });
    }

    @Override
    public void SubCategory4(Map<String,Object> map) {
        // Fourth copy, answered through SubCategorySuccess4 or SubCategoryFail4. Adding a fifth
        // would need a new method here plus a new pair in IView and P.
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
        // The price map is passed through unchanged, and the RecyclePriceBean comes back to
        // getPriceSuccess.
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
