/*
 * Shows the activity_edit_info screen with a back arrow that closes it, backed by an
 * EditInfoPrestener built around this activity. Setting up listeners also launches
 * SelectLableActivity right away, and the data hooks are empty.
 */
package com.dorrovio.jisuban.hm.login;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.galvalio.common.base.BaseMvpActivity;
import com.dorrovio.jisuban.hm.R;
import com.dorrovio.jisuban.hm.login.mvp.EditInfoController;
import com.dorrovio.jisuban.hm.login.mvp.EditInfoPrestener;

public class EditInfoActivity extends BaseMvpActivity<EditInfoPrestener> implements EditInfoController.IView {

    ImageView img_back;

    @Override
    protected EditInfoPrestener initInject() {
        return new EditInfoPrestener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_info;
    }

    @Override
    public void initView() {
        // setListener attaches a click handler to img_back, so it relies on img_back having been
        // assigned here; otherwise that call would hit a null reference.
        img_back = (ImageView)findViewById(R.id.img_back);
    }

    @Override
    public void setListener() {
        // This runs during listener setup, not on a click, so SelectLableActivity opens as soon as
        // this hook executes.
        startActivity(new Intent(this,SelectLableActivity.class));
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void loadData() {

    }
}
