/*
 * Implements all seven energy-screen requests with one pattern: each method passes the matching
 * repository observable and a new anonymous MySubscriber to addSubscribe. That subscriber first
 * runs MySubscriber's own onNext or onError and then calls exactly one view callback. The methods
 * keep no state of their own; only the repository and view inherited through BaseMvpPresenter are
 * shared. Failures reach the view as e.getMessage(), which Java permits to be null.
 */
package com.dorrovio.jisuban.hm.ui.home.mvp;

import com.galvalio.common.base.BaseMvpPresenter;
import com.galvalio.common.bean.BaseResponseResultBean;
import com.galvalio.common.bean.EnergyInfoBean;
import com.galvalio.common.bean.EnergyListBean;
import com.galvalio.common.bean.SignListBean;
import com.galvalio.common.bean.TaskLilstBean;
import com.dorrovio.jisuban.hm.dimain.MySubscriber;

import java.util.Map;

public class EngerPrestener extends BaseMvpPresenter<EngerController.IView>implements EngerController.P {

    public EngerPrestener(EngerController.IView iView) {
        super(iView);
        // Every request method dereferences mRepository, so it is filled from the inherited
        // dataManager in the constructor, before any request can be made.
        mRepository = dataManager.repository;
    }

    @Override
    public void signList() {
        // A fresh subscriber is built on each call, so two overlapping signList calls each carry
        // their own handler and can each trigger a view callback.
        addSubscribe(mRepository.signList(), new MySubscriber<SignListBean>(){
            @Override
            public void onNext(SignListBean signListBean) {
                super.onNext(signListBean);
                bView.signListSuccess(signListBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                bView.signListFail(e.getMessage());
            }
        });
    }

    @Override
    public void sign() {
        // sign and receivePoint both answer with a BaseResponseResultBean, but on separate view
        // callbacks, so the view can tell which action finished.
        addSubscribe(mRepository.sign(), new MySubscriber<BaseResponseResultBean>(){
            @Override
            public void onNext(BaseResponseResultBean baseResponseResultBean) {
                super.onNext(baseResponseResultBean);
                bView.signSuccess(baseResponseResultBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                bView.signFail(e.getMessage());
            }
        });
    }

    @Override
    public void TaskList() {
        addSubscribe(mRepository.TaskList(), new MySubscriber<TaskLilstBean>(){
            @Override
            public void onNext(TaskLilstBean taskLilstBean) {
                super.onNext(taskLilstBean);
                bView.TaskListSuccess(taskLilstBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                bView.TaskListFail(e.getMessage());
            }
        });
    }

    @Override
    public void energyList(Map<String, Object> map) {
        // energyList, receivePoint and complete pass the caller's map on unchanged; no keys are
        // added and nothing is checked here, so a null or incomplete map goes to the repository as
        // it is.
        addSubscribe(mRepository.energyList(map), new MySubscriber<EnergyListBean>(){
            @Override
            public void onNext(EnergyListBean energyListBean) {
                super.onNext(energyListBean);
                bView.energyListSuccess(energyListBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                bView.energyListFail(e.getMessage());
            }
        });
    }

    @Override
    public void receivePoint(Map<String, Object> map) {
        addSubscribe(mRepository.receivePoint(map), new MySubscriber<BaseResponseResultBean>(){
            @Override
            public void onNext(BaseResponseResultBean baseResponseResultBean) {
                super.onNext(baseResponseResultBean);
                bView.receivePointSuccess(baseResponseResultBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                bView.receivePointFail(e.getMessage());
            }
        });
    }

    @Override
    public void energyInfo() {
        // Uses the same repository energyInfo call as EnergyDetailPrestener but reports to
        // EngerController's view callbacks.
        addSubscribe(mRepository.energyInfo(), new MySubscriber<EnergyInfoBean>(){

            @Override
            public void onNext(EnergyInfoBean energyInfoBean) {
                super.onNext(energyInfoBean);
                bView.energyInfoSuccess(energyInfoBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                bView.energyInfoFail(e.getMessage());
            }
        });
    }

    @Override
    public void complete(Map<String, Object> param) {
        // MySubscriber<Object> lets whatever the repository emits be forwarded untyped to
        // completeSuccess.
        addSubscribe(mRepository.complete(param), new MySubscriber<Object>(){
            @Override
            public void onNext(Object data) {
                super.onNext(data);
                bView.completeSuccess(data);
            }

            @Override
            public void onError(Throwable e) {
                // super.onError runs first, so whatever handling MySubscriber defines happens
                // before completeFail receives the message.
                super.onError(e);
                bView.completeFail(e.getMessage());
            }
        });
    }
}
