/*
 * Declares the app's HTTP endpoints as a Retrofit service interface. Each method describes one
 * request through its annotations (verb, relative path, fixed headers, and body, query or path
 * values) and returns an RxJava Flowable of the decoded reply. Nothing is sent until that Flowable
 * is subscribed. Most methods carry a fixed "urlname" header. For the huanmakj and hmkj groups its
 * value equals the path's first segment, others use error, wx or mobile, and the api/... methods
 * carry none. Methods share no state, and several pairs hit the same path with different result
 * types, so choosing the method only chooses how the same reply is decoded.
 */
package com.galvalio.common.di.http.api;

import com.galvalio.common.bean.AddAlipayBean;
import com.galvalio.common.bean.AddCarNunBean;
import com.galvalio.common.bean.AddressDetailBean;
import com.galvalio.common.bean.AddressListBean;
import com.galvalio.common.bean.AgreementInfo;
import com.galvalio.common.bean.AliPayAccountBean;
import com.galvalio.common.bean.AlipayIdBean;
import com.galvalio.common.bean.AllActiveBean;
import com.galvalio.common.bean.AllOrderListBean;
import com.galvalio.common.bean.AppDownloadInfo;
import com.galvalio.common.bean.BaseBean;
import com.galvalio.common.bean.BaseResponseResultBean;
import com.galvalio.common.bean.BuyStyleBean;
import com.galvalio.common.bean.BuyVipInfoBean;
import com.galvalio.common.bean.BuyVipOrderInfoBean;
import com.galvalio.common.bean.CarListBean;
import com.galvalio.common.bean.ClassfiyBean;
import com.galvalio.common.bean.ContractSellerBean;
import com.galvalio.common.bean.CreateYhOrderBean;
import com.galvalio.common.bean.CredentialsBean;
import com.galvalio.common.bean.DefaultAddressBean;
import com.galvalio.common.bean.DeleteAddressBean;
import com.galvalio.common.bean.DialogDialogBean;
import com.galvalio.common.bean.DiscountAmountBean;
import com.galvalio.common.bean.DiscountCouponListBean;
import com.galvalio.common.bean.ElectricAddressBean;
import com.galvalio.common.bean.EnergyFinishListBean;
import com.galvalio.common.bean.EnergyInfoBean;
import com.galvalio.common.bean.EnergyListBean;
import com.galvalio.common.bean.ErrorPageBean;
import com.galvalio.common.bean.FilterBean;
import com.galvalio.common.bean.FreeMailCouponListBean;
import com.galvalio.common.bean.GetDraftBean;
import com.galvalio.common.bean.GetRangeListBean;
import com.galvalio.common.bean.HmNumBean;
import com.galvalio.common.bean.HmRecycleStandardBean;
import com.galvalio.common.bean.HmRecycleSurPlusBean;
import com.galvalio.common.bean.HomeBean;
import com.galvalio.common.bean.InviteInfoBean;
import com.galvalio.common.bean.LivePayRecordBean;
import com.galvalio.common.bean.LivingTypeBean;
import com.galvalio.common.bean.LoginInfoBean;
import com.galvalio.common.bean.MemberInfo;
import com.galvalio.common.bean.ModifyInventoryBean;
import com.galvalio.common.bean.MonthlyStatisBean;
import com.galvalio.common.bean.MyBuyInfoBean;
import com.galvalio.common.bean.MyBuyListBean;
import com.galvalio.common.bean.MyPublishBean;
import com.galvalio.common.bean.MySellBean;
import com.galvalio.common.bean.OneMoneyBean;
import com.galvalio.common.bean.OperIdBean;
import com.galvalio.common.bean.OrderRefoundBean;
import com.galvalio.common.bean.PayContractSellBean;
import com.galvalio.common.bean.PayRecordInfoBean;
import com.galvalio.common.bean.PayStatusBean;
import com.galvalio.common.bean.PayTypeBean;
import com.galvalio.common.bean.PriceConversionBean;
import com.galvalio.common.bean.PublishInfoDetailBean;
import com.galvalio.common.bean.QueryMemberCouponListBean;
import com.galvalio.common.bean.QueryShipMessageBean;
import com.galvalio.common.bean.RecycleCommitBean;
import com.galvalio.common.bean.RecycleConfirmOrderBean;
import com.galvalio.common.bean.RecycleOrderDetailBean;
import com.galvalio.common.bean.RecycleOrderListBean;
import com.galvalio.common.bean.RecyclePriceBean;
import com.galvalio.common.bean.RefundSubmitBean;
import com.galvalio.common.bean.ReplaceTypeBean;
import com.galvalio.common.bean.SaveInfoBean;
import com.galvalio.common.bean.ScoreDetailBean;
import com.galvalio.common.bean.ScoreShopOrderConfirmBean;
import com.galvalio.common.bean.ScoreZoneBean;
import com.galvalio.common.bean.SearchHotBean;
import com.galvalio.common.bean.SellOrderInfoBean;
import com.galvalio.common.bean.ShopCategoryBean;
import com.galvalio.common.bean.ShopInfoBean;
import com.galvalio.common.bean.ShopListBean;
import com.galvalio.common.bean.ShopOrderConfirmBean;
import com.galvalio.common.bean.ShopOrderDetailBean;
import com.galvalio.common.bean.ShopPayTypeBean;
import com.galvalio.common.bean.ShopRecommendListBean;
import com.galvalio.common.bean.SignListBean;
import com.galvalio.common.bean.SportListBean;
import com.galvalio.common.bean.StatuslistBean;
import com.galvalio.common.bean.StringResultBean;
import com.galvalio.common.bean.SubCategoryBean;
import com.galvalio.common.bean.SubmitCardBean;
import com.galvalio.common.bean.SubmitPayBean;
import com.galvalio.common.bean.TakeOrderBean;
import com.galvalio.common.bean.TaskLilstBean;
import com.galvalio.common.bean.TelephoneCouponBean;
import com.galvalio.common.bean.TelephoneRecordBean;
import com.galvalio.common.bean.TelephoneSubmitBean;
import com.galvalio.common.bean.ThirdLoginBean;
import com.galvalio.common.bean.UpDatePswdBean;
import com.galvalio.common.bean.UpdataVersionBean;
import com.galvalio.common.bean.UserBalanceBean;
import com.galvalio.common.bean.UserInfo;
import com.galvalio.common.bean.UserInfoBean;
import com.galvalio.common.bean.UserLevelBean;
import com.galvalio.common.bean.UserOrderInfoBean;
import com.galvalio.common.bean.UserStoreCommentListBean;
import com.galvalio.common.bean.UserStoreInfoBean;
import com.galvalio.common.bean.UserVipInfoBean;
import com.galvalio.common.bean.UserVipProductBean;
import com.galvalio.common.bean.VersionUpdataBean;
import com.galvalio.common.bean.VipOrderPayBean;
import com.galvalio.common.bean.VipOrderPrePayBean;
import com.galvalio.common.bean.WxPayBean;
import com.galvalio.common.bean.YhConfirmInfoBean;
import com.galvalio.common.bean.YhDetailInfoBean;
import com.galvalio.common.bean.YhMoreTypeBean;
import com.galvalio.common.bean.YhPayConfirmBean;
import com.galvalio.common.bean.YhPayTypeBean;
import com.galvalio.common.bean.YhPublishBean;
import com.galvalio.common.bean.YhSecondTypeBean;
import com.galvalio.common.bean.YhTopTypeBean;
import com.galvalio.common.bean.barterBean;
import com.galvalio.common.bean.bindInviewBean;
import com.galvalio.common.bean.calculateDiscountBean;
import com.galvalio.common.bean.changeStoreBean;
import com.galvalio.common.bean.getAppNameListBean;
import com.galvalio.common.bean.getTemplateListBean;
import com.galvalio.common.bean.request.PhoneSMSCodeRequest;
import com.galvalio.common.bean.response.CityListInfo;
import com.galvalio.common.bean.response.LoginInfo;
import com.galvalio.common.di.module.ResultBean.BaseResponse;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 接口
 */
public interface ManageApi {

    //获取用户信息
    @Headers({"urlname:huanmakj"})
    @POST("huanmakj/user/getUserInfo")
    Flowable<UserInfoBean> UserInfo();

    //获取未读消息数量
    @Headers({"urlname:huanmakj"})
    @POST("huanmakj/agent/push/getUnread")
    Flowable<BaseBean> UnreadNum();

    /**
     * Posts with no body and no urlname header to a path that lacks the huanmakj prefix, so it
     * resolves against the Retrofit base URL alone. The reply is typed only as Object, which
     * leaves the caller to inspect it. The annotated userOrderInfo below reaches
     * huanmakj/user/getUserOrderInfo instead and decodes into UserOrderInfoBean.
     */
    @POST("user/getUserOrderInfo")
    Flowable<Object> OrderInfo();

    //获取用户订单信息
    @Headers("urlname:huanmakj")
    @POST("huanmakj/user/getUserOrderInfo")
    Flowable<UserOrderInfoBean> userOrderInfo();

    /**
     * Sends a GET with no query, path or body values, so the method takes no arguments. It is one
     * of the few recycle-server calls that use GET rather than POST, alongside statusList further
     * down. Its result type OperIdBean is returned by no other method here.
     */
    @Headers({"urlname:hmkj"})
    @GET("hmkj/recycle-server/user/order/getOperationID")
    Flowable<OperIdBean> OperId();

    //上传图片
    @Headers("urlname:huanmakj")
    @Multipart
    @POST("huanmakj/file/upload/img")
    Flowable<Object> upLoadImg(@PartMap Map<String, RequestBody> params);

    @Headers("urlname:huanmakj")
    @POST("huanmakj/file/upload/img")
    Flowable<Object> upLoadImgs(@Header("token") String token,
                                @Header("access_token") String access_token,
                                @Header("product") String product,
                                @Header("Content-Type") String Content_Type,
                                @Header("Accept") String Accept,
                                @Body RequestBody body);

    //获取返回的token
    @Headers("urlname:huanmakj")
    @POST("huanmakj/aliyun/upload/getToken")
    Flowable<Object> aliyun();

    //初始化阿里云对象存储 Token
    @Headers("urlname:hmkj")
    @POST("hmkj/huanma-config/openapi/aliyun/getStsToken")
    Flowable<CredentialsBean> initPhotoTokenInfo(@Body Map<String, Object> request);

    //存储用户信息
    @Headers("urlname:huanmakj")
    @POST("huanmakj/user/syncUserInfo")
    Flowable<SaveInfoBean> saveInfo(@Body Map<String, Object> params);

    //注销账号
    @Headers("urlname:huanmakj")
    @POST("huanmakj/user/deleteAccount")
    Flowable<BaseResponseResultBean> deleteAccount(@Body Map<String, Object> params);

    //推送用户信息变更
    @Headers("urlname:hmkj")
    @POST("hmkj/trade-user/push/userInfo/change")
    Flowable<Object> change(@Body Map<String, Object> params);

    /************************     首页     **************************/
    //获取app首页数据
    @Headers("urlname:huanmakj")
    @POST("huanmakj/GroupShop/appIndexData")
    Flowable<HomeBean> homeDate(@Body Map<String, Object> params);

    /*******************登录模块 *****************/
    @POST("api/sms")
    Flowable<BaseResponse> getPhoneSmsCode(@Body PhoneSMSCodeRequest request);

    /**
     * Posts the caller's map to api/user/login with no urlname header, so, like the other api/...
     * methods, it resolves against the base URL alone. It decodes into LoginInfo, a different type
     * from the LoginInfoBean that Login and pswdLogin return for the hmkj login paths.
     */
    @POST("api/user/login")
    Flowable<LoginInfo> loginWithVerify(@Body Map<String, Object> request);

    /**
     * Checks a verification code under the huanmakj prefix. It returns changeStoreBean, the same
     * type that resetPswd and the four recycle order actions further down return, so all their
     * replies are read through the same fields.
     */
    @Headers("urlname:huanmakj")
    @POST("huanmakj/user/execCheckVerifyCode")
    Flowable<changeStoreBean> checkCode(@Body Map<String, Object> params);

    /**
     * Resets the password using whatever fields the caller puts in the map, since no other
     * parameter is declared. Retrofit throws before sending if the map itself is null, so a caller
     * must always pass a map, empty or not.
     */
    @Headers("urlname:huanmakj")
    @POST("huanmakj/user/resetPassword")
    Flowable<changeStoreBean> resetPswd(@Body Map<String, Object> params);

    /**
     * The pid query value is a primitive int, so it is always present; for example, pid 0 yields
     * api/region?pid=0. The reply is decoded straight into a List of CityListInfo rather than into
     * a wrapper bean like most other methods here.
     */
    @GET("api/region")
    Flowable<List<CityListInfo>> getCityList(@Query("pid") int pid);

    /****************  黑马回收  **************/
    //服务条款
    @GET("api/agreement")
    Flowable<AgreementInfo> getAgreementInfo(@Query("id") int id);

    //获取app版本号
    @GET("api/upgrade")
    Flowable<AppDownloadInfo> initAppUpdateInfo();

    /**************************** 二次回收 ******************************/
    //确认收货地址
    @Headers("urlname:hmkj")
    @POST("hmkj/agent/app/order/getStoreListByAgentId")
    Flowable<RecycleConfirmOrderBean> ConfirmStore(@Body Map<String, Object> params);

    //获取分类列表
    @Headers("urlname:hmkj")
    @POST("hmkj/recycle-server/electron/class/getClassList")
    Flowable<ReplaceTypeBean> GetReplaceType(@Body Map<String, Object> params);

    //获取回收价格
    @Headers("urlname:hmkj")
    @POST("hmkj/recycle-server/user/recycleInfo/getPrice")
    Flowable<RecyclePriceBean> getPrice(@Body Map<String, Object> params);

    //验证码
    @Headers("urlname:hmkj")
    @POST("hmkj/app/openapi/user/nativeSendCode")
    Flowable<Object> SendCode(@Body PhoneSMSCodeRequest request);

    /**
     * Targets the same send-code path as SendCode above, but takes a free map instead of a
     * PhoneSMSCodeRequest. The body's field set is therefore chosen at the call site rather than
     * fixed by a request class. Both variants leave the reply untyped as Object.
     */
    @Headers("urlname:hmkj")
    @POST("hmkj/app/openapi/user/nativeSendCode")
    Flowable<Object> SendCodes(@Body Map<String, Object> params);

    //黑马回收标准
    @Headers("urlname:hmkj")
    @POST("hmkj/recycle-server/api/recycle/standard/getByCategory")
    Flowable<HmRecycleStandardBean> HmRecycleStandard(@Body Map<String, Object> params);

    //黑马回收提交订单
    @Headers("urlname:hmkj")
    @POST("hmkj/recycle-server/user/order/commit")
    Flowable<RecycleCommitBean> Submit(@Body Map<String, Object> params);

    //黑马回收：获取子分类
    @Headers("urlname:hmkj")
    @POST("hmkj/recycle-server/user/recycleInfo/getSubCategory")
    Flowable<SubCategoryBean> SubCategory(@Body Map<String, Object> params);

    //黑马回收剩余可回收次数
    @Headers("urlname:hmkj")
    @POST("hmkj/recycle-server/user/pay/order/getUserPayNumV1")
    Flowable<HmRecycleSurPlusBean> HmRecycleSurPlus(@Body Map<String, Object> params);

    //下单
    @Headers("urlname:hmkj")
    @POST("hmkj/mall/place/order/takeOrder")
    Flowable<TakeOrderBean> takeOrder(@Body Map<String, Object> params);

    //用户取消二次上门申请
    @Headers("urlname:huanmakj")
    @POST("huanmakj/order/cancelApplication")
    Flowable<Object> cancelApplication(@Body Map<String, Object> params);

    /**************************** 虚拟电商 ******************************/
    //商品查询
    @Headers("urlname:hmkj")
    @POST("hmkj/mall/app/cashZone/getProductPageCashZone ")
    Flowable<ShopListBean> shopList(@Body Map<String, Object> params);

    //虚拟商品详情
    @Headers("urlname:huanmakj")
    @POST("huanmakj/product/getProduct")
    Flowable<ShopInfoBean> shopInfo(@Body Map<String, Object> params);

    //商品':'订单确认
    @Headers("urlname:huanmakj")
    @POST("huanmakj/order/goodsOrderConfirmation")
    Flowable<ShopOrderConfirmBean> shopGoodsConfirm(@Body Map<String, Object> params);

    //提交支付
    @Headers("urlname:hmkj")
    @POST("hmkj/mall/place/order/submitPay")
    Flowable<SubmitPayBean> submitPay(@Body Map<String, Object> params);

    //虚拟商品详情
    @Headers("urlname:huanmakj")
    @POST("huanmakj/order/getOrderDetail")
    Flowable<ShopOrderDetailBean> orderDetail(@Body Map<String, Object> params);

    //虚拟商品订单列表
    @Headers("urlname:huanmakj")
    @POST("huanmakj/order/getOrderPage")
    Flowable<AllOrderListBean> orderList(@Body Map<String, Object> params);

    //虚拟商品退款提交
    @Headers("urlname:huanmakj")
    @POST("huanmakj/order/refund/submit")
    Flowable<RefundSubmitBean> refundSubmit(@Body Map<String, Object> params);

    //虚拟商品退款理由
    @Headers("urlname:huanmakj")
    @POST("huanmakj/order/getRefundWhyList")
    Flowable<OrderRefoundBean> orderRefound();

    //虚拟商品确认订单
    @Headers("urlname:huanmakj")
    @POST("huanmakj/order/confirm")
    Flowable<Object> confirmOrder(@Body Map<String, Object> params);

    //创建虚拟商品评价
    @Headers("urlname:huanmakj")
    @POST("huanmakj/appraise/create")
    Flowable<Object> createOrderComment(@Body Map<String, Object> params);

    //支付类型
    @Headers("urlname:hmkj")
    @POST("hmkj/mall/hmpay/comm/getPayChannelList/appcard")
    Flowable<PayTypeBean> payType(@Body Map<String, Object> params);

    //支付应用列表
    @GET("hmkj/pay/commonPay/getAppNameList/{channel}/{business}")
    @Headers("urlname:hmkj")
    Flowable<getAppNameListBean> getAppNameList(@Path("channel") String channel,
                                                @Path("business") String business);

    //微信支付
    @Headers("urlname:hmkj")
    @POST("hmkj/member/user/vipOrder/pay")
    Flowable<WxPayBean> vipOrderPayWx(@Body Map<String, Object> params);

    //微信支付
    @Headers("urlname:hmkj")
    @POST("hmkj/trade-user/buyerOrder/payOrder")
    Flowable<WxPayBean> payOrderWx(@Body Map<String, Object> params);

    //余额支付
    @Headers("urlname:hmkj")
    @POST("hmkj/member/user/vipOrder/pay")
    Flowable<VipOrderPayBean> vipOrderPay(@Body Map<String, Object> params);

    //余额支付
    @Headers("urlname:hmkj")
    @POST("hmkj/trade-user/buyerOrder/payOrder")
    Flowable<YhPayConfirmBean> payOrder(@Body Map<String, Object> params);

    //虚拟商品提交订单
    @Headers("urlname:huanmakj")
    @POST("huanmakj/card/integral/placeOrder")
    Flowable<BuyVipOrderInfoBean> buyInfo(@Body Map<String, Object> params);

    //虚拟商品详情支付方式
    @Headers("urlname:hmkj")
    @POST("hmkj/mall/hmpay/comm/getPayChannelList/card")
    Flowable<BuyStyleBean> buyStyle();

    //提交支付回调
    @Headers("urlname:huanmakj")
    @POST("huanmakj/pay/hmpay/submitCard")
    Flowable<SubmitCardBean> submitCard(@Body Map<String, Object> params);


    /****************  积分商城   **************/
    //购买会员信息
    @Headers("urlname:huanmakj")
    @POST("huanmakj/card/integral/cardPurchaseDetails")
    Flowable<BuyVipInfoBean> buyVipInfo();

    //获取积分明细
    @Headers("urlname:huanmakj")
    @POST("huanmakj/card/integral/userDetailsList")
    Flowable<ScoreDetailBean> scoreDetailList(@Body Map<String, Object> params);

    //积分买用户支付信息
    @Headers("urlname:hmkj")
    @POST("hmkj/mall/place/order/goodsOrderConfirm")
    Flowable<ScoreShopOrderConfirmBean> scoreShopOrderConfirm(@Body Map<String, Object> params);

    //支付积分类型
    @Headers("urlname:hmkj")
    @POST("hmkj/mall/hmpay/comm/getPayChannelList/APPMALL")
    Flowable<ShopPayTypeBean> shopPayType();

    //品牌馆查询
    @Headers("urlname:hmkj")
    @POST("hmkj/mall/openapi/product/getCommendShopList")
    Flowable<ScoreZoneBean> scoreZone(@Body Map<String, Object> params);

    //品牌馆查询
    @Headers("urlname:hmkj")
    @POST("hmkj/mall/openapi/product/getCommendShopList")
    Flowable<ClassfiyBean> filtelrList(@Body Map<String, Object> params);

    /****************  推荐  **************/
    //推荐列表
    @Headers("urlname:huanmakj")
    @POST("huanmakj/search/GetrelevantShopList")
    Flowable<ShopRecommendListBean> recommendList(@Body Map<String, Object> params);

    /****************  推荐搜索   **************/
    //获取热搜,默认搜索
    @Headers("urlname:huanmakj")
    @POST("huanmakj/search/GetRecomMend")
    Flowable<SearchHotBean> searchHot(@Body Map<String, Object> params);


    /****************  获取地址列表   **************/
    //地址列表
    @Headers("urlname:huanmakj")
    @POST("huanmakj/address/list")
    Flowable<AddressListBean> addressList();

    //地址编辑
    @Headers("urlname:huanmakj")
    @POST("huanmakj/address/edit")
    Flowable<BaseBean> editAddress(@Body Map<String, Object> params);

    //添加地址
    @Headers("urlname:huanmakj")
    @POST("huanmakj/address/create")
    Flowable<BaseBean> addAddress(@Body Map<String, Object> params);

    //地址删除
    @Headers("urlname:huanmakj")
    @POST("huanmakj/address/delete")
    Flowable<DeleteAddressBean> deleteAddress(@Body Map<String, Object> params);

    //地址默认
    @Headers("urlname:huanmakj")
    @POST("huanmakj/address/setDefAddress")
    Flowable<DefaultAddressBean> DefaultAddress(@Body Map<String, Object> params);

    //添加/切换购物车
    @Headers("urlname:huanmakj")
    @POST("huanmakj/cart/addCartItem")
    Flowable<RefundSubmitBean> addCar(@Body Map<String, Object> params);

    //获取购物车列表
    @Headers("urlname:huanmakj")
    @POST("huanmakj/cart/getCartList")
    Flowable<CarListBean> carList();

    //地址详情
    @Headers("urlname:huanmakj")
    @POST("huanmakj/address/getAddressById")
    Flowable<AddressDetailBean> AddressDetail(@Body Map<String, Object> params);

    //获取默认地址
    @Headers("urlname:huanmakj")
    @POST("huanmakj/address/getDefAddress")
    Flowable<DefaultAddressBean> getDefAddress();

    //全选购物车
    @Headers("urlname:huanmakj")
    @POST("huanmakj/cart/shoppingCartSelection")
    Flowable<AddCarNunBean> selectAll(@Body Map<String, Object> params);

    //取消全选购物车
    @Headers("urlname:huanmakj")
    @POST("huanmakj/cart/shoppingCartNoSelection")
    Flowable<AddCarNunBean> unselectAll(@Body Map<String, Object> params);

    //单选购物车
    @Headers("urlname:huanmakj")
    @POST("huanmakj/cart/checkCartItems")
    Flowable<AddCarNunBean> checkCarItem(@Body Map<String, Object> params);

    //更新购物车数量
    @Headers("urlname:huanmakj")
    @POST("huanmakj/cart/updateCartItemNum")
    Flowable<AddCarNunBean> addCarNum(@Body Map<String, Object> params);

    //更新购物车选择的SKU '
    @Headers("urlname:huanmakj")
    @POST("huanmakj/cart/cartUpdateSku")
    Flowable<AddCarNunBean> updataSku(@Body Map<String, Object> params);

    //购物车删除
    @Headers("urlname:huanmakj")
    @POST("huanmakj/cart/removeCartItemBatch")
    Flowable<Object> deleteCar(@Body Map<String, Object> params);

    //查询缴费产品
    @Headers("urlname:hmkj")
    @POST("hmkj/live-server/livingCosts/queryLivingProduct")
    Flowable<LivingTypeBean> livingType(@Body Map<String, Object> params);

    /****************  收藏  **************/
    //创建收藏
    @Headers("urlname:huanmakj")
    @POST("huanmakj/favorite/create")
    Flowable<RefundSubmitBean> createCollect(@Body Map<String, Object> params);

    //删除收藏
    @Headers("urlname:huanmakj")
    @POST("huanmakj/favorite/delete")
    Flowable<RefundSubmitBean> deleteCollect(@Body Map<String, Object> params);

    //获取回收总数
    @Headers("urlname:hmkj")
    @POST("hmkj/recycle-server/user/recycleInfo/recycleTotalCount")
    Flowable<HmNumBean> HmNum();

    //获取电费地址
    @Headers("urlname:hmkj")
    @POST("hmkj/live-server/livingCosts/queryDianFeiArea")
    Flowable<ElectricAddressBean> eletricAddress();

    //查询用户优惠券
    @Headers("urlname:hmkj")
    @POST("hmkj/live-server/livingCosts/queryUserCoupon")
    Flowable<TelephoneCouponBean> AllPhoneCoupon(@Body Map<String, Object> params);

    //提交立即支付
    @Headers("urlname:hmkj")
    @POST("hmkj/live-server/livingCosts/makeOrderProduct")
    Flowable<TelephoneSubmitBean> submitPro(@Body Map<String, Object> params);

    //提交立即支付
    @Headers("urlname:hmkj")
    @POST("hmkj/live-server/livingCosts/makeOrderProduct")
    Flowable<WxPayBean> submitProWx(@Body Map<String, Object> params);

    //查询会员等级
    @Headers("urlname:hmkj")
    @POST("hmkj/app/user/getUserLevel")
    Flowable<UserLevelBean> getUserLevel();

    //获取支付宝账号
    @Headers("urlname:hmkj")
    @POST("hmkj/trade-user/userPayInfo/isExistAlipayAccount")
    Flowable<AliPayAccountBean> alipayAccount();

    //添加支付宝账号
    @Headers("urlname:hmkj")
    @POST("hmkj/trade-user/userPayInfo/saveAlipayAccount")
    Flowable<AddAlipayBean> addAlipay(@Body Map<String, Object> params);

    //获取缴费记录
    @Headers("urlname:hmkj")
    @POST("hmkj/live-server/livingCosts/queryLivingList")
    Flowable<LivePayRecordBean> payRecord(@Body Map<String, Object> params);

    //获取缴费订单详情
    @Headers("urlname:hmkj")
    @POST("hmkj/live-server/livingCosts/queryLivingStatus")
    Flowable<PayRecordInfoBean> recordInfo(@Body Map<String, Object> params);

    //删除用户充值记录
    @Headers("urlname:hmkj")
    @POST("hmkj/live-server/recharge/clearRechargeRecord")
    Flowable<BaseResponseResultBean> removeRecord(@Body Map<String, Object> params);

    //查询用户充值记录
    @Headers("urlname:hmkj")
    @POST("hmkj/live-server/recharge/queryRechargeRecordList")
    Flowable<TelephoneRecordBean> telephoneRecord(@Body Map<String, Object> params);

    //获取优惠券
    @Headers("urlname:hmkj")
    @POST("hmkj/live-server/livingCosts/queryUserByProductCoupon")
    Flowable<TelephoneCouponBean> phoneCoupon(@Body Map<String, Object> params);

    //计算优惠金额
    @Headers("urlname:hmkj")
    @POST("hmkj/mall/place/order/calculateDiscountAmount")
    Flowable<DiscountAmountBean> discountAmount(@Body Map<String, Object> params);

    //计算优惠金额
    @Headers("urlname:hmkj")
    @POST("hmkj/mall/place/order/calculateDiscountAmount")
    Flowable<calculateDiscountBean> calculateDiscountAmount(@Body Map<String, Object> params);

    /**
     * Lists the user's coupons from the mall coupon service, with the body map carrying whatever
     * selection fields the caller sets. The related freeMailCoupon below reaches the same coupon
     * service by GET, with a single int type query and no body.
     */
    @Headers("urlname:hmkj")
    @POST("hmkj/mall/coupon/getUserCouponList")
    Flowable<DiscountCouponListBean> couponList(@Body Map<String, Object> params);

    //弹窗
    @Headers("urlname:error")
    @POST("huanma-config/openapi/popup/get")
    Flowable<DialogDialogBean> DialogDialog(@Body Map<String, Object> params);

    /**
     * Like DialogDialog and errorPage, this uses urlname:error and a path that starts at
     * huanma-config, with no hmkj or huanmakj prefix. By contrast, initPhotoTokenInfo reaches the
     * huanma-config tree through hmkj/huanma-config with the hmkj header, so the two styles must
     * not be mixed when adding calls.
     */
    @Headers("urlname:error")
    @POST("huanma-config/module/open")
    Flowable<BaseResponseResultBean> openDialog(@Body Map<String, Object> params);

    //        免邮券
    @GET("hmkj/mall/coupon/getFreeMailCouponList")
    @Headers("urlname:hmkj")
    Flowable<FreeMailCouponListBean> freeMailCoupon(@Query("type") int type);

    //        验证码登录
    @Headers("urlname:hmkj")
    @POST("hmkj/app/openapi/user/nativeExecCheckVerifyCode")
    Flowable<LoginInfoBean> Login(@Body Map<String, Object> params);

    //        第三方登录
    @Headers("urlname:hmkj")
    @POST("hmkj/app/openapi/user/nativeThirdIdLogin")
    Flowable<ThirdLoginBean> ThirdLogin(@Body Map<String, Object> params);

    //        微信授权
    @Headers("urlname:wx")
    @GET("sns/oauth2/access_token")
    Flowable<Object> wxLogin(@Query("appid") String appid,
                             @Query("secret") String secret,
                             @Query("code") String code,
                             @Query("grant_type") String grant_type);

    //        密码登录
    @Headers("urlname:hmkj")
    @POST("hmkj/app/openapi/user/nativeLogin")
    Flowable<LoginInfoBean> pswdLogin(@Body Map<String, Object> params);

    //        修改密码
    @Headers("urlname:hmkj")
    @POST("hmkj/app/openapi/user/updatePassword")
    Flowable<UpDatePswdBean> updatePassword(@Body Map<String, Object> params);

    //        退出登录
    @Headers("urlname:hmkj")
    @POST("hmkj/app/openapi/user/nativeLogout")
    Flowable<Object> nativeLogout(@Header("token") String token);

    //获取支付宝id
    @Headers("urlname:hmkj")
    @POST("hmkj/app/openapi/user/getNativeAlipayId")
    Flowable<AlipayIdBean> getNativeAlipayId(@Body Map<String, Object> params);

    /**
     * Posts a caller-built map to the oneMoney service and leaves the reply as Object. The paired
     * GetOneMoney below uses a GET on a neighbouring path and takes its four values as query
     * parameters instead of a body.
     */
    @Headers("urlname:hmkj")
    @POST("hmkj/live-server/oneMoney/postDouYinUr")
    Flowable<Object> OneMoney(@Body Map<String, Object> params);

    /**
     * Each of the four String arguments becomes a query parameter, and Retrofit leaves out any
     * whose value is null. For example, mobile "123" with openID null sends only framework, mobile
     * and deviceID. Values are URL-encoded by Retrofit, so callers pass them raw.
     */
    @Headers("urlname:hmkj")
    @GET("hmkj/live-server/oneMoney/getDouYinUrl")
    Flowable<OneMoneyBean> GetOneMoney(@Query("framework") String framework,
                                       @Query("mobile") String mobile,
                                       @Query("deviceID") String deviceID,
                                       @Query("openID") String openID);

    //排行榜
    @GET("hmkj/mall/openapi/getRankingList")
    @Headers("urlname:hmkj")
    Flowable<GetRangeListBean> getRankingList();

    //版本升级
    @Headers("urlname:huanmakj")
    @POST("huanmakj/app/checkNativeSysVersion")
    Flowable<VersionUpdataBean> versionUpdata(@Body Map<String, Object> params);

    //版本升级
    @Headers("urlname:hmkj")
    @POST("hmkj/app/openapi/app/version/getAppVersion")
    Flowable<UpdataVersionBean> versionUpdatas(@Body Map<String, Object> params);

    //获取会员优惠券
    @Headers("urlname:hmkj")
    @POST("hmkj/member/app/member/vipMemberCoupon/queryMemberCouponList/{userId}")
    Flowable<QueryMemberCouponListBean> queryMemberCouponList(@Path("userId") String userId);

    //查询关注
    @GET("hmkj/trade-user/liveUserFollow/queryFollowUser")
    @Headers("urlname:hmkj")
    Flowable<BaseResponseResultBean> queryFollowUser(@Query("uId") String uId,
                                       @Query("fId") String fId);

    //关注
    @GET("hmkj/trade-user/liveUserFollow/followUser")
    @Headers("urlname:hmkj")
    Flowable<Object> followUser(@Query("uId") String uId,
                                @Query("fId") String fId);

    //取消关注
    @GET("hmkj/trade-user/liveUserFollow/cancelFollowUser")
    @Headers("urlname:hmkj")
    Flowable<Object> cancelFollowUser(@Query("uId") String uId,
                                      @Query("fId") String fId);

    //缴费提示
    @Headers("urlname:hmkj")
    @POST("hmkj/live-server/livingCosts/queryLiveTip")
    Flowable<StringResultBean> queryLiveTip();

    //手机充值
    @Headers("urlname:mobile")
    @GET("mobile/")
    Flowable<Object> payPhone(@Query("mobile") String mobile,
                              @Query("token") String token);

    //会员商品
    @POST("hmkj/mall/vip/getVipPorduct")
    @Headers("urlname:hmkj")
    Flowable<UserVipProductBean> getVipPorduct(@Body Map<String, Object> params);

    /**
     * Both path values are ints substituted into the URL in order, so id 12 and visitor 3 request
     * api/member/12/3. There is no urlname header, so like the other api/... calls this resolves
     * against the base URL alone.
     */
    @GET("api/member/{id}/{visitor}")
    Flowable<MemberInfo> getMemberInfo(@Path("id") int id, @Path("visitor") int visitor);

    /**
     * Reads the profile by GET with no arguments or header. It is distinct from UserInfo at the
     * top of the interface, which posts to huanmakj/user/getUserInfo and decodes into UserInfoBean
     * rather than UserInfo.
     */
    @GET("api/user/profile")
    Flowable<UserInfo> getUserInfo();

    /*******************任务中心 *****************/
    @Headers("urlname:hmkj")
    @POST("hmkj/member/energy/task/complete")
    Flowable<Object> complete(@Body Map<String, Object> params);

    /**
     * Posts under the energy service like complete above, decoding into SportListBean, which no
     * other method returns. The body map is required: Retrofit rejects a null map before making
     * any request.
     */
    @Headers("urlname:hmkj")
    @POST("hmkj/member/energy/sport/getSportList")
    Flowable<SportListBean> sportList(@Body Map<String, Object> params);

    /**
     * Loads the task list by GET with no arguments, so every call sends an identical request. The
     * Flowable from Retrofit's RxJava adapter sends the request on subscription, so each
     * subscription repeats the call rather than reusing an earlier result.
     */
    @GET("hmkj/member/energy/selectTask")
    @Headers("urlname:hmkj")
    Flowable<TaskLilstBean> TaskList();


    /*******************额度信息 *****************/
    @Headers("urlname:hmkj")
    @POST("hmkj/member/energy/selectPointInfo")
    Flowable<EnergyInfoBean> energyInfo();

    /*******************领取额度*****************/
    @Headers("urlname:hmkj")
    @POST("hmkj/member/energy/receivePoint")
    Flowable<BaseResponseResultBean> receivePoint(@Body Map<String, Object> params);
    /*******************额度兑换列表 *****************/
    @Headers("urlname:hmkj")
    @POST("hmkj/member/energy/selectNotExpirePointList")
    Flowable<EnergyListBean> energyList(@Body Map<String, Object> params);

    /*******************额度消费列表 *****************/
    @Headers("urlname:hmkj")
    @POST("hmkj/member/energy/selectPointFlowList")
    Flowable<EnergyFinishListBean> EnergyFinishList(@Body Map<String, Object> params);

    /*******************额度兑换消费码 *****************/
    @Headers("urlname:hmkj")
    @POST("hmkj/member/energy/exchangePoint")
    Flowable<BaseResponseResultBean> exchangePoint(@Body Map<String, Object> params);

    /*******************签到 *****************/
    @Headers("urlname:hmkj")
    @POST("hmkj/member/energy/sign-in/signIn")
    Flowable<BaseResponseResultBean> sign();

    /*******************签到列表 *****************/
    @Headers("urlname:hmkj")
    @POST("hmkj/member/energy/sign-in/getSignInList")
    Flowable<SignListBean> signList();

    //获取我的回收订单列表
    @Headers("urlname:hmkj")
    @POST("hmkj/recycle-server/user/order/getMeRecycle")
    Flowable<RecycleOrderListBean> getMeRecycle(@Body Map<String, Object> params);

    //获取我的回收订单详情
    @Headers("urlname:hmkj")
    @POST("hmkj/recycle-server/user/order/getMeRecycleDetails")
    Flowable<RecycleOrderDetailBean> recycleDetail(@Body Map<String, Object> params);

    //获取回收订单状态列表
    @Headers("urlname:hmkj")
    @GET("hmkj/recycle-server/user/order/getStatusList")
    Flowable<StatuslistBean> statusList();

    /*********************二次回收***********************/
    @Headers("urlname:hmkj")
    @POST("hmkj/recycle-server/api/recycle/order/monthlyStatisticsRes")
    Flowable<MonthlyStatisBean> monthlyStatisticsRes(@Body Map<String, Object> params);

    /**
     * First of four recycle-order actions (refuse, confirm, cancel, changeStoreAddress) that post
     * a map to user/order paths and all decode into changeStoreBean. None of them takes a path
     * value, so any identification of the order has to travel in the map.
     */
    @Headers("urlname:hmkj")
    @POST("hmkj/recycle-server/user/order/refuse")
    Flowable<changeStoreBean> refuseOrder(@Body Map<String, Object> params);

    /**
     * Takes the same Map parameter and result type as refuseOrder above and differs only in the
     * final path segment. The compiler therefore cannot catch a call site that uses one of these
     * methods in place of the other.
     */
    @Headers("urlname:hmkj")
    @POST("hmkj/recycle-server/user/order/confirm")
    Flowable<changeStoreBean> acceptOrder(@Body Map<String, Object> params);

    /**
     * Posts to recycle-server user/order/cancel. The cancelApplication method further up is a
     * separate call on the huanmakj prefix with an Object reply, not an alias of this one.
     */
    @Headers("urlname:hmkj")
    @POST("hmkj/recycle-server/user/order/cancel")
    Flowable<changeStoreBean> cancelOrder(@Body Map<String, Object> params);

    /**
     * Although it carries the recycle-server prefix, its result type changeStoreBean is the same
     * one that checkCode and resetPswd return under huanmakj. Any change to that bean affects all
     * six callers.
     */
    @Headers("urlname:hmkj")
    @POST("hmkj/recycle-server/user/order/changeStoreAddress")
    Flowable<changeStoreBean> changeStore(@Body Map<String, Object> params);

    /**
     * Opens the tradeSpu group. getPersonalInfo decodes into UserStoreInfoBean, while the listing,
     * shelving, deleting and stock calls that follow post to sibling tradeSpu paths with their own
     * result types.
     */
    @Headers("urlname:hmkj")
    @POST("hmkj/trade-user/tradeSpu/getPersonalInfo")
    Flowable<UserStoreInfoBean> userStoreInfo(@Body Map<String, Object> params);

    /**
     * Posts to queryStoreOrderPage with the query fields in the map, and the reply decodes into
     * MyPublishBean. No paging values are declared as parameters, so any paging must also be
     * carried in the map.
     */
    @Headers("urlname:hmkj")
    @POST("hmkj/trade-user/tradeSpu/queryStoreOrderPage")
    Flowable<MyPublishBean> myPublish(@Body Map<String, Object> params);

    /**
     * OffShelf, deleteYh and modifyInventory all decode into ModifyInventoryBean. Their replies
     * are read the same way even though offShelf, deleteGood and correctStock are separate server
     * actions.
     */
    @Headers("urlname:hmkj")
    @POST("hmkj/trade-user/tradeSpu/offShelf")
    Flowable<ModifyInventoryBean> OffShelf(@Body Map<String, Object> params);

    /**
     * The method name deleteYh and the path deleteGood differ. The path, not the name, identifies
     * the server action this triggers.
     */
    @Headers("urlname:hmkj")
    @POST("hmkj/trade-user/tradeSpu/deleteGood")
    Flowable<ModifyInventoryBean> deleteYh(@Body Map<String, Object> params);

    /**
     * Posts to correctStock, with all inputs travelling in the map because no path or query
     * parameter is declared. It shares its result type with OffShelf and deleteYh above.
     */
    @Headers("urlname:hmkj")
    @POST("hmkj/trade-user/tradeSpu/correctStock")
    Flowable<ModifyInventoryBean> modifyInventory(@Body Map<String, Object> params);

    /**
     * modifyPublish posts to auditGoods and yhPublish below posts to uploadGoods. Both decode into
     * YhPublishBean, so their replies share one shape and a change to that bean touches both
     * flows.
     */
    @Headers("urlname:hmkj")
    @POST("hmkj/trade-user/tradeSpu/auditGoods")
    Flowable<YhPublishBean> modifyPublish(@Body Map<String, Object> params);

    /**
     * Posts to uploadGoods. The updateIntroduce call directly below uses its own path,
     * updateIntroduce, and returns an untyped Object instead of YhPublishBean.
     */
    @Headers("urlname:hmkj")
    @POST("hmkj/trade-user/tradeSpu/uploadGoods")
    Flowable<YhPublishBean> yhPublish(@Body Map<String, Object> params);
    //修改交换的宝贝描述
    @Headers("urlname:hmkj")
    @POST("hmkj/trade-user/tradeSpu/updateIntroduce")
    Flowable<Object> updateIntroduce(@Body Map<String, Object> params);

    //价格换算
    @Headers("urlname:hmkj")
    @POST("hmkj/trade-user/tradeSpu/priceConversion")
    Flowable<PriceConversionBean> priceConversion(@Body Map<String, Object> params);

    /**
     * The id string is placed into the path after getTwoCate and URL-encoded by Retrofit, so id
     * "7" gives getTwoCate/7. A null id makes Retrofit throw instead of sending the request.
     */
    @GET("hmkj/trade-user/spuCate/getTwoCate/{id}")
    @Headers("urlname:hmkj")
    Flowable<YhSecondTypeBean> yhType(@Path("id") String id);

    /**
     * yhtopType and barterType below issue the identical GET to openapi/tradeSpu/getCate and
     * differ only in the bean the reply decodes into. shopCategory further down reads
     * tradeSpu/getCate without the openapi segment.
     */
    @GET("hmkj/trade-user/openapi/tradeSpu/getCate")
    @Headers("urlname:hmkj")
    Flowable<YhTopTypeBean> yhtopType();

    /*******yh*********/
    @GET("hmkj/trade-user/openapi/tradeSpu/getCate")
    @Headers("urlname:hmkj")
    Flowable<barterBean> barterType();

    //token失效时的错误页面
    @POST("huanma-config/config/getErrorPage")
    @Headers("urlname:error")
    Flowable<ErrorPageBean> errorPage();

    //商品推荐
    @POST("hmkj/trade-user/openapi/tradeSpu/queryTradeSpuPage")
    @Headers("urlname:hmkj")
    Flowable<YhMoreTypeBean> yhtype(@Body Map<String, Object> params);

    //商品推荐
    @POST("hmkj/trade-user/openapi/tradeSpu/queryTradeSpuPage")
    @Headers("urlname:hmkj")
    Flowable<YhMoreTypeBean> yhList(@Body Map<String, Object> params);

    //支付方式
    @POST("hmkj/trade-user/payment/getPayChannelList")
    @Headers("urlname:hmkj")
    Flowable<YhPayTypeBean> yhPayType();

    //用户首页商品详情查询用户评论列表
    @POST("hmkj/trade-user/buyer/aappraise/getUserAppraiseList")
    @Headers("urlname:hmkj")
    Flowable<UserStoreCommentListBean> UserStoreCommentList(@Body Map<String, Object> params);

    //交易挂单详情
    @POST("hmkj/trade-user/openapi/tradeSpu/getTradeSpuDetail/{id}")
    @Headers("urlname:hmkj")
    Flowable<YhDetailInfoBean> YhDetailInfo(@Path("id") String id);

    //交易挂单详情 编辑交换详情查询
    @POST("hmkj/trade-user/openapi/tradeSpu/getTradeSpuDetail/{id}")
    @Headers("urlname:hmkj")
    Flowable<PublishInfoDetailBean> publishInfo(@Path("id") String id);

    //交易挂单确认订单详情
    @POST("hmkj/trade-user/openapi/tradeSpu/getTradeSpuDetail/{id}")
    @Headers("urlname:hmkj")
    Flowable<YhConfirmInfoBean> yhConfirmInfo(@Path("id") String id);

    //创建交易订单
    @POST("hmkj/trade-user/buyerOrder/create")
    @Headers("urlname:hmkj")
    Flowable<CreateYhOrderBean> createOrder(@Body Map<String, Object> params);

    //我买到的
    @POST("hmkj/trade-user/buyerOrder/queryOrderPage")
    @Headers("urlname:hmkj")
    Flowable<MyBuyListBean> myBuy(@Body Map<String, Object> params);

    //我卖出的
    @POST("hmkj/trade-user/buyerOrder/querySellerOrderPage")
    @Headers("urlname:hmkj")
    Flowable<MySellBean> mysell(@Body Map<String, Object> params);

    //买家订单详情
    @POST("hmkj/trade-user/buyerOrder/getOrderDetail/{id}")
    @Headers("urlname:hmkj")
    Flowable<MyBuyInfoBean> buyInfo(@Path("id") String id);

    //联系卖家
    @POST("hmkj/trade-user/buyerOrder/connectionSeller/{id}")
    @Headers("urlname:hmkj")
    Flowable<ContractSellerBean> contractSeller(@Path("id") String id);

    //联系卖家支付
    @POST("hmkj/trade-user/buyerOrder/connectionSellerGoladPay/{id}/{num}")
    @Headers("urlname:hmkj")
    Flowable<PayContractSellBean> paySell(@Path("id") String id,
                                          @Path("num") int num);

    //支付方式
    @GET("hmkj/trade-user/payment/getPayChannelList/APP")
    @Headers("urlname:hmkj")
    Flowable<YhPayTypeBean> payType();

    //卖家订单详情
    @POST("hmkj/trade-user/sellerOrder/getStoreOrderDetail/{id}")
    @Headers("urlname:hmkj")
    Flowable<SellOrderInfoBean> sellInfo(@Path("id") String id);

    //确认收货
    @POST("hmkj/trade-user/buyerOrder/confirmOrder")
    @Headers("urlname:hmkj")
    Flowable<Object> confirmYhOrder(@Body Map<String, Object> params);

    //评论
    @Headers("urlname:hmkj")
    @POST("hmkj/trade-user/seller/aappraise/getUserAppraiseList")
    Flowable<UserStoreCommentListBean> getUserAppraiseList(@Body Map<String, Object> params);

    //评论
    @Headers("urlname:hmkj")
    @POST("hmkj/trade-user/seller/aappraise/reply")
    Flowable<BaseResponseResultBean> replyComment(@Body Map<String, Object> params);

    //评论 隐藏与显示
    @Headers("urlname:hmkj")
    @GET("hmkj/trade-user/seller/aappraise/hideOrShow/{aappraiseId}")
    Flowable<Object> hideOrShow(@Path("aappraiseId") int aappraiseId);

    //会员信息
    @Headers("urlname:hmkj")
    @GET("hmkj/member/user/vipOrder/getUserVipInfo")
    Flowable<UserVipInfoBean> getUserVipInfo();

    //领取新人会员
    @Headers("urlname:hmkj")
    @POST("hmkj/member/user/vipOrder/drawNewVip")
    Flowable<Object> drawNewVip();

    //评论
    @Headers("urlname:hmkj")
    @POST("hmkj/trade-user/buyer/aappraise/create")
    Flowable<Object> createComment(@Body Map<String, Object> params);

    //创建会员订单
    @Headers("urlname:hmkj")
    @POST("hmkj/member/user/vipOrder/create")
    Flowable<Object> createVip(@Body Map<String, Object> params);

    //会员模板列表
    @GET("hmkj/member/user/vipOrder/getTemplateList")
    @Headers("urlname:hmkj")
    Flowable<getTemplateListBean> getTemplateList();

    //会员订单预支付
    @Headers("urlname:hmkj")
    @POST("hmkj/member/user/vipOrder/prePay/{orderId}")
    Flowable<VipOrderPrePayBean> vipOrderPrePay(@Path("orderId") String orderId);

    //会员订单状态
    @GET("hmkj/member/user/vipOrder/status/{orderId}")
    @Headers("urlname:hmkj")
    Flowable<PayStatusBean> vipOrderStatus(@Path("orderId") String orderId);

    /**
     * Posts under huanmakj to getUserInfoByInviteCode, with any input travelling in the map since
     * no other parameter is declared. The reply decodes into InviteInfoBean, which is separate
     * from the bindInviewBean that bindCode returns.
     */
    @Headers("urlname:huanmakj")
    @POST("huanmakj/user/getUserInfoByInviteCode")
    Flowable<InviteInfoBean> inviteInfo(@Body Map<String, Object> params);

    /**
     * Posts to loginCheckInviteCode. Both invite calls are POSTs with map bodies, so Retrofit
     * throws on a null map before anything is sent.
     */
    @Headers("urlname:huanmakj")
    @POST("huanmakj/user/loginCheckInviteCode")
    Flowable<bindInviewBean> bindCode(@Body Map<String, Object> params);

    /**
     * saveDraft and deleteDraft post maps and both return BaseResponseResultBean. getDraft reads
     * drafts back by a GET with no arguments and decodes into GetDraftBean.
     */
    @Headers("urlname:hmkj")
    @POST("hmkj/trade-user/drafts/saveDrafts")
    Flowable<BaseResponseResultBean> saveDraft(@Body Map<String, Object> params);

    /**
     * Shares saveDraft's result type and path prefix, trade-user/drafts, so the replies to saving
     * and deleting a draft are read through the same fields.
     */
    @Headers("urlname:hmkj")
    @POST("hmkj/trade-user/drafts/deleteDrafts")
    Flowable<BaseResponseResultBean> deleteDraft(@Body Map<String, Object> params);

    /**
     * Posts to sellerOrder/shipOrder and leaves the reply untyped as Object. queryShipList below
     * reads shipping messages from the separate transport/queryShipMessage path.
     */
    @Headers("urlname:hmkj")
    @POST("hmkj/trade-user/sellerOrder/shipOrder")
    Flowable<Object> mysellWl(@Body Map<String, Object> params);

    /**
     * A GET with no arguments; every subscription repeats the same request to drafts/getDrafts.
     */
    @GET("hmkj/trade-user/drafts/getDrafts")
    @Headers("urlname:hmkj")
    Flowable<GetDraftBean> getDraft();

    /**
     * Fetches categories from tradeSpu/getCate, the path without openapi, and decodes into
     * ShopCategoryBean. Compare yhtopType and barterType, which read openapi/tradeSpu/getCate.
     */
    @GET("hmkj/trade-user/tradeSpu/getCate")
    @Headers("urlname:hmkj")
    Flowable<ShopCategoryBean> shopCategory();

    /**
     * A POST with no parameters. Retrofit sends it with an empty body, as it does for the other
     * argument-free POSTs here, such as userBalance and filter.
     */
    @POST("hmkj/mall/openapi/app/activity/getAllAppActivityType")
    @Headers("urlname:hmkj")
    Flowable<AllActiveBean> activeList();

    /**
     * Posts a map to transport/queryShipMessage and decodes into QueryShipMessageBean. Any
     * selection of which shipment to query has to travel in the map.
     */
    @Headers("urlname:hmkj")
    @POST("hmkj/trade-user/transport/queryShipMessage")
    Flowable<QueryShipMessageBean> queryShipList(@Body Map<String, Object> params);

    /**
     * Reads the balance with a bodyless POST under mall/place/order. This is the same path family
     * as submitPay, takeOrder and calculateDiscountAmount.
     */
    @Headers("urlname:hmkj")
    @POST("hmkj/mall/place/order/queryUserBalance")
    Flowable<UserBalanceBean> userBalance();

    /**
     * Posts to exactly the path that submitPay uses, so the request is the same for the same map.
     * Picking this method only changes the reply type to WxPayBean, the type also returned by
     * vipOrderPayWx, payOrderWx and submitProWx.
     */
    @Headers("urlname:hmkj")
    @POST("hmkj/mall/place/order/submitPay")
    Flowable<WxPayBean> submitWxPay(@Body Map<String, Object> params);

    /**
     * A bodyless POST to merchantInfoPre/categoryByList that decodes into FilterBean, a type no
     * other method here returns.
     */
    @Headers("urlname:hmkj")
    @POST("hmkj/mall/merchantInfoPre/categoryByList")
    Flowable<FilterBean> filter();
}
