/*
 * Shows one listing's detail page and runs its share, purchase and paid seller-contact flows
 * through a presenter whose results come back to this activity's IView callbacks. loadData
 * requests the listing by the intent's id. publishInfoSuccess then fills the header, price,
 * description and image list, and stores the SKU list, the result object and the seller's phone,
 * which later steps read. Buying opens a bottom sheet that picks a SKU and quantity and passes
 * them to the order-confirmation screen. Contacting the seller chains contractSeller,
 * userOrderInfo, a balance dialog and paySell before opening the dialer, with a runtime CALL_PHONE
 * request in between when that permission is not held.
 */
package com.dorrovio.jisuban.hm.fragment.home;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.bumptech.glide.Glide;
import com.galvalio.common.CommonApplication;
import com.galvalio.common.base.BaseMvpActivity;
import com.galvalio.common.bean.ContractSellerBean;
import com.galvalio.common.bean.PayContractSellBean;
import com.galvalio.common.bean.UserOrderInfoBean;
import com.galvalio.common.bean.YhDetailInfoBean;
import com.galvalio.common.utils.FlowLayoutManager;
import com.galvalio.common.utils.NoDoubleClickUtils;
import com.galvalio.common.utils.ScreenSizeUtils;
import com.galvalio.common.utils.ToastUtils;
import com.galvalio.common.widget.roundview.CircleImageView;
import com.dorrovio.jisuban.hm.R;
import com.dorrovio.jisuban.hm.fragment.home.adapter.ImageListAdpater;
import com.dorrovio.jisuban.hm.fragment.home.adapter.YhSpecifAdatper;
import com.dorrovio.jisuban.hm.fragment.home.mvp.YhDetailController;
import com.dorrovio.jisuban.hm.fragment.home.mvp.YhDetailPrestener;
import com.dorrovio.jisuban.hm.pop.PositionDialog;
import com.dorrovio.jisuban.hm.pop.TitleProblemPop;
import com.dorrovio.jisuban.hm.ui.home.UserStoreActivity;
import com.mob.MobSDK;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class YhDetailActivity extends BaseMvpActivity<YhDetailPrestener> implements YhDetailController.IView {
    private ImageView img_back;
    private TextView title;
    private ImageView iv_right;
    RecyclerView rv_img;
    CircleImageView civ_header;
    private TextView tv_name, tv_time, tv_price, tv_des, tv_call, tv_buy;
    ImageListAdpater adapter;
    /**
     * Listing id used for the detail request, the paid contact, the share page path and the
     * confirmation screen; it defaults to 0 when the intent has no "id" extra.
     */
    int id;
    /**
     * Seller id passed to the store screen from the avatar click; it defaults to 0 like id.
     */
    int userId;
    /**
     * Purchase quantity. It is a field that GgDialog never resets, so a quantity chosen in one
     * opening of the picker is shown again the next time.
     */
    int num = 1;
    /**
     * Index into skuList of the SKU chosen in the picker; GgDialog sets it to 0 on open and
     * tv_sure reads it to choose the SKU object it passes on.
     */
    int skuPosition = 0;
    private final int CALL_PHONE_REQUEST_CODE = 10001; //拨打电话请求的权限码
    /**
     * Explanation dialog shown while the CALL_PHONE request is pending; it is created in
     * ifHaveCallPhonePermission and dismissed in onRequestPermissionsResult.
     */
    PositionDialog positionDialog;
    /**
     * Listing result from publishInfoSuccess; it stays null until a load succeeds, which is why
     * the buy button returns early.
     */
    YhDetailInfoBean.ResultDTO resultDTO;
    /**
     * Id of the selected SKU, set together with skuPosition by GgDialog and by its item clicks.
     */
    int skuId;
    @Override
    public void initView() {
        id = getIntent().getIntExtra("id", 0);
        userId = getIntent().getIntExtra("userId", 0);
        rv_img = findViewById(R.id.rv_img);
        civ_header = findViewById(R.id.civ_header);
        tv_name = findViewById(R.id.tv_name);
        tv_time = findViewById(R.id.tv_time);
        tv_price = findViewById(R.id.tv_price);
        tv_des = findViewById(R.id.tv_des);
        tv_call = findViewById(R.id.tv_call);
        tv_buy = findViewById(R.id.tv_buy);
        img_back = findViewById(R.id.img_back);
        title = findViewById(R.id.center_title);
        title.setText("商品详情");
        iv_right = findViewById(R.id.iv_right);
        iv_right.setImageResource(R.mipmap.icon_shop_info_share);

        rv_img.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The adapter starts on the empty list field; publishInfoSuccess later gives it the image
        // URLs split from the listing.
        adapter = new ImageListAdpater(R.layout.item_img, lists);
        rv_img.setAdapter(adapter);
    }

    @Override
    public void initData() {

    }

    @Override
    public void loadData() {
        // The only request started on load; every view filled from the listing waits for
        // publishInfoSuccess.
        mPresenter.publishInfo(String.valueOf(id));
    }

    @Override
    public void setListener() {
        img_back.setOnClickListener(view -> {
            finish();
        });
        iv_right.setOnClickListener(v -> {
            // Each click handler first checks NoDoubleClickUtils.isDoubleClick and ignores the tap
            // when it returns true, so one tap does not open two dialogs or send two requests.
            if (NoDoubleClickUtils.isDoubleClick()) {
                return;
            }
            shareMethod();
        });
        civ_header.setOnClickListener(v -> {
            if (NoDoubleClickUtils.isDoubleClick()) {
                return;
            }
            Intent intent = new Intent(this, UserStoreActivity.class);
            intent.putExtra("id", userId);
            startActivity(intent);
        });
        tv_buy.setOnClickListener(v -> {
            if (NoDoubleClickUtils.isDoubleClick()) {
                return;
            }
            // Until a listing with at least one SKU has loaded there is nothing to choose, so the
            // tap does nothing.
            if (resultDTO == null || skuList == null || skuList.isEmpty()) {
                return;
            }
            // The picker opens showing the first SKU, so only its selected flag is set here to match
            // the price, stock and skuId that GgDialog reads from index 0.
            for (int i = 0; i < skuList.size(); i++) {
                skuList.get(i).setSelect(false);
            }
            skuList.get(0).setSelect(true);
            GgDialog();
        });
        tv_call.setOnClickListener(v -> {
            if (NoDoubleClickUtils.isDoubleClick()) {
                return;
            }
            // Starts the paid contact chain: success leads to userOrderInfo, then the balance
            // dialog, then paySell, then the dialer.
            mPresenter.contractSeller(String.valueOf(id));

        });
    }

    /**
     * Bottom sheet with share targets; the second target is hidden with INVISIBLE rather than
     * GONE, so it keeps its space in the layout and WeChat is the only one offered.
     */
    private void shareMethod() {
        Dialog dialog = new Dialog(this, R.style.NormalDialogStyle);
        View view1 = View.inflate(this, R.layout.dialog_share, null);
        TextView tv_cancel = view1.findViewById(R.id.tv_cancel);
        LinearLayout ll_wx = view1.findViewById(R.id.ll_wx);
        LinearLayout ll_friend = view1.findViewById(R.id.ll_circle);
        ll_friend.setVisibility(View.INVISIBLE);
        ll_wx.setOnClickListener(v -> {
            if (NoDoubleClickUtils.isDoubleClick()) {
                return;
            }
            // Passes privacy-policy consent to MobSDK immediately before shareWx calls into
            // ShareSDK.
            MobSDK.submitPolicyGrantResult(true);
            shareWx();
            dialog.dismiss();
        });
        tv_cancel.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(view1);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        // Full width, content height and bottom gravity make the dialog sit along the bottom edge
        // of the screen.
        WindowManager.LayoutParams attr = window.getAttributes();
        attr.width = FrameLayout.LayoutParams.MATCH_PARENT;
        attr.height = FrameLayout.LayoutParams.WRAP_CONTENT;
        attr.gravity = Gravity.BOTTOM;
        window.setAttributes(attr);
        dialog.show();
    }

    /**
     * Shares the listing to WeChat as a mini-program card. The title is the seller nickname shown
     * in tv_name, the image is a bundled drawable, and the page path carries the listing id.
     */
    private void shareWx() {
        // Decodes the drawable once with the default config only to log its size for comparison
        // with the RGB_565 copy below.
        Log.e("FXR", "原图大小：" + BitmapFactory.decodeResource(getResources(), R.drawable.icon_share_logo).getAllocationByteCount());
        // 以 RGB_565 解码，减小分享图片的体积
        BitmapFactory.Options opt = new BitmapFactory.Options();
        // RGB_565 takes 2 bytes per pixel instead of 4 for ARGB_8888, so for example a 200×200
        // image falls from 160000 to 80000 bytes.
        opt.inPreferredConfig = Bitmap.Config.RGB_565;
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_share_logo, opt);

        Log.e("FXR", "压缩后大小：" + bitmap.getAllocationByteCount());
        // With id 42, the page path set below becomes
        // /pages/homePage/barter/dealDetail?spuId=42&type=1.
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setWxUserName("YOUR_WX_MINIPROGRAM_ID");
        sp.setTitle(tv_name.getText().toString());
        sp.setImageData(bitmap);
        sp.setUrl("https://img0.baidu.com/it/u=3814691874,30354638&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=667");

        //小程序页面路径
        sp.setWxPath("/pages/homePage/barter/dealDetail?spuId=" + id + "&type=1");
        //分享类型：微信小程序
        sp.setShareType(Platform.SHARE_WXMINIPROGRAM);

        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        // The share result is only logged; nothing is shown to the user on completion, error or
        // cancel.
        wechat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                Log.i("FXR", "onCancel: " + platform.getName());

            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Log.i("FXR", "onCancel: " + platform.getName());
            }

            @Override
            public void onCancel(Platform platform, int i) {
                Log.i("FXR", "onCancel: " + platform.getName());
            }
        });
        wechat.share(sp);
    }

    /**
     * SKU and quantity picker. It opens with index 0 preselected, so price, stock, skuId and
     * skuPosition are all taken from skuList.get(0) before the adapter is attached; item clicks
     * later refresh the same values for the tapped index.
     */
    private void GgDialog() {
        Dialog dialog = new Dialog(this, R.style.NormalDialogStyle);
        View view1 = View.inflate(this, R.layout.dialog_yh_gg, null);
        ImageView iv_img = view1.findViewById(R.id.iv_img);
        TextView tv_gg = view1.findViewById(R.id.tv_gg);
        TextView tv_stock = view1.findViewById(R.id.tv_stock);
        ImageView iv_close = view1.findViewById(R.id.iv_close);
        RecyclerView rv_gg = view1.findViewById(R.id.rv_gg);
        ImageView iv_reduce = view1.findViewById(R.id.iv_reduce);
        TextView et_num = view1.findViewById(R.id.et_num);
        ImageView iv_add = view1.findViewById(R.id.iv_add);
        TextView tv_sure = view1.findViewById(R.id.tv_sure);
        Glide.with(this).load(resultDTO.getSpuImg()).into(iv_img);
        // Money price is stored in hundredths and divided by 100.0, so 1999 shows as 19.99; the
        // points part is divided by 100 as well.
        tv_gg.setText("￥" + skuList.get(0).getPrice() / 100.0 + "+" + skuList.get(0).getGoldPrice() / 100 + "积分");
        tv_stock.setText("库存：" + skuList.get(0).getStock());
        skuId = skuList.get(0).getId();
        skuPosition = 0;
        rv_gg.setLayoutManager(new FlowLayoutManager());
        YhSpecifAdatper specifAdatper = new YhSpecifAdatper(R.layout.item_gg_list, skuList);
        rv_gg.setAdapter(specifAdatper);
        // A click selects exactly one SKU: all flags are cleared, the tapped one is set, the list
        // is redrawn, and price, stock and skuId are read from that index.
        specifAdatper.SpecificationClick(new YhSpecifAdatper.YhSpecifClick() {
            @Override
            public void YhItemClick(int skuPosition1) {
                skuPosition = skuPosition1;
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (skuList != null && skuList.size() > 0) {
                    for (int i = 0; i < skuList.size(); i++) {
                        skuList.get(i).setSelect(false);
                    }
                    skuList.get(skuPosition1).setSelect(true);
                }
                specifAdatper.notifyDataSetChanged();
                tv_gg.setText("￥" + skuList.get(skuPosition1).getPrice() / 100.0 + "+" + skuList.get(skuPosition1).getGoldPrice() / 100 + "积分");
                tv_stock.setText("库存：" + skuList.get(skuPosition1).getStock());
                skuId = skuList.get(skuPosition1).getId();
            }
        });
        // Shows the quantity left from any earlier opening, since num is a field and is not reset
        // here.
        et_num.setText(num + "");
        iv_reduce.setOnClickListener(v -> {

            // The quantity never drops below 1; a tap at 1 only shows a toast.
            if (num > 1) {
                num = num - 1;
                et_num.setText(String.valueOf(num));
            } else {
                ToastUtils.showMessage("购买数量最少为1");
            }


        });
        iv_add.setOnClickListener(v -> {
            num = num + 1;
            et_num.setText(String.valueOf(num));
        });
        tv_sure.setOnClickListener(v -> {
            if (NoDoubleClickUtils.isDoubleClick()) {
                return;
            }
            // The confirmation screen receives the listing id as a string, the selected SKU
            // object, the quantity, the SKU id and the listing image. The SKU object is passed as
            // an extra, so its class must be Serializable or Parcelable.
            Intent intent = new Intent(this, YhConfirmOrderActivity.class);
            intent.putExtra("id", String.valueOf(id));
            intent.putExtra("result", skuList.get(skuPosition));
            intent.putExtra("num", num);
            intent.putExtra("skuId", skuId);
            intent.putExtra("spuImg", resultDTO.getSpuImg());
            startActivity(intent);
            dialog.dismiss();

        });
        iv_close.setOnClickListener(view -> dialog.dismiss());

        dialog.setContentView(view1);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams attr = window.getAttributes();
        attr.width = FrameLayout.LayoutParams.MATCH_PARENT;
        // The sheet is 55% of the screen height, for example 1100 px on a 2000 px screen.
        attr.height = (int) (ScreenSizeUtils.getInstance(CommonApplication.gContext).getScreenHeight() * 0.55F);
        attr.gravity = Gravity.BOTTOM;
        window.setAttributes(attr);
        dialog.show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_yh_detail;
    }

    @Override
    protected YhDetailPrestener initInject() {
        // The presenter gets this activity as its view, so its results arrive through the Success
        // and Fail callbacks below.
        return new YhDetailPrestener(this);
    }

    /**
     * Returns true when CALL_PHONE is already granted. Otherwise it shows the explanation dialog,
     * starts the system request and returns false, which leaves the dial to
     * onRequestPermissionsResult.
     */
    private boolean ifHaveCallPhonePermission() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            positionDialog = new PositionDialog(this);
            positionDialog.setTextDismiss("获取用户拨号权限，使用户联系卖家咨询");
            positionDialog.show();
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, CALL_PHONE_REQUEST_CODE);
            return false;
        } else {
            return true;
        }
    }

    /**
     * 授权结果回调，检查拨号权限的监听回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the dial request is handled here; positionDialog was created just before that
        // request was made.
        if (requestCode == CALL_PHONE_REQUEST_CODE) {
            // A denial shows a toast and still opens the dialer, which needs no permission. An
            // empty result falls into the else branch, and callPhoneUI checks the permission again
            // before dialing.
            if (permissions.length != 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "请添加拨号权限后重试", Toast.LENGTH_SHORT).show();
                positionDialog.dismiss();
                try {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + phone));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (Exception e) {
                    ToastUtils.showMessage("您的设备没有通话功能，请换设备重试！");
                }
            } else {
                positionDialog.dismiss();
                // callPhoneUI checks the permission again and, now that it is granted, opens the
                // dialer.
                callPhoneUI(phone);
            }
        }
    }

    /**
     * Seller's number stored by publishInfoSuccess and read by both dial paths.
     */
    String phone;

    /**
     * Opens the dialer only when the permission is already held; otherwise the permission callback
     * finishes the dial. Any exception thrown while starting the dialer is shown as a toast.
     */
    private void callPhoneUI(String phone) {
        try {
            if (ifHaveCallPhonePermission()) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + phone);
                intent.setData(data);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        } catch (Exception e) {
            ToastUtils.showMessage("您的设备没有通话功能，请换设备重试！");
        }

    }

    @Override
    public void contractSellerSucess(ContractSellerBean bean) {
        // Moves on to the balance lookup only when the success flag and code "0" agree; otherwise
        // the chain stops with no message, as it does in the empty Fail callbacks.
        if (bean.isSuccess() && bean.getCode().equals("0")) {
            mPresenter.userOrderInfo();
        }
    }

    @Override
    public void contractSellerFail(String s) {

    }

    /**
     * Shows the points balance with a pay button. Paying closes this dialog and opens a
     * confirmation popup, and only its "sure" action sends paySell, so spending takes two taps.
     */
    private void callDialog(double amount) {
        Dialog dialog = new Dialog(this, R.style.NormalDialogStyle);
        View view1 = View.inflate(this, R.layout.dialog_call, null);
        ImageView iv_close = view1.findViewById(R.id.iv_close);
        TextView tv_ye = view1.findViewById(R.id.tv_ye);
        TextView tv_pay = view1.findViewById(R.id.tv_pay);
        // The balance is in hundredths, so 2500 shows as 25.0.
        tv_ye.setText("（余额：" + amount / 100.0 + "）");
        iv_close.setOnClickListener(view -> dialog.dismiss());
        tv_pay.setOnClickListener(view -> {
            if (NoDoubleClickUtils.isDoubleClick()) {
                return;
            }
            dialog.dismiss();
            TitleProblemPop popup = new TitleProblemPop(this);
            popup.setText("温馨提示", "您确定支付积分联系卖家吗？", "取消", "确认", true);
            popup.show();
            popup.setOnClickListener(new TitleProblemPop.OnClickListener() {
                @Override
                public void cancel() {
                    popup.dismiss();
                }

                @Override
                public void sure() {
                    mPresenter.paySell(String.valueOf(id), 1);
                    popup.dismiss();
                }
            });

        });
        dialog.setContentView(view1);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams attr = window.getAttributes();
        attr.width = FrameLayout.LayoutParams.MATCH_PARENT;
        // The sheet is 35% of the screen height, for example 700 px on a 2000 px screen.
        attr.height = (int) (ScreenSizeUtils.getInstance(CommonApplication.gContext).getScreenHeight() * 0.35F);
        attr.gravity = Gravity.BOTTOM;
        window.setAttributes(attr);
        dialog.show();
    }

    @Override
    public void userOrderInfoSuccess(UserOrderInfoBean bean) {
        if (bean.isSuccess() && bean.getCode().equals("0")) {
            // The balance is only displayed; nothing here compares it with the price before
            // payment is offered.
            callDialog(bean.getResult().getIntegralBalance());
        }
    }

    @Override
    public void userOrderInfoFail(String s) {

    }

    @Override
    public void paySellSuccess(PayContractSellBean bean) {
        if (bean.getCode().equals("0") && bean.isSuccess()) {
            // Once payment succeeds, the seller's number is dialed, going through the permission
            // request first if needed.
            callPhoneUI(phone);
        }
    }

    @Override
    public void paySellFail(String s) {

    }

    /**
     * Shared by the buy button and the picker. addAll appends, so each successful load adds its
     * SKUs after any already held.
     */
    List<YhDetailInfoBean.ResultDTO.SkuListDTO> skuList = new ArrayList<>();
    /**
     * Image URLs for rv_img; publishInfoSuccess replaces the whole list on load.
     */
    List<String> lists = new ArrayList<>();

    @Override
    public void publishInfoSuccess(YhDetailInfoBean bean) {
        if (bean.isSuccess() && bean.getCode().equals("0")) {
            // The result must be stored before the buy button can work, since that button returns
            // early while resultDTO is null.
            resultDTO = bean.getResult();
            skuList.addAll(bean.getResult().getSkuList());
            Glide.with(this).load(bean.getResult().getUserImgFeignResVO().getAvatarUrl()).into(civ_header);
            tv_name.setText(bean.getResult().getUserImgFeignResVO().getNickname());
            tv_time.setText(bean.getResult().getCreateTime() + "发布");
            // Uses the same hundredths scaling as the picker, for example 1999 shows as 19.99.
            tv_price.setText("¥" + bean.getResult().getPrice() / 100.0 + "+" + bean.getResult().getReleaseGoldPrice() / 100 + "积分");
            tv_des.setText(bean.getResult().getDescription());
            // Images arrive as one comma-separated string, so "a.jpg,b.jpg" gives two rows.
            // Arrays.asList returns a fixed-size list, so nothing can be added to it or removed
            // from it later.
            lists = Arrays.asList(bean.getResult().getImages().split(","));
            // Kept for the dial step at the end of the contact chain.
            phone = bean.getResult().getUserImgFeignResVO().getPhone();
            adapter.setList(lists);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * A failed load leaves the page unfilled and the buy button inert, since resultDTO stays null.
     */
    @Override
    public void publishInfoFail(String s) {

    }
}
