/*
 * Declares the contract for the publish screen. P has five request methods, three of which take a
 * parameter map. Each is answered either by a Success callback carrying its bean or by a Fail
 * callback carrying an error string.
 */
package com.dorrovio.jisuban.hm.fragment.home.mvp;

import com.galvalio.common.base.BasePresenter;
import com.galvalio.common.bean.AddAlipayBean;
import com.galvalio.common.bean.AliPayAccountBean;
import com.galvalio.common.bean.PriceConversionBean;
import com.galvalio.common.bean.ShopCategoryBean;
import com.galvalio.common.bean.YhPublishBean;
import com.galvalio.common.di.module.ResultBean.ApiBaseView;

import java.util.Map;

public interface YhPublishController {
    interface P extends BasePresenter<IView> {
        void alipayAccount();

        void shopCategory();

        /**
         * The map is forwarded unchanged, and the result comes back in priceConversionSuccess as a
         * PriceConversionBean.
         */
        void priceConversion(Map<String, Object> prices);

        void addAlipay(Map<String, Object> params);

        void yhPublish(Map<String, Object> params);
    }

    interface IView extends ApiBaseView {
        void alipayAccountSuccess(AliPayAccountBean bean);

        void alipayAccountFail(String error);

        void shopCategorySuccess(ShopCategoryBean bean);

        void shopCategoryFail(String error);

        void priceConversionSuccess(PriceConversionBean bean);

        void priceConversionFail(String error);

        void addAlipaySuccess(AddAlipayBean bean);

        void addAlipayFail(String error);

        void yhPublishSuccess(YhPublishBean bean);

        void yhPublishFail(String error);

    }

}
