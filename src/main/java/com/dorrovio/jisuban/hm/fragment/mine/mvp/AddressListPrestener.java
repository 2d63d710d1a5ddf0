/*
 * Implements the address list presenter by forwarding each request to the repository and relaying
 * the result to the view. Every method subscribes through addSubscribe with a MySubscriber that
 * runs its base onNext or onError first, then calls the view's matching success method with the
 * bean or its fail method with the error message. Nothing here re-runs addresslist after a delete
 * or a set-default, so the view must request the list again to see the change.
 */
package com.dorrovio.jisuban.hm.fragment.mine.mvp;

import com.galvalio.common.base.BaseMvpPresenter;
import com.galvalio.common.bean.AddressListBean;
import com.galvalio.common.bean.DefaultAddressBean;
import com.galvalio.common.bean.DeleteAddressBean;
import com.dorrovio.jisuban.hm.dimain.MySubscriber;

import java.util.Map;

public class AddressListPrestener extends BaseMvpPresenter<AddressListController.IView> implements AddressListController.P {
    public AddressListPrestener(AddressListController.IView bView) {
        super(bView);
        // Assigned after super so every request below goes through dataManager's repository.
        mRepository=dataManager.repository;
    }

    @Override
    public void addresslist() {
        addSubscribe(mRepository.addressList(), new MySubscriber<AddressListBean>(){
            @Override
            public void onNext(AddressListBean addressListBean) {
                super.onNext(addressListBean);
                bView.addresslistSuccess(addressListBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                bView.addresslistFail(e.getMessage());
            }
        });
    }

    @Override
    public void DefautAddress(Map<String, Object> map) {
        addSubscribe(mRepository.DefaultAddress(map), new MySubscriber<DefaultAddressBean>() {
            @Override
            public void onNext(DefaultAddressBean defaultAddressBean) {
                super.onNext(defaultAddressBean);
                bView.DefautAddressSuccess(defaultAddressBean);
            }

            @Override
            public void onError(Throwable e) {
                // Base error handling runs before the view is told; the message passed on may be
                // null.
                super.onError(e);
                bView.DefautAddressFail(e.getMessage());
            }
        });

    }

    @Override
    public void DeleteAddress(Map<String, Object> map) {
        addSubscribe(mRepository.deleteAddress(map), new MySubscriber<DeleteAddressBean>() {
            @Override
            public void onNext(DeleteAddressBean deleteAddressBean) {
                super.onNext(deleteAddressBean);
                bView.DeleteAddressSuccess(deleteAddressBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                bView.DeleteAddressFail(e.getMessage());
            }
        });

    }
}
