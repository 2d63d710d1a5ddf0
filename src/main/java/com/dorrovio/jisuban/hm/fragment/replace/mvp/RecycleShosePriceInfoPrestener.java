/*
 * Carries price-info requests from the view to the repository and back. addSubscribe is given the
 * repository stream and a MySubscriber for each request. That subscriber forwards a success to the
 * matching IView Success method and an error to the matching Fail method as a message. No method
 * returns data, and nothing in the class ties the requests to a particular order.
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

public class RecycleShosePriceInfoPrestener extends BaseMvpPresenter<RecycleShosePriceInfoController.IView> implements RecycleShosePriceInfoController.P {
    /**
     * Takes the repository from the inherited dataManager. Every request below goes through
     * mRepository, so it has to be set here before any call.
     */
    public RecycleShosePriceInfoPrestener(RecycleShosePriceInfoController.IView iView) {
        super(iView);
        this.mRepository = dataManager.repository;
    }

    @Override
    public void HmRecycleDialog() {
        // This reads the user level through getUserLevel, so the dialog callbacks receive a
        // UserLevelBean rather than dialog-specific data.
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
    public void HmRecycleSurPlus(Map<String, Object> map) {
        // The map goes to the repository unchanged, and the resulting bean reaches the view as is.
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
    public void HmRecycleStandard(Map<String, Object> map) {
        addSubscribe(mRepository.HmRecycleStandard(map),new MySubscriber<HmRecycleStandardBean>(){
            @Override
            public void onNext(HmRecycleStandardBean hmRecycleStandardBean) {
                super.onNext(hmRecycleStandardBean);
                bView.HmRecycleStandardSuccess(hmRecycleStandardBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The view sees only e.getMessage(), which can be null. The throwable's type and
                // cause are dropped here, as in the other failure handlers of this class.
                bView.HmRecycleStandardFail(e.getMessage());
            }
        });
    }

    @Override
    public void UpLoadImg(Map<String, RequestBody> map) {
        // The upload result is an untyped Object handed straight to UpLoadImgSuccess. The view
        // must know what the repository emits.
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
        // This is the same request as SubCategory against mRepository.SubCategory. Only the
        // callbacks differ, so the view can tell which of two sub-category requests answered.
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
        // The price map is forwarded unchanged, and the RecyclePriceBean goes to getPriceSuccess.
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
