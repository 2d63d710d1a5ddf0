/*
 * Declares the contract between the barter publishing screen and its presenter. Most P requests
 * have an IView pair: a Success method that takes the parsed response bean and a Fail method that
 * takes a message. Three requests break this pattern: yhtopTypeFail takes an int error type
 * instead of a message, and priceConversionDialog and YhDetailInfo have only a success callback.
 * Draft save, delete and fetch, Alipay account lookup and add, price conversion and publishing all
 * follow the pairing.
 */
package com.dorrovio.jisuban.hm.fragment.home.mvp;

import com.galvalio.common.base.BasePresenter;
import com.galvalio.common.bean.AddAlipayBean;
import com.galvalio.common.bean.AliPayAccountBean;
import com.galvalio.common.bean.BaseResponseResultBean;
import com.galvalio.common.bean.GetDraftBean;
import com.galvalio.common.bean.PriceConversionBean;
import com.galvalio.common.bean.YhDetailInfoBean;
import com.galvalio.common.bean.YhPublishBean;
import com.galvalio.common.bean.barterBean;
import com.galvalio.common.di.module.ResultBean.ApiBaseView;

import java.util.Map;

public interface BarterPublishController {
    interface IView extends ApiBaseView {

        void alipayAccountSuccess(AliPayAccountBean bean);
        void alipayAccountFail(String msg);

        void priceConversionSuccess(PriceConversionBean bean);
        void priceConversionFail(String msg);

        /**
         * Answers the same price conversion request as priceConversionSuccess; the separate method
         * lets the dialog path be handled on its own.
         */
        void priceConversionDialogSuccess(PriceConversionBean bean);

        void addAlipaySuccess(AddAlipayBean bean);
        void addAlipayFail(String msg);

        void yhPublishSuccess(YhPublishBean bean);
        void yhPublishFail(String msg);

        void yhtopTypeSuccess(barterBean bean);
        /**
         * Receives an error type code rather than a message text.
         */
        void yhtopTypeFail(int msg);

        // 存草稿
        void saveDraftSuccess(BaseResponseResultBean bean);
        void saveDraftFail(String msg);

        // 删除草稿
        void deleteDraftSuccess(BaseResponseResultBean bean);
        void deleteDraftFail(String msg);

        // 获取草稿
        void getDraftSuccess(GetDraftBean bean);
        void getDraftFail(String msg);

        // 获取 详情数据
        void YhDetailInfoSuccess(YhDetailInfoBean bean);
    }


    interface P extends BasePresenter<IView> {
        void alipayAccount();

        void priceConversion(Map<String, Object> map);

        void priceConversionDialog(Map<String, Object> map);

        void addAlipay(Map<String, Object> map);

        void yhPublish(Map<String, Object> map);
        void yhtopType();

        // 存草稿
        void saveDraft(Map<String, Object> map);
        // 删除草稿
        void deleteDraft(Map<String, Object> map);
        // 获取草稿
        void getDraft();

        // 获取 详情数据
        void YhDetailInfo(String spuId);
    }
}
