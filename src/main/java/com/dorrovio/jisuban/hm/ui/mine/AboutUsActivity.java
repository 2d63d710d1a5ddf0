/*
 * Shows a static about screen whose views are bound in initView and wired in setListener.
 * setListener depends on initView having run first, since it dereferences both view fields. One
 * row opens the shared web screen with a fixed address and the title 用户服务协议, and the back arrow
 * closes the activity.
 */
package com.dorrovio.jisuban.hm.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.galvalio.common.base.BaseMvpActivity;
import com.dorrovio.jisuban.hm.R;
import com.dorrovio.jisuban.hm.ui.mine.mvp.AboutUsController;
import com.dorrovio.jisuban.hm.ui.mine.mvp.AboutUsPresenter;
import com.dorrovio.jisuban.hm.web.PubWebActivity;

public class AboutUsActivity extends BaseMvpActivity<AboutUsPresenter> implements AboutUsController.IView {

    RelativeLayout rl_protocol;
    ImageView iv_back;

    @Override
    public void initView() {
        rl_protocol = (RelativeLayout) findViewById(R.id.rl_protocol);
        iv_back = (ImageView) findViewById(R.id.iv_back);
    }

    @Override
    public void loadData() {

    }

    @Override
    public void setListener() {
        rl_protocol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands the fixed address, the flag and the page title to PubWebActivity.startWeb,
                // with this activity as the launching context.
                PubWebActivity.startWeb(AboutUsActivity.this, "https://search.gitee.com/?q=Android+%E8%A7%86%E9%A2%91%E5%89%AA%E8%BE%91&skin=rec&type=repository&pageno=2", true, "用户服务协议");
            }
        });
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected AboutUsPresenter initInject() {
        return new AboutUsPresenter(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_us;
    }

}
