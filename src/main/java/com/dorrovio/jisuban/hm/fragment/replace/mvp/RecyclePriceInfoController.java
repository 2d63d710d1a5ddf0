/*
 * Declares the contract between a view and its presenter. P holds the requests, and IView holds
 * one Success and one Fail callback per request. Four sub-category requests share the
 * SubCategoryBean result type, and each has its own numbered callback pair.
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

public interface RecyclePriceInfoController {
    interface IView extends ApiBaseView{
        void HmRecycleStandardSuccess(HmRecycleStandardBean object);
        void HmRecycleSurPlusSuccess(HmRecycleSurPlusBean object);
        void HmRecycleDialogSuccess(UserLevelBean object);
        void HmRecycleStandardFail(String msg);
        void HmRecycleSurPlusFail(String msg);
        void HmRecycleDialogFail(String msg);

        /**
         * Object, because the upload reply reaches the view unconverted.
         */
        void UpLoadImgSuccess(Object object);
        void UpLoadImgFail(String msg);

        void SubCategorySuccess(SubCategoryBean object);
        void SubCategoryFail(String msg);

        /**
         * The numbered pairs 2, 3 and 4 all carry the same SubCategoryBean as the unnumbered pair.
         * The suffix identifies which request the answer belongs to.
         */
        void SubCategorySuccess2(SubCategoryBean object);
        void SubCategoryFail2(String msg);

        void SubCategorySuccess3(SubCategoryBean object);
        void SubCategoryFail3(String msg);

        void SubCategorySuccess4(SubCategoryBean object);
        void SubCategoryFail4(String msg);

        void getPriceSuccess(RecyclePriceBean object);
        void getPriceFail(String msg);

    }

    interface P extends BasePresenter<IView> {
        void HmRecycleStandard(Map<String,Object> map);
        void HmRecycleSurPlus(Map<String,Object> map);
        void HmRecycleDialog();


        /**
         * The only request that takes RequestBody parts instead of plain Object values.
         */
        void UpLoadImg(Map<String, RequestBody> requestBodyMap);

        void SubCategory(Map<String,Object> map);

        /**
         * Takes the same kind of map as SubCategory; its reply comes back through
         * SubCategorySuccess2 or SubCategoryFail2.
         */
        void SubCategory2(Map<String,Object> map);

        void SubCategory3(Map<String,Object> map);

        void SubCategory4(Map<String,Object> map);
        void getPrice(Map<String,Object> map);
    }

}
