/*
 * Sends the requests for the own-listings screen. myPublish loads the list, and modifyInventory,
 * OffShelf and deleteYh change a listing. Each method passes the caller's map untouched to the
 * same-named repository call. It then subscribes with a MySubscriber that runs the base handler
 * before calling the matching view method. All three change requests are parsed as
 * ModifyInventoryBean, so only the callback tells the view which action finished.
 */
package com.dorrovio.jisuban.hm.fragment.mine.mvp;

import com.galvalio.common.base.BaseMvpPresenter;
import com.galvalio.common.bean.ModifyInventoryBean;
import com.galvalio.common.bean.MyPublishBean;
import com.dorrovio.jisuban.hm.dimain.MySubscriber;

import java.util.Map;

public class NyPublishPrestener extends BaseMvpPresenter<NyPublishController.IView> implements NyPublishController.P {
    public NyPublishPrestener(NyPublishController.IView bView) {
        super(bView);
        // All four request methods read mRepository, so it is assigned here, right after the base
        // constructor.
        mRepository = dataManager.repository;
    }

    @Override
    public void myPublish(Map<String, Object> map) {
        addSubscribe(mRepository.myPublish(map) , new MySubscriber<MyPublishBean>(){
            @Override
            public void onNext(MyPublishBean myPublishBean) {
                super.onNext(myPublishBean);
                bView.myPublishSuccess(myPublishBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                bView.myPublishFail(e.getMessage());
            }
        });
    }

    @Override
    public void modifyInventory(Map<String, Object> map) {
        addSubscribe(mRepository.modifyInventory(map) , new MySubscriber<ModifyInventoryBean>(){
            @Override
            public void onNext(ModifyInventoryBean modifyInventoryBean) {
                super.onNext(modifyInventoryBean);
                bView.modifyInventorySuccess(modifyInventoryBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                bView.modifyInventoryFail(e.getMessage());
            }
        });
    }

    @Override
    public void OffShelf(Map<String, Object> map) {
        // The reply uses the same bean type as modifyInventory but is routed to the OffShelf pair
        // of callbacks.
        addSubscribe(mRepository.OffShelf(map) , new MySubscriber<ModifyInventoryBean>(){
            @Override
            public void onNext(ModifyInventoryBean modifyInventoryBean) {
                super.onNext(modifyInventoryBean);
                bView.OffShelfSuccess(modifyInventoryBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                bView.OffShelfFail(e.getMessage());
            }
        });
    }

    @Override
    public void deleteYh(Map<String, Object> map) {
        addSubscribe(mRepository.deleteYh(map) , new MySubscriber<ModifyInventoryBean>(){
            @Override
            public void onNext(ModifyInventoryBean modifyInventoryBean) {
                super.onNext(modifyInventoryBean);
                bView.deleteYhSuccess(modifyInventoryBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Only the message text is forwarded. Throwable.getMessage may return null, so
                // deleteYhFail can receive null.
                bView.deleteYhFail(e.getMessage());
            }
        });
    }

}
