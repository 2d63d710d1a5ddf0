package com.dorrovio.jisuban.hm.fragment.replace.mvp;

import com.galvalio.common.base.BasePresenter;
import com.galvalio.common.di.module.ResultBean.ApiBaseView;

/**
 * Empty view and presenter pair for the open-VIP screen; neither interface adds any methods.
 */
public interface OpenVipController {

    interface IView extends ApiBaseView {
    }

    interface P extends BasePresenter<IView> {


    }
}
