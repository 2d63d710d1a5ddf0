/*
 * Shows a screen titled "充值协议" whose body text comes from the intent's "content" extra, and closes
 * when the back image is tapped. setListener relies on img_back having been found in initView.
 */
package com.dorrovio.jisuban.hm.fragment.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvalio.common.base.BaseActivity;
import com.dorrovio.jisuban.hm.R;

public class ChargeConfirmActivity extends BaseActivity {

    private TextView tv_content,center_title;
    private ImageView img_back;
    private String content;

    @Override
    public void loadData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_charge_confirm;
    }

    @Override
    public void initView() {
        // If the extra is missing, getStringExtra returns null, and TextView.setText(null) shows
        // empty text.
        content = getIntent().getStringExtra("content");
        tv_content = findViewById(R.id.tv_content);
        img_back = findViewById(R.id.img_back);
        center_title = findViewById(R.id.center_title);
        center_title.setText("充值协议");
        tv_content.setText(content);
    }


    @Override
    public void initData() {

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
    protected void handleUnauthorizedEvent() {

    }
}
