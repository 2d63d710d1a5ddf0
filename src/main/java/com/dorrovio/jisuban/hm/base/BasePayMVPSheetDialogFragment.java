/*
 * Base for bottom-sheet dialog fragments that hold a second presenter next to the base class's
 * own. In onCreate the subclass supplies it through initSubInject, and it is attached before
 * super.onCreate runs. onDestroy detaches it and nulls it before super.onDestroy.
 */
package com.dorrovio.jisuban.hm.base;

import android.os.Bundle;

import com.galvalio.common.base.BaseMvpSheetDialogFragment;
import com.galvalio.common.base.BasePresenter;

import javax.inject.Inject;

public abstract class BasePayMVPSheetDialogFragment<T extends BasePresenter> extends BaseMvpSheetDialogFragment {

    @Inject
    protected T mSubPresenter;

    protected int CURRENT_PAY_WAY;
    private int orderId;
    int item;
    String prices;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The value returned here overwrites anything injected into the field, and attach happens
        // before super.onCreate so the presenter is ready during base setup.
        mSubPresenter = initSubInject();
        attach();
        super.onCreate(savedInstanceState);
    }

    protected void attach() {
        if (mSubPresenter != null) {
            mSubPresenter.attachView(this);
        }
    }

    protected abstract T initSubInject();

    @Override
    public void onDestroy() {
        // Nulling the field after detachView means a repeated onDestroy does not detach twice.
        if (mSubPresenter != null) {
            mSubPresenter.detachView();
            mSubPresenter = null;
        }
        super.onDestroy();
    }

}
