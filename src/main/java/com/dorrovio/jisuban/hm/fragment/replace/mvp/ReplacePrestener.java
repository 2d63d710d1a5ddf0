/*
 * Runs the two replace-screen requests through the repository and reports to the view via
 * addSubscribe and MySubscriber. GetReplaceType passes a failure's message and its error type.
 * HmNum passes only the message.
 */
package com.dorrovio.jisuban.hm.fragment.replace.mvp;

import com.galvalio.common.base.BaseMvpPresenter;
import com.galvalio.common.bean.HmNumBean;
import com.galvalio.common.bean.ReplaceTypeBean;
import com.galvalio.common.di.exception.NetErrorException;
import com.dorrovio.jisuban.hm.dimain.MySubscriber;

import java.util.Map;

public class ReplacePrestener extends BaseMvpPresenter<ReplaceController.IView> implements ReplaceController.P {
    public ReplacePrestener(ReplaceController.IView iView) {
        super(iView);
        // mRepository is read by both request methods, so it is copied from dataManager here
        // before either can run.
        this.mRepository = dataManager.repository;
    }

    @Override
    public void GetReplaceType(Map<String, Object> map) {
        addSubscribe(mRepository.GetReplaceType(map),new MySubscriber<ReplaceTypeBean>(){
            @Override
            public void onNext(ReplaceTypeBean replaceTypeBean) {
                super.onNext(replaceTypeBean);
                bView.GetReplaceTypeSuccess(replaceTypeBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The cast requires every error reaching this subscriber to be a
                // NetErrorException. Its getErrorType() supplies the int that GetReplaceTypeFail
                // takes along with the message.
                NetErrorException exception = (NetErrorException) e;
                bView.GetReplaceTypeFail(exception.getMessage(),exception.getErrorType());
            }
        });
    }

    @Override
    public void HmNum() {
        // HmNum takes no parameters, so the repository call carries no request map.
        addSubscribe(mRepository.HmNum(),new MySubscriber<HmNumBean>(){
            @Override
            public void onNext(HmNumBean hmNumBean) {
                super.onNext(hmNumBean);
                bView.HmNumSuccess(hmNumBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Only the message is forwarded here, so HmNumFail gets no error type, unlike the
                // replace-type failure.
                bView.HmNumFail(e.getMessage());
            }
        });
    }
}
