/*
 * One request creates an order comment from a parameter map. Its success callback takes an untyped
 * response and its failure callback takes an error message.
 */
package com.dorrovio.jisuban.hm.ui.mine.mvp;

import com.galvalio.common.base.BasePresenter;
import com.galvalio.common.di.module.ResultBean.ApiBaseView;

import java.util.Map;

public interface OrderCommentController {

    interface P extends BasePresenter<IView> {

        void createOrderComment(Map<String, Object> params);
    }

    interface IView extends ApiBaseView {

        void createOrderCommentSuccess(Object response);

        void createOrderCommentFail(String err);
    }
}
