/*
 * Connects the shopping-cart view to the data repository. Each request method passes the view's
 * parameter map, as given, to the repository call of the same name, subscribes with a
 * MySubscriber, and reports back to bView through a matching pair of success and fail callbacks.
 * Both subscriber callbacks call their super implementation before notifying the view. The
 * constructor assigns mRepository, which every request method reads, and the presenter keeps no
 * other state between calls.
 */
package com.dorrovio.jisuban.hm.fragment.car.mvp;

import com.galvalio.common.base.BaseMvpPresenter;
import com.galvalio.common.bean.AddCarNunBean;
import com.galvalio.common.bean.CarListBean;
import com.galvalio.common.bean.ShopInfoBean;
import com.dorrovio.jisuban.hm.dimain.MySubscriber;

import java.util.Map;

public class ShopCartPresenter extends BaseMvpPresenter<ShopCartController.IView>implements ShopCartController.P{

    public ShopCartPresenter(ShopCartController.IView Iview) {
        super(Iview);
        // dataManager is not declared here, so it is inherited; mRepository must be set before any
        // request method runs, because each one dereferences it right away.
        mRepository = dataManager.repository;
    }



    @Override
    public void carList() {  // 购物车列表
        // super.onNext runs before the view is told, so MySubscriber's own handling of the result
        // always happens first; the view receives the CarListBean object itself.
        addSubscribe(mRepository.carList(), new MySubscriber<CarListBean>() {
            @Override
            public void onNext(CarListBean carListBean) {
                super.onNext(carListBean);
                bView.carListSuccess(carListBean);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                // Only the throwable's message reaches the view, and that message can be null when
                // the exception was created without one.
                bView.carListFail(t.getMessage());
            }
        });
    }

    @Override
    public void addCarNum(Map<String, Object> map) {  // 购物车数量加
        // The quantity change, selection toggle, select-all, unselect-all and SKU calls all use
        // AddCarNunBean as their response type.
        addSubscribe(mRepository.addCarNum(map), new MySubscriber<AddCarNunBean>() {
            @Override
            public void onNext(AddCarNunBean addCarNunBean) {
                super.onNext(addCarNunBean);
                bView.addCarNumSuccess(addCarNunBean);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                bView.addCarNumFail(t.getMessage());
            }
        });
    }

    @Override
    public void checkCarItem(Map<String, Object> map) {  // 购物车选中状态
        addSubscribe(mRepository.checkCarItem(map), new MySubscriber<AddCarNunBean>() {
            @Override
            public void onNext(AddCarNunBean addCarNunBean) {
                super.onNext(addCarNunBean);
                bView.checkCarItemSuccess(addCarNunBean);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                bView.checkCarItemFail(t.getMessage());
            }
        });
    }

    @Override
    public void selectAll(Map<String, Object> map) {  // 批量全选
        addSubscribe(mRepository.selectAll(map), new MySubscriber<AddCarNunBean>() {
            @Override
            public void onNext(AddCarNunBean addCarNunBean) {
                super.onNext(addCarNunBean);
                bView.selectAllSuccess(addCarNunBean);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                bView.selectAllFail(t.getMessage());
            }
        });
    }

    @Override
    public void unselectAll(Map<String, Object> map) {  // 取消全选
        addSubscribe(mRepository.unselectAll(map), new MySubscriber<AddCarNunBean>() {
            @Override
            public void onNext(AddCarNunBean addCarNunBean) {
                super.onNext(addCarNunBean);
                bView.unselectAllSuccess(addCarNunBean);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                bView.unselectAllFail(t.getMessage());
            }
        });
    }

    @Override
    public void deleteCar(Map<String, Object> map) {  // 删除购物车
        // Deletion is typed as Object, so deleteCarSuccess receives the response without any bean
        // mapping.
        addSubscribe(mRepository.deleteCar(map), new MySubscriber<Object>() {
            @Override
            public void onNext(Object object) {
                super.onNext(object);
                bView.deleteCarSuccess(object);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                bView.deleteCarFail(t.getMessage());
            }
        });
    }

    @Override
    public void shopInfo(Map<String, Object> map) {  // 店铺信息
        // Shop info is the one request besides the cart list with its own bean type, ShopInfoBean.
        addSubscribe(mRepository.shopInfo(map), new MySubscriber<ShopInfoBean>() {
            @Override
            public void onNext(ShopInfoBean shopInfoBean) {
                super.onNext(shopInfoBean);
                bView.shopInfoSuccess(shopInfoBean);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                bView.shopInfoFail(t.getMessage());
            }
        });
    }

    @Override
    public void updataSku(Map<String, Object> map) {  // 多规格选中
        // As in the other methods, a failure sends only the error message string to updataSkuFail.
        addSubscribe(mRepository.updataSku(map), new MySubscriber<AddCarNunBean>() {
            @Override
            public void onNext(AddCarNunBean addCarNunBean) {
                super.onNext(addCarNunBean);
                bView.updataSkuSuccess(addCarNunBean);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                bView.updataSkuFail(t.getMessage());
            }
        });
    }
}
