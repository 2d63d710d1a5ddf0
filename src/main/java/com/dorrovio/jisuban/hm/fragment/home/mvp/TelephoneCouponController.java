/*
 * Declares a one-request contract: the view starts phoneCoupon with a map and hears back through
 * phoneCouponSuccess or phoneCouponFail.
 */
package com.dorrovio.jisuban.hm.fragment.home.mvp;

import com.galvalio.common.base.BasePresenter;
import com.galvalio.common.bean.TelephoneCouponBean;
import com.galvalio.common.di.module.ResultBean.ApiBaseView;

import java.util.Map;

public interface TelephoneCouponController {
    interface IView extends ApiBaseView {
        void phoneCouponSuccess(TelephoneCouponBean telephoneCouponBean);

        void phoneCouponFail(String msg);
    }

    interface P extends BasePresenter<IView> {
        void phoneCoupon(Map<String, Object> parmMap);
    }
}
