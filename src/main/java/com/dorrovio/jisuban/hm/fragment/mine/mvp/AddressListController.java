/*
 * Contract between an address list screen and its presenter: addresslist takes no parameters,
 * while delete and set-default take a parameter map, and each request reports to IView through its
 * own success bean or failure message.
 */
package com.dorrovio.jisuban.hm.fragment.mine.mvp;

import com.galvalio.common.base.BasePresenter;
import com.galvalio.common.bean.AddressListBean;
import com.galvalio.common.bean.DefaultAddressBean;
import com.galvalio.common.bean.DeleteAddressBean;
import com.galvalio.common.di.module.ResultBean.ApiBaseView;

import java.util.Map;

public interface AddressListController {
    interface IView extends ApiBaseView {
        void addresslistSuccess(AddressListBean bean);
        void addresslistFail(String msg);
        void DeleteAddressSuccess(DeleteAddressBean bean);
        void DeleteAddressFail(String msg);
        void DefautAddressSuccess(DefaultAddressBean bean);
        void DefautAddressFail(String msg);
    }
    interface P extends BasePresenter<IView> {
        void addresslist();
        void DeleteAddress(Map<String, Object> map);
        void DefautAddress(Map<String, Object> map);
    }
}
