/*
 * Links the first recycle step screen to its presenter: P lists the requests and IView the
 * replies, mostly as Success and Fail pairs. The four SubCategory requests share one parameter
 * shape, but each has its own callback pair, so the view can keep four replies apart. UpLoadImg
 * and UpLoadImgs share one callback pair, and payPhone has no callback at all.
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

public interface RecycleFirstStepController {

    interface IView extends ApiBaseView {
        void HmRecycleStandardSuccess(HmRecycleStandardBean bean);

        void HmRecycleStandardFail(String message);

        void HmRecycleSurPlusSuccess(HmRecycleSurPlusBean bean);

        void HmRecycleSurPlusFail(String message);

        /**
         * Carries a UserLevelBean, the same type the confirm-order contract uses for
         * getLevelSuccess.
         */
        void HmRecycleDialogSuccess(UserLevelBean bean);

        void HmRecycleDialogFail(String message);

        void SubCategorySuccess(SubCategoryBean bean);

        void SubCategoryFail(String message);

        void SubCategorySuccess2(SubCategoryBean bean);

        void SubCategoryFail2(String message);

        void SubCategorySuccess3(SubCategoryBean bean);

        void SubCategoryFail3(String message);

        void SubCategorySuccess4(SubCategoryBean bean);

        void SubCategoryFail4(String message);

        /**
         * The upload reply is typed as Object, so the view must cast or inspect it itself.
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

        void SubCategory2(Map<String, Object> map);

        void SubCategory3(Map<String, Object> map);

        void SubCategory4(Map<String, Object> map);

        void UpLoadImg(Map<String, RequestBody> map);

        /**
         * Takes the upload parameters and the file body as separate arguments, instead of the map
         * of parts that UpLoadImg uses.
         */
        void UpLoadImgs(String token, String bucket, String key, String region, String multipart, RequestBody file);

        void getPrice(Map<String, Object> map);

        void payPhone(String phones, String content);

    }
}
