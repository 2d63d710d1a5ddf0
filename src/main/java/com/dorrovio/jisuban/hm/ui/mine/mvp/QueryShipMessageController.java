/*
 * Contract for a shipping-message screen: the presenter runs queryShipList with a map body, and
 * the view receives either a QueryShipMessageBean or a failure message.
 */
package com.dorrovio.jisuban.hm.ui.mine.mvp;

import com.galvalio.common.base.BasePresenter;
import com.galvalio.common.bean.QueryShipMessageBean;
import com.galvalio.common.di.module.ResultBean.ApiBaseView;

import java.util.Map;

public interface QueryShipMessageController {

    interface IView extends ApiBaseView {


        void queryShipListSuccess(QueryShipMessageBean vipOrderPayBean);

        void queryShipListFail(String msg);


    }

    interface P extends BasePresenter<QueryShipMessageController.IView> {


        void queryShipList(Map<String, Object> body);



    }


}
