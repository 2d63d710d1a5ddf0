/*
 * Implements the order-confirmation presenter by turning each request into a repository call. The
 * call's result is paired with a MySubscriber and registered through the inherited addSubscribe.
 * Each subscriber lets MySubscriber's own onNext or onError run first. It then forwards a
 * successful bean to the matching Success callback on bView, or a failure's message to the
 * matching Fail callback. Beyond the repository reference set in the constructor the presenter
 * keeps no state, so it imposes no order on the calls.
 */
package com.dorrovio.jisuban.hm.fragment.home.mvp;

import com.galvalio.common.base.BaseMvpPresenter;
import com.galvalio.common.bean.CreateYhOrderBean;
import com.galvalio.common.bean.DefaultAddressBean;
import com.galvalio.common.bean.WxPayBean;
import com.galvalio.common.bean.YhConfirmInfoBean;
import com.galvalio.common.bean.YhPayConfirmBean;
import com.galvalio.common.bean.YhPayTypeBean;
import com.galvalio.common.bean.getAppNameListBean;
import com.dorrovio.jisuban.hm.dimain.MySubscriber;

import java.util.Map;

public class YhConfirmOrderPrestener extends BaseMvpPresenter<YhConfirmOrderController.IView> implements YhConfirmOrderController.P {
    public YhConfirmOrderPrestener(YhConfirmOrderController.IView mView) {
        super(mView);
        // Every request method reads mRepository, so it is assigned from the inherited dataManager
        // right after super(mView).
        mRepository = dataManager.repository;
    }

    @Override
    public void yhPayType() {
        // The repository result and its subscriber go together to addSubscribe, and the
        // subscriber's callbacks are the only route by which the result reaches the view.
        addSubscribe(mRepository.yhPayType(), new MySubscriber<YhPayTypeBean>() {
            @Override
            public void onNext(YhPayTypeBean bean) {
                // Calling super first keeps MySubscriber's own onNext handling ahead of the view
                // update.
                super.onNext(bean);
                bView.yhPayTypeSuccess(bean);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                // Throwable.getMessage() can return null, so the Fail callback must accept a null
                // string.
                bView.yhPayTypeFail(t.getMessage());
            }
        });
    }

    @Override
    public void getDefAddress() {
        addSubscribe(mRepository.getDefAddress(), new MySubscriber<DefaultAddressBean>() {
            @Override
            public void onNext(DefaultAddressBean bean) {
                super.onNext(bean);
                bView.getDefAddressSuccess(bean);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                bView.getDefAddressFail(t.getMessage());
            }
        });
    }

    @Override
    public void yhConfirmInfo(String id) {
        addSubscribe(mRepository.yhConfirmInfo(id), new MySubscriber<YhConfirmInfoBean>() {
            @Override
            public void onNext(YhConfirmInfoBean bean) {
                super.onNext(bean);
                bView.yhConfirmInfoSuccess(bean);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                bView.yhConfirmInfoFail(t.getMessage());
            }
        });
    }

    @Override
    public void createOrder(Map<String, Object> params) {
        // params is passed through unchanged, and the returned CreateYhOrderBean goes to
        // createOrderSuccess.
        addSubscribe(mRepository.createOrder(params), new MySubscriber<CreateYhOrderBean>() {
            @Override
            public void onNext(CreateYhOrderBean bean) {
                super.onNext(bean);
                bView.createOrderSuccess(bean);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                bView.createOrderFail(t.getMessage());
            }
        });
    }

    @Override
    public void payOrderWx(Map<String, Object> params) {
        // Results go to submitProWxSuccess or submitProWxFail, so a view looking for callbacks
        // named payOrderWx will not find them.
        addSubscribe(mRepository.payOrderWx(params), new MySubscriber<WxPayBean>() {
            @Override
            public void onNext(WxPayBean bean) {
                super.onNext(bean);
                bView.submitProWxSuccess(bean);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                bView.submitProWxFail(t.getMessage());
            }
        });
    }

    @Override
    public void payType() {
        // payType and yhPayType both produce a YhPayTypeBean, but they call different repository
        // methods and report to separate callback pairs, so the view can tell which request
        // answered.
        addSubscribe(mRepository.payType(), new MySubscriber<YhPayTypeBean>() {
            @Override
            public void onNext(YhPayTypeBean bean) {
                super.onNext(bean);
                bView.payTypeSuccess(bean);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                bView.payTypeFail(t.getMessage());
            }
        });
    }

    @Override
    public void payOrder(Map<String, Object> params) {
        // Differs from payOrderWx only in the repository method it calls and in its bean type,
        // YhPayConfirmBean instead of WxPayBean.
        addSubscribe(mRepository.payOrder(params), new MySubscriber<YhPayConfirmBean>() {
            @Override
            public void onNext(YhPayConfirmBean bean) {
                super.onNext(bean);
                bView.payOrderSuccess(bean);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                bView.payOrderFail(t.getMessage());
            }
        });
    }

    @Override
    public void getAppNameList(String miniProAppId, String minProName) {
        // Both arguments reach mRepository.getAppNameList in the order received. The interface
        // names them id and miniProAppId, so callers should go by position.
        addSubscribe(mRepository.getAppNameList(miniProAppId, minProName), new MySubscriber<getAppNameListBean>() {
            @Override
            public void onNext(getAppNameListBean bean) {
                super.onNext(bean);
                bView.getAppNameListSuccess(bean);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                bView.getAppNameListFail(t.getMessage());
            }
        });
    }
}
