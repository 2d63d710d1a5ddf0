/*
 * Shows a result screen with a fixed title and three ways out. The back arrow finishes it, one
 * button opens MyPublishActivity on top of it, and the other jumps to the home tab of MainActivity
 * and then finishes it.
 */
package com.dorrovio.jisuban.hm.ui.home;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvalio.common.base.BaseActivity;
import com.galvalio.common.utils.NoDoubleClickUtils;
import com.dorrovio.jisuban.hm.R;
import com.dorrovio.jisuban.hm.fragment.mine.MyPublishActivity;
import com.dorrovio.jisuban.hm.main.MainActivity;
import com.dorrovio.jisuban.hm.tab.TabManager;

public class BarterPublishResultActivity extends BaseActivity {
    private TextView center_title;
    private ImageView img_back;
    private TextView tv_sale,tv_yh;


    @Override
    public void initView() {
        center_title=findViewById(R.id.center_title);
        img_back=findViewById(R.id.img_back);
        tv_sale=findViewById(R.id.tv_sale);
        tv_yh=findViewById(R.id.tv_yh);

        // The title is set in code when the view is initialized.
        center_title.setText("支付结果");

    }

    @Override
    public void initData() {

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
        tv_sale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A second tap in quick succession returns early, so the publish list opens only
                // once.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                Intent saleInfo=new Intent(BarterPublishResultActivity.this , MyPublishActivity.class);
                // This screen is not finished here, so backing out of the publish list returns to
                // it.
                startActivity(saleInfo);
            }
        });
        tv_yh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // After the home tab is started, this screen finishes itself so that it is not
                // left behind in the back stack.
                MainActivity.startMain(BarterPublishResultActivity.this, TabManager.HOME_KEY, false);
                finish();
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_barter_publish_result;
    }

    @Override
    protected void handleUnauthorizedEvent() {

    }
}
