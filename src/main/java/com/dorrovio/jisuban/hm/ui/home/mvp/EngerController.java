/*
 * Lists seven repository-backed requests for the energy screen, from signList and sign through
 * receivePoint and complete, each matched on the view by one success and one failure callback.
 * Only energyList, receivePoint and complete take a parameter map; the other four take no
 * arguments.
 */
package com.dorrovio.jisuban.hm.ui.home.mvp;

import com.galvalio.common.base.BasePresenter;
import com.galvalio.common.bean.BaseResponseResultBean;
import com.galvalio.common.bean.EnergyInfoBean;
import com.galvalio.common.bean.EnergyListBean;
import com.galvalio.common.bean.SignListBean;
import com.galvalio.common.bean.TaskLilstBean;
import com.galvalio.common.di.module.ResultBean.ApiBaseView;

import java.util.Map;

public interface EngerController {
    interface P extends BasePresenter<IView> {
        void signList();
        void sign();
        void TaskList();
        void energyList(Map<String,Object>map);
        void receivePoint(Map<String,Object>map);
        void energyInfo();
        void complete(Map<String,Object>map);
    }

    interface IView extends ApiBaseView {
        void signListSuccess(SignListBean signListBean);
        void signSuccess(BaseResponseResultBean baseResponseResultBean);
        void TaskListSuccess(TaskLilstBean taskLilstBean);
        void energyListSuccess(EnergyListBean energyListBean);
        void receivePointSuccess(BaseResponseResultBean baseResponseResultBean);
        void energyInfoSuccess(EnergyInfoBean energyInfoBean);
        /**
         * completeSuccess receives the raw Object from the repository rather than a typed bean
         * like the other success callbacks, so implementations have to cast or inspect it
         * themselves.
         */
        void completeSuccess(Object data);

        void signListFail(String msg);
        void signFail(String msg);
        void TaskListFail(String msg);
        void energyListFail(String msg);
        void receivePointFail(String msg);
        void energyInfoFail(String msg);
        void completeFail(String msg);
    }
}
