/*
 * Shows a title and an HTML body, both taken from the launching intent, with no network request of
 * its own. A back arrow closes it.
 */
package com.dorrovio.jisuban.hm.web.mvp;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrovio.jisuban.hm.R;
import com.galvalio.common.base.BaseActivity;
import com.galvalio.common.utils.HtmlData;

/**
 * Shows an HTML text handed over in the "standard" extra (may be null) under the "titleName" title.
 */
public class WebContentActivity extends BaseActivity {
    ImageView img_back;
    TextView center_title;
    WebView web_content;

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_content;
    }

    @Override
    public void initView() {
        img_back = findViewById(R.id.img_back);
        center_title = findViewById(R.id.center_title);
        web_content = findViewById(R.id.web_content);
    }

    @Override
    public void initData() {
        // A missing title leaves the TextView empty. The body is passed through
        // HtmlData.getHtmlData and loaded with a null base URL, so relative links in it have no
        // site to resolve against.
        center_title.setText(getIntent().getStringExtra("titleName"));
        // 同回收页内的渲染方式
        web_content.loadDataWithBaseURL(null, HtmlData.getHtmlData(getIntent().getStringExtra("standard")), "text/html", "utf-8", null);
    }

    @Override
    public void setListener() {
        // Back only finishes; nothing is returned to the caller.
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void loadData() {

    }
}
