/*
 * Contract for the sales list. mysell loads orders from a parameter map, and mysellWl submits a
 * second map-based request. The mysellWl reply is untyped and reaches mysellWlSuccess as a plain
 * Object.
 */
package com.dorrovio.jisuban.hm.fragment.mine.mvp;

import com.galvalio.common.base.BasePresenter;
import com.galvalio.common.bean.MySellBean;
import com.galvalio.common.di.module.ResultBean.ApiBaseView;

import java.util.Map;

public interface MySellListController {

    interface IView extends ApiBaseView {
        void mysellSuccess(MySellBean mySellBean);
        void mysellFail(String error);

        void mysellWlSuccess(Object object);
        void mysellWlFail(String error);
    }

    interface P extends BasePresenter<MySellListController.IView> {
        void mysell(Map<String, Object> map);
        void mysellWl(Map<String, Object> map);
    }
}
