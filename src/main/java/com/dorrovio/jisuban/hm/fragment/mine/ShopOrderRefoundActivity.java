/*
 * Runs the screen where a user asks for a refund on a shop order. Loading fires two presenter
 * requests: one for the list of refund reasons, and one for the order detail, which fills the
 * product summary from the first SKU and stores the order number. The user picks a reason in a
 * bottom wheel dialog and adds up to 9 images, which are uploaded to Ali OSS as soon as they are
 * picked. Submitting needs a reason and at least two uploaded URLs; on success it returns result
 * code 203 and closes.
 */
package com.dorrovio.jisuban.hm.fragment.mine;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bumptech.glide.Glide;
import com.galvalio.common.bean.OrderRefoundBean;
import com.galvalio.common.bean.RefundSubmitBean;
import com.galvalio.common.bean.ShopOrderDetailBean;
import com.galvalio.common.utils.NoDoubleClickUtils;
import com.galvalio.common.utils.ScreenSizeUtils;
import com.galvalio.common.utils.StringUtil;
import com.galvalio.common.utils.ToastUtils;
import com.galvalio.common.widget.WrapContentLinearLayoutManager;
import com.galvalio.common.widget.dialog.PickHeaderImgDialog;
import com.galvalio.common.widget.roundview.RoundFrameLayout;
import com.github.gzuliyujiang.wheelview.widget.WheelView;
import com.dorrovio.jisuban.hm.R;
import com.dorrovio.jisuban.hm.base.BasePhotoMVPActivity;
import com.dorrovio.jisuban.hm.fragment.mine.mvp.ShopOrderRefoundController;
import com.dorrovio.jisuban.hm.fragment.mine.mvp.ShopOrderRefoundPrestener;
import com.dorrovio.jisuban.hm.ui.home.adapter.PublishMomentAdapter;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ShopOrderRefoundActivity extends BasePhotoMVPActivity<ShopOrderRefoundPrestener> implements ShopOrderRefoundController.IView {
    private String bucketObjectKey;
    private ImageView img_back;
    private TextView center_title,tv_case,tv_name,tv_title,tv_price,tv_num,tv_money,tv_score,tv_refound_type,tv_order_submit;
    private RoundedImageView civ_header;
    private EditText et_remark;
    /**
     * Local paths shown as thumbnails, in display order; their count drives the 9-image cap, while
     * mUrlItems holds the uploaded addresses (bucketName+objectKey) in upload-completion order and
     * is what gets submitted.
     */
    private List<String> mImageUrlItems = new ArrayList<>();
    private List<String> mUrlItems = new ArrayList<>();
    private PublishMomentAdapter momentAdapter;
    /**
     * Maps a local path to its uploaded address so deleting a thumbnail can drop the matching
     * address; a path is present only after its upload succeeded.
     */
    private LinkedHashMap<String, String> pathKeyMap = new LinkedHashMap<>();
    private RoundFrameLayout rflAddPic;
    private RecyclerView mRecyclerView;
    /**
     * id is the order id from the intent extra (0 when absent); mediaSize counts uploads of the
     * current batch still pending.
     */
    private int id,mediaSize;
    /**
     * Set only by orderDetailSuccess, so a submit before the detail arrives sends a null order
     * number.
     */
    private String orderNo;
    private PickHeaderImgDialog headerImgDialog;
    private int typePosition = -1;
    /**
     * Reasons for the wheel dialog; stays empty until orderRefoundSuccess accepts a response.
     */
    List<String> RefuounList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_order_refound;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        id = getIntent().getIntExtra("id", 0);
        img_back = findViewById(R.id.img_back);
        center_title = findViewById(R.id.center_title);
        center_title.setText("申请退款");
        tv_case = findViewById(R.id.tv_case);
        tv_name = findViewById(R.id.tv_name);
        tv_title = findViewById(R.id.tv_title);
        tv_price = findViewById(R.id.tv_price);
        tv_num = findViewById(R.id.tv_num);
        tv_money = findViewById(R.id.tv_money);
        tv_score = findViewById(R.id.tv_score);
        tv_refound_type = findViewById(R.id.tv_refound_type);
        tv_order_submit = findViewById(R.id.tv_order_submit);
        civ_header = findViewById(R.id.civ_header);
        et_remark = findViewById(R.id.et_remark);
        rflAddPic = findViewById(R.id.rfl_add_pic);
        mRecyclerView = findViewById(R.id.rcv_feedback_picture);
        initRecyclerView();
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this, WrapContentLinearLayoutManager.HORIZONTAL, false));
        // Starts with no data; initMediaResult supplies the list after images are picked.
        momentAdapter = new PublishMomentAdapter(null);
        mRecyclerView.setAdapter(momentAdapter);
    }

    @Override
    public void loadData() {
        // The two requests are independent and their responses may arrive in either order; each
        // callback only touches its own fields.
        mSubPresenter.orderRefound();
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", id);
        mSubPresenter.orderDetail(map);
    }

    @Override
    public void setListener() {
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_case.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                RefuseCaseDialog();
            }
        });
        tv_order_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // tv_case is filled only by the reason dialog, so this checks that a reason was
                // chosen.
                if (TextUtils.isEmpty(tv_case.getText().toString().trim())) {
                    ToastUtils.showMessage("请选择退款原因");
                    return;
                }
                // Counts finished uploads, not picked images: with 3 picked and one failed,
                // mUrlItems holds 2 and submit goes ahead, while 2 picked with one still uploading
                // is refused.
                if (mUrlItems.size()<2){
                    ToastUtils.showMessage("上传图片不得小于2张");
                    return;
                }
                Map<String, Object> map = new HashMap<>();
                map.put("orderNo", orderNo);
                // All uploaded addresses travel as one comma-joined string.
                map.put("refundImg", StringUtil.arrayToStrWithComma(mUrlItems));
                map.put("refundReason",et_remark.getText().toString());
                map.put("refundWhy", tv_case.getText().toString());
                mSubPresenter.refundSubmit(map);
            }
        });
        rflAddPic.setOnClickListener(view -> showHeadImageDialog());
        momentAdapter.addChildClickViewIds(R.id.img_publish_delete);
        momentAdapter.setOnItemChildClickListener((adapter, view, i) -> {
            if (view.getId() == R.id.img_publish_delete) {
                // Read the local path before removeAt(i), because removing the row shifts the
                // adapter's data. The uploaded URL is then removed by value, not by index.
                String uploadedUrl = pathKeyMap.remove(momentAdapter.getData().get(i));
                momentAdapter.removeAt(i);
                mImageUrlItems.remove(i);
                // Null when the row's upload failed or hasn't finished, so there is no address to
                // remove.
                if (uploadedUrl != null) {
                    mUrlItems.remove(uploadedUrl);
                }
                // Deleting frees a slot, so the add tile may reappear.
                updateAddPicture();
            }
        });
    }

    /**
     * 显示图片对话框
     */
    private void showHeadImageDialog() {
        // The picker dialog is built once and reused; its listener is set again on each show.
        if (headerImgDialog == null) {
            headerImgDialog = new PickHeaderImgDialog(this);
        }
        headerImgDialog.setonClickListener(new PickHeaderImgDialog.onClickListener() {
            @Override
            public void picture() {
                // The total is capped at 9 images, so the picker is offered the remaining slots.
                // For example, with 3 images already listed it allows 6 more.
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
        // The add tile stays while fewer than 9 images are listed: 8 shows it, 9 hides it.
        if (mImageUrlItems.size() < 9) {
            rflAddPic.setVisibility(View.VISIBLE);
        } else {
            rflAddPic.setVisibility(View.GONE);
        }
    }

    @Override
    protected String setBucketObjectKey() {
        return null;
    }

    @Override
    public void initMediaResult(List<String> paths) {
        // A null or empty pick result is ignored, leaving the counters and list untouched.
        if (null == paths || paths.size() < 1) {
            return;
        }
        // mediaSize counts this batch's uploads still pending. The progress dialog closes when it
        // reaches zero, and any single failure closes it at once.
        mediaSize = paths.size();
        // Thumbnails appear at once from local paths, before any upload finishes.
        mImageUrlItems.addAll(paths);
        momentAdapter.setList(mImageUrlItems);
        updateAddPicture();
        showProgress("正在上传图片");
        // The callback fires per path, with key being the local path that was uploaded.
        uploadListAliOss("huanma", paths, "publish", new AliOssUploadCallBack() {
            @Override
            public void onSuccessUpload(PutObjectResult putObjectResult, String key, String objectKey, String bucketName) {
                // Decremented before the contains check, so an upload whose image was already
                // deleted still counts toward closing the progress dialog.
                if (--mediaSize == 0) {
                    hideProgress();
                }
                // If the user deleted this image while it uploaded, its address is discarded
                // rather than submitted.
                if (!mImageUrlItems.contains(key)) {
                    return;
                }
                // The stored address is bucketName joined directly to objectKey, with no separator
                // added here.
                pathKeyMap.put(key, bucketName+objectKey);
                mUrlItems.add(bucketName+objectKey);
                ToastUtils.showMessage("图片上传成功");
            }

            @Override
            public void onFailedUpload(String key) {
                // A failure adds no address and leaves its thumbnail listed, so that image does
                // not count toward the two-image minimum; the dialog is hidden at once even if
                // other uploads are pending.
                ToastUtils.showMessage("图片上传失败");
                hideProgress();
            }

            @Override
            public void onUploadProgress(long current) {

            }
        });
    }

    @Override
    public void orderRefoundSuccess(OrderRefoundBean bean) {
        // The reason list is replaced only when the success flag is set and the code is "0";
        // otherwise the wheel keeps its previous, possibly empty, data.
        if (bean.isSuccess() && bean.getCode().equals("0")) {
            RefuounList = bean.getResult();
        }
    }

    @Override
    public void orderRefoundFail(String msg) {

    }

    @Override
    public void orderDetailSuccess(ShopOrderDetailBean bean) {
        if (bean.isSuccess() && bean.getCode().equals("0")) {
            // Only the first SKU is read, and the order number for submit comes from here.
            orderNo = bean.getResult().getOrderNo();
            Glide.with(ShopOrderRefoundActivity.this).load(bean.getResult().getSkuList().get(0).getImg()).into(civ_header);
            tv_name.setText(bean.getResult().getSkuList().get(0).getSpuTitle());
            tv_title.setText(bean.getResult().getSkuList().get(0).getTitle());
            tv_num.setText("x " + bean.getResult().getSkuList().get(0).getNum());
            // Prices arrive in hundredths: money / 100.0 gives a decimal, e.g. 1990 becomes 19.9,
            // and money 1990 with integralPrice 500 shows "¥19.9+5". When both are 0, no branch
            // runs and tv_price keeps its layout text.
            if (bean.getResult().getSkuList().get(0).getMoney()!=0&&bean.getResult().getSkuList().get(0).getIntegralPrice()!=0){
                tv_price.setText("¥" + bean.getResult().getSkuList().get(0).getMoney() / 100.0+"+"+bean.getResult().getSkuList().get(0).getIntegralPrice() / 100);
            }else if (bean.getResult().getSkuList().get(0).getMoney()!=0&&bean.getResult().getSkuList().get(0).getIntegralPrice()==0){
                tv_price.setText("¥" + bean.getResult().getSkuList().get(0).getMoney() / 100.0);
            }else if (bean.getResult().getSkuList().get(0).getMoney()==0&&bean.getResult().getSkuList().get(0).getIntegralPrice()!=0){
                tv_price.setText(bean.getResult().getSkuList().get(0).getIntegralPrice() / 100+"积分");
            }
            // Cash and points get their own rows whatever branch set tv_price above.
            tv_money.setText("¥" + bean.getResult().getSkuList().get(0).getMoney() / 100.0);
            tv_score.setText("" + bean.getResult().getSkuList().get(0).getIntegralPrice() / 100);
            // The refund method is fixed text; nothing in the response changes it.
            tv_refound_type.setText("原路返回");
        }
    }

    @Override
    public void orderDetailFail(String msg) {

    }

    @Override
    public void refundSubmitSuccess(RefundSubmitBean bean) {
        ToastUtils.showMessage("提交成功");
        // Result code 203 tells the launching screen that a refund was submitted.
        setResult(203);
        finish();
    }

    @Override
    public void refundSubmitFail(String msg) {

    }

    //退款原因选择弹窗
    private void RefuseCaseDialog() {
        // A new dialog is built on each tap, so the wheel always gets the current RefuounList.
        Dialog dialog = new Dialog(this, R.style.NormalDialogStyle);
        View view = View.inflate(this, R.layout.dialog_order_refound, null);
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tvSure = (TextView) view.findViewById(R.id.tv_sure);
        WheelView wheel_view = view.findViewById(R.id.wheel_view);
        wheel_view.setData(RefuounList);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selected wheel entry becomes the reason text that submit checks and sends as
                // refundWhy.
                tv_case.setText(wheel_view.getCurrentItem().toString());
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        int screenHeight = ScreenSizeUtils.getInstance(this).getScreenHeight();
        // The sheet takes 45% of the screen height, e.g. 2000 px gives 900 px, anchored to the
        // bottom at full width.
        lp.height = (int) (screenHeight * 0.45f);
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        dialog.show();
    }
    @Override
    protected ShopOrderRefoundPrestener initSubInject() {
        // The presenter is bound to this activity as its view, so its responses arrive through the
        // success and fail callbacks above.
        return new ShopOrderRefoundPrestener(this);
    }
}
