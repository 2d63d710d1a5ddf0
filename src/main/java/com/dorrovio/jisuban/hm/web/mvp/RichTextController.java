package com.dorrovio.jisuban.hm.web.mvp;

import com.galvalio.common.di.module.ResultBean.ApiBaseView;
import com.galvalio.common.base.BasePresenter;
import com.galvalio.common.bean.AgreementInfo;

/**
 * An agreement or rule document fetched by its integer type.
 */
public interface RichTextController {

    interface IView extends ApiBaseView {
        void initRichTextInfo(AgreementInfo info);

        void initRichTextInfoError(String message);
    }

    interface P extends BasePresenter<IView> {
        void getRichText(int type);
    }
}
