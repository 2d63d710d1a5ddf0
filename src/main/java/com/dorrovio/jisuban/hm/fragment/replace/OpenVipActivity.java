/*
 * Shows the VIP offer screen, whose open button starts ConfirmOrderActivity. The views are looked
 * up in initData instead of initView, and setListener dereferences them, so it needs initData to
 * have run first.
 */
package com.dorrovio.jisuban.hm.fragment.replace;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.common.base.BaseMvpActivity;
import com.dorrovio.jisuban.hm.R;
import com.dorrovio.jisuban.hm.fragment.replace.mvp.OpenVipController;
import com.dorrovio.jisuban.hm.fragment.replace.mvp.OpenVipPrestener;

public class OpenVipActivity extends BaseMvpActivity<OpenVipPrestener> implements OpenVipController.IView {
    private ImageView iv_back;
    private TextView tv_vip_xieyi;
    private RelativeLayout rl_open;

    @Override
    public int getLayoutId() {
        return R.layout.activity_open_vip;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // A null from any lookup here would make setListener fail when it attaches the click
        // handlers.
        iv_back = findViewById(R.id.iv_back);
        tv_vip_xieyi = findViewById(R.id.tv_vip_xieyi);
        rl_open = findViewById(R.id.rl_open);
    }

    @Override
    public void loadData() {

    }

    @Override
    public void setListener() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tv_vip_xieyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        rl_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No extras are passed, since ConfirmOrderActivity requests all its order data
                // itself in loadData.
                Intent intent = new Intent(OpenVipActivity.this,ConfirmOrderActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    protected OpenVipPrestener initInject() {
        // The presenter receives this activity as its view so it can report results back through
        // OpenVipController.IView.
        return new OpenVipPrestener(this);
    }

}
