/*
 * Presenter for the first recycle step that wraps each repository request in addSubscribe with an
 * anonymous MySubscriber and forwards the outcome to the view. Each callback calls the base
 * subscriber first, then passes the bean to a Success method or the error message to a Fail
 * method. The four SubCategory methods issue the same repository call and differ only in which
 * view callbacks they reach. Both upload methods report through the same pair of view callbacks,
 * and payPhone only logs its outcome. mRepository, set in the constructor, is the single shared
 * dependency.
 */
package com.dorrovio.jisuban.hm.fragment.replace.mvp;

import android.util.Log;

import com.galvalio.common.base.BaseMvpPresenter;
import com.galvalio.common.bean.HmRecycleStandardBean;
import com.galvalio.common.bean.HmRecycleSurPlusBean;
import com.galvalio.common.bean.RecyclePriceBean;
import com.galvalio.common.bean.SubCategoryBean;
import com.galvalio.common.bean.UserLevelBean;
import com.dorrovio.jisuban.hm.dimain.MySubscriber;

import java.util.Map;

import okhttp3.RequestBody;

public class RecycleFirstStepPrestener extends BaseMvpPresenter<RecycleFirstStepController.IView> implements RecycleFirstStepController.P {
    /**
     * Every method reads mRepository, so it is assigned from dataManager right after super(view).
     */
    public RecycleFirstStepPrestener(RecycleFirstStepController.IView view) {
        super(view);
        mRepository = dataManager.repository;
    }

    @Override
    public void HmRecycleStandard(Map<String, Object> map) {
        addSubscribe(mRepository.HmRecycleStandard(map), new MySubscriber<HmRecycleStandardBean>() {
            @Override
            public void onNext(HmRecycleStandardBean hmRecycleStandardBean) {
                super.onNext(hmRecycleStandardBean);
                bView.HmRecycleStandardSuccess(hmRecycleStandardBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Throwable.getMessage may be null, so HmRecycleStandardFail must handle a null
                // message.
                bView.HmRecycleStandardFail(e.getMessage());
            }
        });
    }

    @Override
    public void HmRecycleSurPlus(Map<String, Object> map) {
        addSubscribe(mRepository.HmRecycleSurPlus(map), new MySubscriber<HmRecycleSurPlusBean>() {
            @Override
            public void onNext(HmRecycleSurPlusBean bean) {
                super.onNext(bean);
                bView.HmRecycleSurPlusSuccess(bean);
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
        // Uses the user-level endpoint, the same one getLevel uses in the confirm-order presenter,
        // but reports through the dialog callbacks.
        addSubscribe(mRepository.getUserLevel(), new MySubscriber<UserLevelBean>() {
            @Override
            public void onNext(UserLevelBean bean) {
                super.onNext(bean);
                bView.HmRecycleDialogSuccess(bean);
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
        // Sends a map of request bodies; the untyped reply is forwarded as Object.
        addSubscribe(mRepository.upLoadImg(map), new MySubscriber<Object>() {
            @Override
            public void onNext(Object bean) {
                super.onNext(bean);
                bView.UpLoadImgSuccess(bean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                bView.UpLoadImgFail(e.getMessage());

            }
        });
    }

    @Override
    public void UpLoadImgs(String token, String bucket, String key, String region, String multipart, RequestBody file) {
        // Passes all six arguments to the repository in the order they arrive. The reply and any
        // error go to the same callbacks as UpLoadImg, so the view cannot tell which upload path
        // finished.
        addSubscribe(mRepository.upLoadImgs(token, bucket, key, region, multipart, file), new MySubscriber<Object>() {
            @Override
            public void onNext(Object bean) {
                super.onNext(bean);
                bView.UpLoadImgSuccess(bean);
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
        // SubCategory through SubCategory4 all call mRepository.SubCategory with the caller's map;
        // only the callback differs. For example, if the view calls SubCategory2 with one map and
        // SubCategory3 with another, the two replies land in SubCategorySuccess2 and
        // SubCategorySuccess3 respectively, whichever returns first.
        addSubscribe(mRepository.SubCategory(map), new MySubscriber<SubCategoryBean>() {
            @Override
            public void onNext(SubCategoryBean bean) {
                super.onNext(bean);
                bView.SubCategorySuccess(bean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                bView.SubCategoryFail(e.getMessage());
            }
        });
    }

    @Override
    public void SubCategory2(Map<String, Object> map) {
        // This is the same request as SubCategory, but the reply goes to SubCategorySuccess2 or
        // SubCategoryFail2.
        addSubscribe(mRepository.SubCategory(map), new MySubscriber<SubCategoryBean>() {
            @Override
            public void onNext(SubCategoryBean bean) {
                super.onNext(bean);
                bView.SubCategorySuccess2(bean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                bView.SubCategoryFail2(e.getMessage());
            }
        });
    }

    @Override
    public void SubCategory3(Map<String, Object> map) {
        // Same request; the reply goes to SubCategorySuccess3 or SubCategoryFail3.
        addSubscribe(mRepository.SubCategory(map), new MySubscriber<SubCategoryBean>() {
            @Override
            public void onNext(SubCategoryBean bean) {
                super.onNext(bean);
                bView.SubCategorySuccess3(bean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                bView.SubCategoryFail3(e.getMessage());
            }
        });
    }

    @Override
    public void SubCategory4(Map<String, Object> map) {
        // Same request; the reply goes to SubCategorySuccess4 or SubCategoryFail4.
        addSubscribe(mRepository.SubCategory(map), new MySubscriber<SubCategoryBean>() {
            @Override
            public void onNext(SubCategoryBean bean) {
                super.onNext(bean);
                bView.SubCategorySuccess4(bean);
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
        // The map is passed through unchanged, and the price result comes back as a
        // RecyclePriceBean.
        addSubscribe(mRepository.getPrice(map), new MySubscriber<RecyclePriceBean>() {
            @Override
            public void onNext(RecyclePriceBean bean) {
                super.onNext(bean);
                bView.getPriceSuccess(bean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                bView.getPriceFail(e.getMessage());
            }
        });
    }

    @Override
    public void payPhone(String phones, String content) {
        // From the view's side this is fire-and-forget: nothing is forwarded to bView, and both
        // outcomes are only logged under the inherited TAG.
        addSubscribe(mRepository.payPhone(phones, content), new MySubscriber<Object>() {
            @Override
            public void onNext(Object o) {
                super.onNext(o);
                // Logs the reply's string form; the view is not told that the call succeeded.
                Log.i(TAG, "onNext: " + o.toString());


            }


            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Only the message is logged, not the stack trace.
                Log.i(TAG, "onError: " + e.getMessage());

            }
        });
    }
}
