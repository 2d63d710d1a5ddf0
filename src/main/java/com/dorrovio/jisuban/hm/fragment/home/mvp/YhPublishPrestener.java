/*
 * Implements the publish-screen presenter by pairing each repository request with a MySubscriber
 * registered through addSubscribe. On success the bean goes to the matching Success method on
 * bView, and on failure the throwable's message goes to the matching Fail method. In both cases
 * MySubscriber's base handling runs first. The presenter holds no per-request state, so each
 * request reports back independently.
 */
package com.dorrovio.jisuban.hm.fragment.home.mvp;

import com.galvalio.common.base.BaseMvpPresenter;
import com.galvalio.common.bean.AddAlipayBean;
import com.galvalio.common.bean.AliPayAccountBean;
import com.galvalio.common.bean.PriceConversionBean;
import com.galvalio.common.bean.ShopCategoryBean;
import com.galvalio.common.bean.YhPublishBean;
import com.dorrovio.jisuban.hm.dimain.MySubscriber;

import java.util.Map;

public class YhPublishPrestener extends BaseMvpPresenter<YhPublishController.IView> implements YhPublishController.P {
    public YhPublishPrestener(YhPublishController.IView mView) {
        super(mView);
        // mRepository is inherited and read by every request method, so it is assigned from
        // dataManager right after the base constructor.
        mRepository = dataManager.repository;
    }

    @Override
    public void alipayAccount() {
        // No parameters are sent, and the AliPayAccountBean result reaches alipayAccountSuccess.
        addSubscribe(mRepository.alipayAccount(), new MySubscriber<AliPayAccountBean>() {
            @Override
            public void onNext(AliPayAccountBean bean) {
                super.onNext(bean);
                bView.alipayAccountSuccess(bean);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                bView.alipayAccountFail(t.getMessage());
            }
        });
    }

    @Override
    public void shopCategory() {
        addSubscribe(mRepository.shopCategory(), new MySubscriber<ShopCategoryBean>() {
            @Override
            public void onNext(ShopCategoryBean bean) {
                super.onNext(bean);
                bView.shopCategorySuccess(bean);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                bView.shopCategoryFail(t.getMessage());
            }
        });
    }

    @Override
    public void priceConversion(Map<String, Object> request) {
        // The request map is passed to the repository as given, and the presenter does not check
        // or alter it.
        addSubscribe(mRepository.priceConversion(request), new MySubscriber<PriceConversionBean>() {
            @Override
            public void onNext(PriceConversionBean bean) {
                super.onNext(bean);
                bView.priceConversionSuccess(bean);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                bView.priceConversionFail(t.getMessage());
            }
        });
    }

    @Override
    public void addAlipay(Map<String, Object> params) {
        // Forwards params unchanged and reports back either an AddAlipayBean or the error message.
        addSubscribe(mRepository.addAlipay(params), new MySubscriber<AddAlipayBean>() {
            @Override
            public void onNext(AddAlipayBean bean) {
                super.onNext(bean);
                bView.addAlipaySuccess(bean);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                bView.addAlipayFail(t.getMessage());
            }
        });
    }

    @Override
    public void yhPublish(Map<String, Object> params) {
        // Sends the params map and relays the YhPublishBean, leaving the next step to the view.
        addSubscribe(mRepository.yhPublish(params), new MySubscriber<YhPublishBean>() {
            @Override
            public void onNext(YhPublishBean bean) {
                super.onNext(bean);
                bView.yhPublishSuccess(bean);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                // getMessage() may be null, so yhPublishFail can receive null.
                bView.yhPublishFail(t.getMessage());
            }
        });
    }
}
