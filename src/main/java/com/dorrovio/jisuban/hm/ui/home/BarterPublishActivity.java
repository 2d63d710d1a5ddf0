/*
 * Runs a screen where a user fills in a barter listing (category, name, description, up to nine
 * pictures and a list of price and stock specs) and then publishes it, saves it as a draft, or
 * edits an existing listing passed in as "dataId". Picked pictures show at once and upload in the
 * background, and only the keys those uploads return go into what is sent. Each spec's price goes
 * through a server conversion request, and its answer fills the cash, points and service fields of
 * the spec dialog that is open. Network calls go out through the presenter and come back through
 * the *Success and *Fail callbacks, and most of these act only when isSuccess() holds and the code
 * is "0". Location is requested on load, with an IP-based lookup as the fallback.
 */
package com.dorrovio.jisuban.hm.ui.home;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galvalio.common.CommonApplication;
import com.galvalio.common.bean.AddAlipayBean;
import com.galvalio.common.bean.AliPayAccountBean;
import com.galvalio.common.bean.BarterListBean;
import com.galvalio.common.bean.BarterSetBean;
import com.galvalio.common.bean.BaseResponseResultBean;
import com.galvalio.common.bean.GetDraftBean;
import com.galvalio.common.bean.LocationModel;
import com.galvalio.common.bean.PriceConversionBean;
import com.galvalio.common.bean.ShopCategoryBean;
import com.galvalio.common.bean.YhDetailInfoBean;
import com.galvalio.common.bean.YhPublishBean;
import com.galvalio.common.bean.barterBean;
import com.galvalio.common.location.ILocationListener;
import com.galvalio.common.location.IPAddressManager;
import com.galvalio.common.location.LocationManager;
import com.galvalio.common.manager.UserManager;
import com.galvalio.common.utils.DateTimeUtils;
import com.galvalio.common.utils.LocationUtils;
import com.galvalio.common.utils.NoDoubleClickUtils;
import com.galvalio.common.utils.ScreenSizeUtils;
import com.galvalio.common.utils.StringUtil;
import com.galvalio.common.utils.ToastUtils;
import com.galvalio.common.widget.WrapContentLinearLayoutManager;
import com.galvalio.common.widget.dialog.PickHeaderImgDialog;
import com.galvalio.common.widget.roundview.RoundFrameLayout;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.dorrovio.jisuban.hm.R;
import com.dorrovio.jisuban.hm.base.BasePhotoMVPActivity;
import com.dorrovio.jisuban.hm.fragment.home.adapter.DraftAdatper;
import com.dorrovio.jisuban.hm.fragment.home.mvp.BarterPublishController;
import com.dorrovio.jisuban.hm.fragment.home.mvp.BarterPublishPrestener;
import com.dorrovio.jisuban.hm.manager.AccountManger;
import com.dorrovio.jisuban.hm.pop.PositionDialog;
import com.dorrovio.jisuban.hm.ui.home.adapter.BarterListAdatper;
import com.dorrovio.jisuban.hm.ui.home.adapter.PublishMomentAdapter;
import com.dorrovio.jisuban.hm.ui.home.adapter.SpecificationAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.galvalio.common.di.exception.NetErrorException;

/**
 * Serves as the presenter's view, receiving network answers through the IView callbacks below. It
 * is also the category picker's select listener, so a confirmed pick calls onOptionsSelect. Much
 * state lives in fields shared across dialogs, and several of these fields hold views that are
 * reassigned each time a dialog inflates its layout.
 */
public class BarterPublishActivity extends BasePhotoMVPActivity<BarterPublishPrestener> implements BarterPublishController.IView, OnOptionsSelectListener {
    private TextView tv_submit;
    private ImageView img_back;
    private TextView tv_cate;
    private LinearLayout ll_shop_category;
    private EditText et_shop_name;
    private EditText et_shop_des;
    private LinearLayout ll_refresh_location;
    private TextView tv_draft;
    private TextView tv_specification_add;
    private TextView tv_location_now;
    private PublishMomentAdapter momentAdapter;
    /**
     * Pictures as shown in the strip, in the same order as the adapter's data. Freshly picked
     * pictures appear as local paths; pictures loaded from a draft or an existing listing appear
     * as server keys. Its size drives the nine-picture limit.
     */
    private List<String> mImageUrlItems = new ArrayList<>();
    /**
     * Keys of pictures whose upload succeeded, plus keys loaded from a draft or listing. Publish
     * and draft save send this list as "images", not mImageUrlItems, and its first element becomes
     * "spuImg". Publishing needs at least two entries here.
     */
    private List<String> mUrlItems = new ArrayList<>();
    /**
     * Maps a picked local path to the key its upload returned, so deleting a picture can find the
     * key to take out of mUrlItems. Loaded pictures get no entry, since the string shown for them
     * is already the key.
     */
    private LinkedHashMap<String, String> pathKeyMap = new LinkedHashMap<>();
    private RecyclerView rv_yh;
    private RoundFrameLayout rflAddPic;
    private PickHeaderImgDialog headerImgDialog;
    EditText tv_inventory;
    String alipayName;
    String alipayAccount;
    /**
     * Last prefix built by setBucketObjectKey.
     */
    private String bucketObjectKey;
    /**
     * Two-level category picker, built once in initPickerView and filled again each time
     * categories arrive in yhtopTypeSuccess.
     */
    private OptionsPickerView mOptionsPicker;
    /**
     * Street part of the last geocoded address plus a fixed suffix, handed to the location refresh
     * screen. It stays null until geocoding succeeds.
     */
    String IntentAddress;
    private RecyclerView mRecyclerView;
    private TextView center_title;
    private int typePosition = -1;  // 选择位置
    /**
     * These three fields hold the cash, points and service views of whichever spec dialog inflated
     * its layout last. priceConversionSuccess writes into them, so an answer lands in the most
     * recently opened dialog.
     */
    TextView tv_cash_price;
    TextView tv_score_price;
    TextView tv_service_price;
    private TextView tv_alipay_account;
    int saleLevel = 0; // 折扣档位，0 为全积分
    int sendTYPE = 0; // 发货方式 0快递 1自提
    /**
     * Adapter over setBeans that shows the spec list. Its row callbacks delete a spec or start
     * editing one.
     */
    SpecificationAdapter specilAdapter;
    /**
     * Spec currently being edited, taken directly from setBeans so the edit dialog can find its
     * index again. The add button sets it to null, so a new spec starts blank.
     */
    BarterSetBean barterSetBean;
    PositionDialog dialog;
    /**
     * Set once the permission request answers either way, so the delayed location prompt does not
     * appear after the answer has already come in.
     */
    private boolean permissionAnswered = false;
    /**
     * Points and cash amounts of the last conversion answer, in the server's units (100 times the
     * shown whole number). Drafts and listing details overwrite them with their last spec's
     * values. Publish sends them as the top-level "goldPrice" and "price".
     */
    int ScorePrice;
    int cashPrice;
    /**
     * Specs in list order, shared with specilAdapter. Publish and draft save each turn every entry
     * into one "skuList" map.
     */
    List<BarterSetBean> setBeans = new ArrayList<>();
    List<ShopCategoryBean.ResultDTO> cateList = new ArrayList<>();
    /**
     * Categories from the last yhtopTypeSuccess. itemFIrst and itemSecond are built from it in the
     * same order, so a picker index points at the same category in all three lists.
     */
    List<barterBean.ResultDTO> topType = new ArrayList<>();
    List<String> itemFIrst = new ArrayList<>();
    List<List<String>> itemSecond = new ArrayList<>();
    /**
     * Drafts from the last getDraftSuccess. The draft dialog's adapter is built over this list,
     * and item clicks and deletes index into it by position.
     */
    List<GetDraftBean.ResultDTO> getDraftList = new ArrayList<>();
    /**
     * Category ids sent with publish and draft save. They are set only in onOptionsSelect and are
     * 0 until a category is picked.
     */
    private int cateId;
    private int cateTwoId;
    /**
     * Uploads still pending in the current picture batch. When it reaches zero the progress
     * indicator hides.
     */
    private int mediaSize;
    /**
     * Error type from the last failed category request; a successful answer resets it to 0.
     */
    int loginType;
    /**
     * Views of the draft dialog, stored so getDraftSuccess can refresh a list that is open. They
     * are null until draftDialog has run once.
     */
    RecyclerView rv_draft;
    LinearLayout ll_empty;
    DraftAdatper draftAdatper;
    /**
     * Id of the listing being edited, taken from the launching intent; null or empty means a new
     * listing. Publish sends it as "id".
     */
    private String dataId;
    /**
     * First address line from the last successful geocoding, shown in tv_location_now.
     */
    String addressDw;
    /**
     * Stock text of the last confirmed spec.
     */
    String inventory;
    /**
     * Position of the last delete tap in the draft list; DeleteDraftDialog receives the position
     * as its own argument.
     */
    int deletePosition;

    /**
     * Layout inflated by the base activity for this screen.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_barter_publish;
    }

    @Override
    public void initView() {
        // momentAdapter is created here (in initRecyclerView), and setListener attaches click
        // handlers to it, so it must exist before setListener runs.
        super.initView();
        dataId = getIntent().getStringExtra("dataId");
        tv_submit = findViewById(R.id.tv_submit);
        center_title = findViewById(R.id.center_title);
        img_back = findViewById(R.id.img_back);
        tv_cate = findViewById(R.id.tv_cate);
        tv_alipay_account = findViewById(R.id.tv_alipay_account);
        ll_shop_category = findViewById(R.id.ll_shop_category);
        et_shop_name = findViewById(R.id.et_shop_name);
        et_shop_des = findViewById(R.id.et_shop_des);
        ll_refresh_location = findViewById(R.id.ll_refresh_location);
        tv_draft = findViewById(R.id.tv_draft);
        tv_specification_add = findViewById(R.id.tv_specification_add);
        tv_location_now = findViewById(R.id.tv_location_now);
        rv_yh = findViewById(R.id.rv_yh);
        rflAddPic = findViewById(R.id.rfl_add_pic);
        mRecyclerView = findViewById(R.id.rcv_feedback_picture);
        initRecyclerView();
        // Asks the server for the saved payout account. If no usable answer arrives, the label
        // stays empty, and the publish check then blocks.
        mSubPresenter.alipayAccount();
        // The picker must exist before yhtopTypeSuccess fills it and shows it.
        initPickerView();
        // 商品规格
        rv_yh.setLayoutManager(new LinearLayoutManager(this));
        specilAdapter = new SpecificationAdapter(R.layout.item_specification, setBeans);
        rv_yh.setAdapter(specilAdapter);
        specilAdapter.SpecificationClick(new SpecificationAdapter.SpecificaClick() {
            @Override
            public void ItemDelete(int position) {
                // Removes by index from the shared list and animates just that row, so position
                // must be a current index into setBeans.
                setBeans.remove(position);
                specilAdapter.notifyItemRemoved(position);
            }

            @Override
            public void ItemEdit(int position) {
                // The edit dialog is not opened here. A conversion request goes out with the
                // entry's stored level and scaled price (for example "1250" for 12.5), and
                // priceConversionDialogSuccess opens priceDialogs with the answer. saleLevel is
                // set first, so conversions made in that dialog start from the entry's level.
                barterSetBean = new BarterSetBean();
                barterSetBean = setBeans.get(position);
                saleLevel = setBeans.get(position).getSaleLevel();
                Map<String, Object> getMap = new HashMap<>();
                getMap.put("saleLevel", barterSetBean.getSaleLevel());
                getMap.put("totalPrice", barterSetBean.getPrePrice());
                mSubPresenter.priceConversionDialog(getMap);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void loadData() {
        // Three loads start here: location; the draft list, whose count labels the draft button;
        // and, when a dataId is present, the listing itself, whose answer fills the form in
        // YhDetailInfoSuccess.
        super.loadData();
        initLocation();
        mSubPresenter.getDraft();
        if (!TextUtils.isEmpty(dataId)) {
            mSubPresenter.YhDetailInfo(dataId);
        }
    }

    @Override
    public void setListener() {
        super.setListener();
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only name and description decide this. If both are blank after trimming, the
                // screen closes even when pictures or specs were added; otherwise the save-draft
                // prompt opens.
                if (TextUtils.isEmpty(et_shop_name.getText().toString().trim()) && TextUtils.isEmpty(et_shop_des.getText().toString().trim())) {
                    finish();
                } else {
                    saveDraftDialog();
                }
            }
        });
        // 刷新位置
        ll_refresh_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Request code 223 must match the check in onActivityResult, which also expects
                // result code 224 back.
                Intent intent = new Intent(BarterPublishActivity.this, RefreshLocationActivity.class);
                intent.putExtra("IntentAddress", IntentAddress);
                startActivityForResult(intent, 223);
            }
        });
        // 发布
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Checks run in this order, and the first failure shows its message and stops. The
                // category check reads the label, which onOptionsSelect fills.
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
                // Counts uploaded keys, so pictures still uploading or whose upload failed do not
                // count. Three shown with one pending gives 2 and passes; two shown with one
                // pending gives 1 and fails.
                if (mUrlItems.size() < 2) {
                    ToastUtils.showMessage("至少添加两张图片");
                    return;
                }
                // Reads the label, which alipayAccountSuccess or addAlipaySuccess fills, not what
                // was typed into the dialog.
                if (TextUtils.isEmpty(tv_alipay_account.getText().toString().trim())) {
                    ToastUtils.showMessage("请输入支付宝账号");
                    return;
                }
                Map<String, Object> getMap = new HashMap<>();
                getMap.put("cateId", cateId);
                getMap.put("cateTwoId", cateTwoId);
                getMap.put("delivery", sendTYPE);
                getMap.put("description", et_shop_des.getText().toString());
                // The top-level prices come from ScorePrice and cashPrice, meaning the last
                // conversion answer or the last loaded spec, not a chosen spec. saleLevel and
                // delivery are the current shared values.
                getMap.put("goldPrice", ScorePrice);
                // An empty id publishes a new listing; opened with a dataId, the edit updates that listing.
                getMap.put("id", TextUtils.isEmpty(dataId) ? "" : dataId);
                getMap.put("images", StringUtil.arrayToStrWithComma(mUrlItems));
                getMap.put("name", et_shop_name.getText().toString());
                getMap.put("price", cashPrice);
                getMap.put("saleLevel", saleLevel);
                // After the size check above, mUrlItems holds at least two entries, so get(0) is
                // in range.
                getMap.put("spuImg", mUrlItems.get(0));
                List<Map<String, Object>> listItemMap = new ArrayList<>();
                // Each spec becomes one map. Here releaseGoldPrice and releasePrice repeat
                // goldPrice and price, whereas draft save sends the spec's own release values. An
                // empty spec list sends an empty skuList.
                for (int i = 0; i < setBeans.size(); i++) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("commission", setBeans.get(i).getCommission());
                    map.put("delivery", setBeans.get(i).getDelivery());
                    map.put("goldPrice", setBeans.get(i).getGoldPrice());
                    map.put("prePrice", setBeans.get(i).getPrePrice());
                    map.put("price", setBeans.get(i).getPrice());
                    map.put("releaseGoldPrice", setBeans.get(i).getGoldPrice());
                    map.put("releasePrice", setBeans.get(i).getPrice());
                    map.put("saleLevel", setBeans.get(i).getSaleLevel());
                    map.put("skuName", setBeans.get(i).getSkuName());
                    map.put("stock", setBeans.get(i).getStock());
                    listItemMap.add(map);
                }
                getMap.put("skuList", listItemMap);
                // The server's answer arrives in yhPublishSuccess.
                mSubPresenter.yhPublish(getMap);
            }
        });

        //选择商品类目
        ll_shop_category.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Categories are fetched on each tap; the picker opens only when yhtopTypeSuccess
                // receives them.
                mSubPresenter.yhtopType();
            }
        });

        // 添加支付宝
        tv_alipay_account.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                addAliAccountDialog();
            }
        });
        // 添加图片
        rflAddPic.setOnClickListener(view -> showHeadImageDialog());

        // Only the delete icon is registered, so other taps on a picture do nothing here.
        momentAdapter.addChildClickViewIds(R.id.img_publish_delete);
        momentAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.img_publish_delete) {
                // The position is dropped from the adapter and mImageUrlItems; the picture's
                // uploaded URL, if any, is dropped from mUrlItems by value. pathKeyMap is keyed by
                // the path shown at that position.
                Object path = momentAdapter.getData().get(position);
                String url = pathKeyMap.remove(path);
                momentAdapter.removeAt(position);
                mImageUrlItems.remove(position);
                mUrlItems.remove(url != null ? url : path);
                updateAddPicture();
            }
        });

        // 草稿箱
        tv_draft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Opens the draft list as it stood after the last getDraftSuccess.
                draftDialog();
            }
        });
        // 添加规格
        tv_specification_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // A new spec starts empty, not from the last one edited.
                barterSetBean = null;
                // Opens the blank add form; a confirmed form is appended to setBeans.
                priceDialog();

            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Follows the same rule as the back button. Returning true consumes the key, so the
        // activity decides whether to close or ask about the draft; other keys go to the default
        // handling.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (TextUtils.isEmpty(et_shop_name.getText().toString().trim()) && TextUtils.isEmpty(et_shop_des.getText().toString().trim())) {
                finish();
                return true;
            } else {
                saveDraftDialog();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    // 保存草稿箱 弹窗
    private void saveDraftDialog() {
        // The dialog has three exits. Close only dismisses it, "not now" discards the form and
        // closes the screen, and save sends the draft. Closing after a save happens in
        // saveSuccess, once the server confirms.
        final Dialog dialog = new Dialog(BarterPublishActivity.this, R.style.NormalDialogStyle);
        View view = View.inflate(BarterPublishActivity.this, R.layout.dialog_draft_save, null);
        ImageView iv_close = view.findViewById(R.id.iv_close);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        TextView tv_submit = view.findViewById(R.id.tv_submit);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        // 暂不保存
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                finish();
            }
        });
        // 保存
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // A draft carries no "id", "goldPrice" or "price" keys, unlike publish, and is
                // sent without any field checks, so an unpicked category sends cateId 0.
                Map<String, Object> getMap = new HashMap<>();
                getMap.put("cateId", cateId);
                getMap.put("cateTwoId", cateTwoId);
                getMap.put("delivery", sendTYPE);
                getMap.put("description", et_shop_des.getText().toString());
                getMap.put("name", et_shop_name.getText().toString());
                // With no uploaded picture, the images and spuImg keys are still sent, with empty
                // text, and get(0) is not reached.
                if (mUrlItems != null && mUrlItems.size() > 0) {
                    getMap.put("images", StringUtil.arrayToStrWithComma(mUrlItems));
                    getMap.put("spuImg", mUrlItems.get(0));
                } else {
                    getMap.put("images", "");
                    getMap.put("spuImg", "");
                }
                getMap.put("saleLevel", saleLevel);
                List<Map<String, Object>> listItemMap = new ArrayList<>();
                listItemMap.clear();
                if (setBeans != null && setBeans.size() > 0) {
                    for (int i = 0; i < setBeans.size(); i++) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("commission", setBeans.get(i).getCommission());
                        map.put("delivery", setBeans.get(i).getDelivery());
                        map.put("goldPrice", setBeans.get(i).getGoldPrice());
                        map.put("prePrice", setBeans.get(i).getPrePrice());
                        map.put("price", setBeans.get(i).getPrice());
                        // Here the spec's stored release values are sent, not its price and
                        // points.
                        map.put("releaseGoldPrice", setBeans.get(i).getReleaseGoldPrice());
                        map.put("releasePrice", setBeans.get(i).getReleasePrice());
                        map.put("saleLevel", setBeans.get(i).getSaleLevel());
                        map.put("skuName", setBeans.get(i).getSkuName());
                        map.put("stock", setBeans.get(i).getStock());
                        listItemMap.add(map);
                    }
                }
                getMap.put("skuList", listItemMap);
                mSubPresenter.saveDraft(getMap);
                // The dialog closes right after sending. A failed save leaves the screen open with
                // no message, since saveDraftFail does nothing.
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        // The window is widened to full width and pinned to the bottom; getAttributes returns
        // WindowManager.LayoutParams, so the cast back holds.
        Window win = dialog.getWindow();
        ViewGroup.LayoutParams params = win.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        win.setGravity(Gravity.BOTTOM);
        win.setAttributes((WindowManager.LayoutParams) params);
        dialog.show();
    }

    /**
     * Horizontal picture strip. Its adapter starts without data and receives mImageUrlItems
     * through setList.
     */
    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        momentAdapter = new PublishMomentAdapter(null);
        mRecyclerView.setAdapter(momentAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the location screen's answer is handled. It updates the shown address text but
        // leaves addressDw and IntentAddress as they were.
        if (requestCode == 223 && resultCode == 224) {
            String addressDetail = data.getStringExtra("addressDetail");
            tv_location_now.setText(addressDetail);
        }
    }

    // 类目选择
    private void initPickerView() {
        // This activity is passed as both context and select listener, so a confirmed choice calls
        // onOptionsSelect; the change listener below is empty.
        int colorPrimary = ContextCompat.getColor(this, R.color.colorPrimary);
        // 配置器
        mOptionsPicker = new OptionsPickerBuilder(this, this)
                .setTitleText("请选择")
                .setContentTextSize(18)//设置滚轮文字大小
                .setDividerColor(Color.GRAY)//设置分割线的颜色
                .setBgColor(Color.WHITE)
                .setTitleBgColor(Color.WHITE)
                .setCancelColor(colorPrimary)
                .setSubmitColor(colorPrimary)
                .setTextColorCenter(Color.BLACK)
                .isRestoreItem(true)
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {

                    }
                })
                .build();
    }

    @Override
    public void onOptionsSelect(int options1, int options2, int options3, View v) {
        // options1 indexes itemFIrst and topType, which yhtopTypeSuccess filled in the same order.
        // With picks (2, 1), the label becomes the third category's name, a space, and its second
        // subcategory's name.
        String optionsFirst = itemFIrst.get(options1);
        String optionsSecond = null;

        cateId = topType.get(options1).getId();
        // The second level is read only when the chosen category has subcategories. Otherwise
        // optionsSecond stays null and cateTwoId keeps whatever it held before.
        if (itemSecond != null && itemSecond.size() > 0 && itemSecond.get(options1) != null && itemSecond.get(options1).size() > 0) {
            optionsSecond = itemSecond.get(options1).get(options2);
            cateTwoId = topType.get(options1).getTwoCateList().get(options2).getId();
        }
        tv_cate.setText(optionsFirst + " " + optionsSecond);
        Log.i("FXR", "onOptionsSelect: " + optionsFirst + optionsSecond);
    }


    // 草稿箱弹窗
    private void draftDialog() {
        // A new dialog and adapter are built on each opening. ll_empty and rv_draft go into fields
        // so getDraftSuccess can refresh this list while it is open.
        final Dialog dialog = new Dialog(BarterPublishActivity.this, R.style.NormalDialogStyle);
        View view = View.inflate(BarterPublishActivity.this, R.layout.dialog_draft, null);
        ImageView iv_close = view.findViewById(R.id.iv_close);
        TextView tv_submit = view.findViewById(R.id.tv_submit);
        ll_empty = view.findViewById(R.id.ll_empty);
        rv_draft = view.findViewById(R.id.rv_draft);
        //根据草稿箱数据返回情况，控制页面的显示  若返回数据为空则显示空页面
        if (getDraftList != null && getDraftList.size() > 0) {
            ll_empty.setVisibility(View.GONE);
            rv_draft.setVisibility(View.VISIBLE);
        } else {
            ll_empty.setVisibility(View.VISIBLE);
            rv_draft.setVisibility(View.GONE);
        }
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        rv_draft.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is given the getDraftList object itself, and getDraftSuccess refills that
        // list in place.
        draftAdatper = new DraftAdatper(R.layout.item_draft, getDraftList);
        rv_draft.setAdapter(draftAdatper);

        draftAdatper.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Loading a draft fills name, description, pictures and specs. Category, level and
                // delivery are not restored from it.
                et_shop_name.setText(getDraftList.get(position).getName());
                et_shop_des.setText(getDraftList.get(position).getDescription());
                // Draft images are already uploaded keys, so the same strings go into both lists
                // and pathKeyMap gets no entry; a later delete removes such a key from mUrlItems
                // by value. They are appended to any pictures already on the form.
                if (!TextUtils.isEmpty(getDraftList.get(position).getImages())) {
                    mUrlItems.addAll(Arrays.asList(getDraftList.get(position).getImages().split(",")));
                    mImageUrlItems.addAll(Arrays.asList(getDraftList.get(position).getImages().split(",")));
                    momentAdapter.setList(mImageUrlItems);
                    momentAdapter.notifyDataSetChanged();
                }
                // Specs are replaced, not merged. Each JSON object must hold every key read below,
                // or getString or getInt throws JSONException.
                setBeans.clear();
                JSONArray objects;
                try {
                    objects = new JSONArray(getDraftList.get(position).getSkuList());
                    for (int i = 0; i < objects.length(); i++) {
                        BarterSetBean barterSetBean = new BarterSetBean();
                        barterSetBean.setSkuName(objects.getJSONObject(i).getString("skuName"));
                        barterSetBean.setCommission(objects.getJSONObject(i).getString("commission"));
                        barterSetBean.setGoldPrice(objects.getJSONObject(i).getInt("goldPrice"));
                        // ScorePrice and cashPrice are overwritten on each entry, so after the
                        // loop they hold the last spec's values, which publish sends at the top
                        // level.
                        ScorePrice = objects.getJSONObject(i).getInt("goldPrice");
                        barterSetBean.setSaleLevel(objects.getJSONObject(i).getInt("saleLevel"));
                        barterSetBean.setPrice(objects.getJSONObject(i).getInt("price"));
                        cashPrice = objects.getJSONObject(i).getInt("price");
                        barterSetBean.setStock(objects.getJSONObject(i).getInt("stock"));
                        barterSetBean.setPrePrice(objects.getJSONObject(i).getString("prePrice"));
                        barterSetBean.setReleasePrice(objects.getJSONObject(i).getInt("releasePrice"));
                        barterSetBean.setReleaseGoldPrice(objects.getJSONObject(i).getInt("releaseGoldPrice"));
                        barterSetBean.setReleaseGoldPrice(objects.getJSONObject(i).getInt("releaseGoldPrice"));
                        barterSetBean.setDelivery(objects.getJSONObject(i).getInt("delivery"));
                        setBeans.add(barterSetBean);
                    }
                    specilAdapter.setList(setBeans);
                    specilAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                dialog.dismiss();
            }
        });
        draftAdatper.DraftDelete(new DraftAdatper.DraftListDelete() {
            @Override
            public void delete(int position) {
                // The position is recorded in deletePosition before the double-click check.
                deletePosition = position;
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Nothing is deleted until the user confirms in DeleteDraftDialog.
                DeleteDraftDialog(position);
            }
        });

        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        Window win = dialog.getWindow();
        ViewGroup.LayoutParams params = win.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = (int) (ScreenSizeUtils.getInstance(CommonApplication.gContext).getScreenHeight() * 0.75f);
        win.setGravity(Gravity.BOTTOM);
        win.setAttributes((WindowManager.LayoutParams) params);
        dialog.show();
    }

    // 删除草稿箱弹窗
    private void DeleteDraftDialog(int position){
        // Confirming sends the draft's id. The list refreshes through deleteDraftSuccess, which
        // fetches the drafts again, and getDraftSuccess then updates the open list and the count.
        // Cancel or a tap outside only closes this dialog.
        final Dialog dialog = new Dialog(BarterPublishActivity.this, R.style.NormalDialogStyle);
        View view = View.inflate(BarterPublishActivity.this, R.layout.dialog_delete_draft, null);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        TextView tv_sure = view.findViewById(R.id.tv_sure);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Map<String, Object> getMap = new HashMap<>();
                // position is read when the user confirms, so at that moment it must still index
                // getDraftList.
                getMap.put("id", getDraftList.get(position).getId());
                mSubPresenter.deleteDraft(getMap);

            }
        });

        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        Window win = dialog.getWindow();
        ViewGroup.LayoutParams params = win.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        win.setGravity(Gravity.CENTER);
        win.setAttributes((WindowManager.LayoutParams) params);
        dialog.show();
    }
    // 弹出添加图片 相机或图库
    private void showHeadImageDialog() {
        // Created on first use and reused after that. The listener is set again on each show, and
        // the remaining-slot count is computed when the user picks, from the pictures shown at
        // that time.
        if (headerImgDialog == null) {
            headerImgDialog = new PickHeaderImgDialog(BarterPublishActivity.this);
        }
        headerImgDialog.setonClickListener(new PickHeaderImgDialog.onClickListener() {
            @Override
            public void picture() {
                // At most nine images in total. With four already shown, the album is asked for
                // 5 more.
                startOpenPhotoAlbum(9 - mImageUrlItems.size(), false);
            }

            @Override
            public void camera() {
                // Same remaining-slot count as the album: nine minus images already shown.
                startOpenCamera(9 - mImageUrlItems.size(), false);
            }
        });
        headerImgDialog.show();
    }

    private void updateAddPicture() {
        // Nine is the cap. With nine pictures shown the add tile hides, and a delete that brings
        // the count to eight shows it again.
        if (mImageUrlItems.size() < 9) {
            rflAddPic.setVisibility(View.VISIBLE);
        } else {
            rflAddPic.setVisibility(View.GONE);
        }
    }

    // 图片添加
    @Override
    public void initMediaResult(List<String> imagePathList) {
        // Picked files arrive here as local paths; an empty or null batch changes nothing.
        if (imagePathList == null || imagePathList.size() < 1) {
            return;
        }
        // This batch's uploads still pending. Progress is hidden once it reaches zero.
        mediaSize = imagePathList.size();
        // Local paths join the strip before uploading, so a picture shows while its upload is
        // pending and can be deleted during that time.
        mImageUrlItems.addAll(imagePathList);
        momentAdapter.setList(mImageUrlItems);
        updateAddPicture();

        showProgress("正在上传图片");

        uploadListAliOss("huanma", imagePathList, "publish",
                new AliOssUploadCallBack() {
                    @Override
                    public void onSuccessUpload(PutObjectResult result, String localPath,
                                                String dataKey, String bucketObject) {
                        // Success is reported with the picture's local path, which links each
                        // answer back to its picture in the strip.
                        if (--mediaSize == 0) {
                            hideProgress();
                        }
                        // A picture deleted before its upload finished is not added.
                        if (!mImageUrlItems.contains(localPath)) {
                            return;
                        }
                        // The key is the bucket path joined directly to the data key. mUrlItems
                        // grows in the order success answers arrive, and that order is what gets
                        // sent as "images".
                        pathKeyMap.put(localPath, bucketObject + dataKey);
                        mUrlItems.add(bucketObject + dataKey);
                        ToastUtils.showMessage("图片上传成功");
                    }

                    @Override
                    public void onFailedUpload(String message) {
                        // A failure hides the progress at once and leaves mediaSize as it is. The
                        // failed picture stays shown but has no key in mUrlItems, so it is not
                        // sent and does not count toward the two-picture minimum.
                        ToastUtils.showMessage("图片上传失败");
                        hideProgress();
                    }

                    @Override
                    public void onUploadProgress(long progress) {

                    }
                });
    }

    // 支付宝信息
    private void addAliAccountDialog() {
        // Asks for a real name and an account, both required to be non-blank. The request carries
        // the current user id, and the dialog closes before the answer comes back.
        final Dialog dialog = new Dialog(BarterPublishActivity.this, R.style.NormalDialogStyle);
        View view = View.inflate(BarterPublishActivity.this, R.layout.dialog_add_alipay, null);
        ImageView iv_close = view.findViewById(R.id.iv_close);
        EditText tv_alipay_name = view.findViewById(R.id.tv_alipay_name);
        EditText et_alipay_account = view.findViewById(R.id.tv_alipay_account);
        TextView tv_sure = view.findViewById(R.id.tv_sure);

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
                // The untrimmed text is stored and sent, although the checks above trim.
                alipayName = tv_alipay_name.getText().toString();
                alipayAccount = et_alipay_account.getText().toString();

                // The label shows the account once the server has saved it, in addAlipaySuccess.
                Map<String, Object> getMap = new HashMap<>();
                getMap.put("alipayAccount", alipayAccount);
                getMap.put("realName", alipayName);
                getMap.put("userId", UserManager.getUserId());
                mSubPresenter.addAlipay(getMap);
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        Window win = dialog.getWindow();
        ViewGroup.LayoutParams params = win.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        win.setGravity(Gravity.BOTTOM);
        win.setAttributes((WindowManager.LayoutParams) params);
        dialog.show();

    }

    // 商品规格弹窗
    private void priceDialog() {
        // Opens a blank spec form from the add button. Its views are stored in the shared fields
        // so conversion answers can fill them, and confirming appends a new entry to setBeans.
        final Dialog dialog = new Dialog(BarterPublishActivity.this, R.style.NormalDialogStyle);
        View view = View.inflate(BarterPublishActivity.this, R.layout.item_specification_add, null);
        RecyclerView rv_type = view.findViewById(R.id.rv_type);
        ImageView iv_close = view.findViewById(R.id.iv_close);
        TextView tv_sure = view.findViewById(R.id.tv_sure);
        EditText et_specification = view.findViewById(R.id.et_specification);
        EditText tv_total_price = view.findViewById(R.id.tv_total_price);
        LinearLayout ll_all = view.findViewById(R.id.ll_all);
        LinearLayout ll_one = view.findViewById(R.id.ll_one);
        LinearLayout ll_two = view.findViewById(R.id.ll_two);
        LinearLayout ll_four = view.findViewById(R.id.ll_four);
        ImageView iv_all = view.findViewById(R.id.iv_all);
        ImageView iv_one = view.findViewById(R.id.iv_one);
        ImageView iv_two = view.findViewById(R.id.iv_two);
        ImageView iv_four = view.findViewById(R.id.iv_four);
        tv_cash_price = view.findViewById(R.id.tv_cash_price);
        tv_score_price = view.findViewById(R.id.tv_score_price);
        tv_service_price = view.findViewById(R.id.tv_service_price);
        tv_inventory = view.findViewById(R.id.tv_inventory);
        // Ten level chips. Position 0 is "全积分", and positions 1 to 9 are labeled with that number
        // followed by "折现金". A chip's position becomes saleLevel.
        List<BarterListBean> levels = new ArrayList<>();
        BarterListBean allPoints = new BarterListBean();
        allPoints.setText("全积分");
        allPoints.setSelect(true);
        levels.add(allPoints);
        for (int i = 0; i < 9; i++) {
            BarterListBean barterListBean = new BarterListBean();
            barterListBean.setText((i + 1) + "折现金");
            barterListBean.setSelect(false);
            levels.add(barterListBean);
        }
        rv_type.setLayoutManager(new LinearLayoutManager(BarterPublishActivity.this, LinearLayoutManager.HORIZONTAL, false));
        BarterListAdatper adatper = new BarterListAdatper(R.layout.item_barter, levels);
        rv_type.setAdapter(adatper);

        adatper.addChildClickViewIds(R.id.ll_one);
        adatper.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (view.getId() == R.id.ll_one) {
                    // Tapping a chip sets the level to its position, moves the selection mark to
                    // that chip alone, and recomputes with the current price; position 4, for
                    // example, sends saleLevel 4.
                    saleLevel = position;
                    for (int i = 0; i < levels.size(); i++) {
                        levels.get(i).setSelect(false);
                    }
                    levels.get(position).setSelect(true);
                    adatper.notifyDataSetChanged();
                    getPircie(tv_total_price);
                }
            }
        });
        // 邮寄
        LinearLayout ll_mail = view.findViewById(R.id.ll_mail);
        ImageView iv_mail = view.findViewById(R.id.iv_mail);
        // 自提
        LinearLayout ll_pay = view.findViewById(R.id.ll_pay);
        ImageView iv_pay = view.findViewById(R.id.iv_pay);

        // The fixed rows set levels 0 to 3 and move the check icon among themselves. They write
        // the same saleLevel as the chips but do not change the chip marks.
        ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
                saleLevel = 3;
                iv_all.setImageResource(R.mipmap.icon_address_unselect);
                iv_one.setImageResource(R.mipmap.icon_address_unselect);
                iv_two.setImageResource(R.mipmap.icon_address_unselect);
                iv_four.setImageResource(R.mipmap.icon_vip_open_select);
                getPircie(tv_total_price);
            }
        });
        // Each text change sends a conversion request with the current level, so typing "12.5"
        // sends one request per character.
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
        // 编辑时 商品规格赋值
        if (barterSetBean != null) {
            et_specification.setText(barterSetBean.getSkuName());
            tv_total_price.setText(barterSetBean.getPrePrice());
            if (barterSetBean.getSaleLevel() == 0) {
                saleLevel = 0;
                iv_all.setImageResource(R.mipmap.icon_vip_open_select);
                iv_one.setImageResource(R.mipmap.icon_address_unselect);
                iv_two.setImageResource(R.mipmap.icon_address_unselect);
                iv_four.setImageResource(R.mipmap.icon_address_unselect);
            } else if (barterSetBean.getSaleLevel() == 1) {
                saleLevel = 1;
                iv_all.setImageResource(R.mipmap.icon_address_unselect);
                iv_one.setImageResource(R.mipmap.icon_vip_open_select);
                iv_two.setImageResource(R.mipmap.icon_address_unselect);
                iv_four.setImageResource(R.mipmap.icon_address_unselect);
            } else if (barterSetBean.getSaleLevel() == 2) {
                saleLevel = 2;
                iv_all.setImageResource(R.mipmap.icon_address_unselect);
                iv_one.setImageResource(R.mipmap.icon_address_unselect);
                iv_two.setImageResource(R.mipmap.icon_vip_open_select);
                iv_four.setImageResource(R.mipmap.icon_address_unselect);
            } else if (barterSetBean.getSaleLevel() == 3) {
                saleLevel = 3;
                iv_all.setImageResource(R.mipmap.icon_address_unselect);
                iv_one.setImageResource(R.mipmap.icon_address_unselect);
                iv_two.setImageResource(R.mipmap.icon_address_unselect);
                iv_four.setImageResource(R.mipmap.icon_vip_open_select);
            }
            tv_cash_price.setText(barterSetBean.getPrice()+"");
            tv_score_price.setText(barterSetBean.getGoldPrice() + "");
            tv_service_price.setText(barterSetBean.getCommission());
            tv_inventory.setText(barterSetBean.getStock()+"");

            if (barterSetBean.getDelivery() == 0) {
                iv_mail.setImageResource(R.mipmap.icon_vip_open_select);
                iv_pay.setImageResource(R.mipmap.icon_address_unselect);
            } else {
                iv_mail.setImageResource(R.mipmap.icon_address_unselect);
                iv_pay.setImageResource(R.mipmap.icon_vip_open_select);
            }
        }
//初次加载，默认选中快递寄送
        if (sendTYPE == 0) {
            iv_mail.setImageResource(R.mipmap.icon_vip_open_select);
            iv_pay.setImageResource(R.mipmap.icon_address_unselect);
        } else {
            iv_mail.setImageResource(R.mipmap.icon_address_unselect);
            iv_pay.setImageResource(R.mipmap.icon_vip_open_select);
        }
        // 快递邮寄
        ll_mail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delivery is written to the shared field at once, even if the dialog is then
                // closed without confirming; the level rows behave the same way.
                sendTYPE = 0;
                iv_mail.setImageResource(R.mipmap.icon_vip_open_select);
                iv_pay.setImageResource(R.mipmap.icon_address_unselect);

            }
        });

        // 自提
        ll_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendTYPE = 1;
                iv_mail.setImageResource(R.mipmap.icon_address_unselect);
                iv_pay.setImageResource(R.mipmap.icon_vip_open_select);
            }
        });

        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only price and stock are checked; the price counts once its conversion has
                // answered. An empty name is accepted and stored as "".
                if (TextUtils.isEmpty(tv_total_price.getText().toString().trim()) || TextUtils.isEmpty(tv_cash_price.getText().toString().trim())) {
                    ToastUtils.showMessage("请输入商品定价");
                    return;
                }
                // Stock must be present, and Integer.valueOf below expects whole-number text.
                if (TextUtils.isEmpty(tv_inventory.getText().toString().trim())) {
                    ToastUtils.showMessage("请输入库存");
                    return;
                }
                inventory = tv_inventory.getText().toString();
                BarterSetBean barterSetBeans = new BarterSetBean();
                barterSetBeans.setSkuName(et_specification.getText().toString().trim());
                barterSetBeans.setStock(Integer.valueOf(tv_inventory.getText().toString().trim()));
                // Stored values are scaled by 100 to match what the conversion request sends. A
                // price of 12.5 is stored as "1250", and a cash value of 12 is stored as 1200.
                barterSetBeans.setPrePrice((int) Math.round(Double.parseDouble(tv_total_price.getText().toString().trim()) * 100) + "");
                // The level stored is the shared saleLevel at the moment of confirming.
                barterSetBeans.setSaleLevel(saleLevel);
                // The cash and points fields hold plain integers here: priceConversionSuccess has
                // filled them with whole numbers, or the price check above returned.
                barterSetBeans.setGoldPrice(Integer.valueOf(tv_score_price.getText().toString().trim())*100);
                barterSetBeans.setReleaseGoldPrice(Integer.valueOf(tv_score_price.getText().toString().trim())*100);
                barterSetBeans.setPrice(Integer.valueOf(tv_cash_price.getText().toString().trim())*100);
                barterSetBeans.setReleasePrice(Integer.valueOf(tv_cash_price.getText().toString().trim())*100);
                barterSetBeans.setDelivery(sendTYPE);
                // The service text holds commission divided by 100.0, so this multiplies it back:
                // "12.5" becomes 1250.0 and is stored as "1250.0".
                barterSetBeans.setCommission((Double.valueOf(tv_service_price.getText().toString().trim()) * 100) + "");
                // Appended even when an identical spec is already listed; setList then hands
                // setBeans back to the adapter.
                setBeans.add(barterSetBeans);
                specilAdapter.setList(setBeans);
                specilAdapter.notifyDataSetChanged();
                dialog.dismiss();
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        Window win = dialog.getWindow();
        ViewGroup.LayoutParams params = win.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        win.setGravity(Gravity.BOTTOM);
        win.setAttributes((WindowManager.LayoutParams) params);
        dialog.show();

    }

    // 百折价
    public void getPircie(EditText tv_total_price) {
        double total = 0;
        try {
            // Every character other than digits and the point is stripped before parsing. So
            // "1,200" reads as 1200 and "12.5" as 12.5. Text with no number at all throws
            // NumberFormatException, and total then stays 0, so a conversion request is still
            // sent, with a total of 0.
            total = Double.parseDouble(tv_total_price.getText().toString().replaceAll("[^\\d.]", ""));
        } catch (NumberFormatException e) {
            // no problem, in case the input doesn't have any valid integer value
        }
        // Cash and points stay empty until this price's conversion answers, so confirm cannot
        // take an earlier or failed answer for it.
        tv_cash_price.setText("");
        tv_score_price.setText("");
        Map<String, Object> getMap = new HashMap<>();
        // The level is the shared saleLevel, already updated by the tap that triggered this call.
        getMap.put("saleLevel", saleLevel);
        // The price is scaled by 100 and rounded, not truncated. In double arithmetic 0.29 * 100
        // is 28.999999999999996, which rounds to 29 where a cast would give 28.
        getMap.put("totalPrice", (int) Math.round(total * 100));
        // The answer comes back in priceConversionSuccess.
        mSubPresenter.priceConversion(getMap);
    }

    @Override
    protected BarterPublishPrestener initSubInject() {
        // The presenter is created with this activity as its view.
        return new BarterPublishPrestener(this);
    }

    @Override
    protected String setBucketObjectKey() {
        // Rebuilt from the current time on each call, so uploads made at different times get
        // different prefixes.
        bucketObjectKey = "huanma/" + DateTimeUtils.getOssFormatTime(System.currentTimeMillis());
        return bucketObjectKey;
    }

    // 已添加的支付宝账号信息页面赋值
    @Override
    public void alipayAccountSuccess(AliPayAccountBean aliPayAccountBean) {
        // The label is filled only for a successful answer with code "0" and a non-blank account;
        // otherwise it stays as it was.
        if (aliPayAccountBean.isSuccess()) {
            if (aliPayAccountBean.getCode().equals("0")) {
                if (!TextUtils.isEmpty(aliPayAccountBean.getResult().getAlipayAccount())) {
                    tv_alipay_account.setText(aliPayAccountBean.getResult().getAlipayAccount());
                }

            }
        }
    }

    // 百折价
    @Override
    public void priceConversionDialogSuccess(PriceConversionBean priceConversionBean) {
        // Answer to ItemEdit's request. The edit dialog opens only on code "0", so a failed
        // conversion makes the tap do nothing.
        if (priceConversionBean.isSuccess()) {
            if (priceConversionBean.getCode().equals("0")) {
                priceDialogs(priceConversionBean.getResult());
            }
        }
    }

    // 商品规格弹窗 编辑
    private void priceDialogs(PriceConversionBean.ResultDTO resultDTO) {
        // Edit form for barterSetBean. It has the same fields as priceDialog but no chip row, is
        // prefilled from the entry and the conversion answer, and confirming replaces the entry
        // instead of appending.
        final Dialog dialog = new Dialog(BarterPublishActivity.this, R.style.NormalDialogStyle);
        View view = View.inflate(BarterPublishActivity.this, R.layout.item_specification_add, null);
        ImageView iv_close = view.findViewById(R.id.iv_close);
        TextView tv_sure = view.findViewById(R.id.tv_sure);
        EditText et_specification = view.findViewById(R.id.et_specification);
        EditText tv_total_price = view.findViewById(R.id.tv_total_price);
        LinearLayout ll_all = view.findViewById(R.id.ll_all);
        LinearLayout ll_one = view.findViewById(R.id.ll_one);
        LinearLayout ll_two = view.findViewById(R.id.ll_two);
        LinearLayout ll_four = view.findViewById(R.id.ll_four);
        ImageView iv_all = view.findViewById(R.id.iv_all);
        ImageView iv_one = view.findViewById(R.id.iv_one);
        ImageView iv_two = view.findViewById(R.id.iv_two);
        ImageView iv_four = view.findViewById(R.id.iv_four);
        tv_cash_price = view.findViewById(R.id.tv_cash_price);
        tv_score_price = view.findViewById(R.id.tv_score_price);
        tv_service_price = view.findViewById(R.id.tv_service_price);
        tv_inventory = view.findViewById(R.id.tv_inventory);
        // 邮寄
        LinearLayout ll_mail = view.findViewById(R.id.ll_mail);
        ImageView iv_mail = view.findViewById(R.id.iv_mail);
        // 自提
        LinearLayout ll_pay = view.findViewById(R.id.ll_pay);
        ImageView iv_pay = view.findViewById(R.id.iv_pay);
        ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
                getPircie(tv_total_price);

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // 编辑时 商品规格赋值
        if (barterSetBean != null) {
            et_specification.setText(barterSetBean.getSkuName());
            // prePrice is kept as text scaled by 100, so it is divided back for display: "1250"
            // shows as 12.5. Integer.valueOf needs that text to be a plain integer.
            tv_total_price.setText(Integer.valueOf(barterSetBean.getPrePrice()) / 100.0 + "");
            if (barterSetBean.getSaleLevel() == 0) {
                saleLevel = 0;
                iv_all.setImageResource(R.mipmap.icon_vip_open_select);
                iv_one.setImageResource(R.mipmap.icon_address_unselect);
                iv_two.setImageResource(R.mipmap.icon_address_unselect);
                iv_four.setImageResource(R.mipmap.icon_address_unselect);
            } else if (barterSetBean.getSaleLevel() == 1) {
                saleLevel = 1;
                iv_all.setImageResource(R.mipmap.icon_address_unselect);
                iv_one.setImageResource(R.mipmap.icon_vip_open_select);
                iv_two.setImageResource(R.mipmap.icon_address_unselect);
                iv_four.setImageResource(R.mipmap.icon_address_unselect);
            } else if (barterSetBean.getSaleLevel() == 2) {
                saleLevel = 2;
                iv_all.setImageResource(R.mipmap.icon_address_unselect);
                iv_one.setImageResource(R.mipmap.icon_address_unselect);
                iv_two.setImageResource(R.mipmap.icon_vip_open_select);
                iv_four.setImageResource(R.mipmap.icon_address_unselect);
            } else if (barterSetBean.getSaleLevel() == 3) {
                saleLevel = 3;
                iv_all.setImageResource(R.mipmap.icon_address_unselect);
                iv_one.setImageResource(R.mipmap.icon_address_unselect);
                iv_two.setImageResource(R.mipmap.icon_address_unselect);
                iv_four.setImageResource(R.mipmap.icon_vip_open_select);
            }
            // Integer division drops the remainder, so a cash of 1299 shows "12" and confirming
            // stores 1200.
            tv_cash_price.setText(resultDTO.getCash()/100+"");
            tv_score_price.setText(resultDTO.getIntegral()/100 + "");
            // Divided by 100.0 as in priceConversionSuccess, so a commission of 1250 shows as
            // "12.5" and confirm stores it whole.
            tv_service_price.setText(resultDTO.getCommission() / 100.0 + "");
            tv_inventory.setText(barterSetBean.getStock() + "");
            // The entry's own delivery becomes the current one, as its level does above.
            sendTYPE = barterSetBean.getDelivery();
            if (barterSetBean.getDelivery() == 0) {
                iv_mail.setImageResource(R.mipmap.icon_vip_open_select);
                iv_pay.setImageResource(R.mipmap.icon_address_unselect);
            } else {
                iv_mail.setImageResource(R.mipmap.icon_address_unselect);
                iv_pay.setImageResource(R.mipmap.icon_vip_open_select);
            }
        }
//初次加载，默认选中快递寄送
        if (sendTYPE == 0) {
            iv_mail.setImageResource(R.mipmap.icon_vip_open_select);
            iv_pay.setImageResource(R.mipmap.icon_address_unselect);
        } else {
            iv_mail.setImageResource(R.mipmap.icon_address_unselect);
            iv_pay.setImageResource(R.mipmap.icon_vip_open_select);
        }
        // 快递邮寄
        ll_mail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendTYPE = 0;
                iv_mail.setImageResource(R.mipmap.icon_vip_open_select);
                iv_pay.setImageResource(R.mipmap.icon_address_unselect);

            }
        });

        // 自提
        ll_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendTYPE = 1;
                iv_mail.setImageResource(R.mipmap.icon_address_unselect);
                iv_pay.setImageResource(R.mipmap.icon_vip_open_select);
            }
        });

        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // As in the add dialog, the price counts once its conversion has answered.
                if (TextUtils.isEmpty(tv_total_price.getText().toString().trim()) || TextUtils.isEmpty(tv_cash_price.getText().toString().trim())) {
                    ToastUtils.showMessage("请输入商品定价");
                    return;
                }
                if (TextUtils.isEmpty(tv_inventory.getText().toString().trim())) {
                    ToastUtils.showMessage("请输入库存");
                    return;
                }
                inventory = tv_inventory.getText().toString();
                BarterSetBean barterSetBeans = new BarterSetBean();
                barterSetBeans.setSkuName(et_specification.getText().toString().trim());
                barterSetBeans.setStock(Integer.valueOf(tv_inventory.getText().toString().trim()));
                barterSetBeans.setPrePrice((int) Math.round(Double.parseDouble(tv_total_price.getText().toString().trim()) * 100) + "");
                barterSetBeans.setSaleLevel(saleLevel);
                barterSetBeans.setGoldPrice(Integer.valueOf(tv_score_price.getText().toString().trim())*100);
                barterSetBeans.setReleaseGoldPrice(Integer.valueOf(tv_score_price.getText().toString().trim())*100);
                barterSetBeans.setPrice(Integer.valueOf(tv_cash_price.getText().toString().trim())*100);
                barterSetBeans.setReleasePrice(Integer.valueOf(tv_cash_price.getText().toString().trim())*100);
                barterSetBeans.setDelivery(sendTYPE);
                barterSetBeans.setCommission((Double.valueOf(tv_service_price.getText().toString().trim()) * 100) + "");
                // The new entry takes the place of the one being edited; one deleted meanwhile is
                // added back.
                int index = setBeans.indexOf(barterSetBean);
                if (index >= 0) {
                    setBeans.set(index, barterSetBeans);
                } else {
                    setBeans.add(barterSetBeans);
                }
                specilAdapter.setList(setBeans);
                specilAdapter.notifyDataSetChanged();
                dialog.dismiss();
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        Window win = dialog.getWindow();
        ViewGroup.LayoutParams params = win.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        win.setGravity(Gravity.BOTTOM);
        win.setAttributes((WindowManager.LayoutParams) params);
        dialog.show();

    }

    // 百折率 赋值
    @Override
    public void priceConversionSuccess(PriceConversionBean priceConversionBean) {
        // Nothing changes unless the code is "0". Cash and points are shown as whole numbers using
        // integer division, and commission with a decimal part: cash 1250, integral 3780 and
        // commission 1250 show "12", "37" and "12.5", while cashPrice and ScorePrice keep 1250 and
        // 3780.
        if (priceConversionBean.isSuccess()) {
            if (priceConversionBean.getCode().equals("0")) {
                cashPrice = priceConversionBean.getResult().getCash();
                ScorePrice = priceConversionBean.getResult().getIntegral();
                tv_cash_price.setText(String.valueOf(priceConversionBean.getResult().getCash() / 100));
                tv_score_price.setText(String.valueOf(priceConversionBean.getResult().getIntegral() / 100));
                tv_service_price.setText(String.valueOf(priceConversionBean.getResult().getCommission() / 100.0));
            }
        }
    }

    /**
     * Empty handler. After a failed conversion, cash and points stay blank from getPircie, so
     * confirming refuses with the pricing message.
     */
    @Override
    public void priceConversionFail(String message) {

    }


    @Override
    public void addAlipaySuccess(AddAlipayBean addAlipayBean) {
        // The label takes the account typed into the dialog, kept in alipayAccount, and changes
        // only on code "0".
        if (addAlipayBean.isSuccess()) {
            if (addAlipayBean.getCode().equals("0")) {
                tv_alipay_account.setText(alipayAccount);
                ToastUtils.showMessage("支付宝账号添加成功！");
            }
        }
    }

    /**
     * Empty handler; the label keeps its previous text.
     */
    @Override
    public void addAlipayFail(String message) {

    }

    @Override
    public void yhPublishSuccess(YhPublishBean yhPublishBean) {
        // On code "0", the result screen opens and this one closes. Any other answer, and
        // yhPublishFail, leave the form as it was.
        if (yhPublishBean.isSuccess()) {
            if (yhPublishBean.getCode().equals("0")) {
                ToastUtils.showMessage("发布成功");
                Intent intent = new Intent(BarterPublishActivity.this, BarterPublishResultActivity.class);
                startActivity(intent);
                finish();
            }
        }
    }

    @Override
    public void yhPublishFail(String message) {

    }

    // 类目
    @Override
    public void yhtopTypeSuccess(barterBean barterBeans) {
        // Rebuilds the three category lists from scratch so they stay index-aligned; each
        // category's getTwoCateList must be non-null. The two-level setPicker call comes last and
        // sets the columns that are shown.
        loginType = 0;
        if (barterBeans.isSuccess()) {
            if (barterBeans.getCode().equals("0")) {
                topType.clear();
                topType.addAll(barterBeans.getResult());
                itemFIrst.clear();
                itemSecond.clear();
                for (int i = 0; i < topType.size(); i++) {
                    itemFIrst.add(topType.get(i).getName());
                    List<String> strings = new ArrayList<>();
                    for (int j = 0; j < topType.get(i).getTwoCateList().size(); j++) {
                        strings.add(topType.get(i).getTwoCateList().get(j).getName());
                    }
                    itemSecond.add(strings);
                }
                mOptionsPicker.setPicker(itemFIrst);
                mOptionsPicker.setPicker(itemFIrst, itemSecond);
                mOptionsPicker.show();
            }
        }
    }

    @Override
    public void yhtopTypeFail(int loginTypes) {
        // KICKED_OFFLINE and -1 open the relogin dialog; other error types are only stored.
        loginType = loginTypes;
        switch (loginType) {
            case NetErrorException.KICKED_OFFLINE:
            case -1:
                AccountManger.getInstance().ReloginDialog(BarterPublishActivity.this);
                break;
        }
    }

    @Override
    public void saveDraftSuccess(BaseResponseResultBean baseResponseResultBean) {
        if (baseResponseResultBean.isSuccess()) {
            if (baseResponseResultBean.getCode().equals("0")) {
                saveSuccess();
            }
        }
    }

    private void saveSuccess() {
        // Reached only after a confirmed save. Both buttons close the screen, while a tap outside
        // only dismisses this dialog and leaves the form open.
        final Dialog dialog = new Dialog(BarterPublishActivity.this, R.style.NormalDialogStyle);
        View view = View.inflate(BarterPublishActivity.this, R.layout.dialog_draft_save_success, null);
        ImageView iv_close = view.findViewById(R.id.iv_close);
        TextView tv_submit = view.findViewById(R.id.tv_submit);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        Window win = dialog.getWindow();
        ViewGroup.LayoutParams params = win.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        win.setGravity(Gravity.BOTTOM);
        win.setAttributes((WindowManager.LayoutParams) params);
        dialog.show();

    }

    @Override
    public void saveDraftFail(String message) {

    }


    @Override
    public void getDraftSuccess(GetDraftBean getDraftBean) {
        if (getDraftBean.isSuccess()) {
            if (getDraftBean.getCode().equals("0")) {
                // The list is refilled in place, so the open dialog's adapter, built over this
                // same list, sees the new entries. The button shows the count, for example
                // "草稿箱(3)" for three drafts.
                getDraftList.clear();
                getDraftList.addAll(getDraftBean.getResult());
                tv_draft.setText("草稿箱(" + getDraftList.size() + ")");
                // 草稿箱弹窗尚未打开时，列表控件还不存在
                if (ll_empty != null && rv_draft != null) {
                    if (getDraftList != null && getDraftList.size() > 0) {
                        ll_empty.setVisibility(View.GONE);
                        rv_draft.setVisibility(View.VISIBLE);
                        // draftAdatper exists here because the draftDialog call that set ll_empty
                        // and rv_draft also created it.
                        draftAdatper.setList(getDraftList);
                        draftAdatper.notifyDataSetChanged();
                    } else {
                        ll_empty.setVisibility(View.VISIBLE);
                        rv_draft.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * Empty handler; the count label and any open list keep their previous content.
     */
    @Override
    public void getDraftFail(String message) {

    }

    @Override
    public void deleteDraftSuccess(BaseResponseResultBean baseResponseResultBean) {
        // The deleted draft stays listed until the fresh fetch below answers.
        if (baseResponseResultBean.isSuccess()) {
            if (baseResponseResultBean.getCode().equals("0")) {

                mSubPresenter.getDraft();//成功后刷新列表
            }
        }
    }

    /**
     * Empty handler; the draft stays listed.
     */
    @Override
    public void deleteDraftFail(String message) {

    }

    /**
     * Fills the form from an existing listing: name, description, pictures and specs. The category
     * is not set here, so it must still be picked before publishing.
     */
    @Override
    public void YhDetailInfoSuccess(YhDetailInfoBean yhDetailInfoBean) {
        if (yhDetailInfoBean.isSuccess()) {
            if (yhDetailInfoBean.getCode().equals("0")) {
                et_shop_name.setText(yhDetailInfoBean.getResult().getName());
                et_shop_des.setText(yhDetailInfoBean.getResult().getDescription());
                // Listing images are server keys and are handled like draft images: the same
                // strings go into both lists with no pathKeyMap entry, appended to anything
                // already shown.
                mUrlItems.addAll(Arrays.asList(yhDetailInfoBean.getResult().getImages().split(",")));
                mImageUrlItems.addAll(Arrays.asList(yhDetailInfoBean.getResult().getImages().split(",")));
                momentAdapter.setList(mImageUrlItems);
                momentAdapter.notifyDataSetChanged();

                setBeans.clear();
                for (int i = 0; i < yhDetailInfoBean.getResult().getSkuList().size(); i++) {
                    BarterSetBean barterSetBean = new BarterSetBean();
                    barterSetBean.setSkuName(yhDetailInfoBean.getResult().getSkuList().get(i).getSkuName());
                    // The spec's commission is taken from the listing's feeMoney.
                    barterSetBean.setCommission(String.valueOf(yhDetailInfoBean.getResult().getSkuList().get(i).getFeeMoney()));
                    barterSetBean.setGoldPrice(yhDetailInfoBean.getResult().getSkuList().get(i).getGoldPrice());
                    ScorePrice = yhDetailInfoBean.getResult().getSkuList().get(i).getGoldPrice();
                    barterSetBean.setSaleLevel(yhDetailInfoBean.getResult().getSkuList().get(i).getSaleLevel());
                    // Price comes from the listing's release price. ScorePrice and cashPrice end
                    // up with the last spec's values.
                    barterSetBean.setPrice(yhDetailInfoBean.getResult().getSkuList().get(i).getReleasePrice());
                    cashPrice = yhDetailInfoBean.getResult().getSkuList().get(i).getReleasePrice();
                    barterSetBean.setStock(yhDetailInfoBean.getResult().getSkuList().get(i).getStock());
                    // prePrice is the sum of gold price and release price, stored as text: 3000
                    // and 2000 give "5000", which the edit dialog shows as 50.0.
                    barterSetBean.setPrePrice(String.valueOf(yhDetailInfoBean.getResult().getSkuList().get(i).getGoldPrice()+yhDetailInfoBean.getResult().getSkuList().get(i).getReleasePrice()));
                    barterSetBean.setReleasePrice(yhDetailInfoBean.getResult().getSkuList().get(i).getReleasePrice());
                    barterSetBean.setReleaseGoldPrice(yhDetailInfoBean.getResult().getSkuList().get(i).getReleaseGoldPrice());
                    barterSetBean.setDelivery(yhDetailInfoBean.getResult().getSkuList().get(i).getDelivery());
                    setBeans.add(barterSetBean);
                }
                specilAdapter.setList(setBeans);
                specilAdapter.notifyDataSetChanged();

            }
        }
    }

    // 更新定位
    private void initLocation() {
        // 尚未保存过定位时，先弹出定位提示
        if (!UserManager.getUserLocation()) {
            //初始化 dialog
            dialog = new PositionDialog(this);
            //定位提示
            new Handler().postDelayed(new Runnable() {
                // The prompt appears half a second later unless the permission answer came first.
                // It is created only while no location has been saved.
                @Override
                public void run() {
                    if (permissionAnswered) return;
                    dialog.setTextDismiss("获取用户定位信息,返回用户附近的门店数据");
                    dialog.show();
                }
            }, 500);
        }

        // The permission request goes out on every load, whether or not the prompt was scheduled,
        // and either answer closes the prompt.
        XXPermissions.with(this).permission("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")
                .request(new OnPermissionCallback() {
                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // A denial only closes the prompt; no fallback lookup runs.
                        OnPermissionCallback.super.onDenied(permissions, never);
                        permissionAnswered = true;
                        //关闭dialog
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        permissionAnswered = true;
                        //关闭dialog
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        // A device fix starts only when both permissions are granted. A partial
                        // grant falls back to the IP lookup, as a failed fix does.
                        if (all) {
                            LocationManager.getInstance().startLocation(BarterPublishActivity.this, new ILocationListener() {
                                @Override
                                public void onSuccessLocation(Location location) {
                                    // A successful fix marks the location as saved, so later
                                    // openings skip the prompt.
                                    UserManager.saveUserLocation(true);
                                    Geocoder geocoder = new Geocoder(BarterPublishActivity.this, Locale.getDefault());
                                    try {
                                        // Up to ten addresses are requested. The first supplies
                                        // the shown line and the street used for IntentAddress; a
                                        // geocoding error is only logged, and the shown address
                                        // stays as it was.
                                        List<Address> addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 10);
                                        if (addresses != null && addresses.size() > 0) {
                                            Address address = addresses.get(0);

                                            // 获取地址信息
                                            addressDw = address.getAddressLine(0);  // 街道地址
                                            IntentAddress = address.getThoroughfare() + "1号";  // 区/街道

                                            // 更新 TextView
                                            tv_location_now.setText(addressDw);
                                        }

                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }

                                }

                                @Override
                                public void onFailedLocation() {
                                    initNetworkCity();
                                }
                            });
                        } else {
                            initNetworkCity();
                        }
                    }
                });
    }

    private void initNetworkCity() {
        try {
            // Looks up the location of the device's IP and writes it into the shared
            // LocationModel, without changing the shown address. All four values are read before
            // any is stored, so a missing key throws before LocationModel is touched.
            JSONObject ipLocation = LocationUtils.Ip2Location(IPAddressManager.getInstance().getIPAddress(this));
            if (ipLocation != null) {
                String regionName = ipLocation.getString("regionName");
                String city = ipLocation.getString("city");
                double lat = ipLocation.getDouble("lat");
                double lon = ipLocation.getDouble("lon");
                LocationModel.getInstance().setLatitude(lat);
                LocationModel.getInstance().setLongitude(lon);
                LocationModel.getInstance().setProvince(regionName);
                LocationModel.getInstance().setCity(city);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty handler; the label stays blank until the user adds an account through the dialog.
     */
    @Override
    public void alipayAccountFail(String message) {

    }
}
