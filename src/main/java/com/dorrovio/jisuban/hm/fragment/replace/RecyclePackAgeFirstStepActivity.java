/*
 * Collects up to six photos of an item, uploads each to object storage and then opens a bottom
 * sheet where the user picks a style and a quality grade before a price is requested. On success,
 * the photos, choices and price go to RecyclePackAgePriceInfoActivity. Start-up requests sent
 * through the presenter fill typeList, colorList, standard, vip and the quota views through the
 * IView callbacks. mUrlItems is shared with the grid adapter: initMediaResult edits it in place,
 * and index picks the slot. BottomDialog reads typeList and colorList, so both sub-category
 * responses must have arrived before the sixth photo is stored.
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

import androidx.annotation.NonNull;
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
import com.dorrovio.jisuban.hm.fragment.replace.mvp.RecyclePackAgeFirstStepController;
import com.dorrovio.jisuban.hm.fragment.replace.mvp.RecyclePackAgeFirstStepPrestener;
import com.dorrovio.jisuban.hm.ui.RxTextTool;
import com.dorrovio.jisuban.hm.web.mvp.WebContentActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import pl.droidsonroids.gif.GifImageView;

public class RecyclePackAgeFirstStepActivity extends BasePhotoMVPActivity<RecyclePackAgeFirstStepPrestener> implements RecyclePackAgeFirstStepController.IView {
    ImageView img_back,iv_reclcle_vip;
    TextView tv_surplus,tv_other_surplus;
    private RecyclerView rv_image;
    TextView tv_reclcle_pic,tv_recycle_standard,center_title,tv_pro_num,tv_recycle_xieyi,tv_recycle_content,tv_reclcle_tip;
    LinearLayout llyt_title;
    RecycleImageAdapter imageAdapter;
    RecycleColorAdapter colorAdapter;
    ProgressBar prog;
    private PickHeaderImgDialog headerImgDialog;
    /**
     * Intent extras read in initView. All three are forwarded unchanged to the price screen in
     * getPriceSuccess.
     */
    String category,RecycleName,content;
    GifImageView giv_first;
    /**
     * 图片list
     */
    private List<String> mImageUrlItems = new ArrayList<>();
    /**
     * 提交的url集合
     */
    private List<String> mUrlItems = new ArrayList<>();
    /**
     * Number of local paths in the current upload batch. Compared with pathKeyMap's size to decide
     * when the progress indicator can be hidden.
     */
    private int mediaSize;
    private String bucketObjectKey;
    /**
     * Maps each uploaded local path to its storage key. It is cleared at the start of every batch,
     * so its size counts only the current batch's finished uploads.
     */
    private LinkedHashMap<String, String> pathKeyMap = new LinkedHashMap<>();
    /**
     * Slot in mUrlItems that the next finished upload writes to. The tile tap, the text entry
     * point and the six-photo branch of the upload callback read or set it.
     */
    int index=0;
    /**
     * Cleared each time BottomDialog opens and appended once per successful price response. It is
     * then passed to the next screen as a Serializable extra.
     */
    List<RecycleListBean> recycleListBeans=new ArrayList<>();
    RecycleTypeAdaprer typeAdaprer;
    /**
     * Replaced wholesale by SubCategorySuccess. BottomDialog builds its type adapter from whatever
     * list this field holds at that moment.
     */
    List<SubCategoryBean.ResultDTO> typeList = new ArrayList<>();
    List<SubCategoryBean.ResultDTO> colorList = new ArrayList<>();
    /**
     * Both start at 0, so the first entry of each list is used until the user taps a row in the
     * bottom sheet.
     */
    int typePosition,colorPosition;
    /**
     * HTML recycling standard set by HmRecycleStandardSuccess. It stays null if that response
     * fails or carries no text, and it is passed as is to WebContentActivity.
     */
    String standard;
    /**
     * Result of the level request, set in HmRecycleDialogSuccess. It stays 0 until that response
     * arrives.
     */
    int vip;
    @Override
    protected RecyclePackAgeFirstStepPrestener initSubInject() {
        return new RecyclePackAgeFirstStepPrestener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recycle_package_first_step;
    }

    @Override
    protected String setBucketObjectKey() {
        bucketObjectKey = "huanma/" + DateTimeUtils.getOssFormatTime(System.currentTimeMillis());
        return bucketObjectKey;
    }

    @Override
    public void initData() {
        Map<String, Object> map = new HashMap<>();
        map.put("parentId", "1004");
        map.put("type", "101");
        mSubPresenter.SubCategory(map);

        Map<String, Object> map2 = new HashMap<>();
        map2.put("parentId", "1004");
        map2.put("type", "103");
        mSubPresenter.SubCategory4(map2);
    }

    @Override
    public void loadData() {
    }

    @Override
    public void initView() {
        category = getIntent().getStringExtra("category");
        RecycleName = getIntent().getStringExtra("RecycleName");
        content= getIntent().getStringExtra("content");
        // Both lists are emptied so the photo flow starts from an empty grid. The upload callback
        // relies on this and takes its size-zero branch for the first image.
        mImageUrlItems.clear();
        mUrlItems.clear();
        center_title = findViewById(R.id.center_title);
        tv_recycle_content=findViewById(R.id.tv_recycle_content);
        if (!TextUtils.isEmpty(content)){
            tv_recycle_content.setText(content);

        }
        rv_image = findViewById(R.id.rv_image);
        tv_reclcle_pic = findViewById(R.id.tv_reclcle_pic);
        tv_recycle_standard = findViewById(R.id.tv_recycle_standard);
        giv_first = findViewById(R.id.giv_first);
        iv_reclcle_vip=findViewById(R.id.iv_reclcle_vip);
        llyt_title = findViewById(R.id.llyt_title);
        img_back = findViewById(R.id.img_back);
        tv_surplus = findViewById(R.id.tv_surplus);
        tv_other_surplus=findViewById(R.id.tv_other_surplus);
        prog = findViewById(R.id.prog);
        tv_pro_num = findViewById(R.id.tv_pro_num);
        tv_recycle_xieyi = findViewById(R.id.tv_reclcle_xieyi);
        tv_reclcle_tip = findViewById(R.id.tv_reclcle_tip);
        center_title.setText(RecycleName + "回收");
        llyt_title.setBackgroundColor(ContextCompat.getColor(this, R.color.color_f7f7f7));

        // Three-column grid. The adapter is handed mUrlItems itself, so in-place edits by the
        // upload callback appear after notifyDataSetChanged.
        rv_image.setLayoutManager(new GridLayoutManager(this, 3));
        imageAdapter = new RecycleImageAdapter(R.layout.item_recycle_shose_image, mUrlItems);
        rv_image.setAdapter(imageAdapter);
        imageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Records the tapped tile, so the next finished upload replaces that slot. The
                // text entry point appends, the GIF one leaves index unchanged.
                index=position;
                showHeadImageDialog();
            }
        });


        // The standard text is requested for the category passed in the intent. The answer lands
        // in HmRecycleStandardSuccess.
        Map<String, Object> map = new HashMap<>();
        map.put("category", category);
        mSubPresenter.HmRecycleStandard(map);

        // Level request. Its success handler stores vip and then asks for the remaining-quota
        // numbers.
        mSubPresenter.HmRecycleDialog();

        // Builds the warning from three spans with equal size. Only the middle count is drawn in
        // the highlight colour; the surrounding text is grey.
        RxTextTool.getBuilder("", RecyclePackAgeFirstStepActivity.this)
                .setAlign(Layout.Alignment.ALIGN_NORMAL)
                .append("温馨提示：请准确选择物品相关信息及照片，如与实物不符，会被打回，打回次数达到")
                .setProportion(1f)
                .setForegroundColor(getResources().getColor(R.color.color_999999))
                .append("3")
                .setProportion(1f)
                .setForegroundColor(getResources().getColor(R.color.color_32B952))
                .append("次后，将无法进行回收")
                .setProportion(1f)
                .setForegroundColor(getResources().getColor(R.color.color_999999))
                .into(tv_reclcle_tip);
    }

    @Override
    public void setListener() {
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
                // Points at the last slot, which holds the trailing fixed image when the list is
                // non-empty. With an empty list this yields -1, and the upload callback then takes
                // its size-zero branch instead.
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
                // index is left as it is. On a fresh screen it is 0 and the list is empty, so the
                // first upload fills slot 0.
                showHeadImageDialog();
            }
        });

        tv_recycle_standard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // WebContentActivity receives the HTML in the standard extra. If the standard
                // request has not succeeded yet, that extra is null.
                Intent intent = new Intent(RecyclePackAgeFirstStepActivity.this, WebContentActivity.class);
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
                // Same target screen as the standard link, but the agreement HTML is built inline
                // here rather than fetched.
                Intent intent = new Intent(RecyclePackAgeFirstStepActivity.this, WebContentActivity.class);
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

    }

    @Override
    public void HmRecycleStandardSuccess(HmRecycleStandardBean bean) {
        if (bean.isSuccess() && bean.getCode().equals("0")) {
            if (bean.getResult() != null && !TextUtils.isEmpty(bean.getResult().getStandard())) {
                standard=bean.getResult().getStandard();
            }
        } else {
            ToastUtils.show(this, bean.getMessage());
        }
    }

    @Override
    public void HmRecycleStandardFail(String mag) {

    }

    @Override
    public void UpLoadImgSuccess(Object bean) {

    }

    @Override
    public void UpLoadImgFail(String mag) {

    }

    @Override
    public void HmRecycleSurPlusSuccess(HmRecycleSurPlusBean bean) {
        if (bean.isSuccess() && bean.getCode().equals("0")) {
            if (bean.getResult() != null) {
                tv_surplus.setText(bean.getResult().getFreeNum() + "件回收权限");
                tv_other_surplus.setText("（其他剩余："+bean.getResult().getRecycleNum()+"）");
                if (vip==-1&&!StringUtil.isActivityInStack( RecyclePackAgeFirstStepActivity.this)){
                    prog.setMax(bean.getResult().getFreeNum());
                    prog.setProgress(bean.getResult().getFreeNum() - bean.getResult().getRecycleNum());
                    tv_pro_num.setText((bean.getResult().getFreeNum() - bean.getResult().getRecycleNum()) +  "/" +
                            bean.getResult().getFreeNum());
                }else {
                    prog.setMax(bean.getResult().getFreeNum());
                    prog.setProgress(bean.getResult().getFreeNum() - bean.getResult().getRecycleNum());
                    tv_pro_num.setText((bean.getResult().getFreeNum() - bean.getResult().getRecycleNum()) + "/" +
                            bean.getResult().getFreeNum());
                }

            }
        } else {
            ToastUtils.show(this, bean.getMessage());
        }
    }

    @Override
    public void HmRecycleSurPlusFail(String mag) {

    }


    @Override
    public void HmRecycleDialogSuccess(UserLevelBean bean) {
        if (bean.isSuccess() && bean.getCode().equals("0")) {
            Map<String, Object> map = new HashMap<>();
            map.put("registrationId", "");
            mSubPresenter.HmRecycleSurPlus(map);
            vip=bean.getResult();

        }
    }


    @Override
    public void HmRecycleDialogFail(String mag) {

    }


    /**
     * 返回当前选中的图片列表
     */
    @Override
    public void initMediaResult(List<String> imgUrlItems) {
        // A null or empty selection returns before anything is uploaded or the progress indicator
        // is shown.
        if (imgUrlItems == null || imgUrlItems.size() < 1) {
            return;
        }
        mediaSize = imgUrlItems.size();
        pathKeyMap.clear();
        // Local paths accumulate across batches here, while the adapter shows the uploaded URLs in
        // mUrlItems.
        mImageUrlItems.addAll(imgUrlItems);
        showProgress("正在上传图片");
        // Each image is stored under the given prefix. The callback fires once per image, on
        // success or failure.
        uploadListAliOss("huanma/", imgUrlItems, "recycle", new AliOssUploadCallBack() {
            @Override
            public void onSuccessUpload(PutObjectResult putObjectResult, String path, String key, String url) {
                pathKeyMap.put(path, key);
                // The public address is the base url returned by the upload followed by the object
                // key.
                String httpImgUrl = url + key;
                Log.i("RecycleUpload", "onSuccessUpload: " + putObjectResult);
                // The progress indicator stays up until every path in this batch has a stored key.
                // A failure hides it separately.
                if (mediaSize == pathKeyMap.size()) {
                    hideProgress();
                }
                // The slot edit runs on the UI thread. For example, with the list [A, P] and index
                // 1 from the text entry point, P is removed, B is inserted at 1 and a new fixed
                // image is added, giving [A, B, P].
                runOnUiThread(new Runnable() {
                    public void run() {
                // 最后一项是占位图时替换它并追加下一张占位图，否则替换被点击的那一项
                if(index==mUrlItems.size()-1||mUrlItems.size()==0){
                    if (mUrlItems.size()==0){
                        mUrlItems.add(0,httpImgUrl);
                        mUrlItems.add(1,"https://oss.example/recycle//3e35655ac5c5437f8bbce8810d525d36.jpg");
                    }
                    else if (mUrlItems.size()==2){
                        mUrlItems.remove(1);
                        mUrlItems.add(1,httpImgUrl);
                        mUrlItems.add(2,"https://oss.example/recycle//f7ece459ad374628a476042d2fa45cb5.jpg");
                    }
                    else if (mUrlItems.size()==3){
                        mUrlItems.remove(2);
                        mUrlItems.add(2,httpImgUrl);
                        mUrlItems.add(3,"https://oss.example/recycle//40749d7030e544edab9b361930308023.jpg");
                    }
                    else if (mUrlItems.size()==4){
                        mUrlItems.remove(3);
                        mUrlItems.add(3,httpImgUrl);
                        mUrlItems.add(4,"https://oss.example/recycle//63c63528d30d42c6a9358dae2a2dcdec.jpg");
                    }
                    else if (mUrlItems.size()==5){
                        mUrlItems.remove(4);
                        mUrlItems.add(4,httpImgUrl);
                        mUrlItems.add(5,"https://oss.example/recycle//31f71ee554e6449d841f50170bafe024.jpg");
                    }
                    else if (mUrlItems.size()==6){
                        mUrlItems.remove(5);
                        mUrlItems.add(5,httpImgUrl);
                        // The selection dialog opens after the sixth image is stored, so its data
                        // already includes all six URLs.
                        runOnUiThread(new Runnable() {
                            public void run() {
                                BottomDialog();

                            }
                        });

                    }
                } else {

                    // Here index points at an earlier uploaded image, so only that slot changes
                    // and the list length stays the same.
                    mUrlItems.remove(index);
                    mUrlItems.add(index,httpImgUrl);

                }
                    }
                });

                // Adapter and visibility changes go through runOnUiThread, so they do not
                // assume which thread this callback runs on. The grid replaces the first-photo GIF once
                // any upload succeeds.
                runOnUiThread(new Runnable() {
                    public void run() {
                        rv_image.setVisibility(View.VISIBLE);
                        giv_first.setVisibility(View.GONE);
                        imageAdapter.setList(mUrlItems);
                        imageAdapter.notifyDataSetChanged();
                    }
                });

            }

            @Override
            public void onFailedUpload(String msg) {
                ToastUtils.show(RecyclePackAgeFirstStepActivity.this, "上传失败，请重试");
                hideProgress();
            }

            @Override
            public void onUploadProgress(long per) {

            }
        });

    }


    /**
     * Opens a bottom sheet listing the style rows (typeList) and quality rows (colorList). Picking
     * a quality reveals the price button, which sends the price request and closes the sheet.
     */
    private void BottomDialog() {
        // 底部弹出对话框对象
        final Dialog bottomDialog = new Dialog(this, R.style.NormalDialogStyle);
        View view = View.inflate(this, R.layout.dialog_recycle_package_info, null);
        RecyclerView rv_type = view.findViewById(R.id.rv_type);
        TextView tv_type_two = view.findViewById(R.id.tv_type_two);
        RecyclerView rv_color = view.findViewById(R.id.rv_color);
        TextView tv_get_price = view.findViewById(R.id.tv_get_price);
        TextView tv_type_four = view.findViewById(R.id.tv_type_four);
        // Resets the result list, so a priced item from an earlier sheet is not sent along with
        // the new one.
        recycleListBeans.clear();
        rv_type.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is built on the current typeList reference, so the rows reflect the latest
        // SubCategorySuccess response received before the sheet opened.
        typeAdaprer = new RecycleTypeAdaprer(R.layout.item_recycle_type, typeList);
        rv_type.setAdapter(typeAdaprer);
        typeAdaprer.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                typePosition = position;

                // Single selection: every flag is cleared before the tapped row is marked, so
                // exactly one row shows as selected.
                for (int i = 0; i < typeList.size(); i++) {
                    typeList.get(i).setSelect(false);
                }
                typeList.get(position).setSelect(true);
                typeAdaprer.notifyDataSetChanged();


            }
        });
        rv_color.setLayoutManager(new LinearLayoutManager(this));
        colorAdapter = new RecycleColorAdapter(R.layout.item_recycle_color, colorList);
        rv_color.setAdapter(colorAdapter);
        colorAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                colorPosition = position;
                // The chosen quality name is echoed into the sheet. The same single-selection
                // reset as for the style rows follows.
                tv_type_four.setText(colorList.get(position).getName());
                for (int i = 0; i < colorList.size(); i++) {
                    colorList.get(i).setSelect(false);
                }
                colorList.get(position).setSelect(true);
                colorAdapter.notifyDataSetChanged();


                // The price button appears only after a quality row has been tapped at least once.
                tv_get_price.setVisibility(View.VISIBLE);

            }
        });

        tv_get_price.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Sends the selected style and quality ids along with the fixed model and label
                // ids. The sheet is dismissed right away, and the answer arrives in
                // getPriceSuccess.
                Map<String, Object> map = new HashMap<>();
                map.put("styleId", typeList.get(typePosition).getId());
                map.put("modelId", "1017");
                map.put("labelId","1004");
                map.put("qualityId", colorList.get(colorPosition).getId());
                mSubPresenter.getPrice(map);
                bottomDialog.dismiss();
            }
        });
        bottomDialog.setContentView(view);
        // Touching outside does not close the sheet, so it closes only through the price button or
        // the back key.
        bottomDialog.setCanceledOnTouchOutside(false);
        Window window = bottomDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Full width, 75% of the screen height, anchored to the bottom edge.
        lp.height = (int) (ScreenSizeUtils.getInstance(this).getScreenHeight() * 0.75f);
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        bottomDialog.show();

    }

    private void showHeadImageDialog() {
        // The picker dialog is created once and reused, while its listener is set again on each
        // show. Album and camera each allow one item per pick.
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

    @Override
    public void SubCategorySuccess(SubCategoryBean bean) {
        if (bean.isSuccess() && bean.getCode().equals("0")) {
            typeList.clear();
            typeList = bean.getResult();

        }
    }

    @Override
    public void SubCategoryFail(String mag) {

    }

    @Override
    public void SubCategorySuccess4(SubCategoryBean bean) {
        if (bean.isSuccess() && bean.getCode().equals("0")) {

            colorList = bean.getResult();
            // 适配器在弹出选择框时才创建
            if (colorAdapter != null) {
                colorAdapter.setList(colorList);
                colorAdapter.notifyDataSetChanged();
            }


        }
    }

    @Override
    public void SubCategoryFail4(String mag) {

    }

    @Override
    public void getPriceSuccess(RecyclePriceBean bean) {
        if (bean.isSuccess() && bean.getCode().equals("0")) {
           // The result is divided by 100.0 to get the displayed price. For example, 1250 becomes
           // 12.5.
           double  price=bean.getResult()/100.0;
            RecycleListBean listBean=new RecycleListBean();
            listBean.setType(typeList.get(typePosition).getName());
            listBean.setTypeId(typeList.get(typePosition).getId());
            listBean.setColor(colorList.get(colorPosition).getName());

            listBean.setColorId(colorList.get(colorPosition).getId());
            listBean.setPrice(price);
            // The entry receives mUrlItems, which at this point holds the uploaded photo URLs in
            // grid order.
            listBean.setResult(mUrlItems);
            recycleListBeans.add(listBean);
            Intent intent = new Intent(RecyclePackAgeFirstStepActivity.this, RecyclePackAgePriceInfoActivity.class);
            intent.putExtra("category", category);
            intent.putExtra("content", content);
            intent.putExtra("RecycleName", RecycleName);
            intent.putExtra("recycleListBeans", (Serializable) recycleListBeans);
            startActivity(intent);
            finish();
        }

    }

    @Override
    public void getPriceFail(String mag) {

    }

    private void showVipDialog() {
        // Shows the recycling standard HTML, wrapped by HtmlData.getHtmlData, in a WebView inside
        // a centred dialog that closes on an outside touch.
        final Dialog bottomDialog = new Dialog(this, R.style.NormalDialogStyle);
        View view = View.inflate(this, R.layout.dialog_recycle_standard, null);
        TextView tv_recycle_name = view.findViewById(R.id.tv_recycle_name);
        tv_recycle_name.setText(RecycleName+"回收标准");
        WebView mWebView = (WebView) view.findViewById(R.id.web);
        WebSettings webSettings = mWebView.getSettings();
        //【1】开启js支持
        webSettings.setJavaScriptEnabled(true);
        // 支持缩放(适配到当前屏幕)
        webSettings.setUseWideViewPort(true);
        // 将图片调整到适合webview的大小
        webSettings.setLoadWithOverviewMode(true);
        // 设置缩放
        webSettings.setBuiltInZoomControls(true);
        //【3】设置可以支持缩放
        webSettings.setSupportZoom(true);
        //【5】允许js访问地址权限
        webSettings.setGeolocationEnabled(true);

        //【8】开启支持缓存
        webSettings.setDatabaseEnabled(true);                   //开启数据库存储
        webSettings.setDomStorageEnabled(true);                 //开启DOM存储
        webSettings.setAppCacheEnabled(true);                   //开启缓存
        //【9】创建窗口
        webSettings.setSupportMultipleWindows(true);            //开始多窗口
        //【10】设置默认js允许打开弹窗
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);      //js弹窗
        //【11】设置文件编码
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setAllowContentAccess(true); //Enable to access Content Provider

        webSettings.setAllowFileAccessFromFileURLs(true);
        webSettings.setAllowUniversalAccessFromFileURLs(true);
        // Passing a null standard makes the wrapper receive null; the result is loaded as inline
        // HTML with no base URL.
        String content = HtmlData.getHtmlData(standard);
        //【12】添加富文本
        mWebView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);

        bottomDialog.setContentView(view);
        bottomDialog.setCanceledOnTouchOutside(true);
        Window window = bottomDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The dialog is sized from the application context's screen metrics: 80% of the width and
        // 60% of the height, centred.
        lp.width = (int) (ScreenSizeUtils.getInstance(CommonApplication.gContext).getScreenWidth() * 0.8f);
        lp.height = (int) (ScreenSizeUtils.getInstance(CommonApplication.gContext).getScreenHeight() * 0.6f);
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        bottomDialog.show();

    }


}
