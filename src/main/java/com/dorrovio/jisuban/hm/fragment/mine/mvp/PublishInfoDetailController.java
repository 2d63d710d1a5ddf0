/*
 * Contract for the listing-detail screen. publishInfo takes a listing id, and the detail comes
 * back on publishInfoSuccess, or a message comes back on publishInfoFail.
 */
package com.dorrovio.jisuban.hm.fragment.mine.mvp;

import com.galvalio.common.base.BasePresenter;
import com.galvalio.common.bean.PublishInfoDetailBean;
import com.galvalio.common.di.module.ResultBean.ApiBaseView;

//发布详情
public interface PublishInfoDetailController {

    interface IView extends ApiBaseView {
        //传参为了区分不同接口成功后的数据
        void publishInfoSuccess(PublishInfoDetailBean yhPublishBean);
        void publishInfoFail(String error);

    }

    interface P extends BasePresenter<PublishInfoDetailController.IView> {
        void publishInfo(String id);

    }
}
