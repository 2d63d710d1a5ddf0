/*
 * Edits an existing listing: it loads the listing named by the intent's dataId, lets the user
 * change its category, name, description, pictures, price and stock, delivery type and Alipay
 * account, then sends everything back through the presenter. Each request goes out through
 * mSubPresenter, and its answer comes back through one of the IView callbacks further down, which
 * fill the views and the fields that submit reads. Most choices are made in bottom dialogs that
 * write shared fields such as saleLevel, sendTYPE, cateId, cashPrice and inventory. Pictures are
 * shown at once but reach mUrlItems, the list that is submitted, only after their upload succeeds;
 * pathKeyMap links the two lists for deletion.
 */
package com.dorrovio.jisuban.hm.fragment.mine;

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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galvalio.common.bean.AddAlipayBean;
import com.galvalio.common.bean.AliPayAccountBean;
import com.galvalio.common.bean.PriceConversionBean;
import com.galvalio.common.bean.PublishInfoDetailBean;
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
import com.dorrovio.jisuban.hm.fragment.mine.mvp.ModifyPublishController;
import com.dorrovio.jisuban.hm.fragment.mine.mvp.ModifyPublishPrestener;
import com.dorrovio.jisuban.hm.ui.home.adapter.PublishMomentAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ModifyPublishActivity extends BasePhotoMVPActivity<ModifyPublishPrestener> implements ModifyPublishController.IView {
    private TextView tv_submit;
    private TextView center_title;
    private ImageView img_back;
    private TextView tv_cate;
    private TextView tv_alipay_account;
    private LinearLayout ll_shop_category;
    private TextView tv_store_name;
    private TextView tv_send_type;
    private EditText et_shop_name;
    private EditText et_shop_des;
    private RoundFrameLayout rflAddPic;
    private RecyclerView mRecyclerView;
    private PublishMomentAdapter momentAdapter;
    private PickHeaderImgDialog headerImgDialog;
    private int mediaSize;
    /**
     * Holds the pictures shown in the adapter: the listing's image URLs once loaded, plus the
     * local paths of newly picked pictures. Its size drives the nine-picture limit and the add
     * tile.
     */
    private List<String> mImageUrlItems = new ArrayList<>();
    /**
     * Holds the image URLs that submit sends. Loaded pictures enter it straight from the listing,
     * and new pictures enter it only when their upload succeeds.
     */
    private List<String> mUrlItems = new ArrayList<>();
    private String bucketObjectKey;
    /**
     * Maps the local path of each uploaded picture to its uploaded URL, bucketName plus fileName,
     * so a delete can find which URL to drop from mUrlItems.
     */
    private LinkedHashMap<String, String> pathKeyMap = new LinkedHashMap<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_yh_publish;
    }

    @Override
    public void initData() {

    }

    @Override
    public void loadData() {

    }

    @Override
    public void initView() {
        tv_submit = findViewById(R.id.tv_submit);
        center_title = findViewById(R.id.center_title);
        img_back = findViewById(R.id.img_back);
        tv_cate = findViewById(R.id.tv_cate);
        tv_alipay_account = findViewById(R.id.tv_alipay_account);
        ll_shop_category = findViewById(R.id.ll_shop_category);
        tv_store_name = findViewById(R.id.tv_store_name);
        tv_send_type = findViewById(R.id.tv_send_type);
        et_shop_name = findViewById(R.id.et_shop_name);
        et_shop_des = findViewById(R.id.et_shop_des);
        rflAddPic = findViewById(R.id.rfl_add_pic);
        mRecyclerView = findViewById(R.id.rcv_feedback_picture);
        // dataId names the listing being edited; it is both the key for loading and the id sent on
        // submit.
        dataId = getIntent().getStringExtra("dataId");
        // The answer arrives in publishInfoSuccess, which fills the form and the submit fields.
        mSubPresenter.publishInfo(dataId);
        initRecyclerView();
        center_title.setText("发闲置");
        tv_submit.setVisibility(View.VISIBLE);
        // The saved account, if any, is shown by alipayAccountSuccess.
        mSubPresenter.alipayAccount();
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Starts with no data; publishInfoSuccess and initMediaResult fill it later.
        momentAdapter = new PublishMomentAdapter(null);
        mRecyclerView.setAdapter(momentAdapter);
    }

    @Override
    protected ModifyPublishPrestener initSubInject() {
        // The presenter is built with this activity as its view, so its answers come back through
        // the IView callbacks below.
        return new ModifyPublishPrestener(this);
    }

    @Override
    protected String setBucketObjectKey() {
        // The key is "huanma/" followed by the current time as formatted by DateTimeUtils, and it
        // is kept in bucketObjectKey as well as returned.
        bucketObjectKey = "huanma/" + DateTimeUtils.getOssFormatTime(System.currentTimeMillis());
        return bucketObjectKey;
    }

    private int typePosition = -1;

    @Override
    public void setListener() {
        super.setListener();

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A second tap in quick succession is dropped, so one tap sends at most one
                // request.
                if (NoDoubleClickUtils.isDoubleClick()) return;
                // The checks stop at the first empty field, so each tap shows a single toast
                // naming the first gap.
                if (TextUtils.isEmpty(tv_cate.getText().toString().trim())) {
                    ToastUtils.showMessage("请选择商品类目");
                    return;
                }
                if (TextUtils.isEmpty(et_shop_name.getText().toString().trim())) {
                    ToastUtils.showMessage("请添加商品名称");
                    return;
                }
                if (TextUtils.isEmpty(et_shop_des.getText().toString().trim())) {
                    ToastUtils.showMessage("请添加商品描述");
                    return;
                }

                // Only uploaded URLs count here, so pictures still uploading, or ones that failed,
                // do not meet the two-picture minimum even though they are shown.
                if (mUrlItems.size() < 2) {
                    ToastUtils.showMessage("至少添加两张图片");
                    return;
                }

                // tv_store_name holds the price-and-stock summary, which is set either by the
                // price dialog's confirm or by publishInfoSuccess.
                if (TextUtils.isEmpty(tv_store_name.getText().toString().trim())) {
                    ToastUtils.showMessage("请输入价格和库存");
                    return;
                }

                if (TextUtils.isEmpty(tv_send_type.getText().toString().trim())) {
                    ToastUtils.showMessage("请选择发货方式");
                    return;
                }

                if (TextUtils.isEmpty(tv_alipay_account.getText().toString().trim())) {
                    ToastUtils.showMessage("请输入支付宝账号");
                    return;
                }

                // The values come from fields rather than labels: cateId, sendTYPE, ScorePrice,
                // cashPrice, saleLevel and inventory, each set by publishInfoSuccess or by a
                // dialog. Name and description are sent untrimmed.
                HashMap<String, Object> params = new HashMap<>();
                params.put("cateId", cateId);
                params.put("delivery", sendTYPE);
                params.put("description", et_shop_des.getText().toString());
                params.put("goldPrice", ScorePrice);
                params.put("id", dataId);
                // Loaded URLs come first in their loaded order; new ones follow in the order their
                // uploads finished.
                params.put("images", StringUtil.arrayToStrWithComma(mUrlItems));
                params.put("name", et_shop_name.getText().toString());
                params.put("price", cashPrice);
                params.put("saleLevel", saleLevel);
                // The first uploaded URL doubles as the main image; it exists here because the
                // check above requires two or more.
                params.put("spuImg", mUrlItems.get(0));
                params.put("stock", inventory);
                mSubPresenter.modifyPublish(params);
            }
        });

        ll_shop_category.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                // Categories are fetched again on each tap; shopCategorySuccess opens cateDialog
                // with them.
                mSubPresenter.shopCategory();
            }
        });

        tv_store_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                priceDialog();
            }
        });

        tv_send_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                SendTypeDialog();
            }
        });

        tv_alipay_account.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                addAliAccountDialog();
            }
        });

        rflAddPic.setOnClickListener(v -> showHeadImageDialog());
        // Registers the delete icon so that its taps reach the child-click listener below.
        momentAdapter.addChildClickViewIds(R.id.img_publish_delete);
        momentAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.img_publish_delete) {
                // Look the path up before removeAt, because afterwards this position names the
                // next picture. The same index is then dropped from the shown list, and the
                // picture's uploaded URL, if any, is dropped from mUrlItems by value.
                Object path = momentAdapter.getData().get(position);
                String url = pathKeyMap.remove(path);
                momentAdapter.removeAt(position);
                mImageUrlItems.remove(position);
                mUrlItems.remove(url != null ? url : path);
                updateAddPicture();
            }
        });
    }

    private void showHeadImageDialog() {
        // The dialog is built once and reused, and its listener is set again before each show.
        if (headerImgDialog == null) {
            headerImgDialog = new PickHeaderImgDialog(this);
        }
        headerImgDialog.setonClickListener(new PickHeaderImgDialog.onClickListener() {
            @Override
            public void picture() {
                // The picker limit is nine minus the pictures shown, so 3 pictures leave room
                // for 6.
                startOpenPhotoAlbum(9 - mImageUrlItems.size(), false);
            }

            @Override
            public void camera() {
                // The camera gets the same remaining-slot limit as the album.
                startOpenCamera(9 - mImageUrlItems.size(), false);
            }
        });
        headerImgDialog.show();
    }


    private void updateAddPicture() {
        // The add tile stays visible up to eight pictures and disappears at nine, which matches
        // the pick limits above.
        if (mImageUrlItems.size() < 9) {
            rflAddPic.setVisibility(View.VISIBLE);
        } else {
            rflAddPic.setVisibility(View.GONE);
        }
    }

    @Override
    public void initMediaResult(List<String> mediaPaths) {
        // A null or empty result adds nothing and starts no upload.
        if (mediaPaths != null && mediaPaths.size() >= 1) {
            // mediaSize counts this batch's uploads still pending. The progress dialog is hidden
            // when it reaches zero, or on any failure.
            mediaSize = mediaPaths.size();
            // New paths are shown before their upload finishes, so a picture whose upload fails
            // stays on screen but never reaches mUrlItems.
            mImageUrlItems.addAll(mediaPaths);
            momentAdapter.setList(mImageUrlItems);
            updateAddPicture();
            showProgress("正在上传图片");
            uploadListAliOss("huanma", mediaPaths, "publish", new AliOssUploadCallBack() {
                @Override
                public void onSuccessUpload(PutObjectResult putObjectResult, String pathKey, String fileName, String bucketName) {
                    // The count drops before the contains check, so a picture deleted mid-upload
                    // still counts toward hiding the progress.
                    if (--mediaSize == 0) {
                        hideProgress();
                    }
                    // pathKey is the picture's local path; if the user has deleted it meanwhile,
                    // its URL is not recorded and will not be submitted.
                    if (!mImageUrlItems.contains(pathKey)) {
                        return;
                    }
                    pathKeyMap.put(pathKey, bucketName + fileName);
                    mUrlItems.add(bucketName + fileName);
                    ToastUtils.showMessage("图片上传成功");
                }

                @Override
                public void onUploadProgress(long sum) {

                }

                @Override
                public void onFailedUpload(String s) {
                    ToastUtils.showMessage("图片上传失败");
                    // The first failure hides the progress even if other uploads are still
                    // pending; later successes still decrement mediaSize.
                    hideProgress();
                }
            });
        }

    }

    private void addAliAccountDialog() {
        final Dialog dialog = new Dialog(this, R.style.NormalDialogStyle);
        View inflate = View.inflate(this, R.layout.dialog_add_alipay, null);
        ImageView iv_close = inflate.findViewById(R.id.iv_close);
        EditText tv_alipay_name = inflate.findViewById(R.id.tv_alipay_name);
        EditText et_alipay_account = inflate.findViewById(R.id.tv_alipay_account);
        TextView tv_sure = inflate.findViewById(R.id.tv_sure);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(tv_alipay_name.getText().toString().trim())) {
                    ToastUtils.showMessage("请填写真实姓名");
                    return;
                }
                if (TextUtils.isEmpty(et_alipay_account.getText().toString().trim())) {
                    ToastUtils.showMessage("请填写支付宝账号");
                    return;
                }
                // Both values are kept in fields so that addAlipaySuccess can show the account
                // once the server accepts it.
                alipayName = tv_alipay_name.getText().toString();
                alipayAccount = et_alipay_account.getText().toString();
                // The label shows the account once the server has saved it, in addAlipaySuccess.

                Map<String, Object> params = new HashMap<>();
                params.put("alipayAccount", alipayAccount);
                params.put("realName", alipayName);
                params.put("userId", UserManager.getUserId());
                mSubPresenter.addAlipay(params);
                // The dialog closes as soon as the request is sent; if it fails, addAlipayFail
                // does nothing and the label keeps its old text.
                dialog.dismiss();
            }
        });

        dialog.setContentView(inflate);
        dialog.setCanceledOnTouchOutside(true);
        // Like the other dialogs here, it is shown full width at the bottom of the screen with its
        // height fitted to its content.
        Window window = dialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.gravity = Gravity.BOTTOM;
        window.setAttributes(attributes);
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

        // The marks start from the current sendTYPE, which is either the loaded delivery or an
        // earlier confirmed choice.
        if (sendTYPE==0){
            iv_all.setImageResource(R.mipmap.icon_vip_open_select);
            iv_one.setImageResource(R.mipmap.icon_address_unselect);
        }else {
            iv_all.setImageResource(R.mipmap.icon_address_unselect);
            iv_one.setImageResource(R.mipmap.icon_vip_open_select);
        }

        // A tap writes sendTYPE immediately; closing the dialog without tv_sure puts the old value
        // back. Only the label waits for tv_sure.
        ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendTYPE = 0;
                iv_all.setImageResource(R.mipmap.icon_vip_open_select);
                iv_one.setImageResource(R.mipmap.icon_address_unselect);

            }
        });

        ll_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendTYPE = 1;
                iv_all.setImageResource(R.mipmap.icon_address_unselect);
                iv_one.setImageResource(R.mipmap.icon_vip_open_select);
            }
        });

        // The choice is captured before the dialog shows, so a cancel can undo any taps made while
        // it was open.
        final int openedType = sendTYPE;
        // Android calls this on cancel(), on back, and on touching outside, which is enabled
        // below; dismiss() does not call it.
        dialog.setOnCancelListener(d -> sendTYPE = openedType);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cancel() rather than dismiss() so that the restore above runs.
                dialog.cancel();
            }
        });

        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss() skips the cancel listener, so the tapped choice is kept.
                dialog.dismiss();
                // Uses the same 0 to 包邮, otherwise 到付 mapping as publishInfoSuccess.
                if (sendTYPE == 0) {
                    tv_send_type.setText("包邮");
                } else {
                    tv_send_type.setText("到付");
                }
            }
        });

        dialog.setContentView(inflate);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.gravity = Gravity.BOTTOM;
        window.setAttributes(attributes);
        dialog.show();
    }

    /**
     * These four views belong to the most recently opened price dialog; priceDialog reassigns them
     * each time so that the asynchronous conversion reply can write into them.
     */
    TextView tv_cash_price;
    TextView tv_score_price;
    TextView tv_service_price;
    EditText tv_inventory;
    String alipayName;
    String alipayAccount;
    /**
     * 0 means 包邮 and any other value 到付, for both the label and the delivery param.
     */
    int sendTYPE = 0;
    /**
     * The price dialog's four options set this to 0 through 3, and publishInfoSuccess loads it
     * from the listing's status.
     */
    int saleLevel = 0;
    /**
     * ScorePrice, cashPrice and inventory are the strings submit sends; they stay null until the
     * listing loads or the price dialog is confirmed.
     */
    String ScorePrice;
    String cashPrice;
    String inventory;
    String dataId;
    /**
     * Set from the loaded listing or from a category tap, and sent as cateId.
     */
    private int cateId;
    ShopCategoryBean.ResultDTO selectCate = new ShopCategoryBean.ResultDTO();


    private void priceDialog() {
        final Dialog dialog = new Dialog(this, R.style.NormalDialogStyle);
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
        // Kept in fields, not locals, because priceConversionSuccess fills them after the reply
        // arrives.
        tv_cash_price = inflate.findViewById(R.id.tv_cash_price);
        tv_score_price = inflate.findViewById(R.id.tv_score_price);
        tv_service_price = inflate.findViewById(R.id.tv_service_price);
        tv_inventory = inflate.findViewById(R.id.tv_inventory);

        ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Like the other three options, this reconverts the typed total at the new level.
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
            public void onClick(View v) {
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
            public void onClick(View v) {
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
            public void onClick(View v) {
                // The fourth option sets level 3, as the levels count from 0.
                saleLevel = 3;
                iv_all.setImageResource(R.mipmap.icon_address_unselect);
                iv_one.setImageResource(R.mipmap.icon_address_unselect);
                iv_two.setImageResource(R.mipmap.icon_address_unselect);

                iv_four.setImageResource(R.mipmap.icon_vip_open_select);
                getPircie(tv_total_price);
            }
        });

        tv_total_price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each edit to the total sends a new conversion request at the current level.
                getPircie(tv_total_price);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The price counts once its conversion has answered.
                if (TextUtils.isEmpty(tv_total_price.getText().toString().trim()) || TextUtils.isEmpty(tv_cash_price.getText().toString().trim())) {
                    ToastUtils.showMessage("请输入商品定价");
                    return;
                }

                // Stock is required, but its value is sent as typed, without any parse.
                if (TextUtils.isEmpty(tv_inventory.getText().toString().trim())) {
                    ToastUtils.showMessage("请输入库存");
                    return;
                }

                // With cash 35, points 10 and stock 2, the summary reads "¥ 35+10积分，库存：2".
                tv_store_name.setText("¥ " + tv_cash_price.getText().toString() + "+" + tv_score_price.getText().toString() + "积分，库存：" + tv_inventory.getText().toString());
                // inventory and the prices that submit sends are stored only on confirm, as the
                // summary shows them.
                inventory = tv_inventory.getText().toString();
                cashPrice = tv_cash_price.getText().toString();
                ScorePrice = tv_score_price.getText().toString();
                // dismiss() leaves the level chosen in the dialog in place, unlike a cancel.
                dialog.dismiss();
            }
        });

        // Closed without confirm, the dialog leaves the level it opened with.
        final int openedLevel = saleLevel;
        // Only saleLevel needs restoring, since the prices and inventory change only on confirm.
        dialog.setOnCancelListener(d -> saleLevel = openedLevel);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });

        dialog.setContentView(inflate);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.gravity = Gravity.BOTTOM;
        window.setAttributes(attributes);
        dialog.show();
    }

    /**
     * Sends the typed total for conversion at the current saleLevel. Characters other than digits
     * and the point are stripped first, and empty or unparsable input becomes 0. The total goes
     * out times 100, so 35 is sent as 3500. A value above 21474836 does not fit in int once
     * multiplied.
     */
    public void getPircie(EditText tv_total_price) {
        // Stays 0 when parsing fails, so invalid input still sends a request with total 0.
        double price = 0;
        try {
            // For example "¥12.5元" strips to "12.5" and is sent as 1250, while "1.2.3" fails to
            // parse and becomes 0.
            price = Double.parseDouble(tv_total_price.getText().toString().replaceAll("[^\\d.]", ""));
        } catch (NumberFormatException e) {

        }
        // Cash and points stay empty until this price's conversion answers, so confirm cannot
        // take an earlier or failed answer for it.
        tv_cash_price.setText("");
        tv_score_price.setText("");
        Map<String, Object> params = new HashMap<>();
        params.put("saleLevel", saleLevel);
        // Rounding matters because 0.57 * 100 is just below 57 in double arithmetic; a plain cast
        // would send 56, but Math.round sends 57.
        params.put("totalPrice", (int) Math.round(price * 100));
        // The answer arrives in priceConversionSuccess, which refills the cleared cash and points
        // views.
        mSubPresenter.priceConversion(params);
    }

    @Override
    public void alipayAccountSuccess(AliPayAccountBean aliPayAccountBean) {
        // The label changes only when the reply is a success with code "0" and has an account;
        // otherwise it stays empty, and submit asks for an account.
        if (aliPayAccountBean.isSuccess() && aliPayAccountBean.getCode().equals("0")) {
            if (!TextUtils.isEmpty(aliPayAccountBean.getResult().getAlipayAccount())) {
                tv_alipay_account.setText(aliPayAccountBean.getResult().getAlipayAccount());
            }
        }
    }

    @Override
    public void alipayAccountFail(String msg) {

    }

    @Override
    public void shopCategorySuccess(ShopCategoryBean shopCategoryBean) {
        if (shopCategoryBean.isSuccess() && shopCategoryBean.getCode().equals("0")) {
            // Only a reply with success and code "0" opens the dialog, and failures show nothing.
            cateDialog(shopCategoryBean.getResult());
        }
    }

    @Override
    public void shopCategoryFail(String msg) {

    }

    /**
     * Writes into the price views of the most recently opened priceDialog; its tv_sure stores
     * them as cashPrice and ScorePrice. Cash and integral use /100, which drops the fraction when the getters return
     * integers. Commission uses 100.0 and keeps it, so 250 shows 2.5.
     */
    @Override
    public void priceConversionSuccess(PriceConversionBean priceConversionBean) {
        if (priceConversionBean.isSuccess() && priceConversionBean.getCode().equals("0")) {
            tv_cash_price.setText(priceConversionBean.getResult().getCash() / 100 + "");
            tv_score_price.setText(priceConversionBean.getResult().getIntegral() / 100 + "");
            tv_service_price.setText(priceConversionBean.getResult().getCommission() / 100.0 + "");
        }
    }

    @Override
    public void priceConversionFail(String msg) {

    }

    @Override
    public void addAlipaySuccess(AddAlipayBean addAlipayBean) {
        if (addAlipayBean.isSuccess() && addAlipayBean.getCode().equals("0")) {
            // Shows the account typed into the dialog and kept in alipayAccount, not a value read
            // back from the reply.
            tv_alipay_account.setText(alipayAccount);
            ToastUtils.showMessage("支付宝账号添加成功！");
        }
    }

    @Override
    public void addAlipayFail(String msg) {

    }

    @Override
    public void yhPublishSuccess(YhPublishBean yhPublishBean) {
        if (yhPublishBean.isSuccess() && yhPublishBean.getCode().equals("0")) {
            ToastUtils.showMessage("发布成功");
            // Closes the editor only after the server reports success with code "0".
            finish();
        }
    }

    @Override
    public void yhPublishFail(String msg) {

    }

    @Override
    public void publishInfoSuccess(PublishInfoDetailBean publishInfoDetailBean) {
        if (publishInfoDetailBean.isSuccess() && publishInfoDetailBean.getCode().equals("0")) {
            // The category label comes from the nested category object, while cateId comes from
            // the listing itself below.
            tv_cate.setText(publishInfoDetailBean.getResult().getCateRes().getName());
            et_shop_name.setText(publishInfoDetailBean.getResult().getName());
            et_shop_des.setText(publishInfoDetailBean.getResult().getDescription());
            // The cash part is divided by 100.0, so a release price of 3500 shows "35.0" here,
            // whereas the price dialog would show "35".
            tv_store_name.setText("¥ " + publishInfoDetailBean.getResult().getReleasePrice() / 100.0 + "+" + publishInfoDetailBean.getResult().getReleaseGoldPrice() / 100 + "积分，库存：" + publishInfoDetailBean.getResult().getStock());
            if (publishInfoDetailBean.getResult().getDelivery() == 0) {
                tv_send_type.setText("包邮");
            } else {
                tv_send_type.setText("到付");
            }
            // The two lists are split separately from the same string, so each loaded picture's
            // URL equals its shown entry, and a delete can drop it by value.
            mUrlItems = StringUtil.splitString(publishInfoDetailBean.getResult().getImages(), ",");
            mImageUrlItems = StringUtil.splitString(publishInfoDetailBean.getResult().getImages(), ",");
            momentAdapter.setList(mImageUrlItems);
            momentAdapter.notifyDataSetChanged();

            ScorePrice = String.valueOf(publishInfoDetailBean.getResult().getReleaseGoldPrice() / 100);
            // The listing's status is taken as the sale level, and it is sent as saleLevel unless
            // the price dialog changes it.
            saleLevel = publishInfoDetailBean.getResult().getStatus();
            // Unlike the price dialog's whole numbers, this divides by 100.0, so cashPrice reaches the
            // submit as a decimal string such as "35.0" rather than "35".
            cashPrice = String.valueOf(publishInfoDetailBean.getResult().getReleasePrice() / 100.0);
            inventory = String.valueOf(publishInfoDetailBean.getResult().getStock());
            // Loading the delivery here makes the delivery dialog open with the listing's current
            // choice marked.
            sendTYPE =publishInfoDetailBean.getResult().getDelivery();
            cateId = publishInfoDetailBean.getResult().getCateId();


        }
    }

    @Override
    public void publishInfoFail(String msg) {

    }

    /**
     * Unlike the delivery and price dialogs, a tap here applies at once to cateId and tv_cate, and
     * closing the dialog does not undo it.
     */
    private void cateDialog(List<ShopCategoryBean.ResultDTO> result) {
        final Dialog dialog = new Dialog(this, R.style.NormalDialogStyle);
        View inflate = View.inflate(this, R.layout.dialog_cate_shop, null);
        ImageView iv_close = inflate.findViewById(R.id.iv_close);
        RecyclerView rv_cate = inflate.findViewById(R.id.rv_cate);
        TextView tv_sure = inflate.findViewById(R.id.tv_sure);
        rv_cate.setLayoutManager(new FlowLayoutManager());
        ShopCategoryAdapter categoryAdapter = new ShopCategoryAdapter(R.layout.item_shop_cate, result);
        rv_cate.setAdapter(categoryAdapter);

        categoryAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Every flag is cleared before one is set, so exactly one category is marked for
                // the adapter to draw.
                for (int i = 0; i < result.size(); i++) {
                    result.get(i).setIsEnabled(0);
                }
                result.get(position).setIsEnabled(1);
                selectCate = result.get(position);
                adapter.notifyDataSetChanged();
                cateId = result.get(position).getId();
                tv_cate.setText(result.get(position).getName());
            }
        });

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Confirm only closes the dialog, because the choice was already applied when the item was
        // tapped.
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setContentView(inflate);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.gravity = Gravity.BOTTOM;
        window.setAttributes(attributes);
        dialog.show();
    }
}
