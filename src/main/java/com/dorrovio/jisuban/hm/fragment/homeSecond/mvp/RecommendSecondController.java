/*
 * Contract for a page that makes four requests: home data from a parameter map, a OneMoneyBean
 * lookup from four string arguments, the user's VIP info with no arguments, and a shop list from a
 * map. Each request has a success callback that carries its bean, and the view methods are matched
 * to the presenter methods by name.
 */
package com.dorrovio.jisuban.hm.fragment.homeSecond.mvp;

import com.galvalio.common.base.BasePresenter;
import com.galvalio.common.bean.HomeBean;
import com.galvalio.common.bean.OneMoneyBean;
import com.galvalio.common.bean.ShopListBean;
import com.galvalio.common.bean.UserVipInfoBean;
import com.galvalio.common.di.module.ResultBean.ApiBaseView;

import java.util.Map;

public interface RecommendSecondController {


    interface P extends BasePresenter<IView> {

         void homeDate(Map<String,Object> map);
         void GetOneMoney(String xiaoQuId, String feature, String l, String r);
         void getUserVipInfo();
         void shopList(Map<String,Object> map);

    }

    interface IView extends ApiBaseView {

        void homeDateSuccess(HomeBean homeBean);
        void homeDateFail(String errorMessage);
        void GetOneMoneySuccess(OneMoneyBean oneMoneyBean);
        void GetOneMoneyFail(String errorMessage);
        void getUserVipInfoSuccess(UserVipInfoBean userVipInfoBean);
        void shopListSuccess(ShopListBean shopListBean);
        void shopListFail(String errorMessage);

    }

}
