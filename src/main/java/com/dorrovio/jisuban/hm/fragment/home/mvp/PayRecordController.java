/*
 * Contract pairing a payment-record request that takes a parameter map with the view callbacks for
 * its result; PayRecordPrestener implements P and answers through payRecordSuccess or
 * payRecordFail.
 */
package com.dorrovio.jisuban.hm.fragment.home.mvp;

import com.galvalio.common.base.BasePresenter;
import com.galvalio.common.bean.LivePayRecordBean;
import com.galvalio.common.di.module.ResultBean.ApiBaseView;

import java.util.Map;

public interface PayRecordController {


    interface P extends BasePresenter<IView> {


        void payRecord(Map<String,Object> hashMap);
    }

    interface IView extends ApiBaseView {

        void payRecordSuccess(LivePayRecordBean livePayRecordbean);

        void payRecordFail(String error);
    }
}
