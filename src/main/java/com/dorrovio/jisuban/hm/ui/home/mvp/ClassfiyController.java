/*
 * Pairs a presenter contract that sends a parameter map through filtelrList with a view contract
 * that receives either the ClassfiyBean result or a failure message string.
 */
package com.dorrovio.jisuban.hm.ui.home.mvp;

import com.galvalio.common.base.BasePresenter;
import com.galvalio.common.bean.ClassfiyBean;
import com.galvalio.common.di.module.ResultBean.ApiBaseView;

import java.util.Map;

public interface ClassfiyController {
    interface P extends BasePresenter<ClassfiyController.IView>{
        void filtelrList(Map<String,Object>param);

    }
    interface IView extends ApiBaseView{
        void filtelrListSuccess(ClassfiyBean classfiyBean);
        void filtelrListFail(String msg);
    }
}
