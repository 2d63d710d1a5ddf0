/*
 * Static screen that shows the account cancellation agreement under its title, and the back icon
 * is its only action, closing it. handleUnauthorizedEvent is overridden with an empty body that
 * does not call super, so this override does nothing.
 */
package com.dorrovio.jisuban.hm.fragment.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvalio.common.base.BaseActivity;
import com.dorrovio.jisuban.hm.R;

public class ExitContentActivity extends BaseActivity {

    private ImageView img_back;
    private TextView center_title;

    @Override
    public int getLayoutId() {
        return R.layout.activity_exit_content;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        img_back = (ImageView) findViewById(R.id.img_back);
        center_title = (TextView) findViewById(R.id.center_title);
        center_title.setText("注销协议");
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
    }

    @Override
    protected void handleUnauthorizedEvent() {

    }
}
