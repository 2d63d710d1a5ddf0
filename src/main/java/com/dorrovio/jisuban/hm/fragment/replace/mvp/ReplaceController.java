/*
 * Declares a screen contract for HmNum and replace-type requests. Unlike the recycle contracts, a
 * replace-type failure also carries an int error type.
 */
package com.dorrovio.jisuban.hm.fragment.replace.mvp;

import com.galvalio.common.base.BasePresenter;
import com.galvalio.common.bean.HmNumBean;
import com.galvalio.common.bean.ReplaceTypeBean;
import com.galvalio.common.di.module.ResultBean.ApiBaseView;

import java.util.Map;

public interface ReplaceController {

    interface IView extends ApiBaseView {
        void HmNumSuccess(HmNumBean hmNumBean);
        void HmNumFail(String message);

        void GetReplaceTypeSuccess(ReplaceTypeBean replaceTypeBean);
        void GetReplaceTypeFail(String message, int error);

    }

    interface P extends BasePresenter<IView> {
        void HmNum();
        void GetReplaceType(Map<String, Object> map);
    }

}
