/*
 * Declares the contract for the detail screen. P has four request methods, and IView answers each
 * one through one Success callback and one Fail callback; failures arrive as strings.
 */
package com.dorrovio.jisuban.hm.fragment.home.mvp;

import com.galvalio.common.base.BasePresenter;
import com.galvalio.common.bean.ContractSellerBean;
import com.galvalio.common.bean.PayContractSellBean;
import com.galvalio.common.bean.UserOrderInfoBean;
import com.galvalio.common.bean.YhDetailInfoBean;
import com.galvalio.common.di.module.ResultBean.ApiBaseView;

public interface YhDetailController {
    interface P extends BasePresenter<IView>{
        void userOrderInfo();
        /**
         * The presenter forwards payType to the repository as an unchanged int code, together with
         * id.
         */
        void paySell(String id,int payType);
        void contractSeller(String id);
        /**
         * Answered by publishInfoSuccess with a YhDetailInfoBean, which the presenter loads
         * through the repository's YhDetailInfo.
         */
        void publishInfo(String id);
    }
    interface IView extends ApiBaseView{
        void userOrderInfoSuccess(UserOrderInfoBean bean);
        void userOrderInfoFail(String error);

        void paySellSuccess(PayContractSellBean bean);
        void paySellFail(String error);

        void contractSellerSucess(ContractSellerBean bean);
        void contractSellerFail(String error);

        void publishInfoSuccess(YhDetailInfoBean bean);
        void publishInfoFail(String error);

    }
}
