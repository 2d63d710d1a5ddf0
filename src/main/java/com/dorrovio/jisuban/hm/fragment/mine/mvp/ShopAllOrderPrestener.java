/*
 * Presenter with no requests of its own; its constructor only binds the view and takes the
 * repository from dataManager.
 */
package com.dorrovio.jisuban.hm.fragment.mine.mvp;

import com.galvalio.common.base.BaseMvpPresenter;

public class ShopAllOrderPrestener extends BaseMvpPresenter<ShopAllOrderController.IView> implements ShopAllOrderController.P {
    public ShopAllOrderPrestener(ShopAllOrderController.IView view) {
        super(view);
        mRepository=dataManager.repository;
    }
}
