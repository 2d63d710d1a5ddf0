/*
 * Declares the contract for the gas charge screen. It has the same living-type, telephone-record
 * and remove-record requests as the electricity contract, but no address request. Each request has
 * a Success callback that takes the response bean and a Fail callback that takes a message.
 */
package com.dorrovio.jisuban.hm.fragment.home.mvp;

import com.galvalio.common.base.BasePresenter;
import com.galvalio.common.bean.BaseResponseResultBean;
import com.galvalio.common.bean.LivingTypeBean;
import com.galvalio.common.bean.TelephoneRecordBean;
import com.galvalio.common.di.module.ResultBean.ApiBaseView;

import java.util.Map;

/**
 *@Describe : 燃气
 */
public interface GasChargeController {
    interface IView extends ApiBaseView {
        void livingTypeSuccess(LivingTypeBean bean);
        void livingTypeFail(String msg);

        void telephoneRecordSuccess(TelephoneRecordBean bean);
        void telephoneRecordFail(String msg);

        void removeRecordSuccess(BaseResponseResultBean bean);
        void removeRecordFail(String msg);

    }

    interface P extends BasePresenter<IView> {
        void livingType(Map<String, Object> params);
        void telephoneRecord(Map<String, Object> params);
        void removeRecord(Map<String, Object> params);
    }
}
