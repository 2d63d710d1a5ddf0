/*
 * Runs the form for publishing a second-hand item: category, name, description, two to nine
 * pictures, price and stock, delivery type and Alipay account, then sends them all in one request.
 * Each choice is made in a bottom dialog or fetched from the server through the presenter, and its
 * IView callbacks write the answer into the page's labels. The submit check reads those labels, so
 * a field only counts once its dialog is confirmed or its server answer has arrived. Pictures are
 * kept in three linked structures: local paths in display order, uploaded URLs, and a map from
 * path to URL that lets a deletion remove the right URL.
 */
package com.dorrovio.jisuban.hm.fragment.home;

import android.app.Dialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galvalio.common.bean.AddAlipayBean;
import com.galvalio.common.bean.AliPayAccountBean;
import com.galvalio.common.bean.PriceConversionBean;
import com.galvalio.common.bean.ShopCategoryBean;
import com.galvalio.common.bean.YhPublishBean;
import com.galvalio.common.manager.UserManager;
import com.galvalio.common.utils.DateTimeUtils;
import com.galvalio.common.utils.FlowLayoutManager;
import com.galvalio.common.utils.NoDoubleClickUtils;
import com.galvalio.common.utils.StringUtil;
import com.galvalio.common.utils.ToastUtils;
import com.galvalio.common.widget.WrapContentLinearLayoutManager;
import com.galvalio.common.widget.dialog.PickHeaderImgDialog;
import com.galvalio.common.widget.roundview.RoundFrameLayout;
import com.dorrovio.jisuban.hm.R;
import com.dorrovio.jisuban.hm.base.BasePhotoMVPActivity;
import com.dorrovio.jisuban.hm.fragment.home.adapter.ShopCategoryAdapter;
import com.dorrovio.jisuban.hm.fragment.home.mvp.YhPublishController;
import com.dorrovio.jisuban.hm.fragment.home.mvp.YhPublishPrestener;
import com.dorrovio.jisuban.hm.ui.home.adapter.PublishMomentAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 发布闲置商品
 */
public class YhPublishActivity extends BasePhotoMVPActivity<YhPublishPrestener> implements YhPublishController.IView {

    private TextView tv_submit;
    private TextView center_title;
    private ImageView img_back;
    private TextView tv_cate;
    /**
     * Bound to the views of the price dialog each time priceDialog opens, and null before it first
     * opens; priceConversionSuccess writes into whichever dialog was opened last.
     */
    TextView tv_cash_price,tv_score_price,tv_service_price;
    private TextView tv_alipay_account,tv_send_type,tv_store_name;
    private EditText et_shop_name,et_shop_des;
    private RoundFrameLayout rflAddPic;
    private LinearLayout ll_shop_category;
    private RecyclerView mRecyclerView;
    private PickHeaderImgDialog headerImgDialog;
    private PublishMomentAdapter momentAdapter;
    /**
     * Local paths of the picked pictures in the order shown; its size is what limits picking to
     * nine in total.
     */
    private List<String> mImageUrlItems = new ArrayList<>();
    /**
     * Uploaded picture URLs in the order their uploads finished, which can differ from the order
     * shown; submit needs at least two and sends the first as spuImg.
     */
    private List<String> mUrlItems = new ArrayList<>();
    /**
     * Maps a picture's local path (the ossKey the upload callback reports) to its uploaded URL;
     * the delete handler uses it to find which URL to remove.
     */
    private LinkedHashMap<String, String> pathKeyMap = new LinkedHashMap<>();
    private int mediaSize;
    private String bucketObjectKey;
    private int typePosition = -1;
    /**
     * Id of the tapped category; submit sends it and checks only the category label, which is set
     * in the same tap.
     */
    private int cateId;
    /**
     * sendTYPE is 0 or 1 from the delivery dialog; saleLevel is 0 to 3 from the price dialog;
     * cashPrice, ScorePrice and inventory are copied from the price dialog only when it is
     * confirmed, and they are what submit sends.
     */
    int sendTYPE=0; String alipayName; String alipayAccount; int saleLevel = 0; String cashPrice,ScorePrice,inventory;
    /**
     * Bound like the price labels above, each time priceDialog opens.
     */
    EditText tv_inventory;
    ShopCategoryBean.ResultDTO selectCate = new ShopCategoryBean.ResultDTO();
    @Override
    public int getLayoutId() {
        return R.layout.activity_yh_publish;
    }

    @Override
    public void initView() {
        super.initView();
        tv_submit = (TextView) findViewById(R.id.tv_submit);
        center_title = (TextView) findViewById(R.id.center_title);
        img_back = (ImageView) findViewById(R.id.img_back);
        tv_cate = (TextView) findViewById(R.id.tv_cate);
        tv_alipay_account = (TextView) findViewById(R.id.tv_alipay_account);
        ll_shop_category = (LinearLayout) findViewById(R.id.ll_shop_category);
        tv_store_name = (TextView) findViewById(R.id.tv_store_name);
        tv_send_type = (TextView) findViewById(R.id.tv_send_type);
        et_shop_name = (EditText) findViewById(R.id.et_shop_name);
        et_shop_des = (EditText) findViewById(R.id.et_shop_des);
        rflAddPic = (RoundFrameLayout) findViewById(R.id.rfl_add_pic);
        mRecyclerView = (RecyclerView) findViewById(R.id.rcv_feedback_picture);
        initRecyclerView();
        center_title.setText("发闲置");
        tv_submit.setVisibility(View.VISIBLE);
        // Loads any account already saved; alipayAccountSuccess writes it into tv_alipay_account
        // so the user need not enter it again.
        mSubPresenter.alipayAccount();
    }
    @Override
    protected YhPublishPrestener initSubInject() {
        return new YhPublishPrestener(this);
    }

    /**
     * 初始化Recyclerview
     */
    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // Starts with no data; initMediaResult hands it the growing list of picked paths.
        momentAdapter = new PublishMomentAdapter(null);
        mRecyclerView.setAdapter(momentAdapter);
    }
    @Override
    protected String setBucketObjectKey() {
        // A fresh key is built on every call from the prefix and the current time, and kept in
        // bucketObjectKey as well as returned.
        bucketObjectKey = "huanma/" + DateTimeUtils.getOssFormatTime(System.currentTimeMillis());
        return bucketObjectKey;
    }
    @Override
    public void setListener() {
        super.setListener();
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The checks run in page order and the first one that fails shows its message and
                // stops. Each checks a label that is only filled by its own step: the category
                // tap, the price confirm, the delivery confirm, or the account answer from the
                // server.
                if (TextUtils.isEmpty(tv_cate.getText().toString().trim())){
                    ToastUtils.showMessage("请选择商品类目");
                    return;
                }
                if (TextUtils.isEmpty(et_shop_name.getText().toString().trim())){
                    ToastUtils.showMessage("请添加商品名称");
                    return;
                }
                if (TextUtils.isEmpty(et_shop_des.getText().toString().trim())){
                    ToastUtils.showMessage("请添加商品描述");
                    return;
                }
                // Counts uploaded URLs, not picked pictures, so a picture still uploading or whose
                // upload failed does not help reach two.
                if (mUrlItems.size() < 2){
                    ToastUtils.showMessage("至少添加两张图片");
                    return;
                }
                if (TextUtils.isEmpty(tv_store_name.getText().toString().trim())){
                    ToastUtils.showMessage("请输入价格和库存");
                    return;
                }
                if (TextUtils.isEmpty(tv_send_type.getText().toString().trim())){
                    ToastUtils.showMessage("请选择发货方式");
                    return;
                }
                if (TextUtils.isEmpty(tv_alipay_account.getText().toString().trim())){
                    ToastUtils.showMessage("请输入支付宝账号");
                    return;
                }
                // Prices and stock are the strings copied from the price dialog on confirm, while
                // saleLevel and delivery go as ints.
                Map<String,Object> map = new HashMap<>();
                map.put("cateId",cateId);
                map.put("delivery",sendTYPE);
                map.put("description",et_shop_des.getText().toString());
                map.put("goldPrice",ScorePrice);
                map.put("id","");
                map.put("images", StringUtil.arrayToStrWithComma(mUrlItems));
                map.put("name",et_shop_name.getText().toString());
                map.put("price",cashPrice);
                map.put("saleLevel",saleLevel);
                // Safe to index because the check above made sure there are at least two URLs;
                // this is the first upload to finish, not necessarily the first picture shown.
                map.put("spuImg",mUrlItems.get(0));
                map.put("stock",inventory);
                // yhPublishSuccess closes the page on a success code; on failure the form is left
                // as it was for another try.
                mSubPresenter.yhPublish(map);
            }
        });
        ll_shop_category.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The category list is fetched again on every tap, and the dialog opens only in
                // shopCategorySuccess.
                mSubPresenter.shopCategory();
            }
        });
        tv_store_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                priceDialog();
            }
        });
        tv_send_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                SendTypeDialog();
            }
        });
        tv_alipay_account.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                addAliAccountDialog();
            }
        });
        rflAddPic.setOnClickListener(view -> showHeadImageDialog());
        // Registers the delete icon in each picture cell so taps on it reach the child click
        // listener below.
        momentAdapter.addChildClickViewIds(R.id.img_publish_delete);
        // Removes the entry at the same position from the shown lists, and the picture's uploaded
        // URL from mUrlItems by value. pathKeyMap is read from the adapter data before removeAt,
        // because afterwards that position holds a different item.
        momentAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.img_publish_delete) {
                String url = pathKeyMap.remove(momentAdapter.getData().get(position));
                momentAdapter.removeAt(position);
                // This is List.remove(int), so it removes by index and keeps mImageUrlItems in
                // step with the adapter; mUrlItems below is removed by value because its order
                // follows upload completion.
                mImageUrlItems.remove(position);
                if (url != null) {
                    mUrlItems.remove(url);
                }
                // A delete can bring the count below nine again, so the add button may need to
                // come back.
                updateAddPicture();
            }
        });

    }
    private void showHeadImageDialog() {
        // The dialog is built once and reused, but its listener is set again on every open so the
        // limit uses the current picture count.
        if (headerImgDialog == null) {
            headerImgDialog = new PickHeaderImgDialog(this);
        }
        headerImgDialog.setonClickListener(new PickHeaderImgDialog.onClickListener() {
            @Override
            public void picture() {
                // Asks the picker for at most 9 minus the pictures already listed, keeping the
                // total at 9.
                startOpenPhotoAlbum(9 - mImageUrlItems.size(), false);
            }

            @Override
            public void camera() {
                // Same limit as the album: a camera pick can never push the total past nine.
                startOpenCamera(9 - mImageUrlItems.size(), false);
            }
        });
        headerImgDialog.show();
    }
    private void updateAddPicture() {
        // Shows the add button below nine pictures and hides it at nine, the limit that picture()
        // and camera() also apply.
        if (mImageUrlItems.size() < 9) {
            rflAddPic.setVisibility(View.VISIBLE);
        } else {
            rflAddPic.setVisibility(View.GONE);
        }
    }
    @Override
    public void initMediaResult(List<String> mImageUrlItems) {
        // A null or empty pick result changes nothing and starts no upload.
        if (mImageUrlItems != null && mImageUrlItems.size() >= 1) {
            // mediaSize counts this batch's uploads still pending. The progress dialog closes when
            // it reaches zero, or on the first failed upload.
            mediaSize = mImageUrlItems.size();
            this.mImageUrlItems.addAll(mImageUrlItems);
            // The adapter is given the whole list kept so far, not only the new batch, so earlier
            // pictures stay shown.
            momentAdapter.setList(this.mImageUrlItems);
            updateAddPicture();
            showProgress("正在上传图片");
            // Each path in the batch is uploaded; the callbacks below run per file, which is why
            // one counter is shared across them.
            uploadListAliOss("huanma", mImageUrlItems, "publish", new AliOssUploadCallBack() {
                @Override
                public void onSuccessUpload(PutObjectResult result, String ossKey, String bucketName, String currentType) {
                    // Pre-decrement, so for a batch of three the counter goes 3, 2, 1, 0 and the
                    // progress dialog closes on the third success.
                    if (--mediaSize == 0) {
                        hideProgress();
                    }
                    // A picture deleted before its upload finished is not added.
                    if (!YhPublishActivity.this.mImageUrlItems.contains(ossKey)) {
                        return;
                    }
                    // The URL is built by joining currentType and bucketName, and the same string
                    // goes into both the map and mUrlItems so a later delete can find it.
                    pathKeyMap.put(ossKey, currentType + bucketName);
                    mUrlItems.add(currentType+bucketName);
                    ToastUtils.showMessage("图片上传成功");
                }

                @Override
                public void onFailedUpload(String ossKey) {
                    // mediaSize is not decremented here, so later successes in this batch never
                    // reach zero; the progress dialog has already been closed here instead. The
                    // failed picture stays shown but adds no URL.
                    ToastUtils.showMessage("图片上传失败");
                    hideProgress();
                }

                @Override
                public void onUploadProgress(long currentSize) {
                }
            });
        }
    }
    /**
     * 添加支付宝账号
     */
    private void addAliAccountDialog() {
        // Built afresh on every tap, so the two fields open empty each time.
        final Dialog dialog = new Dialog(this, R.style.NormalDialogStyle);
        View inflate = View.inflate(this, R.layout.dialog_add_alipay, null);
        ImageView iv_close = inflate.findViewById(R.id.iv_close);
        EditText tv_alipay_name = inflate.findViewById(R.id.tv_alipay_name);
        EditText tv_alipay_account = inflate.findViewById(R.id.tv_alipay_account);
        TextView tv_sure = inflate.findViewById(R.id.tv_sure);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both the real name and the account must be non-blank before anything is sent.
                if (TextUtils.isEmpty(tv_alipay_name.getText().toString().trim())) {
                    ToastUtils.showMessage("请填写真实姓名");
                    return;
                }
                if (TextUtils.isEmpty(tv_alipay_account.getText().toString().trim())) {
                    ToastUtils.showMessage("请填写支付宝账号");
                    return;
                }
               // The name and account are stored here; addAlipaySuccess shows the account on the page
               // once the server has saved it.
               alipayName = tv_alipay_name.getText().toString();
                alipayAccount = tv_alipay_account.getText().toString();
                Map<String, Object> map = new HashMap<>();
                map.put("alipayAccount", alipayAccount);
                map.put("realName", alipayName);
                // The request carries the current user's id from UserManager with the two typed
                // values.
                map.put("userId", UserManager.getUserId());
                mSubPresenter.addAlipay(map);
                // Closes at once without waiting for the server; the label only changes when
                // addAlipaySuccess reports success.
                dialog.dismiss();
            }
        });

        dialog.setContentView(inflate);
        dialog.setCanceledOnTouchOutside(true);
        // Like the other dialogs here, the window is made full width and content height and placed
        // at the bottom of the screen.
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
        dialog.show();
    }
    private void SendTypeDialog() {
        final Dialog dialog = new Dialog(this, R.style.NormalDialogStyle);
        View inflate = View.inflate(this, R.layout.dialog_send_type, null);
        ImageView iv_close = inflate.findViewById(R.id.iv_close);
        LinearLayout ll_all = inflate.findViewById(R.id.ll_all);
        ImageView iv_all = inflate.findViewById(R.id.iv_all);
        LinearLayout ll_one = inflate.findViewById(R.id.ll_one);
        ImageView iv_one = inflate.findViewById(R.id.iv_one);
        TextView tv_sure = inflate.findViewById(R.id.tv_sure);
        // The icons open showing the current sendTYPE, so reopening the dialog shows the last
        // choice.
        if (sendTYPE == 0){
            iv_all.setImageResource(R.mipmap.icon_vip_open_select);
            iv_one.setImageResource(R.mipmap.icon_address_unselect);
        }else {
            iv_all.setImageResource(R.mipmap.icon_address_unselect);
            iv_one.setImageResource(R.mipmap.icon_vip_open_select);
        }
        ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // sendTYPE changes as soon as a row is tapped. The label is only written on
                // confirm, and closing the dialog without it puts the old value back.
                sendTYPE = 0;
                iv_all.setImageResource(R.mipmap.icon_vip_open_select);
                iv_one.setImageResource(R.mipmap.icon_address_unselect);
            }
        });
        ll_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendTYPE = 1;
                iv_all.setImageResource(R.mipmap.icon_address_unselect);
                iv_one.setImageResource(R.mipmap.icon_vip_open_select);
            }
        });
        // Captured before any row is tapped so a cancel can put back the value the dialog opened
        // with.
        final int openedType = sendTYPE;
        // The cancel listener runs for the close icon, the back key and a touch outside; confirm
        // uses dismiss, which does not run it, so a confirmed choice stays.
        dialog.setOnCancelListener(d -> sendTYPE = openedType);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // 0 writes the first label and any other value writes the second; this label is
                // what submit checks.
                if (sendTYPE == 0) {
                    tv_send_type.setText("包邮");
                }else {
                    tv_send_type.setText("到付");
                }
            }
        });
        dialog.setContentView(inflate);
        dialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
        dialog.show();
    }
    private void priceDialog() {
        final Dialog dialog = new Dialog(this, R.style.NormalDialogStyle);
        // The dialog is built fresh on each open, so the typed price and stock start empty and
        // must be entered again.
        View inflate = View.inflate(this, R.layout.item_price_and_inventory, null);
        ImageView iv_close = inflate.findViewById(R.id.iv_close);
        TextView tv_sure = inflate.findViewById(R.id.tv_sure);
        EditText tv_total_price = inflate.findViewById(R.id.tv_total_price);
        LinearLayout ll_all = inflate.findViewById(R.id.ll_all);
        LinearLayout ll_one = inflate.findViewById(R.id.ll_one);
        LinearLayout ll_two = inflate.findViewById(R.id.ll_two);
        LinearLayout ll_four = inflate.findViewById(R.id.ll_four);
        ImageView iv_all = inflate.findViewById(R.id.iv_all);
        ImageView iv_one = inflate.findViewById(R.id.iv_one);
        ImageView iv_two = inflate.findViewById(R.id.iv_two);
        ImageView iv_four = inflate.findViewById(R.id.iv_four);
        tv_cash_price = inflate.findViewById(R.id.tv_cash_price);
        tv_score_price = inflate.findViewById(R.id.tv_score_price);
        tv_service_price = inflate.findViewById(R.id.tv_service_price);
        tv_inventory = inflate.findViewById(R.id.tv_inventory);
        // Each level row records saleLevel, moves the selected icon to itself, and asks for a new
        // conversion of the typed price at that level.
        ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Like the other levels, level 0 converts the typed price again.
                saleLevel = 0;
                iv_all.setImageResource(R.mipmap.icon_vip_open_select);
                iv_one.setImageResource(R.mipmap.icon_address_unselect);
                iv_two.setImageResource(R.mipmap.icon_address_unselect);
                iv_four.setImageResource(R.mipmap.icon_address_unselect);
                getPircie(tv_total_price);
            }
        });
        ll_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saleLevel = 1;
                iv_all.setImageResource(R.mipmap.icon_address_unselect);
                iv_one.setImageResource(R.mipmap.icon_vip_open_select);
                iv_two.setImageResource(R.mipmap.icon_address_unselect);
                iv_four.setImageResource(R.mipmap.icon_address_unselect);
                getPircie(tv_total_price);
            }
        });
        ll_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saleLevel = 2;
                iv_all.setImageResource(R.mipmap.icon_address_unselect);
                iv_one.setImageResource(R.mipmap.icon_address_unselect);
                iv_two.setImageResource(R.mipmap.icon_vip_open_select);
                iv_four.setImageResource(R.mipmap.icon_address_unselect);
                getPircie(tv_total_price);
            }
        });
        ll_four.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The fourth row sets saleLevel to 3.
                saleLevel = 3;
                iv_all.setImageResource(R.mipmap.icon_address_unselect);
                iv_one.setImageResource(R.mipmap.icon_address_unselect);
                iv_two.setImageResource(R.mipmap.icon_address_unselect);
                iv_four.setImageResource(R.mipmap.icon_vip_open_select);
                getPircie(tv_total_price);
            }
        });
        // Every change to the price text sends a new conversion request, so typing "125" sends
        // three, for "1", "12" and "125".
        tv_total_price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                getPircie(tv_total_price);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The price counts once its conversion has answered.
                if (TextUtils.isEmpty(tv_total_price.getText().toString().trim()) || TextUtils.isEmpty(tv_cash_price.getText().toString().trim())){
                    ToastUtils.showMessage("请输入商品定价");
                    return;
                }
                // Stock is taken as typed; only blank text is refused here.
                if (TextUtils.isEmpty(tv_inventory.getText().toString().trim())){
                    ToastUtils.showMessage("请输入库存");
                    return;
                }
                // The summary is built from what the conversion wrote into the cash and points
                // labels, not from the typed price.
                tv_store_name.setText("¥ "+tv_cash_price.getText().toString()+"+"+tv_score_price.getText().toString()+"积分，库存："+tv_inventory.getText().toString());
                // Only confirm copies these values into the fields, so a cancelled dialog leaves
                // the earlier price and stock for submit.
                inventory = tv_inventory.getText().toString();
                // The prices that submit sends are the ones the summary shows.
                cashPrice = tv_cash_price.getText().toString();
                ScorePrice = tv_score_price.getText().toString();
                dialog.dismiss();
            }
        });
        // Closed without confirm, the dialog leaves the level it opened with.
        final int openedLevel = saleLevel;
        // Runs only on cancel, through the close icon, the back key or a touch outside, not when
        // confirm dismisses the dialog.
        dialog.setOnCancelListener(d -> saleLevel = openedLevel);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
        dialog.setContentView(inflate);
        dialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
        dialog.show();
    }

    /**
     * Sends the typed price to the presenter for conversion at the current saleLevel. Any text
     * that yields no parsable number, including empty text, is sent as 0.
     */
    public void getPircie(EditText tv_total_price){
        // Stays 0 when the text cannot be parsed, so an empty or invalid entry still asks for a
        // conversion of zero.
        double strPri = 0;
        try {
            // Every character other than digits and the point is dropped before parsing, so "¥30"
            // parses as 30 and "12.5" as 12.5.
            String replaceAll = tv_total_price.getText().toString().replaceAll("[^\\d.]", "");
            // After filtering, text such as "1.2.3" or "." still fails to parse and throws; the
            // catch below leaves strPri at 0.
            strPri = Double.parseDouble(replaceAll);
        } catch (NumberFormatException e) {
        }
        // Cash and points stay empty until this price's conversion answers, so confirm cannot
        // take an earlier or failed answer for it.
        tv_cash_price.setText("");
        tv_score_price.setText("");
        Map<String,Object> map = new HashMap<>();
        map.put("saleLevel",saleLevel);
        // The parsed price is multiplied by 100 before sending, so 12.5 goes out as 1250.
        map.put("totalPrice",(int) Math.round(strPri * 100));
        // The answer comes back in priceConversionSuccess, which fills the labels cleared just
        // above.
        mSubPresenter.priceConversion(map);
    }
    @Override
    public void alipayAccountFail(String des) {

    }

    @Override
    public void alipayAccountSuccess(AliPayAccountBean data) {
        // Only a success flag together with code "0" counts; an empty account leaves the label
        // blank, so submit asks the user to add one.
        if (data.isSuccess() && data.getCode().equals("0")){
            if (!TextUtils.isEmpty(data.getResult().getAlipayAccount())){
                tv_alipay_account.setText(data.getResult().getAlipayAccount());
            }
        }
    }

    @Override
    public void shopCategoryFail(String des) {

    }

    @Override
    public void shopCategorySuccess(ShopCategoryBean data) {
        if (data.isSuccess() && data.getCode().equals("0")){
            // Opens the category dialog with the list the server returned, and it is built anew on
            // each answer.
            cateDialog(data.getResult());
        }
    }

    @Override
    public void priceConversionFail(String des) {

    }

    @Override
    public void priceConversionSuccess(PriceConversionBean data) {
        if (data.isSuccess() && data.getCode().equals("0")){
            // Cash and integral are divided by 100 to undo the multiplication in getPircie. The
            // price dialog's confirm takes them as the goldPrice and price values that submit sends.
            tv_cash_price.setText(String.valueOf(data.getResult().getCash()/100));
            tv_score_price.setText(String.valueOf(data.getResult().getIntegral()/100));
            // Divided by 100.0 so the result keeps its fraction, for example 250 shows as 2.5; the
            // commission is only shown and is neither stored nor sent.
            double v = data.getResult().getCommission() / 100.0;
            tv_service_price.setText(String.valueOf(v));
        }
    }

    @Override
    public void addAlipayFail(String des) {

    }

    @Override
    public void addAlipaySuccess(AddAlipayBean data) {
        if (data.isSuccess() && data.getCode().equals("0")){
            // Shows the account typed into the dialog, kept in alipayAccount when the request was
            // sent; the real name is not shown on the page.
            tv_alipay_account.setText(alipayAccount);
            ToastUtils.showMessage("支付宝账号添加成功！");
        }
    }

    @Override
    public void yhPublishFail(String des) {

    }

    @Override
    public void yhPublishSuccess(YhPublishBean data) {
        // Closes the page only on a success flag with code "0"; any other answer leaves the form
        // open.
        if (data.isSuccess() && data.getCode().equals("0")){
            ToastUtils.showMessage("发布成功");
            finish();
        }
    }
    private void cateDialog(List<ShopCategoryBean.ResultDTO> result) {
        final Dialog dialog = new Dialog(this, R.style.NormalDialogStyle);
        View inflate = View.inflate(this, R.layout.dialog_cate_shop, null);
        ImageView iv_close = inflate.findViewById(R.id.iv_close);
        RecyclerView rv_cate = inflate.findViewById(R.id.rv_cate);
        TextView tv_sure = inflate.findViewById(R.id.tv_sure);
        rv_cate.setLayoutManager(new FlowLayoutManager());
        ShopCategoryAdapter shopCategoryAdapter = new ShopCategoryAdapter(R.layout.item_shop_cate, result);
        rv_cate.setAdapter(shopCategoryAdapter);
        shopCategoryAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Clears the selection flag on every item and sets it only on the tapped one, so
                // at most one category is marked; the flags live on the server's list objects.
                for (int i = 0; i < result.size(); i++) {
                    result.get(i).setIsEnabled(0);
                }
                result.get(position).setIsEnabled(1);
                selectCate = result.get(position);
                adapter.notifyDataSetChanged();
                // The choice takes effect on the tap itself, and both the confirm and close
                // buttons just dismiss, so closing does not undo it.
                cateId = result.get(position).getId();
                tv_cate.setText(result.get(position).getName());
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(inflate);
        dialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
        dialog.show();
    }

}
