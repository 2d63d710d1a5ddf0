/*
 * Defines the contract between the edit-listing screen and its presenter. Each of the six
 * presenter requests starts one repository call. Its outcome returns on its own success or fail
 * pair in IView, so the view can tell which request finished. modifyPublish reports through the
 * yhPublish pair, since IView has no modify pair.
 */
package com.dorrovio.jisuban.hm.fragment.mine.mvp;

import com.galvalio.common.base.BasePresenter;
import com.galvalio.common.bean.AddAlipayBean;
import com.galvalio.common.bean.AliPayAccountBean;
import com.galvalio.common.bean.PriceConversionBean;
import com.galvalio.common.bean.PublishInfoDetailBean;
import com.galvalio.common.bean.ShopCategoryBean;
import com.galvalio.common.bean.YhPublishBean;
import com.galvalio.common.di.module.ResultBean.ApiBaseView;

import java.util.Map;

//修改发布信息传参
public interface ModifyPublishController {

    /**
     * The fail methods receive only a message string. The success methods receive the parsed bean
     * for their own request, and the bean types differ across pairs.
     */
    interface IView extends ApiBaseView {
        //传参为了区分不同接口成功后的数据
        void shopCategorySuccess(ShopCategoryBean categoryBean);
        void shopCategoryFail(String error);

        void alipayAccountSuccess(AliPayAccountBean aliPayAccountBean);
        void alipayAccountFail(String error);

        void publishInfoSuccess(PublishInfoDetailBean yhPublishBean);
        void publishInfoFail(String error);

        void yhPublishSuccess(YhPublishBean yhPublishBean);
        void yhPublishFail(String error);

        void priceConversionSuccess(PriceConversionBean priceConversionBean);
        void priceConversionFail(String error);

        void addAlipaySuccess(AddAlipayBean addAlipayBean);
        void addAlipayFail(String error);

    }

    interface P extends BasePresenter<ModifyPublishController.IView> {
        void shopCategory();

        void alipayAccount();
        void priceConversion(Map<String, Object> map);
        void addAlipay(Map<String, Object> map);

        void publishInfo(String id);


        void modifyPublish (Map<String, Object> map);//修改
    }
}
