/*
 * Implements the address add/edit presenter. Each request passes its parameter map to the matching
 * repository call and subscribes with a MySubscriber. That subscriber's onNext and onError run the
 * base handling first, then forward the bean or the error message to the view. The three methods
 * share only mRepository and the view held by the base class.
 */
package com.dorrovio.jisuban.hm.fragment.mine.mvp;

import com.galvalio.common.base.BaseMvpPresenter;
import com.galvalio.common.bean.AddressDetailBean;
import com.galvalio.common.bean.BaseBean;
import com.dorrovio.jisuban.hm.dimain.MySubscriber;

import java.util.Map;

public class AddAddressPrestener extends BaseMvpPresenter<AddAddressController.IView> implements AddAddressController.P {
    public AddAddressPrestener(AddAddressController.IView bView) {
        super(bView);
        // Assigned after super(bView) returns, so every request method called later goes through
        // dataManager's repository.
        mRepository=dataManager.repository;
    }

    @Override
    public void getAddDetail(Map<String, Object> map) {
        addSubscribe(mRepository.AddressDetail(map), new MySubscriber<AddressDetailBean>(){
            @Override
            public void onNext(AddressDetailBean addressDetailBean) {
                super.onNext(addressDetailBean);
                bView.getAddDetailSuccess(addressDetailBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // getMessage returns null for a throwable built without a message, so the view
                // must accept a null string here and in the other fail callbacks.
                bView.getAddDetailFail(e.getMessage());
            }
        });
    }

    @Override
    public void addAddress(Map<String, Object> map) {
        addSubscribe(mRepository.addAddress(map), new MySubscriber<BaseBean>() {
            @Override
            public void onNext(BaseBean baseBean) {
                super.onNext(baseBean);
                bView.addAddressSuccess(baseBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                bView.addAddressFail(e.getMessage());
            }
        });

    }

    @Override
    public void editAddress(Map<String, Object> map) {
        addSubscribe(mRepository.editAddress(map), new MySubscriber<BaseBean>() {
            @Override
            public void onNext(BaseBean baseBean) {
                super.onNext(baseBean);
                bView.editAddressSuccess(baseBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                bView.editAddressFail(e.getMessage());
            }
        });

    }
}
