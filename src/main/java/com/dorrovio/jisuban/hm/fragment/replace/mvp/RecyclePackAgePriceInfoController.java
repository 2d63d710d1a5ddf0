/*
 * Declares the contract between a view and its presenter. P lists the requests the view can start,
 * and IView lists the callbacks that answer them. Each request has one Success method carrying its
 * bean and one Fail method carrying only a message string.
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

public interface RecyclePackAgePriceInfoController {
    interface IView extends ApiBaseView{
        void HmRecycleStandardSuccess(HmRecycleStandardBean object);
        void HmRecycleSurPlusSuccess(HmRecycleSurPlusBean object);
        void HmRecycleDialogSuccess(UserLevelBean object);
        void HmRecycleStandardFail(String msg);
        void HmRecycleSurPlusFail(String msg);
        void HmRecycleDialogFail(String msg);

        /**
         * Typed as Object because the upload reply is passed on without being converted into a
         * bean.
         */
        void UpLoadImgSuccess(Object object);
        void UpLoadImgFail(String msg);

        void SubCategorySuccess(SubCategoryBean object);
        void SubCategoryFail(String msg);

        /**
         * A second Success/Fail pair for the same SubCategoryBean type. It lets two sub-category
         * requests be answered through different handlers.
         */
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
         * Unlike the other requests, it takes RequestBody parts instead of plain Object values.
         */
        void UpLoadImg(Map<String, RequestBody> requestBodyMap);

        void SubCategory(Map<String,Object> map);
        void SubCategory4(Map<String,Object> map);
        void getPrice(Map<String,Object> map);
    }

}
