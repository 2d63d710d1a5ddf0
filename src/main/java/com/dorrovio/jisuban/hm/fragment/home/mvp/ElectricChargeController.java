/*
 * Declares the contract for the electricity charge screen. The presenter fetches living types,
 * telephone records and the electric address, and removes records. For each request the view gets
 * either a Success callback with the response bean or a Fail callback with a message.
 * eletricAddress takes no parameters; the other three pass a map of request fields.
 */
package com.dorrovio.jisuban.hm.fragment.home.mvp;

import com.galvalio.common.base.BasePresenter;
import com.galvalio.common.bean.BaseResponseResultBean;
import com.galvalio.common.bean.ElectricAddressBean;
import com.galvalio.common.bean.LivingTypeBean;
import com.galvalio.common.bean.TelephoneRecordBean;
import com.galvalio.common.di.module.ResultBean.ApiBaseView;

import java.util.Map;

public interface ElectricChargeController {
    interface IView extends ApiBaseView {
        void livingTypeSuccess(LivingTypeBean bean);
        void livingTypeFail(String msg);

        void telephoneRecordSuccess(TelephoneRecordBean bean);
        void telephoneRecordFail(String msg);

        void removeRecordSuccess(BaseResponseResultBean bean);
        void removeRecordFail(String msg);

        void eletricAddressSuccess(ElectricAddressBean bean);
        void eletricAddressFail(String msg);
    }

    interface P extends BasePresenter<IView> {
        void livingType(Map<String, Object> params);
        void telephoneRecord(Map<String, Object> params);
        void removeRecord(Map<String, Object> params);
        void eletricAddress();
    }
}
