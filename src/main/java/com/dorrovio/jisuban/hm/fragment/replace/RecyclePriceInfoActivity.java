/*
 * Screen for collecting items to recycle, with their estimated prices: it shows the item list
 * passed in the intent, a running price total and the user's recycle counts, and lets the user add
 * more items. Adding an item starts with two photos, picked through PickHeaderImgDialog and
 * uploaded in initMediaResult into slot 0 or 1 of mUrlItems, as chosen by clickPos. Once the
 * second photo is in, a category request opens BottomDialog, where each choice of type, style and
 * model requests the next level, and choosing a quality unlocks the price request. getPriceSuccess
 * then builds a RecycleListBean from the four choice lists at the saved positions plus the photo
 * URLs, appends it and resets the photo area. The submit button hands the whole list to
 * RecycleConfirmOrderActivity.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bumptech.glide.Glide;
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
import com.dorrovio.jisuban.hm.fragment.replace.adapter.RecycleModelAdapter;
import com.dorrovio.jisuban.hm.fragment.replace.adapter.RecyclePriceAdapter;
import com.dorrovio.jisuban.hm.fragment.replace.adapter.RecycleStyleAdapter;
import com.dorrovio.jisuban.hm.fragment.replace.adapter.RecycleTypeAdaprer;
import com.dorrovio.jisuban.hm.fragment.replace.mvp.RecyclePriceInfoController;
import com.dorrovio.jisuban.hm.fragment.replace.mvp.RecyclePriceInfoPrestener;
import com.dorrovio.jisuban.hm.ui.RxTextTool;
import com.dorrovio.jisuban.hm.web.mvp.WebContentActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import pl.droidsonroids.gif.GifImageView;

/**
 * Presenter requests made here come back through the Success callbacks below, and each callback
 * with a body acts only when isSuccess() is true and getCode() equals "0".
 */
public class RecyclePriceInfoActivity extends BasePhotoMVPActivity<RecyclePriceInfoPrestener> implements RecyclePriceInfoController.IView {
    TextView tv_reclcle_tip, tv_recycle_content, tv_surplus, center_title, tv_pro_num, tv_recycle_standard, tv_reclcle_xieyi, tv_num, tv_pre_price;
    RecyclerView rv_data;
    RecyclePriceAdapter priceAdapter;
    RecycleTypeAdaprer typeAdaprer;
    RecycleStyleAdapter styleAdapter;
    RecycleModelAdapter modelAdapter;
    RecycleColorAdapter colorAdapter;
    ImageView img_back;
    /**
     * The empty list is replaced in initView by the list from the intent. That same object is
     * shown by priceAdapter, shrunk by RecycleDelete, grown by getPriceSuccess and sent on submit.
     */
    List<RecycleListBean> recycleListBeans = new ArrayList<>();
    String category;
    String RecycleName;
    String content;
    ProgressBar prog;
    View view_vip;
    String standard;
    int vip;
    private PickHeaderImgDialog headerImgDialog;
    /**
     * Either 1 or 2: the photo slot that the next finished upload fills. Every path that opens the
     * picker sets it first, and getPriceSuccess sets it back to 1.
     */
    int clickPos = 1;
    LinearLayout ll_add;
    private LinearLayout ll_upload_image;
    GifImageView giv_two, giv_one;
    private List<String> mImageUrlItems = new ArrayList<>();//选择的本地图片路径
    private List<String> mUrlItems = new ArrayList<>();//上传阿里返回的图片url
    private LinkedHashMap<String, String> pathKeyMap = new LinkedHashMap<>();//上传返回的key，path
    /**
     * Number of files in the current pick. When pathKeyMap holds this many keys, every file of the
     * pick has reported success and the progress dialog is hidden.
     */
    private int mediaSize;
    TextView tv_submits;
    /**
     * Rebuilt from recycleListBeans each time the total is recomputed, so it always mirrors the
     * current list order.
     */
    List<Double> PriceNum;
    /**
     * Choice lists for the four dialog levels. typeList is set from the top-level response.
     * styleList, modelList and colorList are replaced by the SubCategorySuccess2, 3 and 4
     * responses.
     */
    List<SubCategoryBean.ResultDTO> typeList = new ArrayList<>();
    List<SubCategoryBean.ResultDTO> styleList = new ArrayList<>();
    List<SubCategoryBean.ResultDTO> modelList = new ArrayList<>();
    List<SubCategoryBean.ResultDTO> colorList = new ArrayList<>();
    /**
     * Indexes into the four lists above, saved at click time. The price button and getPriceSuccess
     * read them, so they only make sense while those lists still hold what the dialog showed.
     */
    int typePosition, stylePosition, modelPosition, colorPosition;
    /**
     * A fresh copy of mUrlItems taken after each upload. Because it is a separate list, clearing
     * mUrlItems in getPriceSuccess leaves the copy attached to the new item intact.
     */
    List<String> imageList;

    @Override
    protected RecyclePriceInfoPrestener initSubInject() {
        // The presenter is bound to this activity as its view.
        return new RecyclePriceInfoPrestener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recycle_price_info;
    }

    @Override
    protected String setBucketObjectKey() {
        return null;
    }

    @Override
    public void initView() {
        super.initView();
        category = getIntent().getStringExtra("category");
        RecycleName = getIntent().getStringExtra("RecycleName");
        content = getIntent().getStringExtra("content");
        // Unchecked cast of the intent extra. The list must be present and non-empty, because its
        // first element's price is read a few lines below.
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
        giv_two = findViewById(R.id.giv_two);
        giv_one = findViewById(R.id.giv_one);
        tv_submits = findViewById(R.id.tv_submits);
        // At start the total shows only the first item's price. It becomes a real sum after the
        // first delete or the first added price.
        tv_pre_price.setText(recycleListBeans.get(0).getPrice() + "");
        center_title.setText(RecycleName + "回收");
        if (!TextUtils.isEmpty(content)) {
            tv_recycle_content.setText(content);
        }
        rv_data.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is given the same list object the activity edits, so later setList calls
        // pass that same list back.
        priceAdapter = new RecyclePriceAdapter(R.layout.item_recycle_price, recycleListBeans);
        rv_data.setAdapter(priceAdapter);
        // Registers the per-row callbacks for delete, re-recycle and expand or collapse.
        priceAdapter.RecycleDelete(new RecyclePriceAdapter.RecycleDelete() {
            @Override
            public void RecycleDelete(int position) {
                //删除
                recycleListBeans.remove(position);
                // The list was already changed in place, so setList with the same object plus a
                // full redraw is enough to refresh every row.
                priceAdapter.setList(recycleListBeans);
                priceAdapter.notifyDataSetChanged();
                // Labels the next item to add, so it shows the count plus one. With two items left
                // it reads "第3件".
                tv_num.setText("第" + (recycleListBeans.size() + 1) + "件");
                PriceNum = new ArrayList<>();
                for (int i = 0; i < recycleListBeans.size(); i++) {
                    PriceNum.add(recycleListBeans.get(i).getPrice());
                }
                //按分求和（避免小数误差）
                double sum = PriceNum.stream().mapToDouble(a -> Math.round(a * 100)).sum() / 100;
                // The sum is a double. For example, 12.8 and 3.5 read "16.3". An empty list shows
                // "0.0".
                tv_pre_price.setText(sum + "");
            }

            @Override
            public void RecycleAgain(int position) {
                //再次回收: the second photo once the first is there, else the first
                clickPos = mUrlItems.isEmpty() ? 1 : 2;
                // The row position is not read: the photos go into the shared slots, and the flow
                // ends by appending a new item, not by changing this row.
                showHeadImageDialog();
            }

            @Override
            public void Open(int position, RecyclerView recyclerView) {
                //展开收起
                priceAdapter.notifyDataSetChanged();
            }
        });
        // 获取用户等级，成功后再获取剩余回收次数
        mSubPresenter.HmRecycleDialog();
        // The standard text for this category arrives in HmRecycleStandardSuccess and is kept for
        // the 回收标准 page.
        Map<String, Object> map = new HashMap<>();
        map.put("category", category);
        mSubPresenter.HmRecycleStandard(map);
    }

    @Override
    public void initData() {
        super.initData();
        // Builds the tip from three spans with the same size. The middle span "3" gets its own
        // color so the count stands out from the grey text around it.
        RxTextTool.getBuilder("", this)
                .setAlign(Layout.Alignment.ALIGN_NORMAL)
                .append("温馨提示：请准确选择物品相关信息及照片，如与实物不符，会被打回，打回次数达到").setProportion(1f).setForegroundColor(getResources().getColor(R.color.color_999999))
                .append("3").setProportion(1f).setForegroundColor(getResources().getColor(R.color.color_32B952))
                .append("次后，将无法进行回收").setProportion(1f).setForegroundColor(getResources().getColor(R.color.color_999999))
                .into(tv_reclcle_tip);
    }

    @Override
    public void setListener() {
        super.setListener();
        //返回
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the screen; nothing here saves the unsubmitted list.
                finish();
            }
        });
        //回收标准
        tv_recycle_standard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    // 快速点击
                    return;
                }
                Intent intent = new Intent(RecyclePriceInfoActivity.this, WebContentActivity.class);
                // Still null until HmRecycleStandardSuccess has stored a non-empty standard, so an
                // early tap sends no content.
                intent.putExtra("standard", standard);
                intent.putExtra("titleName", "回收标准");
                startActivity(intent);
            }
        });
        //回收协议
        tv_reclcle_xieyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    // 快速点击
                    return;
                }
                Intent intent = new Intent(RecyclePriceInfoActivity.this, WebContentActivity.class);
                // An inline HTML page, kept as escaped text, sent under the same "standard" key
                // the other page uses, so WebContentActivity renders both the same way.
                intent.putExtra("standard", "<p align=\"center\">\n\t<strong><span style=\"font-size:16px;\">\u56de\u6536\u534f\u8bae</span></strong>\n</p>\n<p align=\"center\">\n\t<strong><span style=\"font-size:16px;\"><br />\n</span></strong>\n</p>\n<p>\n\t<strong><span style=\"font-size:16px;\">\u4e00\u3001\u91d1\u5e01\u9884\u4f30</span></strong>\n</p>\n<br />\n&nbsp;&nbsp;&nbsp;&nbsp;1.\u7528\u6237\u987b\u6839\u636e\u56de\u6536\u5b9e\u9645\u60c5\u51b5\u9009\u62e9\u95f2\u7f6e\u54c1\u4fe1\u606f\uff0c\u5e76\u62cd\u7167\u7b49\u5f85\u540e\u53f0\u5ba1\u6838;<br />\n&nbsp;&nbsp;&nbsp;&nbsp;2.\u5e73\u53f0\u4f9d\u636e\u95f2\u7f6e\u54c1\u5206\u7c7b\u3001\u578b\u53f7\u3001\u6210\u8272\u7b49\u5404\u9879\u6807\u51c6\uff0c\u5bf9\u56de\u6536\u7684\u95f2\u7f6e\u54c1\u8fdb\u884c\u91d1\u5e01\u9884\u4f30\u3002<br />\n<br />\n<strong><span style=\"font-size:16px;\">\u4e8c\u3001\u8fd4\u5e02\u65f6\u95f4</span></strong><br />\n<p>\n\t&nbsp;&nbsp;&nbsp;&nbsp;1.\u7528\u6237\u63a5\u53d7\u5e73\u53f0\u91d1\u5e01\u9884\u4f30\uff0c\u5219\u53ef\u5c06\u56de\u6536\u95f2\u7f6e\u54c1\u9001\u81f3\u5e73\u53f0\u7ebf\u4e0b\u5df2\u9884\u7ea6\u7684\u670d\u52a1\u7ad9\uff0c\u4e0d\u5728\u56de\u6536\u8303\u56f4\u7684\u95f2\u7f6e\u54c1\uff0c\u8bf7\u52ff\u53c2\u4e0e\u56de\u6536;\n</p>\n<p>\n\t&nbsp;&nbsp;&nbsp;&nbsp;2.\u5e73\u53f0\u786e\u8ba4\u6536\u8d27\u540e\uff0c\u6240\u6709\u7528\u6237\u4f1a\u6709\u91d1\u5e01\u603b\u989d\u768450%\u5230\u8d26\uff0c\u5269\u4f5950%\u91d1\u5e01\u4f1a\u52063\u4e2a\u6708\u5e73\u5747\u8fd4\u8fd8\u5230\u7528\u6237\u8d26\u6237\n</p>\n<p>\n\t<strong><span style=\"font-size:16px;\">\u4e09\u3001\u56de\u6536\u6570\u91cf</span><br />\n</strong>\n</p>\n<p>\n\t<strong><br />\n</strong>\n</p>\n&nbsp;&nbsp;&nbsp;&nbsp;1.\u6bcf\u4f4d\u7528\u6237\u6216\u4f1a\u5458\u6bcf\u6708\u56de\u6536\u4e0a\u9650\u4e3a\u65e7\u8863\u726930\u4ef6\u3001\u978b\u5b5010\u53cc\u3001\u5305\u53055\u4e2a\u30013C\u7c7b\u76ee(\u624b\u673a/\u5e73\u677f/\u7b14\u8bb0\u672c/POS\u673a)3\u4e2a\uff0c\u56de\u6536\u4e0a\u9650\u4ec5\u9650\u5f53\u6708\u6709\u6548\u3002<br />\n<br />\n<strong><span style=\"font-size:16px;\">\u56db\u3001\u5ba1\u6838\u8bf4\u660e</span></strong><br />\n<br />\n&nbsp;&nbsp;&nbsp;&nbsp;1.\u7528\u6237\u9700\u51c6\u786e\u9009\u62e9\u56de\u6536\u95f2\u7f6e\u54c1\u7684\u76f8\u5173\u4fe1\u606f\u4ee5\u53ca\u62cd\u53d6\u95f2\u7f6e\u54c1\u771f\u5b9e\u7167\u7247\uff0c\u5982\u5b9e\u7269\u76f8\u5173\u4fe1\u606f\u4e0e\u7167\u7247\u4e0d\u7b26\uff0c\u5219\u65e0\u6cd5\u901a\u8fc7\u5ba1\u6838;<br />\n&nbsp;&nbsp;&nbsp;&nbsp;2.\u540c1\u4ef6\u95f2\u7f6e\u54c1\u82e5\u8fde\u7eed3\u6b21\u5ba1\u6838\u672a\u901a\u8fc7\uff0c\u6b64\u95f2\u7f6e\u54c1\u5c06\u65e0\u6cd5\u8fdb\u884c\u56de\u6536;<br />\n&nbsp;&nbsp;&nbsp;&nbsp;3.\u5b9e\u7269\u4e0e\u7167\u7247\u56e0\u62cd\u7167\u5b58\u5728\u5dee\u5f02\u7684\uff0c\u5982:\u65b0\u65e7\u3001\u6210\u8272\u3001\u6545\u610f\u906e\u6321\u7455\u75b5\u7b49\uff0c\u5e73\u53f0\u4f1a\u6839\u636e\u6240\u6536\u5b9e\u7269\u8fdb\u884c\u91d1\u5e01\u8bc4\u4f30\uff0c\u82e5\u7528\u6237\u63a5\u53d7\u65b0\u7684\u91d1\u5e01\u8bc4\u4f30\uff0c\u5219\u95f2\u7f6e\u54c1\u6210\u529f\u56de\u6536\uff0c\u5e73\u53f0\u4f1a\u6839\u636e\u8fd4\u5e01\u673a\u5236\u652f\u4ed8\u7528\u6237\u91d1\u5e01;\u82e5\u7528\u6237\u4e0d\u63a5\u53d7\u65b0\u7684\u91d1\u5e01\u8bc4\u4f30\uff0c\u5219\u5e73\u53f0\u4f1a\u5c06\u8be5\u95f2\u7f6e\u54c1\u539f\u8def\u9000\u56de\u7528\u6237\u3002\u5b9e\u7269\u4e0e\u7167\u7247\u4e25\u91cd\u4e0d\u7b26\u7684\uff0c\u5e73\u53f0\u6709\u6743\u62d2\u7edd\u8be5\u95f2\u7f6e\u54c1\u7684\u56de\u6536\u3002<br />");
                intent.putExtra("titleName", "回收协议");
                startActivity(intent);
            }
        });
        ll_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    // 快速点击
                    return;
                }
                // The add button always starts a new item at the first slot.
                clickPos = 1;
                showHeadImageDialog();
            }
        });
        //提交
        tv_submits.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    // 快速点击
                    return;
                }
                // The list goes to the next screen together with the category. The cast is needed
                // because putExtra takes a Serializable, so the list object at run time must be
                // serializable.
                Intent intent = new Intent(RecyclePriceInfoActivity.this, RecycleConfirmOrderActivity.class);
                intent.putExtra("category", category);
                intent.putExtra("recycleListBeans", (Serializable) recycleListBeans);
                startActivity(intent);
            }
        });
        giv_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Tapping a preview replaces the photo in that slot.
                clickPos = 1;
                showHeadImageDialog();
            }
        });
        giv_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Targets slot 2. A finished upload from here is also what can open the category
                // dialog.
                clickPos = 2;
                showHeadImageDialog();
            }
        });
    }

    final void showHeadImageDialog() {
        // The picker dialog is made once and reused. Its listener is set again on every show, with
        // the same two actions.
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
    public void initMediaResult(List<String> fileList) {
        // A null or empty pick returns at once: nothing is uploaded and no progress dialog
        // appears.
        if (fileList == null || fileList.size() < 1) return;
        // mediaSize and pathKeyMap count only this pick.
        mediaSize = fileList.size();
        pathKeyMap.clear();
        mImageUrlItems.addAll(fileList);
        showProgress("正在上传图片");
        // Each uploaded file reports back through this callback on its own, so the code below runs
        // once per file.
        uploadListAliOss("huanma/", fileList, "recycle", new AliOssUploadCallBack() {

            @Override
            public void onSuccessUpload(PutObjectResult result, String objectKey, String bucketName, String prefixUrl) {

                // The map is keyed by objectKey with bucketName as the value, so its size counts
                // distinct uploads in this pick.
                pathKeyMap.put(objectKey, bucketName);
                // The display URL is prefixUrl joined directly to the bucketName argument.
                String url = prefixUrl + bucketName;
                Log.i("FXR", "onSuccessUpload: " + result);
                // Progress is hidden once the count matches the pick size. A failed upload hides
                // it as well, further down.
                if (mediaSize == pathKeyMap.size()) {
                    hideProgress();
                }
                // View updates and mUrlItems changes go through runOnUiThread instead of
                // assuming which thread the upload callback uses.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ll_upload_image.setVisibility(View.VISIBLE);
                        // The slot is read when this runnable runs, so it follows clickPos as it
                        // is at that moment.
                        if (clickPos == 1) {
                            Glide.with(RecyclePriceInfoActivity.this).load(url).into(giv_one);
                        } else {
                            Glide.with(RecyclePriceInfoActivity.this).load(url).into(giv_two);
                        }
                        // Keeps the first photo at index 0 and the second at index 1. With [a, b],
                        // a slot-1 upload c gives [c, b]; a slot-2 upload d gives [a, d].
                        if (clickPos == 1) {
                            if (mUrlItems != null && mUrlItems.size() > 0) {
                                mUrlItems.remove(0);
                            }
                            mUrlItems.add(0, url);
                        } else if (clickPos == 2) {
                            if (mUrlItems != null && mUrlItems.size() > 1) {
                                mUrlItems.remove(1);
                            }
                            mUrlItems.add(1, url);
                        }
                        // The category dialog opens only after a slot-2 upload with both URLs
                        // present. Replacing the first photo afterwards does not reopen it.
                        if (mUrlItems.size() > 1 && clickPos == 2) {
                            Map<String, Object> map = new HashMap<>();
                            // Requests the top-level categories with parentId "0" and type "100".
                            // The response is handled by SubCategorySuccess.
                            map.put("parentId", "0");
                            map.put("type", "100");
                            mSubPresenter.SubCategory(map);
                        }
                        // Snapshot taken after every upload, so it holds both URLs once the second
                        // photo is in.
                        imageList = new ArrayList<>();
                        imageList.addAll(mUrlItems);

                    }
                });

            }

            // Upload progress is ignored; only the progress dialog opened above is shown.
            @Override
            public void onUploadProgress(long progress) {

            }

            @Override
            public void onFailedUpload(String errorMsg) {
                // Tells the user to retry and closes the progress dialog. The photo slots and
                // mUrlItems stay as they were.
                ToastUtils.show(RecyclePriceInfoActivity.this, "上传失败，请重试");
                hideProgress();
            }
        });
    }

    @Override
    public void UpLoadImgSuccess(Object result) {
    }

    @Override
    public void UpLoadImgFail(String result) {

    }

    @Override
    public void HmRecycleDialogSuccess(UserLevelBean result) {
        // Only a successful level reply goes on to the surplus request, so a failure here leaves
        // the counters unset.
        if (result.isSuccess() && result.getCode().equals("0")) {
            Map<String, Object> map = new HashMap<>();
            map.put("registrationId", "");
            // 获取剩余条数
            mSubPresenter.HmRecycleSurPlus(map);
            // The level is stored for HmRecycleSurPlusSuccess, which compares it with -1.
            vip = result.getResult();
        }
    }

    @Override
    public void HmRecycleDialogFail(String result) {

    }

    @Override
    public void HmRecycleSurPlusSuccess(HmRecycleSurPlusBean result) {
        if (result.isSuccess() && result.getCode().equals("0")) {
            if (result.getResult() != null) {
                // Shows freeNum as the number of items the user may recycle.
                tv_surplus.setText(result.getResult().getFreeNum() + "件回收权限");
                if (vip == -1 && !StringUtil.isActivityInStack(this)) {
                    prog.setMax(result.getResult().getFreeNum());
                    // The bar runs from 0 to freeNum and is filled with what remains. With freeNum
                    // 10 and recycleNum 3 it sits at 7, and the text reads "7/10".
                    prog.setProgress(result.getResult().getFreeNum() - result.getResult().getRecycleNum());
                    tv_pro_num.setText((result.getResult().getFreeNum() - result.getResult().getRecycleNum()) + "/" + result.getResult().getFreeNum());
                } else {
                    prog.setMax(result.getResult().getFreeNum());
                    prog.setProgress(result.getResult().getFreeNum() - result.getResult().getRecycleNum());
                    tv_pro_num.setText((result.getResult().getFreeNum() - result.getResult().getRecycleNum()) + "/" + result.getResult().getFreeNum());

                }
            }
        } else {
            // A reply without success or code "0" shows the server's message.
            ToastUtils.show(this, result.getMessage());
        }
    }

    @Override
    public void HmRecycleSurPlusFail(String result) {

    }

    @Override
    public void HmRecycleStandardSuccess(HmRecycleStandardBean result) {
        //回收标准
        if (result.isSuccess() && result.getCode().equals("0")) {
            if (result.getResult() != null) {
                if (!TextUtils.isEmpty(result.getResult().getStandard())) {
                    // Only a non-empty standard replaces the stored one, so an empty reply keeps
                    // any earlier text.
                    standard = result.getResult().getStandard();
                }
            }

        } else {
            // A failed reply shows the server message and leaves standard as it was.
            ToastUtils.show(this, result.getMessage());
        }
    }


    @Override
    public void HmRecycleStandardFail(String result) {

    }


    @Override
    public void SubCategorySuccess(SubCategoryBean result) {
        if (result.isSuccess() && result.getCode().equals("0")) {

            // Entries named "鞋子" are removed from the returned list before the dialog sees it.
            for (int i = 0; i < result.getResult().size(); i++) {
                if (result.getResult().get(i).getName().equals("鞋子")) {
                    result.getResult().remove(i);
                }
            }
            // Then entries named "包包" are removed the same way.
            for (int i = 0; i < result.getResult().size(); i++) {
                if (result.getResult().get(i).getName().equals("包包")) {
                    result.getResult().remove(i);
                }
            }
            // The dialog gets the filtered list, and typeList is set from the same response. The
            // type position chosen in the dialog is therefore read back from typeList in
            // getPriceSuccess.
            BottomDialog(result.getResult());
            typeList.clear();
            typeList = result.getResult();
            // The lower levels start empty until the user picks a type in the new dialog.
            styleList.clear();
            modelList.clear();
            colorList.clear();
        }
    }

    /**
     * Builds a bottom dialog that fills the width and three quarters of the screen height, with
     * four selectable levels. Each pick saves its position, shows the name in the level's header
     * and marks the item selected. The price button sends the four chosen ids and closes the
     * dialog; tapping outside does not close it.
     */
    private void BottomDialog(List<SubCategoryBean.ResultDTO> result) {
        final Dialog dialog = new Dialog(this, R.style.NormalDialogStyle);
        View inflateView = View.inflate(this, R.layout.dialog_recycle_info, null);
        RecyclerView rv_type = inflateView.findViewById(R.id.rv_type);
        TextView tv_type_one = inflateView.findViewById(R.id.tv_type_one);
        RecyclerView rv_style = inflateView.findViewById(R.id.rv_style);
        TextView tv_type_two = inflateView.findViewById(R.id.tv_type_two);
        RecyclerView rv_model = inflateView.findViewById(R.id.rv_model);
        TextView tv_type_three = inflateView.findViewById(R.id.tv_type_three);
        RecyclerView rv_color = inflateView.findViewById(R.id.rv_color);
        TextView tv_type_four = inflateView.findViewById(R.id.tv_type_four);
        TextView tv_type_four_content = inflateView.findViewById(R.id.tv_type_four_content);
        TextView tv_get_price = inflateView.findViewById(R.id.tv_get_price);
        // Types are shown two per row.
        rv_type.setLayoutManager(new GridLayoutManager(this, 2));
        typeAdaprer = new RecycleTypeAdaprer(R.layout.item_recycle_type, result);
        rv_type.setAdapter(typeAdaprer);
        typeAdaprer.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    // 快速点击
                    return;
                }
                // The list passed to the dialog is the one read here, not the typeList field.
                typePosition = position;
                // A new type invalidates the lower-level choices until they are picked again.
                styleList.clear();
                modelList.clear();
                colorList.clear();
                styleAdapter.setList(styleList);
                modelAdapter.setList(modelList);
                colorAdapter.setList(colorList);
                // The price button is hidden so that no price can be requested until a quality is
                // picked again.
                tv_get_price.setVisibility(View.GONE);
                Map<String, Object> map = new HashMap<>();
                // Requests the styles under the chosen type's id with type "101". The reply fills
                // styleList in SubCategorySuccess2.
                map.put("parentId", result.get(position).getId());
                map.put("type", "101");
                mSubPresenter.SubCategory2(map);
                tv_type_one.setText(result.get(position).getName());
                // Single selection: every flag is cleared, then the tapped item is set, and the
                // grid redraws.
                for (int i = 0; i < result.size(); i++) {
                    result.get(i).setSelect(false);
                }
                result.get(position).setSelect(true);
                typeAdaprer.notifyDataSetChanged();
            }
        });
        rv_style.setLayoutManager(new GridLayoutManager(this, 2));
        styleAdapter = new RecycleStyleAdapter(R.layout.item_recycle_type, styleList);
        rv_style.setAdapter(styleAdapter);
        styleAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    // 快速点击
                    return;
                }
                // Reads from the styleList field, which SubCategorySuccess2 replaced with the
                // latest reply.
                stylePosition = position;
                tv_type_two.setText(styleList.get(position).getName());
                Map<String, Object> map = new HashMap<>();
                // The model request uses parentId "0" and type "102", whichever style was picked.
                // The reply fills modelList in SubCategorySuccess3.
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
        rv_model.setLayoutManager(new GridLayoutManager(this, 2));
        modelAdapter = new RecycleModelAdapter(R.layout.item_recycle_type, modelList);
        rv_model.setAdapter(modelAdapter);
        modelAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    // 快速点击
                    return;
                }
                modelPosition = position;
                tv_type_three.setText(modelList.get(position).getName());
                Map<String, Object> map = new HashMap<>();
                // The quality request uses parentId "1001" and type "103", whichever model was
                // picked. The reply fills colorList in SubCategorySuccess4.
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
        // Qualities use a single column, since each row also shows the info text.
        rv_color.setLayoutManager(new LinearLayoutManager(this));
        colorAdapter = new RecycleColorAdapter(R.layout.item_recycle_color, colorList);
        rv_color.setAdapter(colorAdapter);
        colorAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    // 快速点击
                    return;
                }
                colorPosition = position;
                tv_type_four.setText(colorList.get(position).getName());
                // The chosen quality's info text is shown under its name.
                tv_type_four_content.setText(colorList.get(position).getInfo());
                for (int i = 0; i < colorList.size(); i++) {
                    colorList.get(i).setSelect(false);
                }
                colorList.get(position).setSelect(true);
                colorAdapter.notifyDataSetChanged();
                // A chosen quality is the last step, so only now can the price be requested.
                tv_get_price.setVisibility(View.VISIBLE);
            }
        });
        tv_get_price.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Map<String, Object> map = new HashMap<>();
                // Sends the ids at the four saved positions, with the type id taken from the
                // dialog's list. The reply arrives in getPriceSuccess.
                map.put("labelId", result.get(typePosition).getId());
                map.put("styleId", styleList.get(stylePosition).getId());
                map.put("modelId", modelList.get(modelPosition).getId());
                map.put("qualityId", colorList.get(colorPosition).getId());
                mSubPresenter.getPrice(map);
                // The dialog closes as soon as the request is sent. A new one is built the next
                // time a second photo finishes uploading.
                dialog.dismiss();
            }
        });
        dialog.setContentView(inflateView);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        // The height is three quarters of the screen, cut down to an int. A 2000 px screen gives
        // 1500 px.
        layoutParams.height = (int) (ScreenSizeUtils.getInstance(this).getScreenHeight() * 0.75f);
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);
        dialog.show();
    }

    @Override
    public void SubCategoryFail(String result) {

    }

    @Override
    public void SubCategorySuccess2(SubCategoryBean result) {
        if (result.isSuccess() && result.getCode().equals("0")) {
            // The field now points to the reply's list, and the adapter is pointed at it too. The
            // click handlers read the field, so they index the list on screen.
            styleList = result.getResult();
            styleAdapter.setList(styleList);
            styleAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void SubCategoryFail2(String result) {

    }

    @Override
    public void SubCategorySuccess3(SubCategoryBean result) {
        if (result.isSuccess() && result.getCode().equals("0")) {
            // Same swap for the model level.
            modelList = result.getResult();
            modelAdapter.setList(modelList);
            modelAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void SubCategoryFail3(String result) {

    }

    @Override
    public void SubCategorySuccess4(SubCategoryBean result) {
        if (result.isSuccess() && result.getCode().equals("0")) {
            // Same swap for the quality level, whose items carry the info text shown on selection.
            colorList = result.getResult();
            colorAdapter.setList(colorList);
            colorAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void SubCategoryFail4(String result) {

    }

    /**
     * 得到价格，数据完成渲染
     */
    @Override
    public void getPriceSuccess(RecyclePriceBean result) {
        if (result.isSuccess() && result.getCode().equals("0")) {
            // The server value is divided by 100 as a double. For example, 1280 becomes 12.8, the
            // figure the total adds up.
            double price = result.getResult() / 100.0;
            RecycleListBean recycleListBean = new RecycleListBean();
            // Names and ids come from the four lists at the positions saved in the dialog.
            recycleListBean.setType(typeList.get(typePosition).getName());
            recycleListBean.setTypeId(typeList.get(typePosition).getId());
            recycleListBean.setStyle(styleList.get(stylePosition).getName());
            recycleListBean.setStyleId(styleList.get(stylePosition).getId());
            recycleListBean.setModel(modelList.get(modelPosition).getName());
            recycleListBean.setModelId(modelList.get(modelPosition).getId());
            recycleListBean.setColor(colorList.get(colorPosition).getName());
            recycleListBean.setColorId(colorList.get(colorPosition).getId());
            recycleListBean.setPrice(price);
            // The item keeps the photo URL copy made after the last upload.
            recycleListBean.setResult(imageList);
            // Adding at index size appends the item to the end.
            recycleListBeans.add(recycleListBeans.size(), recycleListBean);
            priceAdapter.setList(recycleListBeans);
            priceAdapter.notifyDataSetChanged();
            // With three items now in the list, the label reads "第4件".
            tv_num.setText("第" + (recycleListBeans.size() + 1) + "件");
            PriceNum = new ArrayList<>();
            for (int i = 0; i < recycleListBeans.size(); i++) {
                PriceNum.add(recycleListBeans.get(i).getPrice());
            }
            //按分求和（避免小数误差）
            double sum = PriceNum.stream().mapToDouble(a -> Math.round(a * 100)).sum() / 100;
            // Same total as after a delete.
            tv_pre_price.setText(sum + "");
            Log.i("FXR", "getPriceSuccess: " + recycleListBeans);
            // Resets the photo area for the next item: slot 1, placeholder images, the preview row
            // hidden and no URLs. A new item therefore needs two new uploads before the dialog can
            // open again.
            clickPos = 1;
            giv_one.setImageResource(R.mipmap.identify);
            giv_two.setImageResource(R.mipmap.identify);
            ll_upload_image.setVisibility(View.GONE);
            mUrlItems.clear();

        }
    }

    @Override
    public void getPriceFail(String result) {

    }

    public static void main(String[] args) {
        List<Integer> numbers = Arrays.asList(1, 2, 3, 4, 5);

        // 计算整数元素的总和
        int sum = numbers.stream()
                .mapToInt(Integer::intValue)
                .sum();
        System.out.println("Sum: " + sum);
    }
}
