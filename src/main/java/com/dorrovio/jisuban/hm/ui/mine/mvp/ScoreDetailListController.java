/*
 * Contract for a score-detail list screen: one request taking a map body, answered by a
 * ScoreDetailBean on success or a message string on failure.
 */
package com.dorrovio.jisuban.hm.ui.mine.mvp;

import com.galvalio.common.base.BasePresenter;
import com.galvalio.common.bean.ScoreDetailBean;
import com.galvalio.common.di.module.ResultBean.ApiBaseView;

import java.util.Map;

public interface ScoreDetailListController {

    /**
     * The view sees only a message string on failure, never the exception.
     */
    interface IView extends ApiBaseView {

        //积分明细成功
        void scoreDetailListSuccess(ScoreDetailBean scoreDetailBean);

        //积分明细失败
        void scoreDetailListFail(String msg);

    }

    interface P extends BasePresenter<ScoreDetailListController.IView> {

        //积分明细
        void scoreDetailList(Map<String,Object> body);



    }
}
