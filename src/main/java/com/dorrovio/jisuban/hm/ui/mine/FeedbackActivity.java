/*
 * Shows a feedback screen with a back arrow and a submit row; both close the activity. The submit
 * row first shows the 提交反馈成功 toast. Views are looked up in initView and must exist before
 * setListener attaches handlers. Other screens open it through startFeedBack.
 */
package com.dorrovio.jisuban.hm.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.galvalio.common.base.BaseMvpActivity;
import com.galvalio.common.utils.ToastUtils;
import com.dorrovio.jisuban.hm.R;
import com.dorrovio.jisuban.hm.ui.mine.mvp.FeedbackController;
import com.dorrovio.jisuban.hm.ui.mine.mvp.FeedbackPresenter;

public class FeedbackActivity extends BaseMvpActivity<FeedbackPresenter> implements FeedbackController.IView {
    public RelativeLayout rl_feedback;
    private ImageView iv_back;

    @Override
    public void initView() {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        rl_feedback = (RelativeLayout) findViewById(R.id.rl_feedback);
    }

    @Override
    public void loadData() {

    }

    @Override
    public void setListener() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Submitting shows the toast and then closes the screen in the same click. This handler
        // makes no presenter call.
        rl_feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.showMessage("提交反馈成功");
                finish();
            }
        });
    }


    @Override
    protected FeedbackPresenter initInject() {
        return new FeedbackPresenter(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    /**
     * Starts the activity with a plain Intent that carries no extras, so the screen needs nothing
     * passed in to open.
     */
    public static void startFeedBack(final Context mContext) {
        Intent intent = new Intent(mContext, FeedbackActivity.class);
        mContext.startActivity(intent);
    }


}
