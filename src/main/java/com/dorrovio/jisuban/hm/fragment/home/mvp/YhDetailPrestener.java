/*
 * Implements the detail-screen presenter. Each method starts one repository request through
 * addSubscribe and passes the outcome to bView: a success bean goes to the Success callback and an
 * exception message to the Fail callback. MySubscriber's own onNext or onError runs before the
 * view is told. The requests are independent and share only the repository reference.
 */
package com.dorrovio.jisuban.hm.fragment.home.mvp;

import com.galvalio.common.base.BaseMvpPresenter;
import com.galvalio.common.bean.ContractSellerBean;
import com.galvalio.common.bean.PayContractSellBean;
import com.galvalio.common.bean.UserOrderInfoBean;
import com.galvalio.common.bean.YhDetailInfoBean;
import com.dorrovio.jisuban.hm.dimain.MySubscriber;

public class YhDetailPrestener extends BaseMvpPresenter<YhDetailController.IView> implements YhDetailController.P {
    public YhDetailPrestener(YhDetailController.IView mView) {
        super(mView);
        // Every request below reads mRepository, so it is set right after the base constructor.
        mRepository = dataManager.repository;
    }


    @Override
    public void contractSeller(String id) {
        addSubscribe(mRepository.contractSeller(id), new MySubscriber<ContractSellerBean>() {
            @Override
            public void onNext(ContractSellerBean bean) {
                super.onNext(bean);
                bView.contractSellerSucess(bean);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                bView.contractSellerFail(t.getMessage());
            }
        });
    }

    @Override
    public void userOrderInfo() {
        // The view supplies no parameters for this request.
        addSubscribe(mRepository.userOrderInfo(), new MySubscriber<UserOrderInfoBean>() {
            @Override
            public void onNext(UserOrderInfoBean bean) {
                super.onNext(bean);
                bView.userOrderInfoSuccess(bean);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                bView.userOrderInfoFail(t.getMessage());
            }
        });
    }

    @Override
    public void paySell(String id, int payWay) {
        // payWay is the int that the P interface calls payType, and it reaches the repository
        // unchanged together with id.
        addSubscribe(mRepository.paySell(id, payWay), new MySubscriber<PayContractSellBean>() {
            @Override
            public void onNext(PayContractSellBean bean) {
                super.onNext(bean);
                bView.paySellSuccess(bean);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                bView.paySellFail(t.getMessage());
            }
        });
    }

    @Override
    public void publishInfo(String id) {
        // publishInfo is backed by the repository's YhDetailInfo call, so the names differ between
        // the view layer and the repository layer.
        addSubscribe(mRepository.YhDetailInfo(id), new MySubscriber<YhDetailInfoBean>() {
            @Override
            public void onNext(YhDetailInfoBean bean) {
                super.onNext(bean);
                bView.publishInfoSuccess(bean);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                // getMessage() may be null for exceptions that carry no message.
                bView.publishInfoFail(t.getMessage());
            }
        });
    }
}
