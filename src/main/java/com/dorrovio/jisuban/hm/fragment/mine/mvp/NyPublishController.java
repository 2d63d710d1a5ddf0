/*
 * Contract for the user's own listings. It covers loading the list and three actions on a listing,
 * each with its own success and fail callback.
 */
package com.dorrovio.jisuban.hm.fragment.mine.mvp;

import com.galvalio.common.base.BasePresenter;
import com.galvalio.common.bean.ModifyInventoryBean;
import com.galvalio.common.bean.MyPublishBean;
import com.galvalio.common.di.module.ResultBean.ApiBaseView;

import java.util.Map;

//我的发布
public interface NyPublishController {

    interface IView extends ApiBaseView {
        //传参为了区分不同接口成功后的数据
        void myPublishSuccess(MyPublishBean myPublishBean);
        void myPublishFail(String error);

        /**
         * The inventory-change, off-shelf and delete replies all arrive as ModifyInventoryBean. A
         * view handling them must therefore rely on which callback fired, not on the bean type, to
         * tell them apart.
         */
        void modifyInventorySuccess(ModifyInventoryBean modifyInventoryBean);
        void modifyInventoryFail(String error);

        void OffShelfSuccess(ModifyInventoryBean modifyInventoryBean);
        void OffShelfFail(String error);

        void deleteYhSuccess(ModifyInventoryBean modifyInventoryBean);
        void deleteYhFail(String error);



    }

    interface P extends BasePresenter<NyPublishController.IView> {
        void myPublish(Map<String, Object> map);
        void modifyInventory(Map<String, Object> map);
        void OffShelf(Map<String, Object> map);
        void deleteYh(Map<String, Object> map);


    }
}
