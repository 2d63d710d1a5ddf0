/*
 * Collects photos and two option choices for an item to be recycled, asks the presenter for a
 * price, and hands the result to RecycleShosePriceInfoActivity. initData and initView send
 * presenter requests for two option lists, the recycle standard and the user level, and the
 * matching success callbacks store the answers in fields. Taps on the GIF, the grid or
 * tv_reclcle_pic set index and open the photo picker. initMediaResult uploads the picked image and
 * fills mUrlItems slot by slot. Once the fourth slot is filled, BottomDialog collects a type and a
 * color whose positions drive getPrice, and getPriceSuccess builds the entry and moves on.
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
import com.dorrovio.jisuban.hm.fragment.replace.adapter.RecycleImageAdapter;
import com.dorrovio.jisuban.hm.fragment.replace.adapter.RecycleTypeAdaprer;
import com.dorrovio.jisuban.hm.fragment.replace.mvp.RecycleShoseFirstStepController;
import com.dorrovio.jisuban.hm.fragment.replace.mvp.RecycleShoseFirstStepPrestener;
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
 * Implements the IView callbacks that the presenter calls back into. Every request goes through
 * mSubPresenter, which is built by initSubInject.
 */
public class RecycleShoseFirstStepActivity extends BasePhotoMVPActivity<RecycleShoseFirstStepPrestener> implements RecycleShoseFirstStepController.IView {
    ImageView img_back;
    TextView tv_surplus;
    TextView tv_other_surplus;
    TextView tv_pro_num;
    ProgressBar prog;
    GifImageView giv_first;
    TextView tv_reclcle_pic;

    TextView tv_recycle_standard;
    TextView tv_recycle_xieyi;
    TextView tv_reclcle_tip;

    TextView center_title;
    LinearLayout llyt_title;
    ImageView iv_reclcle_vip;
    /**
     * Display name read from the intent. It is used in the title and in the standard dialog, and
     * is forwarded unchanged to the next screen.
     */
    String RecycleName;
    /**
     * Category read from the intent. It is sent with the standard request and forwarded to the
     * price screen.
     */
    String category;
    String content;

    /**
     * HTML of the recycle standard, set by HmRecycleStandardSuccess. It stays null until a
     * successful, non-empty response arrives, so a tap on tv_recycle_standard before then passes
     * null to the viewer.
     */
    String standard;

    /**
     * Result of the user-level request. It is 0 until HmRecycleDialogSuccess sets it, and the
     * quota display compares it with -1.
     */
    int vip;
    RecycleTypeAdaprer typeAdaprer;
    /**
     * Index into typeList chosen in the bottom sheet. It stays 0 if the user never taps a type, so
     * the first entry is then used for the price request.
     */
    int typePosition;
    /**
     * Index into colorList. It is set when a color row is tapped, which is also the step that
     * reveals the price button.
     */
    int colorPosition;
    RecycleColorAdapter colorAdapter;

    /**
     * Entries handed to the price screen. BottomDialog clears it, so the list sent on holds only
     * the entry added after the latest sheet.
     */
    List<RecycleListBean> recycleListBeans = new ArrayList<>();

    /**
     * Filled by SubCategorySuccess and SubCategorySuccess4. The callbacks point these fields at
     * the response's lists rather than copying into them.
     */
    List<SubCategoryBean.ResultDTO> typeList = new ArrayList<>();
    List<SubCategoryBean.ResultDTO> colorList = new ArrayList<>();

    ////////////////////////////////////////////////////////////////////////////////////////////////////////
    ////////////////////////////////////////图片合集////////////////////////////////////////////////////

    private List<String> mImageUrlItems = new ArrayList<>();
    /**
     * Backs the image grid. It holds uploaded URLs followed by one fixed placeholder image until
     * four photos are in, so the last cell acts as the add-photo cell.
     */
    private List<String> mUrlItems = new ArrayList<>();////////多张图片上传(上传后的地址)///////
    /**
     * Each value is the bucket key of an uploaded file. The map's size is compared with mediaSize
     * to tell when the whole batch has finished.
     */
    private LinkedHashMap<String, String> pathKeyMap = new LinkedHashMap<>();////用于存储objectKey和对应的图片path

    private RecyclerView rv_image;
    RecycleImageAdapter imageAdapter;
    /**
     * Created on first use and reused afterwards.
     */
    private PickHeaderImgDialog headerImgDialog;
    /**
     * 选择照片的数量
     ***/
    private int mediaSize;
    /**
     * Holds the last key built by setBucketObjectKey.
     */
    private String bucketObjectKey;
    /**
     * 点击的第几个图片
     */
    int index = 0;

    TextView tv_recycle_content;

    @Override
    public int getLayoutId() {
        return R.layout.activity_recycle_shose_first_step;
    }

    @Override
    public void initData() {
        // Requests the first option list (type 101 under parent 1003). Its answer fills typeList
        // in SubCategorySuccess.
        Map<String, Object> map = new HashMap<>();
        map.put("parentId", "1003");
        map.put("type", "101");
        mSubPresenter.SubCategory(map);

        // Second list (type 103). Its answer fills colorList through SubCategorySuccess4.
        Map<String, Object> map4 = new HashMap<>();
        map4.put("parentId", "1003");
        map4.put("type", "103");
        mSubPresenter.SubCategory4(map4);
    }

    @Override
    public void initView() {
        // Any extra may be absent. content is shown only when it is non-empty, but RecycleName is
        // concatenated as it is, so a missing name puts "null" in front of the title suffix.
        category = getIntent().getStringExtra("category");
        RecycleName = getIntent().getStringExtra("RecycleName");
        content = getIntent().getStringExtra("content");

        // Both lists start empty so that the upload slot logic begins at its size-0 case.
        mImageUrlItems.clear();
        mUrlItems.clear();
        center_title = findViewById(R.id.center_title);
        tv_recycle_content = findViewById(R.id.tv_recycle_content);
        if (!TextUtils.isEmpty(content)) {
            tv_recycle_content.setText(content);
        }

        rv_image = findViewById(R.id.rv_image);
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

        center_title.setText(RecycleName + "回收");

        llyt_title.setBackgroundColor(ContextCompat.getColor(RecycleShoseFirstStepActivity.this, R.color.color_f7f7f7));

        // Three columns, so the four image cells wrap onto a second row.
        rv_image.setLayoutManager(new GridLayoutManager(this, 3));
        rv_image.setAdapter(imageAdapter = new RecycleImageAdapter(R.layout.item_recycle_shose_image, mUrlItems));

        // Tapping a cell makes that cell the target of the next upload. The last cell is the
        // placeholder, which the upload code treats as adding a new photo.
        imageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                index = position;
                showHeadImageDialog();
            }
        });

        // Fetches the standard text for this category into standard.
        Map<String, Object> map = new HashMap<>();
        map.put("category", category);
        mSubPresenter.HmRecycleStandard(map);

        // Starts the user-level request. Its success callback chains the quota request.
        mSubPresenter.HmRecycleDialog();
        // Builds the tip in grey with the rejection limit 3 in green. The tip says that items
        // whose details or photos don't match get sent back, and that after three returns they can
        // no longer be recycled.
        RxTextTool.getBuilder("", RecycleShoseFirstStepActivity.this)
                .setAlign(Layout.Alignment.ALIGN_NORMAL)
                .append("温馨提示：请准确选择物品相关信息及照片，如与实物不符，会被打回，打回次数达到")
                .setProportion(1.0f)
                .setForegroundColor(getResources().getColor(R.color.color_999999))
                .append("3").setProportion(1.0f).setForegroundColor(getResources().getColor(R.color.color_32B952))
                .append("次后，将无法进行回收")
                .setProportion(1.0f).setForegroundColor(getResources().getColor(R.color.color_999999))
                .into(tv_reclcle_tip);

    }

    @Override
    public void setListener() {
        // Keeps whatever listeners the base photo activity installs.
        super.setListener();
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tv_reclcle_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Targets the last cell, which is the placeholder once any photo exists, so the
                // upload appends. With an empty list index becomes -1, which also falls into the
                // append branch.
                index = mUrlItems.size() - 1;
                showHeadImageDialog();

            }
        });

        giv_first.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Leaves index unchanged, 0 on a first tap. With an empty list that takes the
                // size-0 branch and creates the first photo plus a placeholder.
                showHeadImageDialog();
            }
        });
        tv_recycle_standard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                Intent intent = new Intent(RecycleShoseFirstStepActivity.this, WebContentActivity.class);
                // Passes the stored standard as HTML for WebContentActivity to render.
                intent.putExtra("standard", standard);
                intent.putExtra("titleName", "回收标准");
                startActivity(intent);
            }
        });

        tv_recycle_xieyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                Intent intent = new Intent(RecycleShoseFirstStepActivity.this, WebContentActivity.class);
                // A fixed HTML agreement shown in the same viewer. It covers coin estimates,
                // payout (50% on receipt, the rest over three months), monthly limits per
                // category, and the review rules, including the three-rejection limit.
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
                intent.putExtra("titleName","回收协议");
                startActivity(intent);
            }
        });
    }

    @Override
    protected RecycleShoseFirstStepPrestener initSubInject() {
        return new RecycleShoseFirstStepPrestener(this);
    }

    @Override
    public void HmRecycleDialogSuccess(UserLevelBean userLevelBean) {
        // Only a successful response with code "0" sends the quota request and sets vip. Otherwise
        // vip keeps its previous value.
        if (userLevelBean.isSuccess() && userLevelBean.getCode().equals("0")) {
            Map<String, Object> map = new HashMap<>();
            // registrationId is sent as an empty string.
            map.put("registrationId", "");
            mSubPresenter.HmRecycleSurPlus(map);

            vip = userLevelBean.getResult();
        }
    }

    @Override
    public void HmRecycleDialogFail(String msg) {

    }

    @Override
    public void HmRecycleStandardSuccess(HmRecycleStandardBean hmRecycleStandardBean) {
        if (hmRecycleStandardBean.isSuccess() && hmRecycleStandardBean.getCode().equals("0")) {
            if (hmRecycleStandardBean.getResult() != null) {
                if (!TextUtils.isEmpty(hmRecycleStandardBean.getResult().getStandard())) {
                    // An empty standard is ignored, so an earlier value is not overwritten.
                    standard = hmRecycleStandardBean.getResult().getStandard();
                }
            }
        } else {
            // Shows the server message when success is false or the code isn't "0".
            ToastUtils.show(RecycleShoseFirstStepActivity.this, hmRecycleStandardBean.getMessage());
        }
    }

    @Override
    public void HmRecycleStandardFail(String msg) {

    }

    @Override
    public void HmRecycleSurPlusSuccess(HmRecycleSurPlusBean hmRecycleSurPlusBean) {
        if (hmRecycleSurPlusBean.isSuccess() && hmRecycleSurPlusBean.getCode().equals("0")) {
            if (hmRecycleSurPlusBean.getResult() != null) {
                // freeNum feeds the main label and recycleNum feeds the "other remaining" label.
                // For example, 10 and 3 give "10件回收权限" and "（其他剩余：3）".
                tv_surplus.setText(hmRecycleSurPlusBean.getResult().getFreeNum() + "件回收权限");
                tv_other_surplus.setText("（其他剩余：" + hmRecycleSurPlusBean.getResult().getRecycleNum() + "）");

                // Both branches set the bar the same way: max freeNum, progress freeNum minus
                // recycleNum. So freeNum 10 and recycleNum 3 give progress 7 and the text "7/10".
                if (vip == -1 && !StringUtil.isActivityInStack(this)) {
                    prog.setMax(hmRecycleSurPlusBean.getResult().getFreeNum());
                    prog.setProgress(hmRecycleSurPlusBean.getResult().getFreeNum() - hmRecycleSurPlusBean.getResult().getRecycleNum());
                    tv_pro_num.setText((hmRecycleSurPlusBean.getResult().getFreeNum() - hmRecycleSurPlusBean.getResult().getRecycleNum()) + "/" + hmRecycleSurPlusBean.getResult().getFreeNum());
                } else {
                    prog.setMax(hmRecycleSurPlusBean.getResult().getFreeNum());
                    prog.setProgress(hmRecycleSurPlusBean.getResult().getFreeNum() - hmRecycleSurPlusBean.getResult().getRecycleNum());


                    tv_pro_num.setText((hmRecycleSurPlusBean.getResult().getFreeNum() - hmRecycleSurPlusBean.getResult().getRecycleNum()) + "/" + hmRecycleSurPlusBean.getResult().getFreeNum());

                }
            }
        } else {
            ToastUtils.show(RecycleShoseFirstStepActivity.this, hmRecycleSurPlusBean.getMessage());
        }
    }

    @Override
    public void HmRecycleSurPlusFail(String msg) {

    }

    @Override
    public void SubCategorySuccess(SubCategoryBean subCategoryBean) {
        if (subCategoryBean.isSuccess() && subCategoryBean.getCode().equals("0")) {
            typeList.clear();
            // The field now refers to the response list. typeAdaprer is rebuilt from this field
            // each time BottomDialog opens, so a later answer shows up on the next open.
            typeList = subCategoryBean.getResult();

        }
    }

    @Override
    public void SubCategoryFail(String msg) {

    }

    @Override
    public void SubCategorySuccess4(SubCategoryBean subCategoryBean) {
        if (subCategoryBean.isSuccess() && subCategoryBean.getCode().equals("0")) {
            // Replaces the field, then pushes the new list into an existing adapter so an open
            // sheet redraws with it.
            colorList = subCategoryBean.getResult();
            // the adapter only exists once the bottom dialog has been shown
            if (colorAdapter != null) {
                colorAdapter.setList(colorList);
                colorAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void SubCategoryFail4(String msg) {

    }

    @Override
    public void getPriceSuccess(RecyclePriceBean recyclePriceBean) {
        if (recyclePriceBean.isSuccess() && recyclePriceBean.getCode().equals("0")) {
            // The result is divided by 100.0, so 2350 becomes 23.5.
            double price = recyclePriceBean.getResult() / 100.0;

            RecycleListBean recycleListBean = new RecycleListBean();
            // Takes names and ids from the current lists at the positions chosen in BottomDialog.
            recycleListBean.setType(typeList.get(typePosition).getName());
            recycleListBean.setTypeId(typeList.get(typePosition).getId());
            recycleListBean.setColor(colorList.get(colorPosition).getName());
            recycleListBean.setColorId(colorList.get(colorPosition).getId());
            recycleListBean.setPrice(price);
            // Attaches mUrlItems, the grid's list of uploaded URLs.
            recycleListBean.setResult(mUrlItems);

            recycleListBeans.add(recycleListBean);

            Intent intent = new Intent(this, RecycleShosePriceInfoActivity.class);
            intent.putExtra("category", category);
            intent.putExtra("content", content);
            intent.putExtra("RecycleName", RecycleName);
            // Sent as a Serializable extra, so the list and RecycleListBean have to serialize for
            // the intent to carry them.
            intent.putExtra("recycleListBeans", (Serializable) recycleListBeans);
            startActivity(intent);
            // Finishing means going back from the price screen does not return here.
            finish();
        }
    }

    @Override
    public void getPriceFail(String msg) {

    }

    /**
     * Bottom sheet opened after the fourth upload. Type rows set typePosition, color rows set
     * colorPosition and reveal tv_get_price, and a tap on tv_get_price requests the price and
     * closes the sheet.
     */
    private void BottomDialog() {
        final Dialog dialog = new Dialog(RecycleShoseFirstStepActivity.this, R.style.NormalDialogStyle);
        View view = View.inflate(this, R.layout.dialog_recycle_shose_info, null);
        RecyclerView rvType = view.findViewById(R.id.rv_type);
        TextView tv_type = view.findViewById(R.id.tv_type_two);
        RecyclerView rvColor = view.findViewById(R.id.rv_color);
        TextView tv_type_four = view.findViewById(R.id.tv_type_four);
        TextView tv_get_price = view.findViewById(R.id.tv_get_price);

        // Cleared on every open, so getPriceSuccess adds exactly one entry for this sheet's
        // choice.
        recycleListBeans.clear();

        rvType.setLayoutManager(new LinearLayoutManager(RecycleShoseFirstStepActivity.this));
        // The adapter is rebuilt from the current typeList on each open, and the field holds it
        // for the click handler.
        rvType.setAdapter(typeAdaprer = new RecycleTypeAdaprer(R.layout.item_recycle_type, typeList));
        typeAdaprer.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                typePosition = position;
                // Single selection: every row is unflagged before the tapped one is flagged, then
                // the whole list redraws.
                for (int i = 0; i < typeList.size(); i++) {
                    typeList.get(i).setSelect(false);
                }
                typeList.get(position).setSelect(true);
                typeAdaprer.notifyDataSetChanged();
            }
        });

        rvColor.setLayoutManager(new LinearLayoutManager(RecycleShoseFirstStepActivity.this));
        rvColor.setAdapter(colorAdapter = new RecycleColorAdapter(R.layout.item_recycle_color, colorList));
        colorAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                colorPosition = position;
                // Shows the chosen color's name in tv_type_four.
                tv_type_four.setText(colorList.get(position).getName());
                for (int i = 0; i < colorList.size(); i++) {
                    colorList.get(i).setSelect(false);
                }
                colorList.get(position).setSelect(true);
                colorAdapter.notifyDataSetChanged();
                // The price button is made visible only here, so a color must be chosen before a
                // price can be requested.
                tv_get_price.setVisibility(View.VISIBLE);
            }
        });


        tv_get_price.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, Object> map = new HashMap<>();
                // styleId and qualityId come from the two selections. modelId and labelId are
                // fixed values sent as they are.
                map.put("styleId", typeList.get(typePosition).getId());
                map.put("modelId", "1017");
                map.put("labelId", "1003");
                map.put("qualityId", colorList.get(colorPosition).getId());
                mSubPresenter.getPrice(map);

                // Closes at once. The answer arrives in getPriceSuccess, which opens the next
                // screen.
                dialog.dismiss();
            }
        });

        dialog.setContentView(view);
        // Taps outside the sheet do not close it.
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Full width, docked at the bottom, 75% of screen height. A 1600 px screen gives 1200 px.
        lp.height = (int) (ScreenSizeUtils.getInstance(RecycleShoseFirstStepActivity.this).getScreenHeight() * 0.75f);
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        dialog.show();
    }

    /**
     * 选择图片上传
     */
    private void showHeadImageDialog() {
        // The dialog is created once. Its listener is reassigned on every call.
        if (headerImgDialog == null) {
            headerImgDialog = new PickHeaderImgDialog(this);
        }
        headerImgDialog.setonClickListener(new PickHeaderImgDialog.onClickListener() {
            @Override
            public void picture() {
                // Both options pass 1 and false to the base activity's album and camera starters.
                startOpenPhotoAlbum(1, false);
            }

            @Override
            public void camera() {
                startOpenCamera(1, false);
            }
        });
        headerImgDialog.show();
    }

    @Override
    protected String setBucketObjectKey() {
        // Each call builds a new key from the prefix and the formatted current time, stores it in
        // the field and returns it.
        bucketObjectKey = "huanma/" + DateTimeUtils.getOssFormatTime(System.currentTimeMillis());
        return bucketObjectKey;
    }

    @Override
    public void initMediaResult(List<String> result) {
        // A null or empty pick returns early, before any progress dialog is shown.
        if (result == null || result.size() < 1) {
            return;
        }
        // Number of files in this batch. Upload successes are counted against it.
        mediaSize = result.size();
        // Cleared for each batch so its size counts only this batch's finished uploads.
        pathKeyMap.clear();
        mImageUrlItems.addAll(result);
        showProgress("正在上传图片");
        // onSuccessUpload receives the object key, the bucket key and a base URL for an uploaded
        // file.
        uploadListAliOss("huanma/", result, "recycle", new AliOssUploadCallBack() {
            @Override
            public void onSuccessUpload(PutObjectResult putObjectResult, String objectKey, String bucketObjectKey, String url) {
                pathKeyMap.put(objectKey, bucketObjectKey);
                // The full image address is the base URL followed by the bucket key.
                final String urls = url + bucketObjectKey;
                Log.i("FXR", "onSuccessUpload: " + putObjectResult);
                // Progress hides only once the success count reaches the batch size.
                // onFailedUpload hides it on a failure.
                if (mediaSize == pathKeyMap.size()) {
                    hideProgress();
                }

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                // Tapping an existing photo that isn't in the last cell replaces it in place. The
                // cell count stays the same and no sheet opens.
                if (index != mUrlItems.size() - 1 && mUrlItems.size() != 0) {//当点击的是非最后一个 ， 并且数组中原有图片不是空
                    mUrlItems.remove(index);
                    mUrlItems.add(index, urls);
                } else {
                    // Otherwise the photo fills the last cell and a new placeholder follows it:
                    // size 0 becomes 2, 2 becomes 3, and 3 becomes 4.
                    if (mUrlItems.size() == 0) {
                        mUrlItems.add(0, urls);
                        mUrlItems.add(1, "https://cdn.example/recycle/6ec88438b5974184b73c47bfb9731ec2.jpg");
                    } else if (mUrlItems.size() == 2) {
                        mUrlItems.remove(1);
                        mUrlItems.add(1, urls);
                        mUrlItems.add(2, "https://cdn.example/recycle/1b03d16c3db94d62b30a81f0d0478a16.jpg");
                    } else if (mUrlItems.size() == 3) {
                        mUrlItems.remove(2);
                        mUrlItems.add(2, urls);
                        mUrlItems.add(3, "https://cdn.example/recycle/dc06614a46874f5889060f163fcb2af8.jpg");
                    } else if (mUrlItems.size() == 4) {
                        // At size 4 the last placeholder is replaced and none is added, so four
                        // photos remain and the option sheet opens. Tapping the fourth photo again
                        // runs this branch and reopens the sheet.
                        mUrlItems.remove(3);
                        mUrlItems.add(3, urls);

                        // This runs inside the upload callback, which comes on the UI thread, so
                        // runOnUiThread opens the dialog at once.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                BottomDialog();
                            }
                        });
                    }
                }
                    }
                });

                // The grid refresh goes through runOnUiThread as well. After the first upload the
                // grid replaces the intro GIF.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The grid takes the place of the intro GIF once a photo has been
                        // uploaded.
                        rv_image.setVisibility(View.VISIBLE);
                        giv_first.setVisibility(View.GONE);


                        // Re-binds the adapter to mUrlItems and redraws every cell.
                        imageAdapter.setList(mUrlItems);
                        imageAdapter.notifyDataSetChanged();
                    }
                });
            }

            @Override
            public void onFailedUpload(String msg) {
                // A failed upload leaves mUrlItems and index as they were, so the user can retry
                // the same cell.
                ToastUtils.show(RecycleShoseFirstStepActivity.this, "上传失败，请重试");
                hideProgress();
            }

            @Override
            public void onUploadProgress(long progress) {

            }
        });

    }

    @Override
    public void UpLoadImgSuccess(Object o) {

    }

    @Override
    public void UpLoadImgFail(String msg) {

    }


    /**
     * Centered dialog that renders the standard HTML in a WebView under a title built from
     * RecycleName.
     */
    private void showVipDialog() {
        final Dialog dialog = new Dialog(RecycleShoseFirstStepActivity.this, R.style.NormalDialogStyle);
        View view = View.inflate(this, R.layout.dialog_recycle_standard, null);
        TextView tv_recycle_name = view.findViewById(R.id.tv_recycle_name);

        tv_recycle_name.setText(RecycleName + "回收标准");

        WebView web = view.findViewById(R.id.web);

        WebSettings settings = web.getSettings();
        settings.setJavaScriptEnabled(true); //支持js

        settings.setUseWideViewPort(true);//将图片调整到适合webView的大小

        settings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小


        settings.setBuiltInZoomControls(true);
        settings.setSupportZoom(true); //支持缩放

        settings.setGeolocationEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAppCacheEnabled(true);

        settings.setSupportMultipleWindows(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDefaultTextEncodingName("UTF-8");
        //设置图片、视频等资源加载
        settings.setAllowContentAccess(true);
        //设置支持跨域问题
        settings.setAllowFileAccessFromFileURLs(true);
        settings.setAllowUniversalAccessFromFileURLs(true);
        // 加载需要显示的网页
        String data = HtmlData.getHtmlData(standard);
        // Loads the markup directly with a null base URL and UTF-8 encoding.
        web.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
        dialog.setContentView(view);
        // Unlike the bottom sheet, this dialog closes on an outside tap.
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Sizes come from the application context's screen: 80% of the width and 60% of the
        // height, so 1080×1920 gives 864×1152.
        lp.width = (int) (ScreenSizeUtils.getInstance(CommonApplication.gContext).getScreenWidth() * 0.80f);
        lp.height = (int) (ScreenSizeUtils.getInstance(CommonApplication.gContext).getScreenHeight() * 0.60f);
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        dialog.show();

    }
}
