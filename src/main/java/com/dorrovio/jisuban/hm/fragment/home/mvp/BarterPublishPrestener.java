/*
 * Carries out each BarterPublishController.P request by handing a repository call and a
 * MySubscriber to the inherited addSubscribe. Each subscriber calls super first in onNext and
 * onError, then forwards the bean or the error message to the matching IView method on bView.
 * Price conversion and its dialog variant use the same repository call and differ only in the
 * callback they reach. Publishing chooses between a create call and a modify call based on the
 * map's id. Failures of the dialog conversion and of the detail request reach no view callback.
 */
package com.dorrovio.jisuban.hm.fragment.home.mvp;

import com.galvalio.common.base.BaseMvpPresenter;
import com.galvalio.common.bean.AddAlipayBean;
import com.galvalio.common.bean.AliPayAccountBean;
import com.galvalio.common.bean.BaseResponseResultBean;
import com.galvalio.common.bean.GetDraftBean;
import com.galvalio.common.bean.PriceConversionBean;
import com.galvalio.common.bean.YhDetailInfoBean;
import com.galvalio.common.bean.YhPublishBean;
import com.galvalio.common.bean.barterBean;
import com.galvalio.common.di.exception.NetErrorException;
import com.dorrovio.jisuban.hm.dimain.MySubscriber;

import java.util.Map;

public class BarterPublishPrestener extends BaseMvpPresenter<BarterPublishController.IView>
        implements BarterPublishController.P {


    public BarterPublishPrestener(BarterPublishController.IView iView) {
        super(iView);
        // Takes the repository from the inherited dataManager right after super; every request
        // below goes through mRepository.
        mRepository = dataManager.repository;
    }

    @Override
    public void alipayAccount() {
        // On error only the exception message is forwarded, and Throwable.getMessage() may return
        // null.
        addSubscribe(mRepository.alipayAccount(), new MySubscriber<AliPayAccountBean>() {
            @Override
            public void onNext(AliPayAccountBean bean) {
                super.onNext(bean);
                bView.alipayAccountSuccess(bean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                bView.alipayAccountFail(e.getMessage());
            }
        });
    }

    @Override
    public void priceConversion(Map<String, Object> map) {
        addSubscribe(mRepository.priceConversion(map), new MySubscriber<PriceConversionBean>() {
            @Override
            public void onNext(PriceConversionBean bean) {
                super.onNext(bean);
                bView.priceConversionSuccess(bean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                bView.priceConversionFail(e.getMessage());
            }
        });
    }

    @Override
    public void priceConversionDialog(Map<String, Object> map) {
        // Same repository call as priceConversion, but the result goes to
        // priceConversionDialogSuccess instead.
        addSubscribe(mRepository.priceConversion(map), new MySubscriber<PriceConversionBean>() {
            @Override
            public void onNext(PriceConversionBean bean) {
                super.onNext(bean);
                bView.priceConversionDialogSuccess(bean);
            }

            // The failure ends at MySubscriber's own handling; the view is not told that a dialog
            // conversion failed.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    @Override
    public void addAlipay(Map<String, Object> map) {
        addSubscribe(mRepository.addAlipay(map), new MySubscriber<AddAlipayBean>() {
            @Override
            public void onNext(AddAlipayBean bean) {
                super.onNext(bean);
                bView.addAlipaySuccess(bean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                bView.addAlipayFail(e.getMessage());
            }
        });
    }

    @Override
    public void yhPublish(Map<String, Object> map) {
        // A listing with an id is an edit of that listing and goes to modifyPublish.
        boolean edit = !"".equals(map.get("id"));
        // Only an id equal to "" selects yhPublish. Any other value, including null from a missing
        // "id" key, selects modifyPublish. Both paths report to the same view callbacks.
        addSubscribe(edit ? mRepository.modifyPublish(map) : mRepository.yhPublish(map), new MySubscriber<YhPublishBean>() {
            @Override
            public void onNext(YhPublishBean bean) {
                super.onNext(bean);
                bView.yhPublishSuccess(bean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                bView.yhPublishFail(e.getMessage());
            }
        });
    }

    @Override
    public void yhtopType() {
        addSubscribe(mRepository.barterType(), new MySubscriber<barterBean>() {
            @Override
            public void onNext(barterBean bean) {
                super.onNext(bean);
                bView.yhtopTypeSuccess(bean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The cast turns the failure into NetErrorException's int error type rather than a
                // message text, which matches yhtopTypeFail(int).
                NetErrorException exception = (NetErrorException) e;
                bView.yhtopTypeFail(exception.getErrorType());//返回错误状态
            }
        });
    }

    @Override
    public void saveDraft(Map<String, Object> map) {
        // saveDraft, deleteDraft and getDraft share this shape: the bean goes to the view on
        // success and the message on error.
        addSubscribe(mRepository.saveDraft(map), new MySubscriber<BaseResponseResultBean>() {
            @Override
            public void onNext(BaseResponseResultBean bean) {
                super.onNext(bean);
                bView.saveDraftSuccess(bean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                bView.saveDraftFail(e.getMessage());
            }
        });
    }

    @Override
    public void deleteDraft(Map<String, Object> map) {
        addSubscribe(mRepository.deleteDraft(map), new MySubscriber<BaseResponseResultBean>() {
            @Override
            public void onNext(BaseResponseResultBean bean) {
                super.onNext(bean);
                bView.deleteDraftSuccess(bean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                bView.deleteDraftFail(e.getMessage());
            }
        });
    }

    @Override
    public void getDraft() {
        addSubscribe(mRepository.getDraft(), new MySubscriber<GetDraftBean>() {
            @Override
            public void onNext(GetDraftBean bean) {
                super.onNext(bean);
                bView.getDraftSuccess(bean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                bView.getDraftFail(e.getMessage());
            }
        });
    }

    @Override
    public void YhDetailInfo(String spuId) {
        // Loads detail data by spuId. Only success reaches the view; errors stop at MySubscriber's
        // onError.
        addSubscribe(mRepository.YhDetailInfo(spuId), new MySubscriber<YhDetailInfoBean>() {
            @Override
            public void onNext(YhDetailInfoBean bean) {
                super.onNext(bean);
                bView.YhDetailInfoSuccess(bean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

}
