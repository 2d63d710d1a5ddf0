/*
 * Contract for fetching one payment record's details from a parameter map; PayRecordInfoPrestener
 * implements P and answers IView with recordInfoSuccess or recordInfoFail.
 */
package com.dorrovio.jisuban.hm.fragment.home.mvp;

import com.galvalio.common.base.BasePresenter;
import com.galvalio.common.bean.PayRecordInfoBean;
import com.galvalio.common.di.module.ResultBean.ApiBaseView;

import java.util.Map;

public interface PayRecordInfoController {


    interface P extends BasePresenter<IView> {


        void recordInfo(Map<String,Object> hashMap);
    }

    interface IView extends ApiBaseView {

        void recordInfoSuccess(PayRecordInfoBean livePayRecordbean);

        void recordInfoFail(String error);
    }
}
