/*
 * This activity is the first step of putting an item up for recycling. It reads the category,
 * display name and content from the launching Intent and asks the presenter for the recycling
 * standard text and a user level; the level reply then triggers the quota request. The user fills
 * two photo slots, and each photo is uploaded to Aliyun OSS. Once two remote URLs are held, a
 * category reply opens a bottom sheet with four cascading lists: type, style, model and color. The
 * chosen positions are priced through the presenter, and the priced item and the photo URLs are
 * handed to RecyclePriceInfoActivity.
 */
package com.dorrovio.jisuban.hm.fragment.replace;

import android.app.Dialog;
import android.content.Intent;
import android.text.Layout;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galvalio.common.CommonApplication;
import com.galvalio.common.bean.HmRecycleStandardBean;
import com.galvalio.common.bean.HmRecycleSurPlusBean;
import com.galvalio.common.bean.RecycleListBean;
import com.galvalio.common.bean.RecyclePriceBean;
import com.galvalio.common.bean.SubCategoryBean;
import com.galvalio.common.bean.UserLevelBean;
import com.galvalio.common.utils.DateTimeUtils;
import com.galvalio.common.utils.HtmlData;
import com.galvalio.common.utils.NoDoubleClickUtils;
import com.galvalio.common.utils.ScreenSizeUtils;
import com.galvalio.common.utils.StringUtil;
import com.galvalio.common.view.ToastUtils;
import com.galvalio.common.widget.dialog.PickHeaderImgDialog;
import com.dorrovio.jisuban.hm.R;
import com.dorrovio.jisuban.hm.base.BasePhotoMVPActivity;
import com.dorrovio.jisuban.hm.fragment.replace.adapter.RecycleColorAdapter;
import com.dorrovio.jisuban.hm.fragment.replace.adapter.RecycleModelAdapter;
import com.dorrovio.jisuban.hm.fragment.replace.adapter.RecycleStyleAdapter;
import com.dorrovio.jisuban.hm.fragment.replace.adapter.RecycleTypeAdaprer;
import com.dorrovio.jisuban.hm.fragment.replace.mvp.RecycleFirstStepController;
import com.dorrovio.jisuban.hm.fragment.replace.mvp.RecycleFirstStepPrestener;
import com.dorrovio.jisuban.hm.ui.RxTextTool;
import com.dorrovio.jisuban.hm.web.mvp.WebContentActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import pl.droidsonroids.gif.GifImageView;

/**
 * Photo picking, OSS upload, the progress indicator and mSubPresenter are called here without
 * being defined, so they come from BasePhotoMVPActivity. Every server result arrives through the
 * IView callbacks below, and each one checks isSuccess and code "0" before touching the UI.
 */
public class RecycleFirstStepActivity extends BasePhotoMVPActivity<RecycleFirstStepPrestener> implements RecycleFirstStepController.IView {
    TextView center_title;
    TextView tv_reclcle_pic;
    TextView tv_recycle_standard;
    TextView tv_recycle_xieyi;
    GifImageView giv_first;
    ImageView iv_reclcle_vip;
    LinearLayout llyt_title;
    ImageView img_back;
    TextView tv_surplus;
    TextView tv_other_surplus;
    ProgressBar prog;
    TextView tv_recycle_content;
    TextView tv_pro_num;
    TextView tv_reclcle_tip;
    private LinearLayout ll_upload_image;
    GifImageView giv_one;
    GifImageView giv_two;
    /**
     * Filled once in initView from the extra of the same name, and forwarded unchanged to the next
     * screen.
     */
    String category;
    String RecycleName;
    String content;
    /**
     * Holds the level value from HmRecycleDialogSuccess, and stays 0 until that reply arrives.
     */
    int vip;

    /**
     * Holds the standard HTML from HmRecycleStandardSuccess. It stays null if that request fails
     * or returns an empty standard, and is passed to WebContentActivity as it stands.
     */
    String standard;
    private PickHeaderImgDialog headerImgDialog;
    /**
     * Collects the local paths of every picked file across rounds; initView is the only place that
     * clears it.
     */
    private List<String> mImageUrlItems = new ArrayList<>();
    /**
     * Holds the remote URLs by slot: index 0 is the photo for giv_one and index 1 the photo for
     * giv_two.
     */
    private List<String> mUrlItems = new ArrayList<>();
    /**
     * Keyed by bucket name, with the uploaded object key as the value. It is cleared at the start
     * of each upload round so its size can be compared with mediaSize.
     */
    private LinkedHashMap<String, String> pathKeyMap = new LinkedHashMap<>();
    /**
     * Stores the last prefix built by setBucketObjectKey.
     */
    private String bucketObjectKey;
    /**
     * Holds the number of files in the current upload round, the target for hiding the progress
     * indicator.
     */
    private int mediaSize;
    @Override
    protected RecycleFirstStepPrestener initSubInject() {
        // Builds the presenter bound to this view, so its replies come back through the IView
        // methods of this class.
        return new RecycleFirstStepPrestener(this);
    }

    /**
     * Reads the three extras, binds the views and starts two requests: the standard for this
     * category, and the user level. The level reply chains the quota request, so the quota text
     * appears only after both succeed.
     */
    @Override
    public void initView() {
        super.initView();
        category = getIntent().getStringExtra("category");
        RecycleName = getIntent().getStringExtra("RecycleName");
        content = getIntent().getStringExtra("content");
        mImageUrlItems.clear();
        mUrlItems.clear();
        center_title = findViewById(R.id.center_title);
        tv_recycle_content = findViewById(R.id.tv_recycle_content);
        // When content is missing or empty, the layout's own text stays in place.
        if (!TextUtils.isEmpty(content)) {
            tv_recycle_content.setText(content);
        }
        ll_upload_image = findViewById(R.id.ll_upload_image);
        giv_two = findViewById(R.id.giv_two);
        giv_one = findViewById(R.id.giv_one);
        tv_reclcle_pic = findViewById(R.id.tv_reclcle_pic);
        tv_recycle_standard = findViewById(R.id.tv_recycle_standard);
        giv_first = findViewById(R.id.giv_first);
        iv_reclcle_vip = findViewById(R.id.iv_reclcle_vip);
        llyt_title = findViewById(R.id.llyt_title);
        img_back = findViewById(R.id.img_back);
        tv_surplus = findViewById(R.id.tv_surplus);
        tv_other_surplus = findViewById(R.id.tv_other_surplus);
        prog = findViewById(R.id.prog);
        tv_pro_num = findViewById(R.id.tv_pro_num);
        tv_recycle_xieyi = findViewById(R.id.tv_reclcle_xieyi);
        tv_reclcle_tip = findViewById(R.id.tv_reclcle_tip);
        // The title is the item name followed by the word for recycling.
        center_title.setText(RecycleName + "回收");
        llyt_title.setBackgroundColor(ContextCompat.getColor(this, R.color.color_f7f7f7));
        Map<String, Object> map = new HashMap<>();
        map.put("category", category);
        // The category goes in a map because the presenter methods take their parameters as a
        // key/value map.
        mSubPresenter.HmRecycleStandard(map);
        mSubPresenter.HmRecycleDialog();
        // Builds the warning line from three spans: items whose info does not match the photos are
        // sent back, and after 3 rejections the item cannot be recycled. Only the "3" span is
        // colored green, and proportion 1.0 keeps every span at normal size.
        RxTextTool.getBuilder("", this)
                .setAlign(Layout.Alignment.ALIGN_NORMAL)
                .append("温馨提示：请准确选择物品相关信息及照片，如与实物不符，会被打回，打回次数达到")
                .setProportion(1.0f)
                .setForegroundColor(getResources().getColor(R.color.color_999999))
                .append("3")
                .setProportion(1.0f)
                .setForegroundColor(getResources().getColor(R.color.color_32B952))
                .append("次后，将无法进行回收")
                .setProportion(1.0f)
                .setForegroundColor(getResources().getColor(R.color.color_999999))
                .into(tv_reclcle_tip);
    }

    /**
     * Wires the click handlers. Most of them drop rapid repeat taps through NoDoubleClickUtils.
     * The two photo slots skip that guard and set clickPos before opening the picker.
     */
    @Override
    public void setListener() {
        super.setListener();
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Neither this handler nor the giv_first one changes clickPos, so a first pick goes to
        // whichever slot was set last, and that is slot 1 at start.
        tv_reclcle_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                showHeadImageDialog();
            }
        });

        giv_first.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                showHeadImageDialog();
            }
        });

        tv_recycle_standard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Opens the shared web screen with the standard HTML fetched in
                // HmRecycleStandardSuccess.
                Intent intent = new Intent(RecycleFirstStepActivity.this, WebContentActivity.class);
                intent.putExtra("standard", standard);
                intent.putExtra("titleName", "回收标准");
                startActivity(intent);
            }
        });

        tv_recycle_xieyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                Intent intent = new Intent(RecycleFirstStepActivity.this, WebContentActivity.class);
                // The agreement is fixed HTML built into the app, not fetched. It is sent under
                // the same "standard" key so that WebContentActivity renders it just like the
                // fetched standard.
                intent.putExtra("standard", "<p align=\"center\">\n" +
                        "\t<strong><span style=\"font-size:16px;\">回收协议</span></strong>\n" +
                        "</p>\n" +
                        "<p align=\"center\">\n" +
                        "\t<strong><span style=\"font-size:16px;\"><br />\n" +
                        "</span></strong>\n" +
                        "</p>\n" +
                        "<p>\n" +
                        "\t<strong><span style=\"font-size:16px;\">一、金币预估</span></strong>\n" +
                        "</p>\n" +
                        "<br />\n" +
                        "&nbsp;&nbsp;&nbsp;&nbsp;1.用户须根据回收实际情况选择闲置品信息，并拍照等待后台审核;<br />\n" +
                        "&nbsp;&nbsp;&nbsp;&nbsp;2.平台依据闲置品分类、型号、成色等各项标准，对回收的闲置品进行金币预估。<br />\n" +
                        "<br />\n" +
                        "<strong><span style=\"font-size:16px;\">二、返市时间</span></strong><br />\n" +
                        "<p>\n" +
                        "\t&nbsp;&nbsp;&nbsp;&nbsp;1.用户接受平台金币预估，则可将回收闲置品送至平台线下已预约的服务站，不在回收范围的闲置品，请勿参与回收;\n" +
                        "</p>\n" +
                        "<p>\n" +
                        "\t&nbsp;&nbsp;&nbsp;&nbsp;2.平台确认收货后，所有用户会有金币总额的50%到账，剩余50%金币会分3个月平均返还到用户账户\n" +
                        "</p>\n" +
                        "<p>\n" +
                        "\t<strong><span style=\"font-size:16px;\">三、回收数量</span><br />\n" +
                        "</strong>\n" +
                        "</p>\n" +
                        "<p>\n" +
                        "\t<strong><br />\n" +
                        "</strong>\n" +
                        "</p>\n" +
                        "&nbsp;&nbsp;&nbsp;&nbsp;1.每位用户或会员每月回收上限为旧衣物30件、鞋子10双、包包5个、3C类目(手机/平板/笔记本/POS机)3个，回收上限仅限当月有效。<br />\n" +
                        "<br />\n" +
                        "<strong><span style=\"font-size:16px;\">四、审核说明</span></strong><br />\n" +
                        "<br />\n" +
                        "&nbsp;&nbsp;&nbsp;&nbsp;1.用户需准确选择回收闲置品的相关信息以及拍取闲置品真实照片，如实物相关信息与照片不符，则无法通过审核;<br />\n" +
                        "&nbsp;&nbsp;&nbsp;&nbsp;2.同1件闲置品若连续3次审核未通过，此闲置品将无法进行回收;<br />\n" +
                        "&nbsp;&nbsp;&nbsp;&nbsp;3.实物与照片因拍照存在差异的，如:新旧、成色、故意遮挡瑕疵等，平台会根据所收实物进行金币评估，若用户接受新的金币评估，则闲置品成功回收，平台会根据返币机制支付用户金币;若用户不接受新的金币评估，则平台会将该闲置品原路退回用户。实物与照片严重不符的，平台有权拒绝该闲置品的回收。<br />");
                intent.putExtra("titleName", "回收协议");
                startActivity(intent);
            }
        });

        giv_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // clickPos decides which ImageView and which mUrlItems index the next finished
                // upload replaces.
                clickPos = 1;
                showHeadImageDialog();
            }
        });

        giv_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickPos = 2;
                showHeadImageDialog();
            }
        });
    }

    /**
     * Receives the local paths chosen in the picker and returns at once on null or an empty list.
     * It records the file count, resets pathKeyMap, keeps the paths and starts the upload under
     * the "huanma/" prefix. Each successful file then runs the callback once.
     */
    @Override
    public void initMediaResult(List<String> list) {
        if (list == null || list.size() < 1) return;
        mediaSize = list.size();
        pathKeyMap.clear();
        mImageUrlItems.addAll(list);
        showProgress("正在上传图片");
        uploadListAliOss("huanma/", list, "recycle", new AliOssUploadCallBack() {
            @Override
            public void onSuccessUpload(PutObjectResult result, String bucketName, String bucketObjectKey, String baseUrl) {
                // An entry per success is what lets the size check below detect the end of the
                // round.
                pathKeyMap.put(bucketName, bucketObjectKey);
                String url = baseUrl + bucketObjectKey;
                Log.i("FXR", "onSuccessUpload: " + result);
                // The progress indicator is hidden only when pathKeyMap holds as many entries as
                // files were picked in this round.
                if (mediaSize == pathKeyMap.size()) {
                    hideProgress();
                }
                // View updates and Glide loads go through runOnUiThread, so they do not assume
                // which thread the upload callback runs on.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // After the first successful upload, the single placeholder hides and the
                        // two-slot row appears.
                        giv_first.setVisibility(View.GONE);
                        ll_upload_image.setVisibility(View.VISIBLE);
                        if(clickPos==1){
                            Glide.with(RecycleFirstStepActivity.this).load(url).into(giv_one);
                        }else{
                            Glide.with(RecycleFirstStepActivity.this).load(url).into(giv_two);
                        }
                        // replace the photo already stored at the tapped slot
                        if (clickPos==1) {
                            // Worked example: an empty list with slot 1 tapped removes nothing and
                            // adds at index 0, giving [A]. Slot 2 next has size 1, so nothing is
                            // removed and add(1) gives [A,B]. Tapping slot 1 again removes index 0
                            // and re-inserts there, giving [A2,B].
                            if (mUrlItems == null || mUrlItems.size() <= 0) {
                            } else {
                                mUrlItems.remove(0);
                            }
                            mUrlItems.add(0,url);
                        }else if (clickPos==2) {
                            if (mUrlItems == null || mUrlItems.size() <= 1) {
                            } else {
                                mUrlItems.remove(1);
                            }
                            mUrlItems.add(1,url);
                        }
                        // Categories are requested only once both slots hold a URL. Every later
                        // replacement, while two URLs are held, requests them again, and each
                        // reply opens a fresh dialog.
                        if(mUrlItems.size()>1){
                        Map<String, Object> map4 = new HashMap<>();
                        // Sends the same fixed parentId/type pair every time, and the reply fills
                        // the first list of the dialog.
                        map4.put("parentId",  "0");
                        map4.put("type",  "100");
                        mSubPresenter.SubCategory(map4);
                        }
                    }
                });
            }

            @Override
            public void onFailedUpload(String errorMsg) {
                ToastUtils.show(RecycleFirstStepActivity.this, "上传失败，请重试");
                hideProgress();
            }

            @Override
            public void onUploadProgress(long currentSize) {
            }
        });
    }

    /**
     * The prefix is "huanma/" plus the current time formatted by DateTimeUtils. It is rebuilt on
     * each call and also kept in the field.
     */
    @Override
    protected String setBucketObjectKey() {
        bucketObjectKey = "huanma" + "/" + DateTimeUtils.getOssFormatTime(System.currentTimeMillis());
        return bucketObjectKey;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recycle_first_step;
    }

    /**
     * The list handed to the next screen. It is emptied whenever a dialog is built and gains one
     * bean per successful price reply.
     */
    List<RecycleListBean> recycleListBeans = new ArrayList<>();
    /**
     * Each level list is replaced by its success callback with the response list, and that same
     * list is given to the matching adapter.
     */
    List<SubCategoryBean.ResultDTO> typeList = new ArrayList<>();
    List<SubCategoryBean.ResultDTO> styleList = new ArrayList<>();
    List<SubCategoryBean.ResultDTO> modelList = new ArrayList<>();
    List<SubCategoryBean.ResultDTO> colorList = new ArrayList<>();
    /**
     * These adapters are reassigned every time BottomDialog runs, so the success callbacks update
     * the most recently built dialog.
     */
    RecycleTypeAdaprer typeAdaprer;
    RecycleStyleAdapter styleAdapter;
    RecycleModelAdapter modelAdapter;
    RecycleColorAdapter colorAdapter;
    /**
     * These indexes into the four lists start at 0 and are set by taps in the dialog. Pricing
     * reads them later.
     */
    int typePosition;
    int stylePosition;
    int modelPosition;
    int colorPosition;

    /**
     * Builds a bottom sheet whose type grid shows the given list directly. Each selection requests
     * the next level: type then style, style then model, model then color. A color pick reveals
     * the price button. The sheet covers 75% of the screen height, sits at the bottom and ignores
     * outside touches.
     */
    private void BottomDialog(List<SubCategoryBean.ResultDTO> result) {
        final Dialog dialog = new Dialog(this, R.style.NormalDialogStyle);
        View view = View.inflate(this, R.layout.dialog_recycle_info, null);
        RecyclerView typeRecycler = view.findViewById(R.id.rv_type);
        TextView tv_type_one = view.findViewById(R.id.tv_type_one);
        RecyclerView styleRecycler = view.findViewById(R.id.rv_style);
        TextView tv_type_two = view.findViewById(R.id.tv_type_two);
        RecyclerView modelRecycler = view.findViewById(R.id.rv_model);
        TextView tv_type_three = view.findViewById(R.id.tv_type_three);
        RecyclerView colorRecycler = view.findViewById(R.id.rv_color);
        TextView tv_type_four = view.findViewById(R.id.tv_type_four);
        TextView tv_type_four_content = view.findViewById(R.id.tv_type_four_content);
        TextView tv_get_price = view.findViewById(R.id.tv_get_price);
        // Clearing here means the next screen receives only the item priced from this dialog.
        recycleListBeans.clear();
        typeRecycler.setLayoutManager(new GridLayoutManager(this, 2));
        typeRecycler.setAdapter(typeAdaprer = new RecycleTypeAdaprer(R.layout.item_recycle_type, result));
        typeAdaprer.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                typePosition = position;
                Map<String, Object> map = new HashMap<>();
                // The style request is keyed by the id of the chosen type.
                map.put("parentId", result.get(position).getId());
                map.put("type", "101");
                mSubPresenter.SubCategory2(map);
                tv_type_one.setText(result.get(position).getName());
                // Single selection: every flag is cleared, the tapped one is set, and the grid is
                // redrawn.
                for (int i = 0; i < result.size(); i++) {
                    result.get(i).setSelect(false);
                }
                result.get(position).setSelect(true);
                typeAdaprer.notifyDataSetChanged();
                // A new type invalidates the lower levels, so they are emptied and the price
                // button waits for a new color pick.
                styleList.clear();
                styleAdapter.setList(styleList);
                modelList.clear();
                modelAdapter.setList(modelList);
                colorList.clear();
                colorAdapter.setList(colorList);
                tv_get_price.setVisibility(View.GONE);
            }
        });
        styleRecycler.setLayoutManager(new GridLayoutManager(this, 2));
        styleRecycler.setAdapter(styleAdapter = new RecycleStyleAdapter(R.layout.item_recycle_type, styleList));
        styleAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                stylePosition = position;
                tv_type_two.setText(styleList.get(position).getName());
                Map<String, Object> map = new HashMap<>();
                // This model request sends a fixed pair and does not use the chosen style's id.
                map.put("parentId", "0");
                map.put("type", "102");
                mSubPresenter.SubCategory3(map);
                for (int i = 0; i < styleList.size(); i++) {
                    styleList.get(i).setSelect(false);
                }
                styleList.get(position).setSelect(true);
                styleAdapter.notifyDataSetChanged();
            }
        });
        modelRecycler.setLayoutManager(new GridLayoutManager(this, 2));
        modelRecycler.setAdapter(modelAdapter = new RecycleModelAdapter(R.layout.item_recycle_type, modelList));
        modelAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                modelPosition = position;
                tv_type_three.setText(modelList.get(position).getName());
                Map<String, Object> map = new HashMap<>();
                // The color request also sends a fixed pair, whatever model was picked.
                map.put("parentId", "1001");
                map.put("type", "103");
                mSubPresenter.SubCategory4(map);
                for (int i = 0; i < modelList.size(); i++) {
                    modelList.get(i).setSelect(false);
                }
                modelList.get(position).setSelect(true);
                modelAdapter.notifyDataSetChanged();
            }
        });
        colorRecycler.setLayoutManager(new LinearLayoutManager(this));
        colorRecycler.setAdapter(colorAdapter = new RecycleColorAdapter(R.layout.item_recycle_color, colorList));
        colorAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                colorPosition = position;
                tv_type_four.setText(colorList.get(position).getName());
                // The chosen entry's info text is shown under its name.
                tv_type_four_content.setText(colorList.get(position).getInfo());
                for (int i = 0; i < colorList.size(); i++) {
                    colorList.get(i).setSelect(false);
                }
                colorList.get(position).setSelect(true);
                colorAdapter.notifyDataSetChanged();
                // The price button appears only after a color pick, and a new type pick hides it
                // again.
                tv_get_price.setVisibility(View.VISIBLE);
            }
        });

        tv_get_price.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the four ids at the current positions and closes the sheet at once. It
                // does not wait for the price reply, which arrives in getPriceSuccess.
                Map<String, Object> map = new HashMap<>();
                // result is the same list object that SubCategorySuccess stores in typeList, so
                // this id matches the one getPriceSuccess later reads from typeList.
                map.put("labelId", result.get(typePosition).getId());
                map.put("styleId", styleList.get(stylePosition).getId());
                map.put("modelId", modelList.get(modelPosition).getId());
                map.put("qualityId", colorList.get(colorPosition).getId());
                mSubPresenter.getPrice(map);
                dialog.dismiss();
            }
        });

        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Example: a 2000 px screen height gives a sheet 1500 px tall.
        layoutParams.height = (int) (ScreenSizeUtils.getInstance(this).getScreenHeight() * 0.75f);
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);
        dialog.show();
    }
    /**
     * Defaults to slot 1, so an upload before either slot is tapped fills giv_one.
     */
    int clickPos = 1;
    /**
     * The picker dialog is created once and then reused, while its listener is set again on every
     * call. The album and the camera each ask the base class for a single image.
     */
    private void showHeadImageDialog() {
        if (headerImgDialog == null) {
            headerImgDialog = new PickHeaderImgDialog(this);
        }
        headerImgDialog.setonClickListener(new PickHeaderImgDialog.onClickListener() {
            @Override
            public void picture() {
                startOpenPhotoAlbum(1, false);
            }

            @Override
            public void camera() {
                startOpenCamera(1, false);
            }
        });

        headerImgDialog.show();
    }

    /**
     * Left empty: photos are uploaded through the OSS helper in initMediaResult, not through the
     * presenter.
     */
    @Override
    public void UpLoadImgSuccess(Object s) {

    }

    @Override
    public void UpLoadImgFail(String errorCode) {

    }

    /**
     * The standard is kept only when the reply succeeds and carries a non-empty text. A failed
     * reply shows the server message, and standard keeps its previous value.
     */
    @Override
    public void HmRecycleStandardSuccess(HmRecycleStandardBean bean) {
        if (bean.isSuccess() && bean.getCode().equals("0")) {
            if (bean.getResult() != null && !TextUtils.isEmpty(bean.getResult().getStandard())) {
                standard = bean.getResult().getStandard();
            }
        } else {
            ToastUtils.show(this, bean.getMessage());
        }
    }

    @Override
    public void HmRecycleStandardFail(String errorCode) {

    }

    /**
     * Shows the free count and the other remaining count. The bar's max is freeNum and its
     * progress is freeNum minus recycleNum. Example: free 5 and recycle 2 give a bar at 3 of 5 and
     * the text "3/5". Either branch of the vip check produces this same display.
     */
    @Override
    public void HmRecycleSurPlusSuccess(HmRecycleSurPlusBean HmRecycleSurPlusBean) {


        if (HmRecycleSurPlusBean.isSuccess() && HmRecycleSurPlusBean.getCode().equals("0")) {
            if (HmRecycleSurPlusBean.getResult() != null) {
                tv_surplus.setText(HmRecycleSurPlusBean.getResult().getFreeNum() + "件回收权限");
                tv_other_surplus.setText("（其他剩余：" + HmRecycleSurPlusBean.getResult().getRecycleNum() + "）");
                if (vip == -1 && !(StringUtil.isActivityInStack(this))) {
                    prog.setMax(HmRecycleSurPlusBean.getResult().getFreeNum());
                    prog.setProgress(HmRecycleSurPlusBean.getResult().getFreeNum() - HmRecycleSurPlusBean.getResult().getRecycleNum());
                    tv_pro_num.setText((HmRecycleSurPlusBean.getResult().getFreeNum() - HmRecycleSurPlusBean.getResult().getRecycleNum()) + "/" + HmRecycleSurPlusBean.getResult().getFreeNum());
                } else {
                    prog.setMax(HmRecycleSurPlusBean.getResult().getFreeNum());
                    prog.setProgress(HmRecycleSurPlusBean.getResult().getFreeNum() - HmRecycleSurPlusBean.getResult().getRecycleNum());
                    tv_pro_num.setText((HmRecycleSurPlusBean.getResult().getFreeNum() - HmRecycleSurPlusBean.getResult().getRecycleNum()) + "/" + HmRecycleSurPlusBean.getResult().getFreeNum());
                }
            }
        } else {
            ToastUtils.show(this, HmRecycleSurPlusBean.getMessage());
        }
    }

    @Override
    public void HmRecycleSurPlusFail(String errorCode) {

    }

    /**
     * A successful level reply requests the quota with an empty registrationId and then stores the
     * level in vip.
     */
    @Override
    public void HmRecycleDialogSuccess(UserLevelBean HmRecycleDialogBean) {
        if (HmRecycleDialogBean.isSuccess() && HmRecycleDialogBean.getCode().equals("0")) {
            Map<String, Object> map = new HashMap<>();
            map.put("registrationId", "");
            mSubPresenter.HmRecycleSurPlus(map);
            vip = HmRecycleDialogBean.getResult();
        }
    }

    @Override
    public void HmRecycleDialogFail(String errorCode) {

    }

    /**
     * Entries named shoes and bags are removed before the sheet opens with the remaining types.
     * typeList then points to that same list, and the lower lists are emptied for the new sheet.
     */
    @Override
    public void SubCategorySuccess(SubCategoryBean SubCategoryBean) {
        if (SubCategoryBean.isSuccess() && SubCategoryBean.getCode().equals("0")) {
            for(int i=0;i<SubCategoryBean.getResult().size();i++){
                if(SubCategoryBean.getResult().get(i).getName().equals("鞋子")){
                    SubCategoryBean.getResult().remove(i);
                }
            }
            for(int i=0;i<SubCategoryBean.getResult().size();i++){
                if(SubCategoryBean.getResult().get(i).getName().equals("包包")){
                    SubCategoryBean.getResult().remove(i);
                }
            }
            BottomDialog(SubCategoryBean.getResult());
            typeList.clear();
            typeList = SubCategoryBean.getResult();
            styleList.clear();
            modelList.clear();
            colorList.clear();
        }
    }

    @Override
    public void SubCategoryFail(String errorCode) {

    }

    /**
     * Replaces the style list with the reply and shows it in the current sheet's style grid.
     */
    @Override
    public void SubCategorySuccess2(SubCategoryBean SubCategoryBean) {
        if (SubCategoryBean.isSuccess() && SubCategoryBean.getCode().equals("0")) {
            styleList = SubCategoryBean.getResult();
            styleAdapter.setList(SubCategoryBean.getResult());
            styleAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void SubCategoryFail2(String errorCode) {

    }

    /**
     * Replaces the model list with the reply and redraws the model grid.
     */
    @Override
    public void SubCategorySuccess3(SubCategoryBean SubCategoryBean) {
        if (SubCategoryBean.isSuccess() && SubCategoryBean.getCode().equals("0")) {
            modelList = SubCategoryBean.getResult();
            modelAdapter.setList(SubCategoryBean.getResult());
            modelAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void SubCategoryFail3(String errorCode) {

    }

    /**
     * Replaces the color list with the reply. Each entry's info text is shown once it is picked.
     */
    @Override
    public void SubCategorySuccess4(SubCategoryBean SubCategoryBean) {
        if (SubCategoryBean.isSuccess() && SubCategoryBean.getCode().equals("0")) {
            colorList = SubCategoryBean.getResult();
            colorAdapter.setList(SubCategoryBean.getResult());
            colorAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void SubCategoryFail4(String errorCode) {

    }

    /**
     * The price in the reply is divided by 100 before it is stored, so 1250 becomes 12.5. The bean
     * takes names and ids from all four lists at the saved positions, plus the mUrlItems list. The
     * activity then opens the price screen and finishes, so Back does not return here.
     */
    @Override
    public void getPriceSuccess(RecyclePriceBean RecyclePriceBean) {
        if (RecyclePriceBean.isSuccess() && RecyclePriceBean.getCode().equals("0")) {
            double getPrice = RecyclePriceBean.getResult() / 100.0;
            RecycleListBean recycleListBean = new RecycleListBean();
            recycleListBean.setType(typeList.get(typePosition).getName());
            recycleListBean.setTypeId(typeList.get(typePosition).getId());
            recycleListBean.setStyle(styleList.get(stylePosition).getName());
            recycleListBean.setStyleId(styleList.get(stylePosition).getId());
            recycleListBean.setModel(modelList.get(modelPosition).getName());
            recycleListBean.setModelId(modelList.get(modelPosition).getId());
            recycleListBean.setColor(colorList.get(colorPosition).getName());
            recycleListBean.setColorId(colorList.get(colorPosition).getId());
            recycleListBean.setPrice(getPrice);
            recycleListBean.setResult(mUrlItems);
            recycleListBeans.add(recycleListBean);
            Intent intent = new Intent(this, RecyclePriceInfoActivity.class);
            intent.putExtra("category", category);
            intent.putExtra("content", content);
            intent.putExtra("RecycleName", RecycleName);
            // The cast works because recycleListBeans was created as an ArrayList, which is
            // Serializable.
            intent.putExtra("recycleListBeans", (Serializable) recycleListBeans);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void getPriceFail(String errorCode) {

    }

    /**
     * Shows the standard HTML, wrapped by HtmlData.getHtmlData, in a centered WebView dialog. The
     * dialog is 80% of the screen width and 60% of its height, so a 1080 px wide screen gives 864
     * px, and a tap outside closes it.
     */
    private void showVipDialog() {

        final Dialog dialog = new Dialog(this, R.style.NormalDialogStyle);
        View view = View.inflate(this, R.layout.dialog_recycle_standard, null);
        TextView tv_title = view.findViewById(R.id.tv_recycle_name);
        tv_title.setText(RecycleName + "回收标准");
        WebView web = view.findViewById(R.id.web);
        WebSettings settings = web.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setBuiltInZoomControls(true);
        settings.setSupportZoom(true);
        settings.setGeolocationEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAppCacheEnabled(true);
        settings.setSupportMultipleWindows(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setAllowContentAccess(true);
        settings.setAllowFileAccessFromFileURLs(true);
        settings.setAllowUniversalAccessFromFileURLs(true);

        // With a null base URL the HTML is loaded as inline data and has no page address to
        // resolve relative links against.
        web.loadDataWithBaseURL(null, HtmlData.getHtmlData(standard), "text/html", "utf-8", null);


        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = (int) (ScreenSizeUtils.getInstance(CommonApplication.gContext).getScreenWidth() * 0.80f);
        layoutParams.height = (int) (ScreenSizeUtils.getInstance(CommonApplication.gContext).getScreenHeight() * 0.60f);
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);
        dialog.show();
    }

}
