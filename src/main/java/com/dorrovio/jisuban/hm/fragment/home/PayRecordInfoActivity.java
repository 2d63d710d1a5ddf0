/*
 * Shows the details of one top-up record. initView reads liveId from the intent and finds the
 * views. loadData then requests the record by that id, and recordInfoSuccess fills in the amount,
 * points, time, description, account, order number and optional location, and turns the two status
 * codes into one status label.
 */
package com.dorrovio.jisuban.hm.fragment.home;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvalio.common.base.BaseMvpActivity;
import com.galvalio.common.bean.PayRecordInfoBean;
import com.dorrovio.jisuban.hm.R;
import com.dorrovio.jisuban.hm.fragment.home.mvp.PayRecordInfoController;
import com.dorrovio.jisuban.hm.fragment.home.mvp.PayRecordInfoPrestener;

import java.util.HashMap;
import java.util.Map;

/**
 * 充值记录
 */

public class PayRecordInfoActivity extends BaseMvpActivity<PayRecordInfoPrestener> implements PayRecordInfoController.IView {

    private ImageView img_back;
    private TextView center_title;
    private TextView tv_status;
    private TextView tv_pay_status;
    private TextView tv_money;
    private TextView tv_score;
    private TextView tv_time;
    private TextView tv_explain;
    private TextView tv_num;
    private TextView tv_sign;
    private TextView tv_type;
    private TextView tv_add;

    @Override
    protected PayRecordInfoPrestener initInject() {
        return new PayRecordInfoPrestener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_record_info;
    }

    @Override
    public void initData() {

    }

    /**
     * Set from the intent in initView; loadData needs it, so initView must run first.
     */
    private String liveId;

    @Override
    public void initView() {
        liveId = getIntent().getStringExtra("liveId");
        img_back = findViewById(R.id.img_back);
        center_title = findViewById(R.id.center_title);
        tv_status = findViewById(R.id.tv_status);
        tv_pay_status = findViewById(R.id.tv_pay_status);
        tv_money = findViewById(R.id.tv_money);
        tv_score = findViewById(R.id.tv_score);
        tv_time = findViewById(R.id.tv_time);
        tv_explain = findViewById(R.id.tv_explain);
        tv_num = findViewById(R.id.tv_num);
        tv_sign = findViewById(R.id.tv_sign);
        tv_type = findViewById(R.id.tv_type);
        tv_add = findViewById(R.id.tv_add);

    }

    @Override
    public void loadData() {
        Map<String, Object> params = new HashMap<>();
        // Sent as the only request parameter; the reply comes back through recordInfoSuccess or
        // recordInfoFail.
        params.put("liveId", liveId);
        mPresenter.recordInfo(params);
    }

    @Override
    public void setListener() {
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void recordInfoSuccess(PayRecordInfoBean bean) {
        // Nothing is filled in unless the reply is marked successful and its code is "0".
        if (bean.isSuccess() && bean.getCode().equals("0")) {
            // Divides by 100.0, so a livePrice of 1050 is shown as "¥10.5".
            tv_money.setText("¥" + bean.getResult().getLivePrice() / 100.0);
            // The gold value is divided by 100, and the "积分" (points) label is added after it.
            tv_score.setText(bean.getResult().getLiveGold() / 100 + "积分");
            tv_time.setText(bean.getResult().getLiveOver());
            tv_explain.setText(bean.getResult().getLiveDesc());
            tv_num.setText(bean.getResult().getLiveAccount());
            tv_sign.setText(bean.getResult().getOrderNo());
            // The location line is set only when the city is non-empty; otherwise the layout's own
            // text stays.
            if (!TextUtils.isEmpty(bean.getResult().getCity())) {
                tv_add.setText("充值号码 " + bean.getResult().getArea() + " " + bean.getResult().getCity());
            }
            // The payment-type label is fixed text and does not come from the reply.
            tv_type.setText("支付宝+积分");
            // payStatus 0 means unpaid and 2 means payment failed. Any value other than 0, 1 or 2
            // shows as refunded. For 1 (paid), liveRate picks the label: 0 in progress, 1 success,
            // 2 failure, 9 manual handling, 10 failed with manual top-up, and any other value
            // offline top-up.
            if (bean.getResult().getPayStatus() == 0) {
                tv_status.setText("未支付");
            } else if (bean.getResult().getPayStatus() == 1) {
                if (bean.getResult().getLiveRate() == 0) {
                    tv_status.setText("充值中");
                } else if (bean.getResult().getLiveRate() == 1) {
                    tv_status.setText("充值成功");
                } else if (bean.getResult().getLiveRate() == 2) {
                    tv_status.setText("充值失败");
                } else if (bean.getResult().getLiveRate() == 9) {
                    tv_status.setText("人工处理");
                } else if (bean.getResult().getLiveRate() == 10) {
                    tv_status.setText("充值失败-人工充值");
                } else {
                    tv_status.setText("线下充值");
                }
            } else if (bean.getResult().getPayStatus() == 2) {
                tv_status.setText("支付失败");
            } else {
                tv_status.setText("退款成功");
            }
        }
    }

    @Override
    public void recordInfoFail(String message) {

    }
}
