/*
 * Declares the contract for the phone charge screen: living types, charge records and record
 * removal, each with a Success and Fail callback pair on IView.
 */
package com.dorrovio.jisuban.hm.fragment.home.mvp;

import com.galvalio.common.base.BasePresenter;
import com.galvalio.common.bean.BaseResponseResultBean;
import com.galvalio.common.bean.LivingTypeBean;
import com.galvalio.common.bean.TelephoneRecordBean;
import com.galvalio.common.di.module.ResultBean.ApiBaseView;

import java.util.Map;

public interface TelephoneChargeController {
    interface IView extends ApiBaseView {
        void livingTypeSuccess(LivingTypeBean livingTypeBean);

        void livingTypeFail(String msg);

        void telephoneRecordSuccess(TelephoneRecordBean telephoneRecordBean);

        void telephoneRecordFail(String msg);

        /**
         * Removal reports a BaseResponseResultBean rather than a specific record type.
         */
        void removeRecordSuccess(BaseResponseResultBean baseResponseResultBean);

        void removeRecordFail(String msg);



    }

    /**
     * P's three requests all take a parameter map supplied by the view.
     */
    interface P extends BasePresenter<IView> {
        void livingType(Map<String, Object> parmMap);

        void telephoneRecord(Map<String, Object> parmMap);

        void removeRecord(Map<String, Object> parmMap);
    }
}
