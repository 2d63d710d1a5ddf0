/*
 * An Android screen that builds a list of items to recycle, each with a type, a quality, a price
 * and up to four photos, and then hands that list to an order confirmation screen. It starts from
 * items passed in the intent, then loads the user's level, the remaining recycle quota, the
 * standard text and two sub-category lists through the presenter, whose callbacks fill fields used
 * later. Adding an item runs in a fixed order. Photos are picked and uploaded one at a time into
 * the slots of mUrlItems, with index choosing the slot. The fourth photo opens a bottom dialog
 * where a type and a quality are chosen. A price request follows, and its success appends a new
 * RecycleListBean, recomputes the total and resets the photo slots.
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
import com.dorrovio.jisuban.hm.fragment.replace.adapter.RecycleModelAdapter;
import com.dorrovio.jisuban.hm.fragment.replace.adapter.RecycleShosePriceAdapter;
import com.dorrovio.jisuban.hm.fragment.replace.adapter.RecycleStyleAdapter;
import com.dorrovio.jisuban.hm.fragment.replace.adapter.RecycleTypeAdaprer;
import com.dorrovio.jisuban.hm.fragment.replace.mvp.RecycleShosePriceInfoController;
import com.dorrovio.jisuban.hm.fragment.replace.mvp.RecycleShosePriceInfoPrestener;
import com.dorrovio.jisuban.hm.ui.RxTextTool;
import com.dorrovio.jisuban.hm.web.mvp.WebContentActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

//回收报价详情
public class RecycleShosePriceInfoActivity extends BasePhotoMVPActivity<RecycleShosePriceInfoPrestener> implements RecycleShosePriceInfoController.IView {

    /**
     * View references, all bound once in initView; the presenter callbacks and listeners assume
     * that has already happened.
     */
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
    TextView tv_submits;
    RecyclerView rv_image;

    RecycleImageAdapter imageAdapter;
    private PickHeaderImgDialog headerImgDialog;

    private LinearLayout ll_upload_image;
    private int mediaSize;
    /**
     * Gets every local path the user picked, across uploads; it is only added to, never cleared.
     */
    private List<String> mImageUrlItems = new ArrayList<>();
    /**
     * The photo slots shown by imageAdapter, holding at most four entries. Until the fourth photo
     * arrives, the last entry is a fixed image URL rather than an upload.
     */
    private List<String> mUrlItems = new ArrayList<>();

    /**
     * Maps OSS object keys to paths for the current upload batch; its size is compared with
     * mediaSize to know when every file of the batch has reported success.
     */
    private LinkedHashMap<String, String> pathKeyMap = new LinkedHashMap<>();
    String category, RecycleName, content;
    int vip;
    /**
     * The priced items shown in rv_data and sent on submit; it is also the list the price adapter
     * is given, so it is changed in place and then re-set on the adapter.
     */
    List<RecycleListBean> recycleListBeans = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_recycle_price_info;
    }

    /**
     * Standard text from HmRecycleStandardSuccess, passed to the standard web page; it stays null
     * until that response arrives with a non-empty value.
     */
    String standard;
    /**
     * Slot in mUrlItems that the next uploaded photo goes into. The value mUrlItems.size() - 1
     * means "advance to the next slot" rather than "replace".
     */
    int index = 0;
    @Override
    public void initView() {
        super.initView();
        // The intent must carry recycleListBeans with at least one entry, because its first price
        // is read below; a missing or empty list throws here.
        category = getIntent().getStringExtra("category");
        RecycleName = getIntent().getStringExtra("RecycleName");
        content = getIntent().getStringExtra("content");
        recycleListBeans = (List<RecycleListBean>)getIntent().getSerializableExtra("recycleListBeans");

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
        // Three photo slots per row; up to four slots exist, so the fourth wraps onto a second
        // row.
        rv_image.setLayoutManager(new GridLayoutManager(this,3));
        imageAdapter = new RecycleImageAdapter(R.layout.item_recycle_shose_image,mUrlItems);
        rv_image.setAdapter(imageAdapter);
        imageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Tapping a slot other than the last makes the next upload replace that slot in
                // place; tapping the last slot advances the sequence instead.
                index = position;
                showHeadImageDialog();
            }
        });
        // At start the price box shows only the first passed-in item's price; the rounded total
        // over all items is written only after an item is added or deleted.
        tv_pre_price.setText(""+recycleListBeans.get(0).getPrice());
        center_title.setText(RecycleName + "回收");
        if (!TextUtils.isEmpty(content)) {
            tv_recycle_content.setText(content);
        }
        rv_data.setLayoutManager(new LinearLayoutManager(this));
        priceAdapter = new RecycleShosePriceAdapter(R.layout.item_recycle_price, recycleListBeans);
        rv_data.setAdapter(priceAdapter);
        priceAdapter.RecycleDelete(new RecycleShosePriceAdapter.RecycleDelete() {
            @Override
            public void RecycleDelete(int position) {
                // The list is changed before the adapter is refreshed, so the adapter never draws
                // a position that is gone.
                recycleListBeans.remove(position);
                priceAdapter.setList(recycleListBeans);
                priceAdapter.notifyDataSetChanged();
                // The counter shows the ordinal of the next item, one past the current count, e.g.
                // two items left gives "第3件".
                tv_num.setText("第" + (recycleListBeans.size()+1) + "件");
                PriceNum = new ArrayList<>();
                for (int i = 0; i < recycleListBeans.size(); i++) {
                    PriceNum.add(recycleListBeans.get(i).getPrice());
                }
                // getPriceSuccess computes the total the same way, so the two stay consistent.
                double sum = PriceNum.stream().mapToDouble(a -> Math.round(a * 100)).sum() / 100;
                tv_pre_price.setText(""+sum);
            }

            @Override
            public void RecycleAgain(int position) {
                // The upload fills the last slot, so it is appended.
                index = mUrlItems.size() - 1;
                showHeadImageDialog();
            }

            @Override
            public void Open(int position,RecyclerView rv) {
                priceAdapter.notifyDataSetChanged();
            }
        });
        // The level request comes first because its success callback is what triggers the quota
        // request and sets vip.
        mSubPresenter.HmRecycleDialog();
        Map<String, Object> standardMap = new HashMap<>();
        standardMap.put("category", category);
        mSubPresenter.HmRecycleStandard(standardMap);
    }

    @Override
    public void initData() {
        super.initData();
        Map<String, Object> map2 = new HashMap<>();
        // Type 101 under parent 1003 fills typeList and type 103 fills colorList; both lists must
        // be loaded before the bottom dialog is used.
        map2.put("parentId", "1003");
        map2.put("type", "101");
        mSubPresenter.SubCategory(map2);

        Map<String, Object> map4 = new HashMap<>();
        map4.put("parentId", "1003");
        map4.put("type", "103");
        mSubPresenter.SubCategory4(map4);
        // The tip is built in three runs so the number 3 can take a different colour from the text
        // around it.
        RxTextTool.getBuilder("", this).setAlign(Layout.Alignment.ALIGN_NORMAL)
                .append("温馨提示：请准确选择物品相关信息及照片，如与实物不符，会被打回，打回次数达到").setProportion(1.0f).setForegroundColor(getResources().getColor(R.color.color_999999))
                .append("3").setProportion(1.0f).setForegroundColor(getResources().getColor(R.color.color_32B952))
                .append("次后，将无法进行回收").setProportion(1.0f).setForegroundColor(getResources().getColor(R.color.color_999999))
                .into(tv_reclcle_tip);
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
        tv_recycle_standard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                Intent intent = new Intent(RecycleShosePriceInfoActivity.this, WebContentActivity.class);
                // Passes whatever standard holds at click time, which is null if the standard
                // response has not arrived or was empty.
                intent.putExtra("standard", standard);
                intent.putExtra("titleName", "回收标准");
                startActivity(intent);
            }
        });
        tv_reclcle_xieyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                String standard1 = "<p align=\"center\">\n" +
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


                Intent intent = new Intent(RecycleShosePriceInfoActivity.this, WebContentActivity.class);
                intent.putExtra("standard", standard1);
                intent.putExtra("titleName", "回收协议");
                startActivity(intent);
            }
        });
        ll_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // With no photos yet this gives -1, which initMediaResult handles through its
                // empty-list check rather than through index.
                index = mUrlItems.size() - 1;
                showHeadImageDialog();
            }
        });

        tv_submits.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Sends the current item list as is, including items passed in; no check for a
                // minimum count is made here.
                Intent intent = new Intent(RecycleShosePriceInfoActivity.this, RecycleConfirmOrderActivity.class);
                intent.putExtra("category", category);
                intent.putExtra("recycleListBeans",(Serializable) recycleListBeans);
                startActivity(intent);
            }
        });
    }

    //获取图片
    final void showHeadImageDialog() {
        if (headerImgDialog == null) {
            headerImgDialog = new PickHeaderImgDialog(this);
        }
        // A new listener is set on each call, but the dialog itself is made once and reused. Both
        // choices ask for a single image, so each upload batch holds one file.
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
    protected String setBucketObjectKey() {
        // Returns null; object keys come from the explicit prefix and folder passed to
        // uploadListAliOss.
        return null;
    }

    //获取图片
    @Override
    public void initMediaResult(List<String> imgList) {
        if (imgList == null || imgList.size() < 1) return;
        // mediaSize and the cleared pathKeyMap start a new batch; both must be reset before
        // uploading so the completion check below counts only this batch.
        mediaSize = imgList.size();
        pathKeyMap.clear();
        mImageUrlItems.addAll(imgList);
        //上传图片
        showProgress("正在上传图片");
        // Success is reported per file, so the slot update below runs once per uploaded image.
        uploadListAliOss("huanma/", imgList, "recycle", new AliOssUploadCallBack() {
            @Override
            public void onSuccessUpload(PutObjectResult putObjectResult, String ObjectKey, String path, String url) {
                pathKeyMap.put(ObjectKey, path);
                String imgurl = url + path;
                Log.i("FXR", "onSuccessUpload: " + putObjectResult);
                // The progress dialog closes when the count of reported keys reaches the batch
                // size, e.g. one file picked means it closes on the first success.
                if (mediaSize == pathKeyMap.size()) hideProgress();
                // List and adapter changes go through runOnUiThread, since they touch views
                // and the adapter's backing list.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        rv_image.setVisibility(View.VISIBLE);
                        // Advancing happens when the chosen slot is the last one or no slots
                        // exist. Each step drops the trailing fixed URL, puts the upload in its
                        // place and appends the next fixed URL. The sizes go 0→2, 2→3 and 3→4, and
                        // at size 4 the last slot is replaced without a new one.
                        if (index == mUrlItems.size()-1||mUrlItems.size()==0) {
                            if (mUrlItems.size() == 0) {
                                mUrlItems.add(0, imgurl);
                                mUrlItems.add(1, "https://huanma.oss-cn-zhangjiakou.aliyuncs.com/huanma/6ec88438b5974184b73c47bfb9731ec2.jpg");
                            }else if (mUrlItems.size()==2){
                                mUrlItems.remove(1);
                                mUrlItems.add(1, imgurl);
                                mUrlItems.add(2, "https://huanma.oss-cn-zhangjiakou.aliyuncs.com/huanma/1b03d16c3db94d62b30a81f0d0478a16.jpg");
                            }else if (mUrlItems.size()==3){
                                mUrlItems.remove(2);
                                mUrlItems.add(2, imgurl);
                                mUrlItems.add(3, "https://huanma.oss-cn-zhangjiakou.aliyuncs.com/huanma/dc06614a46874f5889060f163fcb2af8.jpg");
                            }else if(mUrlItems.size()==4){
                                // The fourth real photo completes the set, so the type and quality
                                // dialog opens from here.
                                mUrlItems.remove(3);
                                mUrlItems.add(3, imgurl);
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        BottomDialog();
                                    }
                                });
                            }
                        } else {
                            // Replacing keeps the slot count the same, so retaking a photo never
                            // adds a slot or reopens the dialog.
                            mUrlItems.remove(index);
                            mUrlItems.add(index, imgurl);
                        }

                        rv_image.setVisibility(View.VISIBLE);
                        // A separate copy is taken so the item built in getPriceSuccess keeps its
                        // image URLs after mUrlItems is cleared there.
                        imageList = new ArrayList<>();
                        imageList.addAll(mUrlItems);
                        imageAdapter.setList(mUrlItems);
                        imageAdapter.notifyDataSetChanged();
                    }
                });
            }

            @Override
            public void onFailedUpload(String failMsg) {
                // Failure hides progress at once, even if other files of the batch are still
                // pending.
                ToastUtils.show(RecycleShosePriceInfoActivity.this, "上传失败，请重试");
                hideProgress();
            }

            @Override
            public void onUploadProgress(long currentSize) {
            }
        });
    }

    @Override
    protected RecycleShosePriceInfoPrestener initSubInject() {
        return new RecycleShosePriceInfoPrestener(this);
    }

    @Override
    public void HmRecycleDialogSuccess(UserLevelBean userLevelBean) {
        // Only code "0" together with success counts; any other response leaves vip at its default
        // of 0 and sends no quota request.
        if (userLevelBean.isSuccess() && userLevelBean.getCode().equals("0")) {
            Map<String, Object> map = new HashMap<>();
            // The quota request is sent with an empty registrationId.
            map.put("registrationId", "");
            mSubPresenter.HmRecycleSurPlus(map);
            vip = userLevelBean.getResult();
        }
    }

    @Override
    public void HmRecycleSurPlusSuccess(HmRecycleSurPlusBean hmRecycleSurPlusBean) {
        if (hmRecycleSurPlusBean.isSuccess() && hmRecycleSurPlusBean.getCode().equals("0")) {
            if (hmRecycleSurPlusBean.getResult() != null) {
                tv_surplus.setText(hmRecycleSurPlusBean.getResult().getFreeNum() + "件回收权限");
                if (vip == -1 && !StringUtil.isActivityInStack(RecycleShosePriceInfoActivity.this)) {
                    prog.setMax(hmRecycleSurPlusBean.getResult().getFreeNum());
                    // Progress is the free count minus the used count, e.g. free 10 and recycled 3
                    // gives a bar at 7 of 10 and the text "7/10".
                    prog.setProgress(hmRecycleSurPlusBean.getResult().getFreeNum() - hmRecycleSurPlusBean.getResult().getRecycleNum());
                    tv_pro_num.setText((hmRecycleSurPlusBean.getResult().getFreeNum() - hmRecycleSurPlusBean.getResult().getRecycleNum()) + "/" + hmRecycleSurPlusBean.getResult().getFreeNum());
                } else {
                    prog.setMax(hmRecycleSurPlusBean.getResult().getFreeNum());
                    prog.setProgress(hmRecycleSurPlusBean.getResult().getFreeNum() - hmRecycleSurPlusBean.getResult().getRecycleNum());
                    tv_pro_num.setText((hmRecycleSurPlusBean.getResult().getFreeNum() - hmRecycleSurPlusBean.getResult().getRecycleNum()) + "/" + hmRecycleSurPlusBean.getResult().getFreeNum());
                }
            }
        } else {
            ToastUtils.show(RecycleShosePriceInfoActivity.this, hmRecycleSurPlusBean.getMessage());
        }
    }

    @Override
    public void HmRecycleSurPlusFail(String msg) {

    }


    @Override
    public void HmRecycleStandardSuccess(HmRecycleStandardBean hmRecycleStandardBean) {
        if (hmRecycleStandardBean.isSuccess() && hmRecycleStandardBean.getCode().equals("0")) {
            // An empty standard keeps the earlier value instead of overwriting it.
            if (hmRecycleStandardBean.getResult() != null && !TextUtils.isEmpty(hmRecycleStandardBean.getResult().getStandard())) {
                standard = hmRecycleStandardBean.getResult().getStandard();
            }
        } else {
            ToastUtils.show(RecycleShosePriceInfoActivity.this, hmRecycleStandardBean.getMessage());
        }
    }

    @Override
    public void HmRecycleStandardFail(String msg) {

    }

    @Override
    public void UpLoadImgSuccess(Object o) {

    }

    @Override
    public void UpLoadImgFail(String msg) {

    }

    List<SubCategoryBean.ResultDTO> typeList = new ArrayList<>();

    @Override
    public void SubCategorySuccess(SubCategoryBean subCategoryBean) {
        if (subCategoryBean.isSuccess() && subCategoryBean.getCode().equals("0")) {
            // The old list is cleared before the field is pointed at the new result, so an adapter
            // still holding the old list object sees it empty.
            typeList.clear();
            typeList = subCategoryBean.getResult();
        }
    }

    @Override
    public void SubCategoryFail(String msg) {

    }

    /**
     * Selections made in the bottom dialog; both default to 0 and keep their last value between
     * dialogs, so a type not tapped this time reuses the previous choice.
     */
    int typePosition, colorPosition;
    RecycleShosePriceAdapter priceAdapter;
    RecycleTypeAdaprer typeAdaprer;
    RecycleColorAdapter colorAdapter;
    RecycleModelAdapter modelAdapter;
    RecycleStyleAdapter styleAdapter;
    List<String> imageList;
    /**
     * Builds a new dialog and new adapters on each call, each over the current typeList and
     * colorList. The price button stays hidden until a quality is tapped, so a price request
     * always has a quality chosen in this dialog.
     */
    private void BottomDialog() {


        //创建对象Dialog 对象传入对应的模式
        Dialog mBottomSheetDialog = new Dialog(this, R.style.NormalDialogStyle);

        //将要显示的View布局通过View转换
        View view = View.inflate(this, R.layout.dialog_recycle_shose_info, null);
        RecyclerView rv_type = view.findViewById(R.id.rv_type);
        TextView tv_type_two = view.findViewById(R.id.tv_type_two);
        RecyclerView rv_color = view.findViewById(R.id.rv_color);
        TextView tv_type_four = view.findViewById(R.id.tv_type_four);

        TextView tv_get_price = view.findViewById(R.id.tv_get_price);
        rv_type.setLayoutManager(new LinearLayoutManager(this));
        typeAdaprer = new RecycleTypeAdaprer(R.layout.item_recycle_type, typeList);
        rv_type.setAdapter(typeAdaprer);
        typeAdaprer.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                typePosition = position;
                // Single choice: every flag is cleared before the tapped one is set, so only one
                // type is marked selected.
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
                colorPosition = position;
                // The chosen quality's name is shown in the dialog, and the price button appears
                // only from this point.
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
            public void onClick(View view) {
                Map<String, Object> pricpMap = new HashMap<>();
                // The request is keyed by the selected type's id and quality's id, with fixed
                // model and label ids. The dialog closes as soon as the request is sent, not when
                // the price arrives.
                pricpMap.put("styleId", typeList.get(typePosition).getId());
                pricpMap.put("modelId", "1017");
                pricpMap.put("labelId", "1003");
                pricpMap.put("qualityId", colorList.get(colorPosition).getId());
                mSubPresenter.getPrice(pricpMap);
                mBottomSheetDialog.dismiss();

            }
        });
        //将布局设置给Dialog
        mBottomSheetDialog.setContentView(view);
        // Tapping outside closes the dialog with no request, leaving the four photos in their
        // slots.
        mBottomSheetDialog.setCanceledOnTouchOutside(true);
        //获得dialog的window窗口
        Window window = mBottomSheetDialog.getWindow();
        //获得window窗口的属性
        WindowManager.LayoutParams lp = window.getAttributes();
        //设置窗口宽度为充满全屏
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        //设置窗口高度为屏幕高度的四分之三
        lp.height = (int) (ScreenSizeUtils.getInstance(this).getScreenHeight() * 0.75f);
        //窗口贴底显示
        lp.gravity = Gravity.BOTTOM;

        //将属性设置给窗口
        window.setAttributes(lp);
        //显示dialog
        mBottomSheetDialog.show();
    }

    @Override
    public void SubCategoryFail4(String msg) {

    }

    @Override
    public void getPriceSuccess(RecyclePriceBean recyclePriceBean) {
        if (recyclePriceBean.isSuccess() && recyclePriceBean.getCode().equals("0")) {
            // The server result is divided by 100 to give the shown price, e.g. 2549 becomes
            // 25.49.
            double price = recyclePriceBean.getResult() / 100.0;
            RecycleListBean bean = new RecycleListBean();
            // The new item takes the current type and quality selections and the image snapshot,
            // so those must still match what was chosen when the request was sent.
            bean.setType(typeList.get(typePosition).getName());
            bean.setTypeId(typeList.get(typePosition).getId());
            bean.setColor(colorList.get(colorPosition).getName());
            bean.setColorId(colorList.get(colorPosition).getId());
            bean.setPrice(price);
            bean.setResult(imageList);
            recycleListBeans.add(recycleListBeans.size(), bean);
            priceAdapter.setList(recycleListBeans);
            priceAdapter.notifyDataSetChanged();
            tv_num.setText("第" + (recycleListBeans.size()+1) + "件");
            PriceNum = new ArrayList<>();
            for (int i = 0; i < recycleListBeans.size(); i++) {
                PriceNum.add(recycleListBeans.get(i).getPrice());
            }
            // Each price is rounded to a whole count of hundredths before summing, which removes
            // binary fraction noise, e.g. 19.99 becomes 1999 rather than 1998.999…, and 19.99 plus
            // 5.5 gives 2549/100 = 25.49.
            double sum = PriceNum.stream().mapToDouble(a -> Math.round(a * 100)).sum() / 100;
            tv_pre_price.setText(""+sum);
            rv_image.setVisibility(View.GONE);
            // Clearing the slots and setting index to 0 means the next upload takes the empty-list
            // branch and starts a fresh set of four photos.
            mUrlItems.clear();
            index = 0;
            Log.i("FXR", "getPriceSuccess: " + recycleListBeans);
        }
    }

    /**
     * Prices of all items, rebuilt from recycleListBeans each time the total is recomputed.
     */
    List<Double> PriceNum;

    /**
     * A standalone entry point that sums 1 to 5 and prints "Sum: 15"; it reads no activity state.
     */
    public static void main(String[] args) {
        // 示例数组
        List<Integer> intArray = Arrays.asList(1, 2, 3, 4, 5);

        // 使用Stream API计算数组内元素的总和
        int sum = intArray.stream().mapToInt(Integer::intValue).sum();

        System.out.println("Sum: " + sum);
    }

    @Override
    public void getPriceFail(String msg) {

    }

    /**
     * Quality options loaded by SubCategorySuccess4. The field is replaced rather than filled in
     * place, so it is given to colorAdapter explicitly when one exists.
     */
    List<SubCategoryBean.ResultDTO> colorList = new ArrayList<>();

    @Override
    public void SubCategorySuccess4(SubCategoryBean subCategoryBean) {
        if (subCategoryBean.isSuccess() && subCategoryBean.getCode().equals("0")) {
            colorList = subCategoryBean.getResult();
            // 适配器在底部弹窗首次打开时才创建
            if (colorAdapter != null) {
                colorAdapter.setList(colorList);
                colorAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void HmRecycleDialogFail(String msg) {

    }
}
