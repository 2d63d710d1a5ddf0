/*
 * Shows a rich-text document, chosen by an integer type, as a title and an HTML body.
 * startRichTextWebView passes the type as an extra, initData reads it, initView builds the web
 * view, and loadData asks the presenter for the document by that type. The view callbacks receive
 * the result: initRichTextInfo fills the title and loads the HTML, while initRichTextInfoError
 * does nothing.
 */
package com.dorrovio.jisuban.hm.web;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.common.base.BaseMvpActivity;
import com.galvalio.common.bean.AgreementInfo;
import com.dorrovio.jisuban.hm.R;
import com.dorrovio.jisuban.hm.web.mvp.RichTextController;
import com.dorrovio.jisuban.hm.web.mvp.RichTextPresenter;

public class RichTextActivity extends BaseMvpActivity<RichTextPresenter> implements RichTextController.IView {
    public static final String TAG = "RichTextActivity";

    private static final String RICH_TEXT_TYPE = "RICH_TEXT";
    private int type;
    private String title;
    /**
     * Owned by this instance. It is nulled in onDestroy.
     */
    public CustomWebView mWebView;
    private LinearLayout mWebLayout;
    private ImageView ivBack;
    private TextView tvTitle;

    public static void startRichTextWebView(Context mContext, int type) {
        Intent intent = new Intent(mContext, RichTextActivity.class);
        intent.putExtra(RICH_TEXT_TYPE, type);
        mContext.startActivity(intent);
    }

    @Override
    protected RichTextPresenter initInject() {
        return new RichTextPresenter(this);
    }


    @Override
    public void reLogin(int flag) {

    }

    private void initRichTextView() {
        mWebLayout = findViewById(R.id.web_activity_ll);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Built in code and added to web_activity_ll to fill it; initRichTextInfo later loads the
        // content into it.
        mWebView = new CustomWebView(RichTextActivity.this);
        mWebView.setLayoutParams(params);
        mWebLayout.addView(mWebView);
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            // The view is blanked, detached and destroyed in that order, then the field is
            // nulled.
            mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mWebView.clearHistory();
            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_rich_text;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra gives type 0, which is still passed to the presenter as is.
            type = intent.getIntExtra(RICH_TEXT_TYPE, 0);
        }
    }

    @Override
    public void initView() {
        ivBack = findViewById(R.id.iv_back);
        tvTitle = findViewById(R.id.tv_rich_title);
        initRichTextView();
    }

    @Override
    public void loadData() {
        // Uses the type read in initData, so initData must run before this call.
        mPresenter.getRichText(type);
    }

    @Override
    public void setListener() {

        ivBack.setOnClickListener(view -> {
            finish();
        });
    }

    @Override
    public void initRichTextInfo(AgreementInfo agreementInfos) {

        // A null result is ignored and the screen stays empty; otherwise tvTitle and mWebView from
        // initView must exist, and with a null base URL, relative links in the content have no
        // base to resolve against.
        if (agreementInfos != null) {
            String title = agreementInfos.getTitle();
            tvTitle.setText(title);

            String content = agreementInfos.getContent();
            mWebView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
        }
    }

    @Override
    public void initRichTextInfoError(String message) {

    }
}
