/*
 * Shows the screen that follows a successful password change and offers two ways out: the back
 * icon only closes it, while the next button opens PswdLoginActivity and then closes this screen.
 * The presenter built in initInject is not called from this class, and initData and loadData do
 * nothing.
 */
package com.dorrovio.jisuban.hm.login;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvalio.common.base.BaseMvpActivity;
import com.galvalio.common.utils.NoDoubleClickUtils;
import com.dorrovio.jisuban.hm.R;
import com.dorrovio.jisuban.hm.login.mvp.PswdSuccessController;
import com.dorrovio.jisuban.hm.login.mvp.PswdSuccessPrestener;

public class PswdSuccessActivity extends BaseMvpActivity<PswdSuccessPrestener> implements PswdSuccessController.IView {
    ImageView img_back;
    TextView tv_next;
    @Override
    public void initView() {
        img_back=findViewById(R.id.img_back);
        tv_next=findViewById(R.id.tv_next);
    }

    @Override
    public void setListener() {
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drops the tap when NoDoubleClickUtils reports a double click, so a quick second
                // tap does not start the login screen twice.
                if(NoDoubleClickUtils.isDoubleClick()){
                    return;
                }
                Intent intent=new Intent(PswdSuccessActivity.this,PswdLoginActivity.class);
                startActivity(intent);
                // Finishing after startActivity means back from the login screen does not return
                // here.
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

    @Override
    protected PswdSuccessPrestener initInject() {
        return new PswdSuccessPrestener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pswd_success;
    }
}
