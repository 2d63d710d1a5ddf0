/*
 * Carries out the edit-listing requests. Each method hands one repository observable to
 * addSubscribe, together with a MySubscriber that forwards the result to the matching IView pair.
 * The constructor stores the shared dataManager's repository in mRepository, and every request
 * method then reads it. No state is kept in this class between requests.
 */
package com.dorrovio.jisuban.hm.fragment.mine.mvp;

import com.galvalio.common.base.BaseMvpPresenter;
import com.galvalio.common.bean.AddAlipayBean;
import com.galvalio.common.bean.AliPayAccountBean;
import com.galvalio.common.bean.PriceConversionBean;
import com.galvalio.common.bean.PublishInfoDetailBean;
import com.galvalio.common.bean.ShopCategoryBean;
import com.galvalio.common.bean.YhPublishBean;
import com.dorrovio.jisuban.hm.dimain.MySubscriber;

import java.util.Map;

public class ModifyPublishPrestener extends BaseMvpPresenter<ModifyPublishController.IView> implements ModifyPublishController.P {
    public ModifyPublishPrestener(ModifyPublishController.IView bView) {
        super(bView);
        // Every request method below dereferences mRepository, so it is assigned here, before any
        // request can be made.
        mRepository = dataManager.repository;
    }

    @Override
    public void alipayAccount() {
        addSubscribe(mRepository.alipayAccount(), new MySubscriber<AliPayAccountBean>() {
            @Override
            public void onNext(AliPayAccountBean aliPayAccountBean) {
                // The base subscriber's handling runs first. Then the same bean is passed on
                // unchanged to the view.
                super.onNext(aliPayAccountBean);
                bView.alipayAccountSuccess(aliPayAccountBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Only the exception's message reaches the view. Throwable.getMessage can return
                // null, so alipayAccountFail may receive null.
                bView.alipayAccountFail(e.getMessage());
            }
        });
    }

    @Override
    public void shopCategory() {
        addSubscribe(mRepository.shopCategory(), new MySubscriber<ShopCategoryBean>() {
            @Override
            public void onNext(ShopCategoryBean categoryBean) {
                super.onNext(categoryBean);
                bView.shopCategorySuccess(categoryBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                bView.shopCategoryFail(e.getMessage());
            }
        });
    }

    @Override
    public void priceConversion(Map<String, Object> map) {
        addSubscribe(mRepository.priceConversion(map), new MySubscriber<PriceConversionBean>() {
            @Override
            public void onNext(PriceConversionBean priceConversionBean) {
                super.onNext(priceConversionBean);
                bView.priceConversionSuccess(priceConversionBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                bView.priceConversionFail(e.getMessage());
            }
        });
    }

    @Override
    public void addAlipay(Map<String, Object> map) {
        addSubscribe(mRepository.addAlipay(map), new MySubscriber<AddAlipayBean>() {
            @Override
            public void onNext(AddAlipayBean addAlipayBean) {
                super.onNext(addAlipayBean);
                bView.addAlipaySuccess(addAlipayBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                bView.addAlipayFail(e.getMessage());
            }
        });
    }

    @Override
    public void modifyPublish(Map<String, Object> map) {
        // The caller's map is passed through as built. The reply is reported on the yhPublish pair
        // of IView, which is the only pair this request uses.
        addSubscribe(mRepository.modifyPublish(map), new MySubscriber<YhPublishBean>() {
            @Override
            public void onNext(YhPublishBean yhPublishBean) {
                super.onNext(yhPublishBean);
                bView.yhPublishSuccess(yhPublishBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                bView.yhPublishFail(e.getMessage());
            }
        });
    }

    @Override
    public void publishInfo(String id) {
        // This is the same repository request and the same callback pair as
        // PublishInfoDetailPrestener.publishInfo, so both screens receive a PublishInfoDetailBean.
        addSubscribe(mRepository.publishInfo(id), new MySubscriber<PublishInfoDetailBean>() {
            @Override
            public void onNext(PublishInfoDetailBean yhPublishBean) {
                super.onNext(yhPublishBean);
                bView.publishInfoSuccess(yhPublishBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                bView.publishInfoFail(e.getMessage());
            }
        });
    }
}
