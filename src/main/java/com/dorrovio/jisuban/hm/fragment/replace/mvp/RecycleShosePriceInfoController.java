/*
 * Declares the contract for the price-info step: P starts requests, and IView gets each outcome as
 * a Success/Fail pair carrying only a message on failure. Its IView has the same callbacks as
 * RecycleShoseFirstStepController.IView, but P has no UpLoadImgs. Here the UpLoadImg pair is
 * reached only from UpLoadImg.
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

public interface RecycleShosePriceInfoController {

    interface IView extends ApiBaseView {
        void SubCategorySuccess(SubCategoryBean subCategoryBean);
        /**
         * The "4" pair shares the SubCategoryBean type with the plain pair. It exists so a second
         * sub-category request can be handled separately.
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

    interface P extends BasePresenter<IView> {
        void HmRecycleStandard(Map<String, Object> map);
        void UpLoadImg(Map<String, RequestBody> map);
        void getPrice(Map<String, Object> map);
        void HmRecycleDialog();
        void SubCategory(Map<String, Object> map);
        void SubCategory4(Map<String, Object> map);
        void HmRecycleSurPlus(Map<String, Object> map);
    }

}
