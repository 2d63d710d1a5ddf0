/*
 * Shows one ordered item for review and sends the buyer's star score, text and photos to the
 * presenter. initView reads the order from the "list" extra and fills the header from its first
 * SKU. setListener uses the views and adapter created there, so it must run after initView. Chosen
 * photos return through initMediaResult, which lists them and uploads them. Each successful upload
 * adds to mUrlItems and pathKeyMap, which the delete and submit handlers read. A successful submit
 * closes the screen through createOrderCommentSuccess.
 */
package com.dorrovio.jisuban.hm.ui.mine;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bumptech.glide.Glide;
import com.galvalio.common.bean.AllOrderListBean;
import com.galvalio.common.utils.DateTimeUtils;
import com.galvalio.common.utils.NoDoubleClickUtils;
import com.galvalio.common.utils.StringUtil;
import com.galvalio.common.utils.ToastUtils;
import com.galvalio.common.widget.WrapContentLinearLayoutManager;
import com.galvalio.common.widget.dialog.PickHeaderImgDialog;
import com.galvalio.common.widget.roundview.RoundFrameLayout;
import com.dorrovio.jisuban.hm.R;
import com.dorrovio.jisuban.hm.base.BasePhotoMVPActivity;
import com.dorrovio.jisuban.hm.ui.home.adapter.PublishMomentAdapter;
import com.dorrovio.jisuban.hm.ui.mine.mvp.OrderCommentController;
import com.dorrovio.jisuban.hm.ui.mine.mvp.OrderCommentPrestener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class OrderCommentActivity extends BasePhotoMVPActivity<OrderCommentPrestener> implements OrderCommentController.IView {


    private TextView center_title;
    private TextView tv_orderNo;
    private ImageView img_back;
    private ImageView iv_spu;
    private TextView tv_name;
    private TextView tv_sku;
    private TextView tv_price;
    private TextView tv_num;
    private TextView tv_submitss;
    private ImageView iv_star_one;
    private ImageView iv_star_tow;
    private ImageView iv_star_three;
    private ImageView iv_star_four;
    private ImageView iv_star_five;
    private EditText et_shop_des;


    private RoundFrameLayout rflAddPic;
    private RecyclerView mRecyclerView;
    /**
     * Local paths of every picked photo, in pick order; position i matches adapter position i and
     * drives the nine-photo limit.
     */
    private List<String> mImageUrlItems = new ArrayList<>();
    /**
     * Uploaded paths, each built as bucketName + localPath in upload-success order; joined into
     * the imgUrl field on submit.
     */
    private List<String> mUrlItems = new ArrayList<>();
    /**
     * Maps the upload callback's ossUrl argument to the uploaded path, so a deleted thumbnail can
     * find which mUrlItems entry to drop.
     */
    private LinkedHashMap<String, String> pathKeyMap = new LinkedHashMap<>();
    private PublishMomentAdapter momentAdapter;
    private PickHeaderImgDialog headerImgDialog;
    private String bucketObjectKey;
    private int mediaSize;//记录动态发布框选择数量;
    /**
     * Star score sent as "score", kept between 1 and 5 by the star handlers; it is 1 until a star
     * is tapped.
     */
    private int typePosition = 1;
    AllOrderListBean.ResultDTO.ListDTO bean;//上一个页面传过来的值

    @Override
    protected OrderCommentPrestener initSubInject() {
        return new OrderCommentPrestener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_comment;
    }

    @Override
    public void initView() {
        // A null extra or an empty SKU list makes the header code below throw, so callers must
        // pass an order with at least one SKU.
        bean = (AllOrderListBean.ResultDTO.ListDTO) getIntent().getSerializableExtra("list");
        img_back = (ImageView) findViewById(R.id.img_back);
        center_title = (TextView) findViewById(R.id.center_title);
        center_title.setText("商品评价");
        tv_orderNo = (TextView)findViewById(R.id.tv_orderNo);
        tv_name = (TextView)findViewById(R.id.tv_name);
        tv_sku = (TextView)findViewById(R.id.tv_sku);
        tv_price = (TextView)findViewById(R.id.tv_price);
        tv_num = (TextView)findViewById(R.id.tv_num);
        tv_submitss = (TextView)findViewById(R.id.tv_submitss);
        iv_spu = (ImageView)findViewById(R.id.iv_spu);
        iv_star_one = (ImageView)findViewById(R.id.iv_star_one);
        iv_star_tow = (ImageView)findViewById(R.id.iv_star_tow);
        iv_star_three = (ImageView)findViewById(R.id.iv_star_three);
        iv_star_four = (ImageView)findViewById(R.id.iv_star_four);
        iv_star_five = (ImageView)findViewById(R.id.iv_star_five);
        et_shop_des = (EditText)findViewById(R.id.et_shop_des);


        tv_orderNo.setText("订单编号："+bean.getSkuList().get(0).getOrderNo());
        Glide.with(this).load(bean.getSkuList().get(0).getImg()).into(iv_spu);
        tv_name.setText(bean.getSkuList().get(0).getSpuTitle());
        tv_sku.setText(bean.getSkuList().get(0).getTitle());
        // Prices are divided by 100.00, so a price of 1250 and integral price 300 show
        // "￥12.5+3.0积分". The second branch catches price 0, including both zero, which shows
        // "0.0积分".
        if (bean.getSkuList().get(0).getPrice() != 0&&bean.getSkuList().get(0).getIntegralPrice()!=0){
            tv_price.setText("￥"+bean.getSkuList().get(0).getPrice()/100.00+"+"+bean.getSkuList().get(0).getIntegralPrice()/100.00+"积分");
        }else if (bean.getSkuList().get(0).getPrice()==0){
            tv_price.setText(bean.getSkuList().get(0).getIntegralPrice()/100.00+"积分");
        }else if (bean.getSkuList().get(0).getIntegralPrice()==0){
            tv_price.setText("￥"+bean.getSkuList().get(0).getPrice()/100.00);
        }
        // The quantity and unit are placed side by side with no separator.
        tv_num.setText(bean.getSkuList().get(0).getNum()+bean.getSkuList().get(0).getUnit());

        rflAddPic = (RoundFrameLayout) findViewById(R.id.rfl_add_pic);
        mRecyclerView = (RecyclerView) findViewById(R.id.rcv_feedback_picture);
        initRecyclerView();
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The adapter starts with no data; initMediaResult fills it through setList.
        momentAdapter = new PublishMomentAdapter(null);
        mRecyclerView.setAdapter(momentAdapter);
    }

    @Override
    public void setListener() {

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Each star handler marks stars one to N red and the rest grey, then stores N. Tapping the
        // third star gives three red, two grey and score 3.
        iv_star_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_star_one.setImageResource(R.mipmap.icon_user_store_red_star);
                iv_star_tow.setImageResource(R.mipmap.icon_user_store_grey_star);
                iv_star_three.setImageResource(R.mipmap.icon_user_store_grey_star);
                iv_star_four.setImageResource(R.mipmap.icon_user_store_grey_star);
                iv_star_five.setImageResource(R.mipmap.icon_user_store_grey_star);
                typePosition = 1;
            }
        });
        iv_star_tow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_star_one.setImageResource(R.mipmap.icon_user_store_red_star);
                iv_star_tow.setImageResource(R.mipmap.icon_user_store_red_star);
                iv_star_three.setImageResource(R.mipmap.icon_user_store_grey_star);
                iv_star_four.setImageResource(R.mipmap.icon_user_store_grey_star);
                iv_star_five.setImageResource(R.mipmap.icon_user_store_grey_star);
                typePosition = 2;
            }
        });
        iv_star_three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_star_one.setImageResource(R.mipmap.icon_user_store_red_star);
                iv_star_tow.setImageResource(R.mipmap.icon_user_store_red_star);
                iv_star_three.setImageResource(R.mipmap.icon_user_store_red_star);
                iv_star_four.setImageResource(R.mipmap.icon_user_store_grey_star);
                iv_star_five.setImageResource(R.mipmap.icon_user_store_grey_star);
                typePosition = 3;
            }
        });
        iv_star_four.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_star_one.setImageResource(R.mipmap.icon_user_store_red_star);
                iv_star_tow.setImageResource(R.mipmap.icon_user_store_red_star);
                iv_star_three.setImageResource(R.mipmap.icon_user_store_red_star);
                iv_star_four.setImageResource(R.mipmap.icon_user_store_red_star);
                iv_star_five.setImageResource(R.mipmap.icon_user_store_grey_star);
                typePosition = 4;
            }
        });
        iv_star_five.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_star_one.setImageResource(R.mipmap.icon_user_store_red_star);
                iv_star_tow.setImageResource(R.mipmap.icon_user_store_red_star);
                iv_star_three.setImageResource(R.mipmap.icon_user_store_red_star);
                iv_star_four.setImageResource(R.mipmap.icon_user_store_red_star);
                iv_star_five.setImageResource(R.mipmap.icon_user_store_red_star);
                typePosition = 5;
            }
        });

        rflAddPic.setOnClickListener(view -> {
            showHeadImageDialog();
        });

        // The delete icon must be registered as a child click view, or the listener below never
        // receives its clicks.
        momentAdapter.addChildClickViewIds(R.id.img_publish_delete);
        momentAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.img_publish_delete) {
                // The adapter item must be read before removeAt shifts the list. The same position
                // is then removed from the local list, and the uploaded URL is removed by value.
                String uploadedUrl = pathKeyMap.remove(momentAdapter.getData().get(position));
                momentAdapter.removeAt(position);
                mImageUrlItems.remove(position);
                if (uploadedUrl != null) {
                    mUrlItems.remove(uploadedUrl);
                }
                // After a delete the count can drop below nine, so the add button may reappear.
                updateAddPicture();
            }
        });

        tv_submitss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that NoDoubleClickUtils reports as a double click are ignored, which keeps
                // a quick second tap from sending the comment twice.
                if (NoDoubleClickUtils.isDoubleClick()) return;

                // Only the emptiness check uses the trimmed text; the content sent below is the
                // raw text with its surrounding spaces.
                if (TextUtils.isEmpty(et_shop_des.getText().toString().trim())){
                    ToastUtils.showMessage("请输入评论内容");
                }else{
                    Map<String,Object> map = new HashMap<>();
                    map.put("score",typePosition);
                    map.put("content",et_shop_des.getText().toString());
                    // The SKU, SPU and order ids all come from the first SKU, the same one shown
                    // in the header.
                    map.put("skuId",bean.getSkuList().get(0).getSkuId());
                    map.put("spuId",bean.getSkuList().get(0).getSpuId());
                    map.put("orderId",bean.getSkuList().get(0).getId());

                    // imgUrl is added only when at least one upload has succeeded; photos still
                    // uploading or failed are not included.
                    if (mUrlItems != null && mUrlItems.size() > 0)
                        map.put("imgUrl", StringUtil.arrayToStrWithComma(mUrlItems));

                    mSubPresenter.createOrderComment(map);

                }
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void loadData() {

    }

    private void showHeadImageDialog() {
        if (headerImgDialog == null)
            headerImgDialog = new PickHeaderImgDialog(this);
        headerImgDialog.setonClickListener(new PickHeaderImgDialog.onClickListener() {
            @Override
            public void picture() {
                // Remaining slots are counted from listed pictures. For example, 3 listed
                // allows up to 6 more.
                startOpenPhotoAlbum(9 - mImageUrlItems.size(), false);
            }

            @Override
            public void camera() {
                // The camera uses the same remaining-slot count as the album, so both paths
                // respect the nine-photo limit.
                startOpenCamera(9 - mImageUrlItems.size(), false);
            }
        });
        headerImgDialog.show();
    }

    private void updateAddPicture() {
        // With 8 photos the add button stays visible, and at 9 it is hidden until one is deleted.
        if (mImageUrlItems.size() < 9) {
            rflAddPic.setVisibility(View.VISIBLE);
        } else {
            rflAddPic.setVisibility(View.GONE);
        }
    }

    @Override
    protected String setBucketObjectKey() {
        // The key is rebuilt from the current time on each call and also stored in
        // bucketObjectKey.
        bucketObjectKey = "huanma/" + DateTimeUtils.getOssFormatTime(System.currentTimeMillis());
        return bucketObjectKey;
    }

    @Override
    public void initMediaResult(List<String> result) {
        if (result == null || result.size() < 1) return;
        // This holds only this batch's count, and it is counted down as each upload succeeds.
        mediaSize = result.size();
        // New paths go to the end of the list, so existing positions stay aligned with the
        // adapter.
        mImageUrlItems.addAll(result);
        momentAdapter.setList(mImageUrlItems);
        updateAddPicture();
        // Progress stays up until this batch's success count reaches zero or any upload fails.
        showProgress("正在上传图片");
        uploadListAliOss("huanma", result, "publish", new AliOssUploadCallBack() {
            @Override
            public void onSuccessUpload(PutObjectResult putObjectResult, String ossUrl, String localPath, String bucketName) {
                // Keyed by the local path (the callback's second argument), which the delete
                // handler reads from the adapter; the value is the uploaded URL.
                pathKeyMap.put(ossUrl, bucketName + localPath);
                // The pre-decrement hides progress on the last success of the batch. For a batch
                // of 3, the third success brings mediaSize to 0.
                if (--mediaSize == 0)
                    hideProgress();

                // Adding here, rather than when the photo is picked, means submit only sends
                // photos whose upload succeeded.
                mUrlItems.add(bucketName + localPath);

                ToastUtils.showMessage("图片上传成功");
            }

            @Override
            public void onFailedUpload(String localPath) {
                ToastUtils.showMessage("图片上传失败");
                // Progress is hidden on the first failure even if other uploads in the batch are
                // still running. The failed photo stays in the list, but nothing is added to
                // mUrlItems for it.
                hideProgress();
            }

            @Override
            public void onUploadProgress(long total) {

            }

        });
    }




    @Override
    public void createOrderCommentSuccess(Object result) {
        ToastUtils.showMessage("评价成功");
       // Closing here drops the form; nothing is kept once the comment is accepted.
       finish();
    }

    @Override
    public void createOrderCommentFail(String msg) {

    }
}
