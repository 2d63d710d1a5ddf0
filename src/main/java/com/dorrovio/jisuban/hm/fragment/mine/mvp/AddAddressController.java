/*
 * Contract between an address add/edit screen and its presenter: each of the three P requests
 * takes a map of request parameters and answers on IView through its own success or fail method,
 * with failures carrying only a message string.
 */
package com.dorrovio.jisuban.hm.fragment.mine.mvp;

import com.galvalio.common.base.BasePresenter;
import com.galvalio.common.bean.AddressDetailBean;
import com.galvalio.common.bean.BaseBean;
import com.galvalio.common.di.module.ResultBean.ApiBaseView;

import java.util.Map;

public interface AddAddressController {
    interface IView extends ApiBaseView {
        void getAddDetailSuccess(AddressDetailBean bean);

        void getAddDetailFail(String msg);

        void addAddressSuccess(BaseBean bean);

        void addAddressFail(String msg);
        void editAddressSuccess(BaseBean bean);

        void editAddressFail(String msg);

    }
    interface P extends BasePresenter<IView> {
        void getAddDetail(Map<String, Object> map);
        void addAddress(Map<String, Object> map);
        void editAddress(Map<String, Object> map);

    }

}
