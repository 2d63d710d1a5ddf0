/*
 * Declares the cart screen's contract: P lists the requests for product info, cart list, deletion,
 * SKU change, quantity change, item check, select all and unselect all, and each takes a parameter
 * map except carList. IView gets a Success and a Fail callback for each. The SKU, quantity and
 * selection requests all report back with an AddCarNunBean, while deletion returns a plain Object.
 */
package com.dorrovio.jisuban.hm.fragment.car.mvp;

import com.galvalio.common.base.BasePresenter;
import com.galvalio.common.bean.AddCarNunBean;
import com.galvalio.common.bean.CarListBean;
import com.galvalio.common.bean.ShopInfoBean;
import com.galvalio.common.di.module.ResultBean.ApiBaseView;

import java.util.Map;

public class ShopCartController {

    /**
     * P has package access, so only types in this mvp package can implement or name it, while
     * IView is public.
     */
    interface P extends BasePresenter<ShopCartController.IView> {
        void shopInfo(Map<String,Object> map);

        void carList();

        void deleteCar(Map<String,Object> map);

        void updataSku(Map<String,Object> map);

        void addCarNum(Map<String,Object> map);

        void checkCarItem(Map<String,Object> map);

        void selectAll(Map<String,Object> map);

        void unselectAll(Map<String,Object> map);
    }

    public interface IView extends ApiBaseView {


        void shopInfoSuccess(ShopInfoBean shopInfoBean);

        void shopInfoFail(String msg);



        void carListSuccess(CarListBean carListBean);

        void carListFail(String msg);


        /**
         * The result is typed as Object, so the view cannot rely on any response shape.
         */
        void deleteCarSuccess(Object object);

        void deleteCarFail(String msg);


        /**
         * The SKU change result shares the AddCarNunBean type with the quantity and selection
         * results.
         */
        void updataSkuSuccess(AddCarNunBean addCarNunBean);

        void updataSkuFail(String msg);

        void addCarNumSuccess(AddCarNunBean addCarNunBean);

        void addCarNumFail(String msg);


        void checkCarItemSuccess(AddCarNunBean addCarNunBean);

        void checkCarItemFail(String msg);


        void selectAllSuccess(AddCarNunBean addCarNunBean);

        void selectAllFail(String msg);

        void unselectAllSuccess(AddCarNunBean addCarNunBean);

        void unselectAllFail(String msg);

    }


}
