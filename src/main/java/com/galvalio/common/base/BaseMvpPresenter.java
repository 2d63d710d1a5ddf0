/*
 * Gives presenters a view reference and one shared place to keep their RxJava subscriptions.
 * Subclasses pass Flowables to addSubscribe or addSubscribeResult. These run the work on the io
 * scheduler, deliver results on the Android main thread, and store each Disposable. detachView
 * then drops the view and clears every pending subscription in one step, so late results are not
 * delivered. The constructor reads the shared DataManager from CommonApplication before it
 * attaches the view.
 */
package com.galvalio.common.base;

import com.galvalio.common.CommonApplication;
import com.galvalio.common.di.http.repository.ManageRepository;
import com.galvalio.common.di.manager.DataManager;
import com.galvalio.common.di.module.ResultBean.ApiBaseView;
import com.galvalio.common.di.module.ResultBean.BaseResponse;
import com.galvalio.common.utils.MyRxUtils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class BaseMvpPresenter<T extends ApiBaseView> implements BasePresenter<T> {
    /**
     * This is set by the field initializer, which runs before the subclass constructor body. An
     * override of getTag that reads subclass fields would see them still unset.
     */
    public final String TAG = getTag();
    protected T bView;
    private CompositeDisposable disposables;
    public ManageRepository mRepository;
    public DataManager dataManager;

    public String getTag() {
        return this.getClass().getSimpleName();
    }


    public BaseMvpPresenter(T view) {
        dataManager = CommonApplication.getDataManager();
        attachView(view);
    }


    @Override
    public void attachView(T view) {
        bView = view;
    }

    @Override
    public void detachView() {
        bView = null;
        unSubscribe();
    }


    /**
     * Setting the field to null after clearing means the next addSubscribe after a detach builds a
     * new container.
     */
    private void unSubscribe() {
        if (disposables != null) {
            disposables.clear();
            disposables = null;
        }
    }

    /**
     * The method-level T hides the class's view type T, so here it is the emitted item type.
     * subscribeWith returns the subscriber itself, which serves as the Disposable.
     */
    protected <T> void addSubscribe(Flowable<T> flowable, BaseSubscriber<T> subscriber) {
        Disposable disposable = flowable.compose(MyRxUtils.toMain(Schedulers.io()))
                .subscribeOn(Schedulers.io()) //事件产生的线程
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(AndroidSchedulers.mainThread())
                .subscribeWith(subscriber); //调用子类的方法，进行处理
        // The container is created lazily on the first subscription. It is created again if
        // detachView has set it to null.
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }

    /**
     * The handResult transformer turns the stream of BaseResponse<T> into a stream of T. Only that
     * unwrapped value reaches the subscriber.
     */
    protected <T> void addSubscribeResult(Flowable<BaseResponse<T>> flowable, BaseSubscriber<T> subscriber) {
        Disposable disposable = flowable.compose(MyRxUtils.handResult())
                .subscribeOn(Schedulers.io()) //事件产生的线程
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(AndroidSchedulers.mainThread())
                .subscribeWith(subscriber); //调用子类的方法，进行处理

        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }

}
