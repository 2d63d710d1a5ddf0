/*
 * Shows the payment status of one order and offers next steps. onResume asks the presenter for the
 * status each time the screen becomes visible, and the refresh button asks again.
 * vipOrderStatusSuccess stores the code in reuslt and restyles the icon, label and both buttons.
 * The buttons read reuslt when tapped: with code 50 they lead to the main screen's ME tab or to
 * UserVipInfoActivity, otherwise they re-query or just close.
 */
package com.dorrovio.jisuban.hm.ui.mine;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvalio.common.base.BaseMvpActivity;
import com.galvalio.common.bean.PayStatusBean;
import com.galvalio.common.utils.NoDoubleClickUtils;
import com.dorrovio.jisuban.hm.R;
import com.dorrovio.jisuban.hm.main.MainActivity;
import com.dorrovio.jisuban.hm.ui.mine.mvp.PayStatusController;
import com.dorrovio.jisuban.hm.ui.mine.mvp.PayStatusPrestener;
import com.dorrovio.jisuban.hm.tab.TabManager;

public class PayStatusActivity extends BaseMvpActivity<PayStatusPrestener> implements PayStatusController.IView {
    private ImageView img_back;
    private TextView center_title;
    private TextView tv_cancel_pay;
    private TextView tv_refresh_status;
    private TextView tv_pay_status;
    private ImageView iv_pay_status;
    private String orderId;
    /**
     * Last status code received; it stays 0 until the first successful reply, so the buttons then
     * act as in the unpaid case.
     */
    int reuslt;
    @Override
    protected PayStatusPrestener initInject() {
        return new PayStatusPrestener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_status;
    }

    @Override
    public void initView() {
        orderId =getIntent().getStringExtra("orderId");
        img_back=findViewById(R.id.img_back);
        center_title=findViewById(R.id.center_title);
        iv_pay_status=findViewById(R.id.iv_pay_status);
        tv_cancel_pay=findViewById(R.id.tv_cancel_pay);
        tv_refresh_status=findViewById(R.id.tv_refresh_status);
        tv_pay_status=findViewById(R.id.tv_pay_status);
        center_title.setText("支付结果");
    }

    @Override
    public void initData() {


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Querying here rather than in loadData refreshes the status whenever the user comes back
        // from another app or screen.
        mPresenter.vipOrderStatus(orderId);
    }

    @Override
    public void loadData() {


    }

    @Override
    public void setListener() {
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tv_refresh_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(NoDoubleClickUtils.isDoubleClick()){
                    return;
                }
                // With code 50 this button reads as a return and opens the main screen on the ME
                // tab; otherwise it asks for the status again.
                if(reuslt==50){
                    MainActivity.startMain(PayStatusActivity.this, TabManager.ME_KEY,false);
                    finish();
                }else {
                    mPresenter.vipOrderStatus(orderId);
                }
            }
        });

        tv_cancel_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(NoDoubleClickUtils.isDoubleClick()){
                    return;
                }
                // With code 50 the button opens the VIP info screen before closing; in every other
                // case it only closes.
                if(reuslt==50){
                    Intent intent =new Intent (PayStatusActivity.this, UserVipInfoActivity.class);
                    startActivity(intent);
                    finish();
                }else {
                    finish();
                }

            }
        });
        // Tapping the status text also closes the screen.
        tv_pay_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    @Override
    public void vipOrderStatusSuccess(PayStatusBean bean) {
        if (bean.isSuccess() && bean.getCode().equals("0")) {
            reuslt =bean.getResult();
            // Only codes 10 and 50 change the views; any other code is stored in reuslt but leaves
            // the previous texts and icon in place.
            if (bean.getResult() == 10) {
                iv_pay_status.setImageResource(R.mipmap.icon_pay_status);
                tv_pay_status.setText("支付中");
                tv_refresh_status.setText("我已支付，刷新状态");
                tv_cancel_pay.setText("取消支付");
            } else if (bean.getResult() == 50) {
                iv_pay_status.setImageResource(R.mipmap.icon_barter_publish_success);
                tv_pay_status.setText("支付成功");
                tv_refresh_status.setText("返回");
                tv_cancel_pay.setText("查看权益");
            }
        }
    }

    @Override
    public void vipOrderStatusFail(String errorMsg) {

    }
}
