/*
 * Declares the contract between a screen and its presenter for this recycle step. P starts
 * requests, and IView receives each outcome through a Success/Fail pair. Every failure callback
 * gets only a message string, so the screen cannot tell error kinds apart through this interface.
 */
package com.dorrovio.jisuban.hm.fragment.replace.mvp;

import com.galvalio.common.base.BasePresenter;
import com.galvalio.common.bean.HmRecycleStandardBean;
import com.galvalio.common.bean.HmRecycleSurPlusBean;
import com.galvalio.common.bean.RecyclePriceBean;
import com.galvalio.common.bean.SubCategoryBean;
import com.galvalio.common.bean.UserLevelBean;
import com.galvalio.common.di.module.ResultBean.ApiBaseView;

import java.util.Map;

import okhttp3.RequestBody;

public interface RecycleShoseFirstStepController {
    interface IView extends ApiBaseView{
        void SubCategorySuccess(SubCategoryBean subCategoryBean);
        /**
         * The "4" pair carries the same SubCategoryBean as the plain pair. A screen can therefore
         * route two separate sub-category requests to different handlers.
         */
        void SubCategorySuccess4(SubCategoryBean subCategoryBean);
        void SubCategoryFail(String message);
        void SubCategoryFail4(String message);

        void HmRecycleDialogSuccess(UserLevelBean levelBean);
        void HmRecycleDialogFail(String message);

        void getPriceSuccess(RecyclePriceBean recyclePriceBean);
        void getPriceFail(String message);

        void HmRecycleStandardSuccess(HmRecycleStandardBean hmRecycleStandardBean);
        void HmRecycleStandardFail(String message);

        void UpLoadImgSuccess(Object obj);
        void UpLoadImgFail(String message);

        void HmRecycleSurPlusSuccess(HmRecycleSurPlusBean hmRecycleSurPlusBean);
        void HmRecycleSurPlusFail(String message);
    }

    interface P extends BasePresenter<IView>{
        void HmRecycleStandard(Map<String, Object> map);
        void UpLoadImg(Map<String, RequestBody> map);
        void getPrice(Map<String, Object> map);
        void HmRecycleDialog();
        void SubCategory(Map<String, Object> map);
        void SubCategory4(Map<String, Object> map);
        /**
         * The upload is described by separate string fields plus a text body rather than a part
         * map. In the presenter it reports through the same UpLoadImg pair as UpLoadImg.
         */
        void UpLoadImgs(String bizId,String file,String limit,String offset,String orderNum,RequestBody text);
        void HmRecycleSurPlus(Map<String, Object> map);

    }
}
