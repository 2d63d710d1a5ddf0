/*
 * Exposes the app's server calls as RxJava Flowable streams by forwarding each one to the
 * ManageApi instance given at construction. Every public method passes its arguments unchanged to
 * the ManageApi method of the same name and returns that Flowable as it is. No mapping, caching,
 * retry or thread switching is added here, so the values and errors a subscriber sees are whatever
 * ManageApi emits. Callers build the request data, usually a Map<String, Object> or a few strings,
 * and subscribe to the stream themselves. The only state is the ManageApi reference and a static
 * map that each construction resets.
 */
package com.galvalio.common.di.http.repository;

import com.galvalio.common.bean.AddAlipayBean;
import com.galvalio.common.bean.AddCarNunBean;
import com.galvalio.common.bean.AddressDetailBean;
import com.galvalio.common.bean.AddressListBean;
import com.galvalio.common.bean.AgreementInfo;
import com.galvalio.common.bean.AliPayAccountBean;
import com.galvalio.common.bean.AlipayIdBean;
import com.galvalio.common.bean.AllActiveBean;
import com.galvalio.common.bean.AllOrderListBean;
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
import com.galvalio.common.di.http.api.ManageApi;

import io.reactivex.Flowable;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * Keeps no per-call state, so one instance can serve any number of callers at once, and this class
 * imposes no order between its calls; any required sequence has to be kept by the caller.
 */
public class ManageRepository {
    /**
     * Assigned once in the constructor and not reassigned afterwards in this class; it is not
     * checked for null, so a null argument fails with a NullPointerException on the first
     * forwarded call rather than when the repository is built.
     */
    private ManageApi manageApi;
    /**
     * Static, so a single insertion-ordered map is shared by every ManageRepository rather than
     * held per instance.
     */
    private static LinkedHashMap<String, Class> RESPONSE_CLASSES;

    public ManageRepository(ManageApi manageApi) {
        this.manageApi = manageApi;
        // Because the field is static, building a second repository replaces the map the first one
        // set with a new empty one, for every holder of the class, not just the new instance.
        RESPONSE_CLASSES = new LinkedHashMap<>();

    }

    /**
     * Separate from UserInfo() further down, which calls a different ManageApi method and yields
     * UserInfoBean instead of UserInfo; the two differ only by name and result type, so pick by
     * the bean the caller needs.
     */
    public Flowable<UserInfo> getUserInfo() {
        return manageApi.getUserInfo();
    }

    /**
     * The int key is forwarded without a range check, so any value, including zero or a negative
     * one, reaches ManageApi unchanged.
     */
    public Flowable<AgreementInfo> getAgreementInfo(int key) {
        return manageApi.getAgreementInfo(key);
    }

    /**
     * The caller's map is forwarded by reference and is not copied in this class; what ManageApi
     * does with it decides when its entries are read, so it is simplest not to mutate a map after
     * handing it over.
     */
    public Flowable<CredentialsBean> initPhotoTokenInfo(Map<String, Object> map) {
        return manageApi.initPhotoTokenInfo(map);
    }

    /**
     * Login and pswdLogin both produce LoginInfoBean, so a change to that bean affects both paths;
     * at this layer they differ only in which ManageApi method receives the map.
     */
    public Flowable<LoginInfoBean> Login(Map<String, Object> map) {
        return manageApi.Login(map);
    }

    public Flowable<LoginInfoBean> pswdLogin(Map<String, Object> map) {
        return manageApi.pswdLogin(map);
    }


    /**
     * Takes a typed PhoneSMSCodeRequest, whereas SendCodes below takes a loose map; both yield
     * Flowable<Object>, so the subscriber must inspect or cast the emitted value because no
     * response type is fixed here.
     */
    public Flowable<Object> SendCode(PhoneSMSCodeRequest requestModel) {
        return manageApi.SendCode(requestModel);
    }

    public Flowable<Object> SendCodes(Map<String, Object> map) {
        return manageApi.SendCodes(map);
    }

    public Flowable<UpDatePswdBean> updatePassword(Map<String, Object> map) {
        return manageApi.updatePassword(map);
    }

    public Flowable<ThirdLoginBean> ThirdLogin(Map<String, Object> map) {
        return manageApi.ThirdLogin(map);
    }

    /**
     * All four parameters are String and are forwarded by position, so swapping two at a call site
     * compiles silently and sends the wrong values; keep the order code, secret, clientId,
     * tencentCode.
     */
    public Flowable<Object> wxLogin(String code, String secret, String clientId, String tencentCode) {
        return manageApi.wxLogin(code, secret, clientId, tencentCode);
    }

    public Flowable<AlipayIdBean> getNativeAlipayId(Map<String, Object> map) {
        return manageApi.getNativeAlipayId(map);
    }

    /**
     * BaseResponseResultBean is the result type of ten methods in this class, from deleteAccount
     * to openDialog, so changing that bean changes what all of them deliver.
     */
    public Flowable<BaseResponseResultBean> deleteAccount(Map<String, Object> map) {
        return manageApi.deleteAccount(map);
    }

    /**
     * The token travels as a plain argument rather than a map entry, and no empty or null check is
     * made before it is forwarded.
     */
    public Flowable<Object> nativeLogout(String token) {
        return manageApi.nativeLogout(token);
    }

    public Flowable<ReplaceTypeBean> GetReplaceType(Map<String, Object> requestModel) {
        return manageApi.GetReplaceType(requestModel);
    }

    public Flowable<HmNumBean> HmNum() {
        return manageApi.HmNum();
    }

    public Flowable<HmRecycleStandardBean> HmRecycleStandard(Map<String, Object> map) {
        return manageApi.HmRecycleStandard(map);
    }

    public Flowable<HmRecycleSurPlusBean> HmRecycleSurPlus(Map<String, Object> map) {
        return manageApi.HmRecycleSurPlus(map);
    }

    public Flowable<UserLevelBean> getUserLevel() {
        return manageApi.getUserLevel();
    }

    /**
     * Map values are okhttp3 RequestBody parts, each already carrying its own content type and
     * bytes, so callers must build the bodies before calling; the keys are passed through
     * unchanged.
     */
    public Flowable<Object> upLoadImg(Map<String, RequestBody> maps) {
        return manageApi.upLoadImg(maps);
    }

    /**
     * Five String arguments precede the body and go out in this exact order, so positions must
     * match at call sites; size is a String, so a numeric length such as 2048 bytes is passed as
     * "2048".
     */
    public Flowable<Object> upLoadImgs(String url, String key, String fileName, String accept, String size, RequestBody body) {
        return manageApi.upLoadImgs(url, key, fileName, accept, size, body);
    }


    public Flowable<SubCategoryBean> SubCategory(Map<String, Object> map) {
        return manageApi.SubCategory(map);
    }

    public Flowable<RecyclePriceBean> getPrice(Map<String, Object> map) {
        return manageApi.getPrice(map);
    }

    public Flowable<RecycleConfirmOrderBean> ConfirmStore(Map<String, Object> map) {
        return manageApi.ConfirmStore(map);
    }

    public Flowable<OperIdBean> OperId() {
        return manageApi.OperId();
    }

    public Flowable<RecycleCommitBean> Submit(Map<String, Object> map) {
        return manageApi.Submit(map);
    }

    /**
     * Not the same call as getUserInfo() above: this one reaches ManageApi.UserInfo and yields
     * UserInfoBean.
     */
    public Flowable<UserInfoBean> UserInfo() {
        return manageApi.UserInfo();
    }

    /**
     * The result type is left as Object, so whatever ManageApi emits is handed to the subscriber
     * without any conversion from this class.
     */
    public Flowable<Object> OrderInfo() {
        return manageApi.OrderInfo();
    }

    /**
     * UnreadNum, addAddress and editAddress all produce BaseBean, so any change to that bean
     * reaches all three.
     */
    public Flowable<BaseBean> UnreadNum() {
        return manageApi.UnreadNum();

    }

    public Flowable<AddressListBean> addressList() {
        return manageApi.addressList();

    }

    /**
     * Takes a map and yields DefaultAddressBean, the same type returned by the argument-free
     * getDefAddress() below; they reach different ManageApi methods despite sharing the result
     * type.
     */
    public Flowable<DefaultAddressBean> DefaultAddress(Map<String, Object> map) {
        return manageApi.DefaultAddress(map);

    }

    public Flowable<AddressDetailBean> AddressDetail(Map<String, Object> map) {
        return manageApi.AddressDetail(map);

    }

    public Flowable<DeleteAddressBean> deleteAddress(Map<String, Object> map) {
        return manageApi.deleteAddress(map);

    }

    public Flowable<BaseBean> addAddress(Map<String, Object> map) {
        return manageApi.addAddress(map);

    }

    public Flowable<BaseBean> editAddress(Map<String, Object> map) {
        return manageApi.editAddress(map);

    }

    public Flowable<MonthlyStatisBean> monthlyStatisticsRes(Map<String, Object> map) {
        return manageApi.monthlyStatisticsRes(map);

    }

    public Flowable<StatuslistBean> statusList() {
        return manageApi.statusList();

    }

    public Flowable<RecycleOrderListBean> getMeRecycle(Map<String, Object> map) {
        return manageApi.getMeRecycle(map);
    }

    /**
     * changeStoreBean is the result of six methods here: changeStore, cancelOrder, acceptOrder,
     * refuseOrder, checkCode and resetPswd, so a field change to it affects every one of them.
     */
    public Flowable<changeStoreBean> changeStore(Map<String, Object> map) {
        return manageApi.changeStore(map);
    }

    public Flowable<changeStoreBean> cancelOrder(Map<String, Object> map) {
        return manageApi.cancelOrder(map);
    }

    public Flowable<changeStoreBean> acceptOrder(Map<String, Object> map) {
        return manageApi.acceptOrder(map);
    }

    public Flowable<changeStoreBean> refuseOrder(Map<String, Object> map) {
        return manageApi.refuseOrder(map);
    }

    public Flowable<RecycleOrderDetailBean> recycleDetail(Map<String, Object> map) {
        return manageApi.recycleDetail(map);
    }


    /**
     * versionUpdata and versionUpdatas differ by one letter but call different ManageApi methods
     * and return different beans, VersionUpdataBean and UpdataVersionBean.
     */
    public Flowable<VersionUpdataBean> versionUpdata(Map<String, Object> map) {
        return manageApi.versionUpdata(map);
    }

    public Flowable<UpdataVersionBean> versionUpdatas(Map<String, Object> map) {
        return manageApi.versionUpdatas(map);
    }


    public Flowable<HomeBean> homeDate(Map<String, Object> map) {
        return manageApi.homeDate(map);
    }

    public Flowable<SaveInfoBean> saveInfo(Map<String, Object> map) {
        return manageApi.saveInfo(map);
    }

    public Flowable<changeStoreBean> checkCode(Map<String, Object> map) {
        return manageApi.checkCode(map);
    }

    public Flowable<changeStoreBean> resetPswd(Map<String, Object> map) {
        return manageApi.resetPswd(map);
    }

    public Flowable<BuyVipInfoBean> buyVipInfo() {
        return manageApi.buyVipInfo();
    }

    public Flowable<BuyStyleBean> buyStyle() {
        return manageApi.buyStyle();
    }

    /**
     * Overloaded with buyInfo(String) further down; Java picks by argument type, so a Map yields
     * BuyVipOrderInfoBean while a String order id yields MyBuyInfoBean, and passing the wrong kind
     * of argument silently changes which call is made.
     */
    public Flowable<BuyVipOrderInfoBean> buyInfo(Map<String, Object> map) {
        return manageApi.buyInfo(map);
    }

    public Flowable<InviteInfoBean> inviteInfo(Map<String, Object> map) {
        return manageApi.inviteInfo(map);
    }

    public Flowable<bindInviewBean> bindCode(Map<String, Object> map) {
        return manageApi.bindCode(map);
    }

    /**
     * Overloaded with payType() below: this map form returns PayTypeBean, the argument-free form
     * returns YhPayTypeBean, so the result type follows from whether a map is supplied.
     */
    public Flowable<PayTypeBean> payType(Map<String, Object> map) {
        return manageApi.payType(map);
    }

    public Flowable<SubmitCardBean> submitCard(Map<String, Object> map) {
        return manageApi.submitCard(map);
    }

    /**
     * yhList and yhtype both return YhMoreTypeBean; yhType(String) further down differs from
     * yhtype only by letter case and returns YhSecondTypeBean, and Java treats the two names as
     * distinct methods.
     */
    public Flowable<YhMoreTypeBean> yhList(Map<String, Object> map) {
        return manageApi.yhList(map);
    }

    public Flowable<YhMoreTypeBean> yhtype(Map<String, Object> map) {
        return manageApi.yhtype(map);
    }

    public Flowable<YhTopTypeBean> yhtopType() {
        return manageApi.yhtopType();

    }

    public Flowable<barterBean> barterType() {
        return manageApi.barterType();

    }

    public Flowable<YhPayTypeBean> yhPayType() {
        return manageApi.yhPayType();

    }

    public Flowable<DefaultAddressBean> getDefAddress() {
        return manageApi.getDefAddress();

    }

    /**
     * The id is a single String forwarded as is; nothing here checks that it is non-empty.
     */
    public Flowable<YhConfirmInfoBean> yhConfirmInfo(String id) {
        return manageApi.yhConfirmInfo(id);

    }

    /**
     * Yields CreateYhOrderBean; payOrder and payOrderWx below take their own maps, so anything
     * from this result that they need must be put into those maps by the caller, as this class
     * links no two calls.
     */
    public Flowable<CreateYhOrderBean> createOrder(Map<String, Object> map) {
        return manageApi.createOrder(map);

    }

    /**
     * WxPayBean is returned by four methods here, payOrderWx, submitWxPay, submitProWx and
     * vipOrderPayWx, so all four change together if that bean does.
     */
    public Flowable<WxPayBean> payOrderWx(Map<String, Object> map) {
        return manageApi.payOrderWx(map);

    }

    public Flowable<YhPayTypeBean> payType() {
        return manageApi.payType();

    }

    public Flowable<YhPayConfirmBean> payOrder(Map<String, Object> map) {
        return manageApi.payOrder(map);

    }

    public Flowable<ContractSellerBean> contractSeller(String id) {
        return manageApi.contractSeller(id);

    }

    public Flowable<UserOrderInfoBean> userOrderInfo() {
        return manageApi.userOrderInfo();

    }

    /**
     * The order number and the int pay type are forwarded in that order; the int is not checked
     * against any list here, so an unknown value reaches ManageApi unchanged.
     */
    public Flowable<PayContractSellBean> paySell(String orderNo, int payType) {
        return manageApi.paySell(orderNo, payType);

    }

    public Flowable<ShopListBean> shopList(Map<String, Object> map) {
        return manageApi.shopList(map);

    }

    public Flowable<ScoreZoneBean> scoreZone(Map<String, Object> map) {
        return manageApi.scoreZone(map);

    }

    public Flowable<AliPayAccountBean> alipayAccount() {
        return manageApi.alipayAccount();

    }

    public Flowable<ShopCategoryBean> shopCategory() {
        return manageApi.shopCategory();

    }

    public Flowable<PriceConversionBean> priceConversion(Map<String, Object> map) {
        return manageApi.priceConversion(map);

    }

    public Flowable<AddAlipayBean> addAlipay(Map<String, Object> map) {
        return manageApi.addAlipay(map);

    }

    public Flowable<YhPublishBean> yhPublish(Map<String, Object> map) {
        return manageApi.yhPublish(map);

    }

    public Flowable<YhPublishBean> modifyPublish(Map<String, Object> map) {
        return manageApi.modifyPublish(map);

    }

    public Flowable<MyPublishBean> myPublish(Map<String, Object> map) {
        return manageApi.myPublish(map);

    }

    public Flowable<PublishInfoDetailBean> publishInfo(String id) {
        return manageApi.publishInfo(id);

    }

    public Flowable<YhDetailInfoBean> YhDetailInfo(String id) {
        return manageApi.YhDetailInfo(id);

    }

    /**
     * ModifyInventoryBean is shared by modifyInventory, OffShelf and deleteYh, so the three calls
     * deliver the same shape of result.
     */
    public Flowable<ModifyInventoryBean> modifyInventory(Map<String, Object> map) {
        return manageApi.modifyInventory(map);

    }

    public Flowable<ModifyInventoryBean> OffShelf(Map<String, Object> map) {
        return manageApi.OffShelf(map);

    }

    public Flowable<ModifyInventoryBean> deleteYh(Map<String, Object> map) {
        return manageApi.deleteYh(map);

    }

    public Flowable<MySellBean> mysell(Map<String, Object> map) {
        return manageApi.mysell(map);

    }

    /**
     * Returns Flowable<Object>, unlike mysell above, so the subscriber gets the raw emitted value
     * with no bean type fixed by this class.
     */
    public Flowable<Object> mysellWl(Map<String, Object> map) {
        return manageApi.mysellWl(map);

    }

    public Flowable<SellOrderInfoBean> sellInfo(String orderId) {
        return manageApi.sellInfo(orderId);

    }

    public Flowable<MyBuyListBean> myBuy(Map<String, Object> map) {
        return manageApi.myBuy(map);

    }

    /**
     * The String overload of buyInfo; see the Map overload above for how the two are told apart.
     */
    public Flowable<MyBuyInfoBean> buyInfo(String orderId) {
        return manageApi.buyInfo(orderId);

    }

    public Flowable<CarListBean> carList() {
        return manageApi.carList();

    }

    /**
     * AddCarNunBean is the result of five calls here: addCarNum, checkCarItem, selectAll,
     * unselectAll and updataSku, while deleteCar returns plain Object.
     */
    public Flowable<AddCarNunBean> addCarNum(Map<String, Object> map) {
        return manageApi.addCarNum(map);

    }

    public Flowable<AddCarNunBean> checkCarItem(Map<String, Object> map) {
        return manageApi.checkCarItem(map);

    }

    public Flowable<AllOrderListBean> orderList(Map<String, Object> map) {
        return manageApi.orderList(map);

    }

    public Flowable<OrderRefoundBean> orderRefound() {
        return manageApi.orderRefound();

    }

    public Flowable<ShopOrderDetailBean> orderDetail(Map<String, Object> map) {
        return manageApi.orderDetail(map);

    }

    /**
     * RefundSubmitBean is shared by refundSubmit, createCollect, deleteCollect and addCar, so
     * those four yield the same result type.
     */
    public Flowable<RefundSubmitBean> refundSubmit(Map<String, Object> map) {
        return manageApi.refundSubmit(map);

    }

    public Flowable<ShopRecommendListBean> recommendList(Map<String, Object> map) {
        return manageApi.recommendList(map);

    }

    public Flowable<UserBalanceBean> userBalance() {
        return manageApi.userBalance();

    }

    public Flowable<ShopInfoBean> shopInfo(Map<String, Object> map) {
        return manageApi.shopInfo(map);

    }

    public Flowable<RefundSubmitBean> createCollect(Map<String, Object> map) {
        return manageApi.createCollect(map);

    }

    public Flowable<RefundSubmitBean> deleteCollect(Map<String, Object> map) {
        return manageApi.deleteCollect(map);

    }


    public Flowable<RefundSubmitBean> addCar(Map<String, Object> map) {
        return manageApi.addCar(map);

    }

    public Flowable<ShopOrderConfirmBean> shopGoodsConfirm(Map<String, Object> map) {
        return manageApi.shopGoodsConfirm(map);

    }

    public Flowable<DiscountCouponListBean> couponList(Map<String, Object> map) {
        return manageApi.couponList(map);

    }

    public Flowable<ShopPayTypeBean> shopPayType() {
        return manageApi.shopPayType();

    }

    public Flowable<TakeOrderBean> takeOrder(Map<String, Object> map) {
        return manageApi.takeOrder(map);

    }

    public Flowable<SubmitPayBean> submitPay(Map<String, Object> map) {
        return manageApi.submitPay(map);

    }

    public Flowable<WxPayBean> submitWxPay(Map<String, Object> map) {
        return manageApi.submitWxPay(map);

    }

    public Flowable<ScoreShopOrderConfirmBean> scoreShopOrderConfirm(Map<String, Object> map) {
        return manageApi.scoreShopOrderConfirm(map);

    }

    /**
     * The int type is forwarded unchanged, with no check here on which values are accepted.
     */
    public Flowable<FreeMailCouponListBean> freeMailCoupon(int type) {
        return manageApi.freeMailCoupon(type);

    }

    public Flowable<AddCarNunBean> selectAll(Map<String, Object> map) {
        return manageApi.selectAll(map);

    }

    public Flowable<AddCarNunBean> unselectAll(Map<String, Object> map) {
        return manageApi.unselectAll(map);

    }

    public Flowable<Object> deleteCar(Map<String, Object> map) {
        return manageApi.deleteCar(map);

    }

    public Flowable<AddCarNunBean> updataSku(Map<String, Object> map) {
        return manageApi.updataSku(map);

    }

    public Flowable<DiscountAmountBean> discountAmount(Map<String, Object> map) {
        return manageApi.discountAmount(map);

    }

    /**
     * Both arguments are Strings passed by position, mobilePhone first and appType second;
     * swapping them compiles without warning.
     */
    public Flowable<Object> payPhone(String mobilePhone, String appType) {
        return manageApi.payPhone(mobilePhone, appType);

    }

    public Flowable<LivingTypeBean> livingType(Map<String, Object> map) {
        return manageApi.livingType(map);

    }

    /**
     * phoneCoupon and AllPhoneCoupon both yield TelephoneCouponBean and differ only in the
     * ManageApi method they reach.
     */
    public Flowable<TelephoneCouponBean> phoneCoupon(Map<String, Object> map) {
        return manageApi.phoneCoupon(map);

    }

    public Flowable<TelephoneCouponBean> AllPhoneCoupon(Map<String, Object> map) {
        return manageApi.AllPhoneCoupon(map);

    }

    public Flowable<TelephoneRecordBean> telephoneRecord(Map<String, Object> map) {
        return manageApi.telephoneRecord(map);

    }

    public Flowable<TelephoneSubmitBean> submitPro(Map<String, Object> map) {
        return manageApi.submitPro(map);

    }

    public Flowable<WxPayBean> submitProWx(Map<String, Object> map) {
        return manageApi.submitProWx(map);

    }

    public Flowable<BaseResponseResultBean> removeRecord(Map<String, Object> map) {
        return manageApi.removeRecord(map);

    }

    public Flowable<ElectricAddressBean> eletricAddress() {
        return manageApi.eletricAddress();

    }

    public Flowable<LivePayRecordBean> payRecord(Map<String, Object> map) {
        return manageApi.payRecord(map);

    }

    public Flowable<PayRecordInfoBean> recordInfo(Map<String, Object> map) {
        return manageApi.recordInfo(map);

    }

    public Flowable<SearchHotBean> searchHot(Map<String, Object> map) {
        return manageApi.searchHot(map);

    }

    public Flowable<FilterBean> filter() {
        return manageApi.filter();

    }

    public Flowable<ClassfiyBean> filtelrList(Map<String, Object> map) {
        return manageApi.filtelrList(map);

    }

    public Flowable<YhSecondTypeBean> yhType(String TypeId) {
        return manageApi.yhType(TypeId);

    }

    public Flowable<AllActiveBean> activeList() {
        return manageApi.activeList();

    }

    public Flowable<ErrorPageBean> errorPage() {
        return manageApi.errorPage();

    }

    public Flowable<SignListBean> signList() {
        return manageApi.signList();

    }

    public Flowable<BaseResponseResultBean> sign() {
        return manageApi.sign();

    }

    public Flowable<TaskLilstBean> TaskList() {
        return manageApi.TaskList();

    }

    public Flowable<EnergyListBean> energyList(Map<String, Object> map) {
        return manageApi.energyList(map);

    }

    public Flowable<BaseResponseResultBean> receivePoint(Map<String, Object> map) {
        return manageApi.receivePoint(map);

    }

    public Flowable<EnergyInfoBean> energyInfo() {
        return manageApi.energyInfo();

    }

    public Flowable<SportListBean> sportList(Map<String, Object> map) {
        return manageApi.sportList(map);

    }

    public Flowable<Object> complete(Map<String, Object> map) {
        return manageApi.complete(map);

    }

    public Flowable<EnergyFinishListBean> EnergyFinishList(Map<String, Object> map) {
        return manageApi.EnergyFinishList(map);

    }

    public Flowable<BaseResponseResultBean> exchangePoint(Map<String, Object> map) {
        return manageApi.exchangePoint(map);

    }

    public Flowable<ScoreDetailBean> scoreDetailList(Map<String, Object> map) {
        return manageApi.scoreDetailList(map);

    }

    public Flowable<Object> confirmOrder(Map<String, Object> map) {
        return manageApi.confirmOrder(map);

    }

    /**
     * saveDraft, getDraft and deleteDraft are independent forwards; this class holds no draft
     * itself, so any draft state lives on the other side of ManageApi.
     */
    public Flowable<BaseResponseResultBean> saveDraft(Map<String, Object> map) {
        return manageApi.saveDraft(map);

    }

    public Flowable<GetDraftBean> getDraft() {
        return manageApi.getDraft();

    }

    public Flowable<Object> change(Map<String, Object> map) {
        return manageApi.change(map);

    }

    public Flowable<BaseResponseResultBean> deleteDraft(Map<String, Object> map) {
        return manageApi.deleteDraft(map);

    }

    public Flowable<UserStoreInfoBean> userStoreInfo(Map<String, Object> map) {
        return manageApi.userStoreInfo(map);

    }

    /**
     * storeId then userId, both Strings; followUser, cancelFollowUser and queryFollowUser share
     * this order, and a swap at a call site compiles silently.
     */
    public Flowable<Object> followUser(String storeId, String userId) {
        return manageApi.followUser(storeId, userId);

    }

    public Flowable<Object> cancelFollowUser(String storeId, String userId) {
        return manageApi.cancelFollowUser(storeId, userId);

    }

    public Flowable<BaseResponseResultBean> queryFollowUser(String storeId, String userId) {
        return manageApi.queryFollowUser(storeId, userId);

    }

    public Flowable<Object> updateIntroduce(Map<String, Object> map) {
        return manageApi.updateIntroduce(map);

    }

    /**
     * UserStoreCommentList and getUserAppraiseList both return UserStoreCommentListBean, so a list
     * screen can render either result with the same bean.
     */
    public Flowable<UserStoreCommentListBean> UserStoreCommentList(Map<String, Object> map) {
        return manageApi.UserStoreCommentList(map);

    }

    public Flowable<Object> createComment(Map<String, Object> map) {
        return manageApi.createComment(map);

    }

    public Flowable<UserStoreCommentListBean> getUserAppraiseList(Map<String, Object> map) {
        return manageApi.getUserAppraiseList(map);

    }

    public Flowable<BaseResponseResultBean> replyComment(Map<String, Object> map) {
        return manageApi.replyComment(map);

    }

    /**
     * The int status is forwarded as is; no check here limits it to particular values.
     */
    public Flowable<Object> hideOrShow(int status) {
        return manageApi.hideOrShow(status);

    }

    public Flowable<UserVipInfoBean> getUserVipInfo() {
        return manageApi.getUserVipInfo();

    }

    public Flowable<getTemplateListBean> getTemplateList() {
        return manageApi.getTemplateList();
    }

    public Flowable<Object> drawNewVip() {
        return manageApi.drawNewVip();
    }

    public Flowable<Object> createVip(Map<String, Object> map) {
        return manageApi.createVip(map);
    }

    /**
     * vipOrderPrePay and vipOrderStatus take the order id as a String, while vipOrderPay and
     * vipOrderPayWx take maps, so the id has to be placed into those maps by the caller if needed.
     */
    public Flowable<VipOrderPrePayBean> vipOrderPrePay(String orderId) {
        return manageApi.vipOrderPrePay(orderId);
    }

    public Flowable<VipOrderPayBean> vipOrderPay(Map<String, Object> map) {
        return manageApi.vipOrderPay(map);
    }

    public Flowable<WxPayBean> vipOrderPayWx(Map<String, Object> map) {
        return manageApi.vipOrderPayWx(map);
    }

    public Flowable<PayStatusBean> vipOrderStatus(String orderId) {
        return manageApi.vipOrderStatus(orderId);
    }

    public Flowable<QueryMemberCouponListBean> queryMemberCouponList(String cardId) {
        return manageApi.queryMemberCouponList(cardId);
    }

    public Flowable<UserVipProductBean> getVipPorduct(Map<String, Object> map) {
        return manageApi.getVipPorduct(map);
    }

    public Flowable<calculateDiscountBean> calculateDiscountAmount(Map<String, Object> map) {
        return manageApi.calculateDiscountAmount(map);
    }

    public Flowable<Object> createOrderComment(Map<String, Object> map) {
        return manageApi.createOrderComment(map);
    }

    public Flowable<Object> cancelApplication(Map<String, Object> map) {
        return manageApi.cancelApplication(map);
    }

    public Flowable<BaseResponseResultBean> openDialog(Map<String, Object> map) {
        return manageApi.openDialog(map);
    }

    public Flowable<DialogDialogBean> DialogDialog(Map<String, Object> map) {
        return manageApi.DialogDialog(map);
    }

    public Flowable<Object> confirmYhOrder(Map<String, Object> map) {
        return manageApi.confirmYhOrder(map);
    }

    public Flowable<QueryShipMessageBean> queryShipList(Map<String, Object> map) {
        return manageApi.queryShipList(map);
    }

    public Flowable<Object> OneMoney(Map<String, Object> map) {
        return manageApi.OneMoney(map);
    }

    /**
     * Four String arguments go out in the order prodCode, prodType, opertyp, orderNumber, so their
     * positions must match at every call site; the map-based OneMoney above returns Object instead
     * of OneMoneyBean.
     */
    public Flowable<OneMoneyBean> GetOneMoney(String prodCode, String prodType, String opertyp, String orderNumber) {
        return manageApi.GetOneMoney(prodCode, prodType, opertyp, orderNumber);
    }

    public Flowable<GetRangeListBean> getRankingList() {
        return manageApi.getRankingList();
    }

    /**
     * appType precedes activityType; both are Strings, so their order at call sites is not checked
     * by the compiler.
     */
    public Flowable<getAppNameListBean> getAppNameList(String appType, String activityType) {
        return manageApi.getAppNameList(appType, activityType);
    }

    /**
     * Takes no arguments and returns StringResultBean, a result type used by no other method in
     * this class.
     */
    public Flowable<StringResultBean> queryLiveTip() {
        return manageApi.queryLiveTip();
    }
}
