/*
 * Shows a fixed layout whose back image closes the screen. It loads no data, and its data and auth
 * hooks do nothing.
 */
package com.dorrovio.jisuban.hm.fragment.home;

import android.view.View;
import android.widget.ImageView;

import com.galvalio.common.base.BaseActivity;
import com.dorrovio.jisuban.hm.R;

public class ScoreDhActivity extends BaseActivity {
    private ImageView iv_back;
    @Override
    public int getLayoutId() {
        return R.layout.activity_score_dh;
    }

    @Override
    public void initView() {
        iv_back = findViewById(R.id.iv_back);
    }

    @Override
    protected void handleUnauthorizedEvent() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void loadData() {

    }

    @Override
    public void setListener() {
        // Tapping the back image finishes the activity and returns to whichever screen launched
        // it.
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
