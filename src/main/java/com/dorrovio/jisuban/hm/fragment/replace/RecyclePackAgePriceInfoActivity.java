/*
 * Drives a multi-item recycling form: items passed in through the Intent are listed with a running
 * price total, and each new item is added through a photo, category and price flow. The presenter
 * calls in initView and initData load the user level, the remaining free quota, the recycling
 * standard and two sub-category lists. Their callbacks fill fields that later steps read. A new
 * item is built in a fixed order: upload up to six photos into mUrlItems, pick a type and quality
 * in the bottom dialog, then request a price. When the price arrives, the item is appended to
 * recycleListBeans and the total is recomputed. Submitting hands the whole list to the
 * confirm-order screen.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galvalio.common.bean.HmRecycleStandardBean;
import com.galvalio.common.bean.HmRecycleSurPlusBean;
import com.galvalio.common.bean.RecycleListBean;
import com.galvalio.common.bean.RecyclePriceBean;
import com.galvalio.common.bean.SubCategoryBean;
import com.galvalio.common.bean.UserLevelBean;
import com.galvalio.common.utils.NoDoubleClickUtils;
import com.galvalio.common.utils.ScreenSizeUtils;
import com.galvalio.common.utils.StringUtil;
import com.galvalio.common.view.ToastUtils;
import com.galvalio.common.widget.dialog.PickHeaderImgDialog;
import com.dorrovio.jisuban.hm.R;
import com.dorrovio.jisuban.hm.base.BasePhotoMVPActivity;
import com.dorrovio.jisuban.hm.fragment.replace.adapter.RecycleColorAdapter;
import com.dorrovio.jisuban.hm.fragment.replace.adapter.RecycleImageAdapter;
import com.dorrovio.jisuban.hm.fragment.replace.adapter.RecyclePackAgePriceAdapter;
import com.dorrovio.jisuban.hm.fragment.replace.adapter.RecycleTypeAdaprer;
import com.dorrovio.jisuban.hm.fragment.replace.mvp.RecyclePackAgePriceInfoController;
import com.dorrovio.jisuban.hm.fragment.replace.mvp.RecyclePackAgePriceInfoPrestener;
import com.dorrovio.jisuban.hm.ui.RxTextTool;
import com.dorrovio.jisuban.hm.web.mvp.WebContentActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the view for the presenter made in initSubInject. The photo base class supplies picking
 * and OSS upload, and results come back through initMediaResult.
 */
public class RecyclePackAgePriceInfoActivity extends BasePhotoMVPActivity<RecyclePackAgePriceInfoPrestener> implements RecyclePackAgePriceInfoController.IView {
    TextView tv_reclcle_tip;
    TextView tv_recycle_content;
    RecyclerView rv_data;
    TextView tv_surplus;
    ProgressBar prog;
    TextView center_title;
    ImageView img_back;
    TextView tv_pro_num;
    TextView tv_recycle_standard;
    TextView tv_reclcle_xieyi;
    TextView tv_num;
    TextView tv_pre_price;
    View view_vip;
    LinearLayout ll_add;
    private LinearLayout ll_upload_image;
    TextView tv_submits;
    RecyclePackAgePriceAdapter priceAdapter;
    /**
     * Shared by the price adapter, the delete callback, getPriceSuccess and submit. It is replaced
     * in initView by the list from the Intent, so the empty ArrayList only holds until then.
     */
    List<RecycleListBean> recycleListBeans = new ArrayList<>();
    private PickHeaderImgDialog headerImgDialog;
    private List<String> mImageUrlItems = new ArrayList<>();
    /**
     * Backs the image grid. Slots are filled in order, and every slot but the sixth is followed by
     * one extra fixed URL. getPriceSuccess clears it so the next item starts with an empty grid.
     */
    private List<String> mUrlItems = new ArrayList<>();
    /**
     * Number of paths in the current pick. The upload callback compares it with pathKeyMap's size
     * to decide when to hide the progress dialog.
     */
    private int mediaSize;
    /**
     * Maps each local file to its remote key for the current batch. It is cleared at the start of
     * each batch, so its size counts the successful uploads.
     */
    private LinkedHashMap<String, String> pathKeyMap = new LinkedHashMap<>();
    /**
     * Slot in mUrlItems that the next uploaded image fills. It is set to the tapped position, or
     * to mUrlItems.size() - 1 from the add actions, which is -1 when the grid is empty.
     */
    int index = 0;
    RecyclerView rv_image;
    RecycleImageAdapter imageAdapter;
    String category;
    String RecycleName;
    String content;
    RecycleTypeAdaprer typeAdaprer;
    RecycleColorAdapter colorAdapter;
    List<SubCategoryBean.ResultDTO> typeList = new ArrayList<>();
    List<SubCategoryBean.ResultDTO> colorList = new ArrayList<>();
    /**
     * HTML of the recycling standard from HmRecycleStandardSuccess. It stays null until that call
     * succeeds with a non-empty value.
     */
    String standard;
    /**
     * Prices of all listed items, rebuilt from recycleListBeans every time the total is
     * recomputed.
     */
    List<Double> PriceNum;

    @Override
    public void initView() {
        super.initView();
        category = getIntent().getStringExtra("category");
        RecycleName = getIntent().getStringExtra("RecycleName");
        content = getIntent().getStringExtra("content");
        // Items chosen earlier arrive as a serialized list. The code below reads element 0, so the
        // caller must pass at least one item.
        recycleListBeans = (List<RecycleListBean>) getIntent().getSerializableExtra("recycleListBeans");
        tv_reclcle_tip = findViewById(R.id.tv_reclcle_tip);
        tv_recycle_content = findViewById(R.id.tv_recycle_content);
        rv_data = findViewById(R.id.rv_data);
        tv_surplus = findViewById(R.id.tv_surplus);
        prog = findViewById(R.id.prog);
        center_title = findViewById(R.id.center_title);
        img_back = findViewById(R.id.img_back);
        tv_pro_num = findViewById(R.id.tv_pro_num);
        tv_recycle_standard = findViewById(R.id.tv_recycle_standard);
        tv_reclcle_xieyi = findViewById(R.id.tv_reclcle_xieyi);
        tv_num = findViewById(R.id.tv_num);
        tv_pre_price = findViewById(R.id.tv_pre_price);
        view_vip = findViewById(R.id.view_vip);
        ll_add = findViewById(R.id.ll_add);
        ll_upload_image = findViewById(R.id.ll_upload_image);
        tv_submits = findViewById(R.id.tv_submits);
        rv_image = findViewById(R.id.rv_image);
        // Three-column grid. A full six-image set therefore fills two rows.
        rv_image.setLayoutManager(new GridLayoutManager(this, 3));
        imageAdapter = new RecycleImageAdapter(R.layout.item_recycle_shose_image, mUrlItems);
        rv_image.setAdapter(imageAdapter);
        imageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Remembers the tapped slot so the next upload replaces that image instead of
                // appending.
                index = position;
                showHeadImageDialog();
            }
        });
        // Seeds the total with only the first item's price. Any later change recomputes it from
        // the whole list.
        tv_pre_price.setText(recycleListBeans.get(0).getPrice() + "");
        center_title.setText(RecycleName + "回收");
        if (!TextUtils.isEmpty(content)) {
            tv_recycle_content.setText(content);
        }
        rv_data.setLayoutManager(new LinearLayoutManager(this));
        priceAdapter = new RecyclePackAgePriceAdapter(R.layout.item_recycle_price, recycleListBeans);
        rv_data.setAdapter(priceAdapter);
        priceAdapter.RecycleDelete(new RecyclePackAgePriceAdapter.RecycleDelete() {
            @Override
            public void RecycleDelete(int position) {
                // Removes the item, then rebuilds the total the same way getPriceSuccess does.
                // Removing the last item leaves a sum of 0.0.
                recycleListBeans.remove(position);
                priceAdapter.setList(recycleListBeans);
                priceAdapter.notifyDataSetChanged();
                // Shows the ordinal of the next item to add. With two items left, the label reads
                // item 3.
                tv_num.setText("第" + (recycleListBeans.size() + 1) + "件");

                PriceNum = new ArrayList<>();
                for (int i = 0; i < recycleListBeans.size(); i++) {
                    PriceNum.add(recycleListBeans.get(i).getPrice());
                }
                // 各价格按分求和（避免小数误差）
                double sum = PriceNum.stream()
                        .mapToDouble(a -> Math.round(a * 100))
                        .sum() / 100;
                // Each price is rounded to whole cents before summing. For 12.5 and 3.33 this
                // gives 1250 + 333 = 1583, and 1583 / 100 = 15.83.
                tv_pre_price.setText(sum + "");
            }

            @Override
            public void RecycleAgain(int position) {
                // Same as the add button: points index at the last slot so the upload takes the
                // append path.
                index = mUrlItems.size() - 1;
                showHeadImageDialog();
            }

            @Override
            public void Open(int position, RecyclerView recycleImg) {
                // Only redraws the list; the row adapter handles the open state itself.
                priceAdapter.notifyDataSetChanged();
            }
        });
        // Starts the level-then-quota chain. HmRecycleDialogSuccess issues the quota request that
        // fills the progress bar.
        mSubPresenter.HmRecycleDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("category", category);
        // The standard depends on the category from the Intent. Its result is stored for the
        // standard link.
        mSubPresenter.HmRecycleStandard(map);
    }

    @Override
    public void initData() {
        super.initData();
        Map<String, Object> map = new HashMap<>();
        // Type 101 under parent 1004 fills typeList, which supplies the type rows of the bottom
        // dialog.
        map.put("parentId", "1004");
        map.put("type", "101");
        mSubPresenter.SubCategory(map);

        Map<String, Object> map1 = new HashMap<>();
        map1.put("parentId", "1004");
        map1.put("type", "103");
        // Type 103 under parent 1004 fills colorList through SubCategorySuccess4, which supplies
        // the dialog's second column.
        mSubPresenter.SubCategory4(map1);

        // Builds the tip in three spans: grey text, the count 3 in green, then grey text again.
        RxTextTool.getBuilder("", this)
                .setAlign(Layout.Alignment.ALIGN_NORMAL)
                .append("温馨提示：请准确选择物品相关信息及照片，如与实物不符，会被打回，打回次数达到")
                .setProportion(1.0f)
                .setForegroundColor(getResources().getColor(com.dorrovio.jisuban.hm.R.color.color_999999))
                .append("3")
                .setProportion(1.0f)
                .setForegroundColor(getResources().getColor(com.dorrovio.jisuban.hm.R.color.color_32B952))
                .append("次后，将无法进行回收")
                .setProportion(1.0f)
                .setForegroundColor(getResources().getColor(R.color.color_999999))
                .into(tv_reclcle_tip);
    }

    @Override
    public void setListener() {
        super.setListener();
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_recycle_standard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                Intent intent = new Intent(RecyclePackAgePriceInfoActivity.this, WebContentActivity.class);
                // Sends whatever standard holds at tap time, which is null if the standard request
                // has not yet succeeded.
                intent.putExtra("standard", standard);
                intent.putExtra("titleName", "回收标准");
                startActivity(intent);
            }
        });

        tv_reclcle_xieyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                Intent intent = new Intent(RecyclePackAgePriceInfoActivity.this, WebContentActivity.class);
                // Inline HTML for the agreement page. It is sent under the same standard key as
                // the recycling standard, so WebContentActivity renders both the same way.
                String agr = "<p align=\"center\">\n" +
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
                        "&nbsp;&nbsp;&nbsp;&nbsp;3.实物与照片因拍照存在差异的，如:新旧、成色、故意遮挡瑕疵等，平台会根据所收实物进行金币评估，若用户接受新的金币评估，则闲置品成功回收，平台会根据返币机制支付用户金币;若用户不接受新的金币评估，则平台会将该闲置品原路退回用户。实物与照片严重不符的，平台有权拒绝该闲置品的回收。<br />";
                intent.putExtra("standard", agr);
                intent.putExtra("titleName", "回收协议");
                startActivity(intent);
            }
        });

        ll_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // With an empty grid, index becomes -1. The upload handler then takes its
                // empty-list branch and creates the first slot.
                index = mUrlItems.size() - 1;
                showHeadImageDialog();
            }
        });

        tv_submits.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                Intent intent = new Intent(RecyclePackAgePriceInfoActivity.this, RecycleConfirmOrderActivity.class);
                intent.putExtra("category", category);
                // The whole item list, including items added or deleted here, goes to the confirm
                // screen together with the category.
                intent.putExtra("recycleListBeans", (Serializable) recycleListBeans);
                startActivity(intent);
            }
        });

    }

    /**
     * Opens the album-or-camera chooser. The dialog is made once and reused, but its listener is
     * set again on every call.
     */
    final void showHeadImageDialog() {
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
    protected RecyclePackAgePriceInfoPrestener initSubInject() {
        return new RecyclePackAgePriceInfoPrestener(this);
    }


    @Override
    public void UpLoadImgFail(String message) {

    }

    @Override
    public void UpLoadImgSuccess(Object object) {

    }

    /**
     * User level from HmRecycleDialogSuccess. It is stored after the quota request is issued, and
     * the quota handler reads it.
     */
    int vip;

    @Override
    public void HmRecycleDialogSuccess(UserLevelBean userLevelBean) {
        // Proceeds only when the response reports success and code "0". Otherwise neither the
        // quota request nor the level is set.
        if (userLevelBean.isSuccess() && userLevelBean.getCode().equals("0")) {
            Map<String, Object> map = new HashMap<>();
            map.put("registrationId", "");
            mSubPresenter.HmRecycleSurPlus(map);
            vip = userLevelBean.getResult();
        }
    }

    @Override
    public void HmRecycleDialogFail(String message) {

    }

    @Override
    public void HmRecycleSurPlusSuccess(HmRecycleSurPlusBean hmRecycleSurPlusBean) {
        if (hmRecycleSurPlusBean.isSuccess() && hmRecycleSurPlusBean.getCode().equals("0")) {
            if (hmRecycleSurPlusBean.getResult() != null) {
                // Label shows the free quota count. For example, 10 reads as ten items of
                // recycling rights.
                tv_surplus.setText((hmRecycleSurPlusBean.getResult().getFreeNum()) + "件回收权限");
                // Both branches fill the bar the same way: max is the free count and progress is
                // free minus recycled. With free 10 and recycled 3, the text reads 7/10.
                if (vip == -1 && !StringUtil.isActivityInStack(this)) {
                    prog.setMax(hmRecycleSurPlusBean.getResult().getFreeNum());
                    prog.setProgress(hmRecycleSurPlusBean.getResult().getFreeNum() - hmRecycleSurPlusBean.getResult().getRecycleNum());
                    tv_pro_num.setText(hmRecycleSurPlusBean.getResult().getFreeNum() - hmRecycleSurPlusBean.getResult().getRecycleNum() + "/" +
                            hmRecycleSurPlusBean.getResult().getFreeNum());
                } else {
                    prog.setMax(hmRecycleSurPlusBean.getResult().getFreeNum());
                    prog.setProgress(hmRecycleSurPlusBean.getResult().getFreeNum() - hmRecycleSurPlusBean.getResult().getRecycleNum());
                    tv_pro_num.setText(hmRecycleSurPlusBean.getResult().getFreeNum() - hmRecycleSurPlusBean.getResult().getRecycleNum() + "/" +
                            hmRecycleSurPlusBean.getResult().getFreeNum());
                }
            }
        } else {
            ToastUtils.show(this, hmRecycleSurPlusBean.getMessage());
        }
    }

    @Override
    public void HmRecycleSurPlusFail(String message) {

    }

    @Override
    public void HmRecycleStandardSuccess(HmRecycleStandardBean hmRecycleStandardBean) {
        // Keeps the previous standard when the result is missing or empty. A failure response is
        // shown as a toast.
        if (hmRecycleStandardBean.isSuccess() && hmRecycleStandardBean.getCode().equals("0")) {
            if (hmRecycleStandardBean.getResult() != null && !TextUtils.isEmpty(hmRecycleStandardBean.getResult().getStandard())) {
                standard = hmRecycleStandardBean.getResult().getStandard();
            }
        } else {
            ToastUtils.show(this, hmRecycleStandardBean.getMessage());
        }

    }

    @Override
    public void HmRecycleStandardFail(String message) {

    }

    @Override
    public void SubCategorySuccess(SubCategoryBean subCategoryResultBean) {
        if (subCategoryResultBean.isSuccess() && subCategoryResultBean.getCode().equals("0")) {
            typeList.clear();
            // Replaces the list reference rather than copying into it. The type adapter is built
            // from typeList only when BottomDialog opens, so it picks up this list.
            typeList = subCategoryResultBean.getResult();
        }
    }

    @Override
    public void SubCategoryFail(String message) {

    }

    /**
     * Selections in the bottom dialog. getPriceSuccess reads them again to label the new item, so
     * they must not change between the price request and its reply.
     */
    int typePosition;
    int colorPosition;

    /**
     * Bottom sheet for choosing type and quality of the current item. It opens after the sixth
     * photo is uploaded, and its price button starts the price request.
     */
    private void BottomDialog() {
        Dialog dialog = new Dialog(this, R.style.NormalDialogStyle);
        View customVie = View.inflate(this, R.layout.dialog_recycle_package_info, null);

        RecyclerView rv_type = customVie.findViewById(R.id.rv_type);
        TextView tv_type_two = customVie.findViewById(R.id.tv_type_two);
        RecyclerView rv_color = customVie.findViewById(R.id.rv_color);
        TextView tv_type_four = customVie.findViewById(R.id.tv_type_four);
        TextView tv_get_price = customVie.findViewById(R.id.tv_get_price);


        rv_type.setLayoutManager(new LinearLayoutManager(this));
        typeAdaprer = new RecycleTypeAdaprer(R.layout.item_recycle_type, typeList);
        rv_type.setAdapter(typeAdaprer);
        typeAdaprer.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Single selection: every row is cleared before the tapped row is marked, then the
                // list is redrawn.
                typePosition = position;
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
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Choosing a quality also shows its name and reveals the price button, so a price
                // can only be requested after a quality is picked.
                colorPosition = position;
                tv_type_four.setText(colorList.get(position).getName());
                for (int i = 0; i < colorList.size(); i++) {
                    colorList.get(i).setSelect(false);
                }
                colorList.get(position).setSelect(true);
                colorAdapter.notifyDataSetChanged();
                tv_get_price.setVisibility(View.VISIBLE);
            }
        });

        tv_get_price.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, Object> map = new HashMap<>();
                // Sends the selected type and quality ids. The two fixed ids go with every
                // request, and the dialog closes right after sending.
                map.put("styleId", typeList.get(typePosition).getId());
                map.put("modelId", "1017");
                map.put("labelId", "1004");
                map.put("qualityId", colorList.get(colorPosition).getId());
                mSubPresenter.getPrice(map);
                dialog.dismiss();
            }
        });


        dialog.setContentView(customVie);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Sheet spans the full width and three quarters of the screen height. A 2000 px tall
        // screen gives 1500 px.
        lp.height = (int) (ScreenSizeUtils.getInstance(this).getScreenHeight() * 0.75f);
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        dialog.show();
    }

    @Override
    public void SubCategorySuccess4(SubCategoryBean subCategoryResultBean) {
        if (subCategoryResultBean.isSuccess() && subCategoryResultBean.getCode().equals("0")) {
            // colorAdapter exists only after BottomDialog has run. Before that, the new list is
            // simply kept for when the dialog builds its adapter.
            colorList = subCategoryResultBean.getResult();
            // 适配器在弹窗打开时才创建
            if (colorAdapter != null) {
                colorAdapter.setList(colorList);
                colorAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void SubCategoryFail4(String message) {

    }

    /**
     * Snapshot of mUrlItems taken after each upload and attached to the next priced item.
     */
    List<String> imageList;

    @Override
    public void getPriceSuccess(RecyclePriceBean recyclePriceBean) {
        if (recyclePriceBean.isSuccess() && recyclePriceBean.getCode().equals("0")) {
            // The server result is scaled by 100, so 1250 gives 12.5.
            double price = recyclePriceBean.getResult() / 100.0;
            RecycleListBean recycleListBean = new RecycleListBean();
            recycleListBean.setType(typeList.get(typePosition).getName());
            recycleListBean.setTypeId(typeList.get(typePosition).getId());
            recycleListBean.setColor(colorList.get(colorPosition).getName());
            recycleListBean.setColorId(colorList.get(colorPosition).getId());
            recycleListBean.setPrice(price);
            recycleListBean.setResult(imageList);
            // Appends at the end, so items stay in the order they were priced.
            recycleListBeans.add(recycleListBeans.size(), recycleListBean);
            priceAdapter.setList(recycleListBeans);
            priceAdapter.notifyDataSetChanged();
            // With three items now listed, the label shows item 4 as the next to add.
            tv_num.setText("第" + (recycleListBeans.size() + 1) + "件");

            PriceNum = new ArrayList<>();
            for (int i = 0; i < recycleListBeans.size(); i++) {
                PriceNum.add(recycleListBeans.get(i).getPrice());
            }
            // 各价格按分求和（避免小数误差）
            double sum = PriceNum.stream()
                    .mapToDouble(a -> Math.round(a * 100))
                    .sum() / 100;
            tv_pre_price.setText(sum + "");


            // Hides the grid and clears its URLs so the next item starts from nothing. imageList
            // is a separate copy, so the stored item keeps its images.
            rv_image.setVisibility(View.GONE);
            mUrlItems.clear();

            Log.i("FXR", "getPriceSuccess: " + recycleListBeans);

        }
    }

    @Override
    public void getPriceFail(String message) {

    }

    @Override
    public void initMediaResult(List<String> result) {
        // A null or empty pick does nothing: no progress dialog and no upload.
        if (result == null || result.size() < 1) {
            return;
        }
        mediaSize = result.size();
        pathKeyMap.clear();
        // Keeps every picked local path across batches. pathKeyMap is reset for each batch.
        mImageUrlItems.addAll(result);
        showProgress("正在上传图片");
        // Uploads each picked file under the folder prefix. The callback runs once per uploaded
        // file.
        uploadListAliOss("huanma/", result, "recycle", new AliOssUploadCallBack() {
            @Override
            public void onSuccessUpload(PutObjectResult putObjectResult, String localFile, String remoteFile, String url) {
                pathKeyMap.put(localFile, remoteFile);
                // The public image address is the URL prefix passed to the callback joined with
                // the remote key.
                url = url + remoteFile;
                Log.i("FXR", "onSuccessUpload: " + putObjectResult);

                // The progress dialog closes once this batch has as many successes as files
                // picked. A failure closes it through onFailedUpload instead.
                if (mediaSize == pathKeyMap.size()) {
                    hideProgress();
                }


                String finalUrl = url;
                // Grid changes run on the UI thread because the upload callback may arrive
                // elsewhere.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        rv_image.setVisibility(View.VISIBLE);
                        // Replaces the tapped image when index is not the last slot. Otherwise the
                        // branches below grow the list by list size. Example: from [u1, fixed], a
                        // tap on add sets index to 1, which is the last slot, so size 2 turns it
                        // into [u1, u2, fixed].
                        if (index != mUrlItems.size() - 1 && mUrlItems.size() != 0) {
                            mUrlItems.remove(index);
                            mUrlItems.add(index, finalUrl);
                        } else if (mUrlItems.size() == 0) {
                            // First image: the upload takes slot 0 and a fixed URL becomes slot 1.
                            mUrlItems.add(0, finalUrl);
                            mUrlItems.add(1, "https://oss.example/recycle//3e35655ac5c5437f8bbce8810d525d36.jpg");
                        } else if (mUrlItems.size() == 2) {
                            mUrlItems.remove(1);
                            mUrlItems.add(1, finalUrl);
                            mUrlItems.add(2, "https://oss.example/recycle//f7ece459ad374628a476042d2fa45cb5.jpg");
                        } else if (mUrlItems.size() == 3) {
                            mUrlItems.remove(2);
                            mUrlItems.add(2, finalUrl);
                            mUrlItems.add(3, "https://oss.example/recycle//40749d7030e544edab9b361930308023.jpg");
                        } else if (mUrlItems.size() == 4) {
                            // Each size branch writes the upload into the last slot and appends a
                            // new fixed URL after it, one slot per upload.
                            mUrlItems.remove(3);
                            mUrlItems.add(3, finalUrl);
                            mUrlItems.add(4, "https://oss.example/recycle//63c63528d30d42c6a9358dae2a2dcdec.jpg");
                        } else if (mUrlItems.size() == 5) {
                            mUrlItems.remove(4);
                            mUrlItems.add(4, finalUrl);
                            mUrlItems.add(5, "https://oss.example/recycle//31f71ee554e6449d841f50170bafe024.jpg");
                        } else if (mUrlItems.size() == 6) {
                            // The sixth image fills the last slot and adds no new one. The type
                            // and quality dialog then opens to price the item.
                            mUrlItems.remove(5);
                            mUrlItems.add(5, finalUrl);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // 获取品类筛选相关列表
                                    BottomDialog();
                                }
                            });
                        }
                        rv_image.setVisibility(View.VISIBLE);
                        // A fresh copy, so getPriceSuccess stores these URLs independently of
                        // mUrlItems.
                        imageList = new ArrayList<>();
                        imageList.addAll(mUrlItems);
                        imageAdapter.setList(mUrlItems);
                        imageAdapter.notifyDataSetChanged();
                    }
                });
            }

            @Override
            public void onFailedUpload(String message) {
                // Closes the progress dialog on failure so the user can pick again.
                ToastUtils.show(RecyclePackAgePriceInfoActivity.this, "上传失败，请重试");
                hideProgress();
            }

            @Override
            public void onUploadProgress(long progress) {

            }
        });


    }

    @Override
    protected String setBucketObjectKey() {
        return null;
    }

    /**
     * Sums 1 through 5 with an IntStream and prints "Sum: 15".
     */
    public static void main(String[] args) {
        // 将整数存储到 List<Integer> 中
        List<Integer> numbers = Arrays.asList(1, 2, 3, 4, 5);

        // 使用 Stream 对 List<Integer> 进行求和
        int sum = numbers.stream()
                .mapToInt(Integer::intValue) // 将Stream<Integer>转换为IntStream
                .sum(); // 计算总和

        // 输出总和
        System.out.println("Sum: " + sum);
    }

    @Override
    public int getLayoutId() {
        // Layout that supplies every view id looked up in initView.
        return R.layout.activity_recycle_price_info;
    }
}
