/*
 * Turns view requests into repository calls and hands each outcome back to the view. Every method
 * passes the repository's stream to addSubscribe together with a MySubscriber. That subscriber's
 * onNext calls the matching IView Success method, and its onError calls the matching Fail method
 * with the throwable's message. The view gets results only through these callbacks; no method
 * returns data. The methods share no state except mRepository and bView, and nothing in this class
 * requires them to be called in a particular order.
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

public class RecycleShoseFirstStepPrestener extends BaseMvpPresenter<RecycleShoseFirstStepController.IView> implements RecycleShoseFirstStepController.P {
    /**
     * Copies the repository from the inherited dataManager into mRepository. Every request method
     * below reads mRepository, so this must be set before any of them is called.
     */
    public RecycleShoseFirstStepPrestener(RecycleShoseFirstStepController.IView iView) {
        super(iView);
        this.mRepository = dataManager.repository;
    }

    @Override
    public void HmRecycleStandard(Map<String, Object> map) {
        addSubscribe(mRepository.HmRecycleStandard(map),new MySubscriber<HmRecycleStandardBean>(){
            @Override
            public void onNext(HmRecycleStandardBean hmRecycleStandardBean) {
                // The base subscriber's onNext runs first, then the bean goes to the view
                // unchanged. The presenter does no checking or conversion of responses here or in
                // the other methods.
                super.onNext(hmRecycleStandardBean);
                bView.HmRecycleStandardSuccess(hmRecycleStandardBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // e.getMessage() is passed as is, and it is null for a throwable created without a
                // message. The view's Fail callbacks therefore have to cope with null.
                bView.HmRecycleStandardFail(e.getMessage());
            }
        });
    }


    public void HmRecycleSurPlus(Map<String, Object> map) {
        addSubscribe(mRepository.HmRecycleSurPlus(map),new MySubscriber<HmRecycleSurPlusBean>(){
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
        // The dialog request fetches the user level through getUserLevel, so
        // HmRecycleDialogSuccess receives a UserLevelBean.
        addSubscribe(mRepository.getUserLevel(),new MySubscriber<UserLevelBean>(){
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
    public void UpLoadImg(Map<String, RequestBody> map) {
        // The result is typed as Object, so UpLoadImgSuccess receives whatever the repository
        // emits with no cast.
        addSubscribe(mRepository.upLoadImg(map),new MySubscriber<Object>(){
            @Override
            public void onNext(Object o) {
                super.onNext(o);
                bView.UpLoadImgSuccess(o);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                bView.UpLoadImgFail(e.getMessage());
            }
        });
    }

    @Override
    public void UpLoadImgs(String bizId, String file, String limit, String offset, String orderNum, RequestBody text) {
        // The six arguments go to the repository in the same order. Success and failure reuse the
        // UpLoadImg callbacks, so a screen that starts both uploads cannot tell from the callback
        // which one finished.
        addSubscribe(mRepository.upLoadImgs(bizId,file,limit,offset,orderNum,text),new MySubscriber<Object>(){
            @Override
            public void onNext(Object o) {
                super.onNext(o);
                bView.UpLoadImgSuccess(o);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                bView.UpLoadImgFail(e.getMessage());
            }
        });
    }

    @Override
    public void SubCategory(Map<String, Object> map) {
        addSubscribe(mRepository.SubCategory(map),new MySubscriber<SubCategoryBean>(){
            @Override
            public void onNext(SubCategoryBean subCategoryBean) {
                super.onNext(subCategoryBean);
                bView.SubCategorySuccess(subCategoryBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                bView.SubCategoryFail(e.getMessage());
            }
        });
    }

    @Override
    public void SubCategory4(Map<String, Object> map) {
        // This makes the same repository call with the same map as SubCategory; only the callbacks
        // differ. A screen can keep two sub-category lookups apart, for example a parent list and
        // a fourth-level list, by which pair answers.
        addSubscribe(mRepository.SubCategory(map),new MySubscriber<SubCategoryBean>(){
            @Override
            public void onNext(SubCategoryBean subCategoryBean) {
                super.onNext(subCategoryBean);
                bView.SubCategorySuccess4(subCategoryBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                bView.SubCategoryFail4(e.getMessage());
            }
        });
    }

    @Override
    public void getPrice(Map<String, Object> map) {
        // The map is forwarded unchanged. The price bean reaches getPriceSuccess, and any failure
        // reaches getPriceFail with only its message.
        addSubscribe(mRepository.getPrice(map),new MySubscriber<RecyclePriceBean>(){
            @Override
            public void onNext(RecyclePriceBean recyclePriceBean) {
                super.onNext(recyclePriceBean);
                bView.getPriceSuccess(recyclePriceBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                bView.getPriceFail(e.getMessage());
            }
        });
    }
}
