/*
 * Shows one product's detail page and lets the user pick a spec and quantity, add it to the cart,
 * buy it, mark it as a favorite or share it as a WeChat mini program card. initView reads the
 * billing type, product id and flags from the intent and binds views and empty lists to adapters.
 * loadData then asks the presenter for recommendations, the user's balances and the product
 * itself, and each reply arrives in its own success or fail callback, which fills fields and
 * views. The spec dialog reads the lists filled by shopInfoSuccess and the shared index, position
 * and num fields, so a choice made in one opening carries into the next. Billing type 2 switches
 * the price text, quantity controls, share path and confirm screen to the score variants.
 */
package com.dorrovio.jisuban.hm.fragment.home;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galvalio.common.CommonApplication;
import com.galvalio.common.base.BaseMvpActivity;
import com.galvalio.common.bean.RefundSubmitBean;
import com.galvalio.common.bean.ShopInfoBean;
import com.galvalio.common.bean.ShopRecommendListBean;
import com.galvalio.common.bean.UserBalanceBean;
import com.galvalio.common.utils.GlideImageLoader;
import com.galvalio.common.utils.HtmlData;
import com.galvalio.common.utils.NoDoubleClickUtils;
import com.galvalio.common.utils.ScreenSizeUtils;
import com.galvalio.common.utils.ToastUtils;
import com.galvalio.common.widget.roundview.CircleImageView;
import com.dorrovio.jisuban.hm.R;
import com.dorrovio.jisuban.hm.fragment.car.adapter.GgAdapter;
import com.dorrovio.jisuban.hm.fragment.home.adapter.RecommendListAdapter;
import com.dorrovio.jisuban.hm.fragment.home.adapter.ShopImageList;
import com.dorrovio.jisuban.hm.fragment.home.mvp.ShopInfoController;
import com.dorrovio.jisuban.hm.fragment.home.mvp.ShopInfoPrestener;
import com.dorrovio.jisuban.hm.fragment.mine.adapter.AttrAdapter;
import com.dorrovio.jisuban.hm.main.MainActivity;
import com.mob.MobSDK;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.dorrovio.jisuban.hm.tab.TabManager;

/**
 * Serves as the view side of ShopInfoController: the presenter's replies come back through the
 * success and fail methods below.
 */
public class ShopInfoActivity extends BaseMvpActivity<ShopInfoPrestener> implements ShopInfoController.IView {

    /**
     * Intent extra, 0 when missing. When billingType is not 2, a value of 0 shows the score price
     * block and locks the quantity buttons; any other value shows the cash block and unlocks them.
     */
    private int visible;
    /**
     * Sent as the "title" filter of the recommendation request; recommended items reopen this
     * screen with their categoryId under this key.
     */
    private int title;
    /**
     * A value of 2 selects the score variants of the price text, quantity controls, share path and
     * confirm screen; any other value selects the cash ones.
     */
    private int billingType;
    /**
     * Product spu id, used for the detail request, for the favorite requests and in the share
     * path.
     */
    private int id;
    private ImageView img_back;
    private TextView center_title;
    private ImageView iv_right;
    private TextView tv_price;
    private TextView tv_content;
    private TextView tv_choose_gg;
    private TextView tv_come_in_store;
    private TextView tv_comment_num;
    private TextView tv_all_comment;
    private TextView tv_car;
    private TextView tv_add_car;
    private TextView tv_buy;
    private Banner banner;
    private RecyclerView rv_recomment;
    private CircleImageView civ_store_logo;
    private TextView tv_store_name;
    private RecyclerView rv_attr;
    private WebView web;
    private ImageView iv_collect;
    private RecyclerView rv_image_list;
    private TextView tv_buy_now;
    private LinearLayout ll_cash, ll_score;

    /**
     * num starts at 1. index and position default to 0, the first option, which the dialog shows
     * selected until another is tapped.
     */
    int num = 1;
    int index = 0;
    int position = 0;
    /**
     * These lists start empty so the adapters and the spec dialog can work before any reply. The
     * success callbacks later replace them.
     */
    List<ShopRecommendListBean.ResultDTO.ListDTO> listDTOS = new ArrayList<>();
    List<ShopInfoBean.ResultDTO.AttributeListDTO> attributeListDTOS = new ArrayList<>();
    List<ShopInfoBean.ResultDTO.SpecificationListDTO> specificationListDTOS = new ArrayList<>();
    List<ShopInfoBean.ResultDTO.SkuListDTO> skuListDTOS = new ArrayList<>();
    RecommendListAdapter adapter;
    AttrAdapter attrAdapter;
    ShopImageList imageList;
    List<String> images = new ArrayList<>();

    /**
     * Null until a successful shopInfoSuccess; passed whole to the confirm screens.
     */
    ShopInfoBean.ResultDTO resultDTO;

    /**
     * Decides whether a tap on the collect icon sends a delete or a create request. It is set from
     * the detail reply and flipped only by the favorite success callbacks.
     */
    boolean favorite; // 是否收藏

    //会员余额
    int walletBalance;

    //积分余额
    int integralBalance;

    //额度余额
    int activityBalance;

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_info;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // Each of the four extras falls back to 0 when the caller did not put it.
        visible = getIntent().getIntExtra("visible", 0);
        title = getIntent().getIntExtra("title", 0);
        billingType = getIntent().getIntExtra("billingType", 0);
        id = getIntent().getIntExtra("id", 0);
        img_back = findViewById(R.id.img_back);
        center_title = findViewById(R.id.center_title);
        rv_image_list = findViewById(R.id.rv_image_list);
        center_title.setText("商品详情");
        iv_right = findViewById(R.id.iv_right);
        iv_right.setImageResource(R.mipmap.icon_shop_info_share);
        iv_collect = findViewById(R.id.iv_collect);
        tv_price = findViewById(R.id.tv_price);
        tv_content = findViewById(R.id.tv_content);
        tv_choose_gg = findViewById(R.id.tv_choose_gg);
        tv_come_in_store = findViewById(R.id.tv_come_in_store);
        tv_comment_num = findViewById(R.id.tv_comment_num);
        tv_all_comment = findViewById(R.id.tv_all_comment);
        tv_car = findViewById(R.id.tv_car);
        tv_add_car = findViewById(R.id.tv_add_car);
        tv_buy = findViewById(R.id.tv_buy);
        banner = findViewById(R.id.banner);
        rv_recomment = findViewById(R.id.rv_recomment);
        civ_store_logo = findViewById(R.id.civ_store_logo);
        tv_store_name = findViewById(R.id.tv_store_name);
        rv_attr = findViewById(R.id.rv_attr);
        web = findViewById(R.id.web);
        tv_buy_now = findViewById(R.id.tv_buy_now);
        ll_cash = findViewById(R.id.ll_cash);
        ll_score = findViewById(R.id.ll_score);

        // Adapters are bound here to the empty field lists, and the success callbacks later hand
        // them the fetched data, so those callbacks depend on initView having built them.
        rv_attr.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        attrAdapter = new AttrAdapter(R.layout.item_shop_attr, attributeListDTOS);
        rv_attr.setAdapter(attrAdapter);

        // Recommendations show in a two-column grid.
        rv_recomment.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new RecommendListAdapter(R.layout.item_recomment_shop, listDTOS);
        rv_recomment.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Opens another instance of this same screen for the tapped item. It passes the
                // item's billing type, its categoryId under "title" and its id, with visible set
                // to 1 so a non-score item shows the cash block. listDTOS is read as a field at
                // click time, so it indexes the list last set by recommendListSuccess.
                startActivity(new Intent(ShopInfoActivity.this, ShopInfoActivity.class).putExtra("billingType", listDTOS.get(position).getBillingType()).putExtra("title", listDTOS.get(position).getCategoryId()).putExtra("id", listDTOS.get(position).getId()).putExtra("visible", 1));
            }
        });

        rv_image_list.setLayoutManager(new LinearLayoutManager(this));
        imageList = new ShopImageList(R.layout.item_img, images);
        rv_image_list.setAdapter(imageList);
        // Configures the WebView that later renders the product detail HTML. JavaScript, DOM
        // storage and zoom are on, and wide viewport with overview mode fits wide pages to the
        // screen width.
        WebSettings settings = web.getSettings();
        settings.setJavaScriptEnabled(true); // 设置支持JavaScript
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setBuiltInZoomControls(true); // 支持缩放
        settings.setSupportZoom(true);
        settings.setGeolocationEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAppCacheEnabled(true);
        settings.setSupportMultipleWindows(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setAllowContentAccess(true); // 是否可访问Content Provider的资源
        // Pages loaded from file URLs may not read other file URLs or content from any other
        // origin.
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);

        // Billing type 2 always shows the score block. Otherwise visible 0 shows the score block
        // and any other value shows the cash block. GgDialog repeats the same three-way test to
        // decide whether the quantity can change.
        if (billingType == 2) {
            ll_score.setVisibility(View.VISIBLE);
            ll_cash.setVisibility(View.GONE);
        } else {
            if (visible == 0) {
                ll_cash.setVisibility(View.GONE);
                ll_score.setVisibility(View.VISIBLE);
            } else {
                ll_cash.setVisibility(View.VISIBLE);
                ll_score.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void loadData() {
        // Requests the first page of ten recommended items filtered by this screen's billing type
        // and the title extra.
        Map<String, Object> map = new HashMap<>();  //请求参数
        map.put("billingType", billingType);
        map.put("currentPage", 1);
        map.put("limit", 10);
        map.put("orderBy", 62);
        map.put("title", title);
        mPresenter.recommendList(map);

        // The reply is stored by userBalanceSuccess.
        mPresenter.userBalance();

        // Until shopInfoSuccess runs, the spec and SKU lists stay empty. The spec dialog then
        // opens with no options, and its confirm button only shows the "choose a spec" prompt in
        // every mode.
        Map<String, Object> map1 = new HashMap<>();  //请求参数
        map1.put("spuId", id);
        mPresenter.shopInfo(map1);
    }

    @Override
    public void setListener() {
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        iv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A repeated click reported by NoDoubleClickUtils returns early, so a quick double
                // tap does not stack two share sheets.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                shareMethod();
            }
        });

        iv_collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // A product that is already a favorite sends a delete request; otherwise it sends
                // a create request. The flag and icon change only in the success callbacks, so a
                // failed request leaves both as they were.
                if (favorite) {
                    Map<String, Object> map1 = new HashMap<>();  //请求参数
                    map1.put("spuId", id);
                    mPresenter.deleteCollect(map1);
                } else {
                    Map<String, Object> map1 = new HashMap<>();  //请求参数
                    map1.put("spuId", id);
                    mPresenter.createCollect(map1);
                }
            }
        });

        tv_choose_gg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Marks the chosen option (index, position; the first option of the first spec
                // group until one is tapped) as selected before the dialog opens. This matches the
                // dialog header, which shows that option's image and text. The nested checks let a
                // product with no specs, or an empty first group, open the dialog without an exception.
                if (specificationListDTOS != null && specificationListDTOS.size() > 0) {
                    if (specificationListDTOS.get(0).getData() != null && specificationListDTOS.get(0).getData().size() > 0) {
                        specificationListDTOS.get(index).getData().get(position).setSelect(true);
                    }
                }
                GgDialog(1);
            }
        });

        // Applies the same preselect as the spec row, then opens the dialog in add-to-cart mode.
        tv_add_car.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (specificationListDTOS != null && specificationListDTOS.size() > 0) {
                    if (specificationListDTOS.get(0).getData() != null && specificationListDTOS.get(0).getData().size() > 0) {
                        specificationListDTOS.get(index).getData().get(position).setSelect(true);
                    }
                }
                GgDialog(2);
            }
        });

        // Both buy buttons open the dialog with type 3, which leads to a confirm screen.
        tv_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (specificationListDTOS != null && specificationListDTOS.size() > 0) {
                    if (specificationListDTOS.get(0).getData() != null && specificationListDTOS.get(0).getData().size() > 0) {
                        specificationListDTOS.get(index).getData().get(position).setSelect(true);
                    }
                }
                GgDialog(3);
            }
        });

        tv_buy_now.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (specificationListDTOS != null && specificationListDTOS.size() > 0) {
                    if (specificationListDTOS.get(0).getData() != null && specificationListDTOS.get(0).getData().size() > 0) {
                        specificationListDTOS.get(index).getData().get(position).setSelect(true);
                    }
                }
                GgDialog(3);
            }
        });


        tv_car.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switches to MainActivity on the tab keyed TabManager.FOUR_KEY and finishes this
                // screen, so back does not return here.
                MainActivity.startMain(ShopInfoActivity.this, TabManager.FOUR_KEY, false);
                finish();
            }
        });
    }


    /**
     * Shows the share sheet as a full-width dialog pinned to the bottom. The circle option is
     * INVISIBLE rather than GONE, so it keeps its space but only the WeChat option and cancel
     * respond.
     */
    private void shareMethod() {
        Dialog dialog = new Dialog(ShopInfoActivity.this, R.style.NormalDialogStyle);
        View view = View.inflate(ShopInfoActivity.this, R.layout.dialog_share, null);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        LinearLayout llWx = view.findViewById(R.id.ll_wx);
        LinearLayout llCircle = view.findViewById(R.id.ll_circle);
        llCircle.setVisibility(View.INVISIBLE);
        llWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Reports to MobSDK that the user granted its privacy policy before shareWx calls
                // into ShareSDK.
                MobSDK.submitPolicyGrantResult(true);

                shareWx();
                dialog.dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
        dialog.show();
    }


    /**
     * Builds a mini program share for this product and hands it to ShareSDK's WeChat platform. The
     * result arrives later in the listener, which only logs it.
     */
    private void shareWx() {

        // Decodes the logo once at the default config only to log its size, then again with
        // RGB_565. That format uses 2 bytes per pixel instead of 4, so for the same dimensions the
        // second logged size is about half the first.
        Log.e("FXR", "原图大小：" + BitmapFactory.decodeResource(getResources(), R.drawable.icon_share_logo).getAllocationByteCount());
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_share_logo, options);
        Log.e("FXR", "压缩后大小：" + bitmap.getAllocationByteCount());

        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setWxUserName("WX_MINI_PROGRAM_ID");
        // The card title is the product title text that shopInfoSuccess put into tv_content.
        sp.setTitle(tv_content.getText().toString());
        sp.setImageData(bitmap);
        sp.setUrl("https://img0.baidu.com/it/u=3814691874,30354638&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=667");

        // Billing type 2 opens the gold goods page and any other value opens the money goods page.
        // Both paths carry the spu id, so id 42 gives a path ending in ?spuId=42.
        if (billingType == 2) {
            sp.setWxPath("/pages/homePage/goldGoods/index" + "?spuId=" + id);  //拉起小程序页面的可分享链接地址
        } else {
            sp.setWxPath("/pages/homePage/moneyGoods/index" + "?spuId=" + id);  //拉起小程序页面的可分享链接地址
        }


        sp.setShareType(Platform.SHARE_WXMINIPROGRAM);//小程序类型的分享
        Platform weixin = ShareSDK.getPlatform(Wechat.NAME);
        //分享结果的监听（不论成功失败都有回调）
        weixin.setPlatformActionListener(new PlatformActionListener() {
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
        weixin.share(sp);// 执行分享
    }


    /**
     * Builds the spec and quantity sheet, where type decides what the confirm button does. Each
     * call creates a new dialog and GgAdapter over the current specificationListDTOS, while index,
     * position and num stay in the activity across calls.
     */
    private void GgDialog(int type) {
        Dialog dialog = new Dialog(ShopInfoActivity.this, R.style.NormalDialogStyle);
        View view = View.inflate(ShopInfoActivity.this, R.layout.dialog_gg, null);
        ImageView ivImg = view.findViewById(R.id.iv_img);
        TextView tv_gg = view.findViewById(R.id.tv_gg);
        ImageView ivClose = view.findViewById(R.id.iv_close);
        RecyclerView rvGg = view.findViewById(R.id.rv_gg);
        ImageView ivReduce = view.findViewById(R.id.iv_reduce);
        TextView et_num = view.findViewById(R.id.et_num);
        ImageView ivAdd = view.findViewById(R.id.iv_add);
        TextView tvSure = view.findViewById(R.id.tv_sure);

        // The quantity buttons work only for non-score items opened with visible other than 0.
        // When disabled, the order uses whatever num already holds, which is 1 unless changed
        // earlier.
        if (billingType == 2) {
            ivReduce.setEnabled(false);
            ivAdd.setEnabled(false);
        } else {
            if (visible == 0) {
                ivReduce.setEnabled(false);
                ivAdd.setEnabled(false);
            } else {
                ivReduce.setEnabled(true);
                ivAdd.setEnabled(true);
            }
        }

        // The header shows the image and message of the chosen option, but only when the first
        // group has options; otherwise it keeps the layout defaults.
        if (specificationListDTOS != null && specificationListDTOS.size() > 0) {
            if (specificationListDTOS.get(0).getData() != null && specificationListDTOS.get(0).getData().size() > 0) {
                Glide.with(ShopInfoActivity.this).load(specificationListDTOS.get(index).getData().get(position).getImg()).into(ivImg);
                tv_gg.setText("已选：" + specificationListDTOS.get(index).getData().get(position).getMessage());
            }
        }
        rvGg.setLayoutManager(new LinearLayoutManager(ShopInfoActivity.this));
        GgAdapter ggAdapter = new GgAdapter(R.layout.item_shop_gg, specificationListDTOS);
        rvGg.setAdapter(ggAdapter);
        // Selection is single-choice within a group. Every option in the tapped group is cleared,
        // then only the tapped one is marked. The chosen group and option are kept in the activity
        // fields index and position, not in the dialog. So they survive closing and reopening the
        // dialog, and the confirm button reads them: the SKU is skuList[position], the chosen option.
        ggAdapter.SelectItemClick(new GgAdapter.GgAdapterClick() {
            @Override
            public void selectItemClick(int index, int position) {
                ShopInfoActivity.this.index = index;
                ShopInfoActivity.this.position = position;
                tv_gg.setText("已选：" + specificationListDTOS.get(ShopInfoActivity.this.index).getData().get(ShopInfoActivity.this.position).getMessage());
                for (int i = 0; i < specificationListDTOS.get(index).getData().size(); i++) {
                    specificationListDTOS.get(ShopInfoActivity.this.index).getData().get(i).setSelect(false);
                }
                specificationListDTOS.get(ShopInfoActivity.this.index).getData().get(ShopInfoActivity.this.position).setSelect(true);
                ggAdapter.notifyDataSetChanged();
            }
        });

        // Because num is an activity field, a reopened sheet starts from the last count rather
        // than from 1.
        et_num.setText("" + num);
        ivReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Keeps num at least 1: at 1 a tap only shows a toast.
                if (num > 1) {
                    num--;
                    et_num.setText(String.valueOf(num));
                } else {
                    ToastUtils.showMessage("购买数量最少为1");
                }
            }
        });
        ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                num++;
                et_num.setText(String.valueOf(num));
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // type 1 only records the choice on the spec row. type 2 sends an add-to-cart
                // request. Any other value (3 from both buy buttons) opens a confirm screen.
                // type 1 and 3 read the chosen spec option, so without one they stop with a prompt.
                if (type == 1) {
                    // Checks that index and position still point into the current lists. If they
                    // do, the spec row shows the option message and the count, for example "规格 Red
                    // 数量 2" for option Red with num 2.
                    if (specificationListDTOS != null && specificationListDTOS.size() > index && specificationListDTOS.get(index).getData().size() > position) {
                        tv_choose_gg.setText("规格 " + specificationListDTOS.get(index).getData().get(position).getMessage() + "       数量 " + num);
                        dialog.dismiss();
                    } else {
                        ToastUtils.showMessage("请选择规格");
                    }
                } else if (type == 2) {
                    // Sends the count, the id of the SKU at position and a fixed type of 1;
                    // success is reported by addCarSuccess. Any non-empty SKU list passes this
                    // check.
                    if (skuListDTOS != null && skuListDTOS.size() > 0) {
                        Map<String, Object> map = new HashMap<>();  //请求参数
                        map.put("num", num);
                        map.put("skuId", skuListDTOS.get(position).getId());
                        map.put("type", 1);
                        mPresenter.addCar(map);
                        dialog.dismiss();
                    } else {
                        ToastUtils.showMessage("请选择规格");
                    }
                } else {
                    // Both confirm screens get the same extras: count, the whole product result,
                    // the chosen option message and the SKU id. Only the target activity depends
                    // on the billing type.
                    if (skuListDTOS != null && skuListDTOS.size() > 0 && specificationListDTOS != null && specificationListDTOS.size() > index && specificationListDTOS.get(index).getData().size() > position) {
                        if (billingType == 2) {
                            Intent intent = new Intent(ShopInfoActivity.this, ScoreShopConfirmActivity.class);
                            intent.putExtra("num", num);
                            intent.putExtra("resultDTO", resultDTO);
                            intent.putExtra("message", specificationListDTOS.get(index).getData().get(position).getMessage());
                            intent.putExtra("id", skuListDTOS.get(position).getId());
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(ShopInfoActivity.this, ShopConfirmActivity.class);
                            intent.putExtra("num", num);
                            intent.putExtra("resultDTO", resultDTO);
                            intent.putExtra("message", specificationListDTOS.get(index).getData().get(position).getMessage());
                            intent.putExtra("id", skuListDTOS.get(position).getId());
                            startActivity(intent);
                        }
                        dialog.dismiss();
                    } else {
                        ToastUtils.showMessage("请选择规格");
                    }
                }
            }
        });


        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);

        // The sheet fills the width and 55% of the screen height and sits at the bottom; on a 2000
        // px tall screen that is 1100 px.
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = (int) (ScreenSizeUtils.getInstance(CommonApplication.gContext).getScreenHeight() * 0.55f);
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
        dialog.show();
    }

    @Override
    protected ShopInfoPrestener initInject() {
        // Gives the presenter this activity as its view, so its replies reach the callbacks below.
        return new ShopInfoPrestener(this);
    }

    @Override
    public void recommendListSuccess(ShopRecommendListBean bean) {
        // Only a reply with success set and code "0" updates anything; any other reply keeps the
        // current items.
        if (bean.isSuccess() && bean.getCode().equals("0")) {
            // The field is replaced rather than filled, and the click listener from initView reads
            // the field, so taps index this new list.
            listDTOS = bean.getResult().getList();
            adapter.setList(listDTOS);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void recommendListFail(String error) {

    }


    @Override
    public void userBalanceSuccess(UserBalanceBean bean) {
        // Keeps the three balances from a successful reply, overwriting any earlier values.
        if (bean.isSuccess() && bean.getCode().equals("0")) {
            walletBalance = bean.getResult().getWalletBalance();
            integralBalance = bean.getResult().getIntegralBalance();
            activityBalance = bean.getResult().getActivityBalance();
        }
    }

    @Override
    public void userBalanceFail(String error) {

    }

    @Override
    public void shopInfoSuccess(ShopInfoBean bean) {
        if (bean.isSuccess() && bean.getCode().equals("0")) {
            resultDTO = bean.getResult();
            // Replacing these lists changes what the next GgDialog shows. index and position are
            // not reset, so they keep pointing to the same slots in the new lists.
            specificationListDTOS = bean.getResult().getSpecificationList();
            skuListDTOS = bean.getResult().getSkuList();
            initBanner(bean.getResult().getImgList());
            tv_content.setText(bean.getResult().getTitle());
            // Prices arrive in hundredths. A score item with vipPrice 1250 shows "12.5积分"; a cash
            // item with money 1999 and vipPrice 500 shows "￥19.99+5.0积分", and with vipPrice 0 only
            // "￥19.99".
            if (billingType == 2) {
                tv_price.setText(bean.getResult().getVipPrice() / 100.0 + "积分");
            } else {
                if (bean.getResult().getVipPrice() != 0.0) {
                    tv_price.setText("￥" + bean.getResult().getMoney() / 100.0 + "+" + bean.getResult().getVipPrice() / 100.0 + "积分");
                } else {
                    tv_price.setText("￥" + bean.getResult().getMoney() / 100.0);
                }
            }

            // The server's flag decides whether the next collect tap sends a create or a delete
            // request.
            favorite = bean.getResult().isFavorite();

            // The store logo and name come from the nested shop info of the reply.
            Glide.with(ShopInfoActivity.this).load(bean.getResult().getShopInfo().getShopLogo()).into(civ_store_logo);
            tv_store_name.setText(bean.getResult().getShopInfo().getShopName());

            // The attribute list is replaced and handed to attrAdapter through setList.
            attributeListDTOS = bean.getResult().getAttributeList();
            attrAdapter.setList(attributeListDTOS);
            attrAdapter.notifyDataSetChanged();

            // images is cleared and refilled in place, not replaced, because imageList was built
            // over this same list; the same URLs also feed the banner.
            images.clear();
            images.addAll(resultDTO.getImgList());
            imageList.setList(images);
            imageList.notifyDataSetChanged();

            // Passes the detail through HtmlData.getHtmlData and loads the result as UTF-8 HTML
            // with no base URL.
            String html = HtmlData.getHtmlData(bean.getResult().getDetail());
            web.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
            if (bean.getResult().isFavorite()) {
                iv_collect.setImageResource(R.mipmap.icon_shop_info_collect);
            } else {
                iv_collect.setImageResource(R.mipmap.icon_shop_info_uncollect);
            }
        }

    }

    @Override
    public void shopInfoFail(String error) {

    }

    @Override
    public void createCollectSuccess(RefundSubmitBean bean) {
        // Switches the icon and flag to favorite, so the next tap sends deleteCollect.
        iv_collect.setImageResource(R.mipmap.icon_shop_info_collect);
        ToastUtils.showMessage("收藏成功");
        favorite = true;
    }

    @Override
    public void createCollectFail(String error) {

    }

    @Override
    public void deleteCollectSuccess(RefundSubmitBean bean) {
        // Switches the icon and flag back, so the next tap sends createCollect.
        iv_collect.setImageResource(R.mipmap.icon_shop_info_uncollect);
        ToastUtils.showMessage("取消收藏成功");
        favorite = false;
    }

    @Override
    public void deleteCollectFail(String error) {

    }

    @Override
    public void addCarSuccess(RefundSubmitBean bean) {
        ToastUtils.showMessage("添加购物车成功");
    }

    @Override
    public void addCarFail(String error) {

    }

    /**
     * Runs the banner over the product images with a centred circle indicator, the default page
     * transition and auto play every 1500 ms. start() is called after all settings so the banner
     * shows with them.
     */
    private void initBanner(List<String> object) {
        banner.setImages(object);   //设置加载图片的集合
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);  //设置 banner 样式
        banner.setImageLoader(new GlideImageLoader());  //设置图片加载器
        banner.setBannerAnimation(Transformer.Default);  //设置 banner 动画效果
        banner.isAutoPlay(true);  //设置自动轮播
        banner.setDelayTime(1500);  //设置轮播时间
        banner.setIndicatorGravity(BannerConfig.CENTER);  //设置指示器位置（当 banner 模式中有指示器时）
        banner.start();
    }

}
