/*
 * Connects a screen and presenter with the same method shapes as RecycleFirstStepController but a
 * narrower set. It keeps SubCategory and SubCategory4 and drops SubCategory2 and SubCategory3, so
 * a second concurrent sub-category request has to use the 4 pair. It has no payPhone request.
 * UpLoadImg and UpLoadImgs again share one callback pair.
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

public interface RecyclePackAgeFirstStepController {

    interface IView extends ApiBaseView {
        void HmRecycleStandardSuccess(HmRecycleStandardBean bean);

        void HmRecycleStandardFail(String message);

        void HmRecycleSurPlusSuccess(HmRecycleSurPlusBean bean);

        void HmRecycleSurPlusFail(String message);

        void HmRecycleDialogSuccess(UserLevelBean bean);

        void HmRecycleDialogFail(String message);

        void SubCategorySuccess(SubCategoryBean bean);

        void SubCategoryFail(String message);

        void SubCategorySuccess4(SubCategoryBean bean);

        void SubCategoryFail4(String message);

        /**
         * Upload replies arrive as Object, and both upload requests in P report here.
         */
        void UpLoadImgSuccess(Object bean);

        void UpLoadImgFail(String message);


        void getPriceSuccess(RecyclePriceBean bean);

        void getPriceFail(String message);

    }

    interface P extends BasePresenter<IView> {
        void HmRecycleStandard(Map<String, Object> map);

        void HmRecycleSurPlus(Map<String, Object> map);

        void HmRecycleDialog();

        void SubCategory(Map<String, Object> map);


        /**
         * Paired with SubCategorySuccess4 and SubCategoryFail4 rather than the plain SubCategory
         * pair.
         */
        void SubCategory4(Map<String, Object> map);

        void UpLoadImg(Map<String, RequestBody> map);

        void UpLoadImgs(String token, String bucket, String key, String region, String multipart, RequestBody file);

        void getPrice(Map<String, Object> map);


    }
}
