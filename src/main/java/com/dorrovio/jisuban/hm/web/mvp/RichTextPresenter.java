/*
 * Fetches an agreement by type from the shared repository and passes either the result or the
 * error message to the view.
 */
package com.dorrovio.jisuban.hm.web.mvp;

import com.dorrovio.jisuban.hm.dimain.MySubscriber;
import com.galvalio.common.base.BaseMvpPresenter;
import com.galvalio.common.bean.AgreementInfo;

public class RichTextPresenter extends BaseMvpPresenter<RichTextController.IView> implements RichTextController.P {
    public RichTextPresenter(RichTextController.IView view) {
        super(view);
        // The repository comes from the shared dataManager.
        mRepository = dataManager.repository;
    }

    @Override
    public void getRichText(int type) {
        addSubscribe(mRepository.getAgreementInfo(type), new MySubscriber<AgreementInfo>() {
            @Override
            public void onNext(AgreementInfo info) {
                // Calls super first so MySubscriber's own handling runs before the view is
                // updated.
                super.onNext(info);
                bView.initRichTextInfo(info);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // getMessage() can be null, and is passed on as it is.
                bView.initRichTextInfoError(e.getMessage());
            }
        });
    }
}
