/*
 * Implements the presenter side of RecyclePackAgePriceInfoController. Each method starts one
 * repository request through addSubscribe. When the request completes, the method calls the
 * matching IView callback with the bean, or with the error message if the request failed. The view
 * is reached only through bView and the repository only through mRepository, which the constructor
 * assigns. SubCategory and SubCategory4 share one repository call and differ only in the callback
 * pair they report to.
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

public class RecyclePackAgePriceInfoPrestener extends BaseMvpPresenter<RecyclePackAgePriceInfoController.IView> implements RecyclePackAgePriceInfoController.P {

    /**
     * mRepository must be set here, after super(bView), because every request method reads it
     * without a null check.
     */
    public RecyclePackAgePriceInfoPrestener(RecyclePackAgePriceInfoController.IView bView) {
        super(bView);
        this.mRepository=dataManager.repository;
    }

    @Override
    public void HmRecycleDialog() {
        // super.onNext and super.onError run before the view callback in every subscriber here, so
        // the base subscriber's handling always comes first.
        this.addSubscribe(mRepository.getUserLevel(),new MySubscriber<UserLevelBean>(){
            @Override
            public void onNext(UserLevelBean userLevelBean) {
                super.onNext(userLevelBean);
                bView.HmRecycleDialogSuccess(userLevelBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // e.getMessage() can be null for a throwable built without a message, and that
                // null is passed on as is.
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
        // The raw upload reply is handed to the view as an Object, with no parsing in between.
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
    public void SubCategory4(Map<String,Object> map) {
        // Sends the same repository SubCategory request as the method above and routes the result
        // to SubCategorySuccess4 or SubCategoryFail4. The view can therefore issue two
        // sub-category queries and tell their answers apart.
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
        // Forwards the price map untouched, and returns the RecyclePriceBean to getPriceSuccess.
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
