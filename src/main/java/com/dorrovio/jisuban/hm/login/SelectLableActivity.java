/*
 * Lets the user pick interest tags from a list laid out by FlowLayoutManager, with at most ten
 * picks, and shows the running count on the confirm button. The item click handler owns the
 * selection state. It flips each tag's isEnabled flag between 0 and 1 and keeps mSelectSize in
 * step. LabelAdapter then redraws the tapped row from that flag. The confirm button opens
 * MainActivity, and the presenter is created but not called here.
 */
package com.dorrovio.jisuban.hm.login;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galvalio.common.base.BaseMvpActivity;
import com.galvalio.common.bean.LabelListBean;
import com.galvalio.common.utils.FlowLayoutManager;
import com.galvalio.common.utils.NoDoubleClickUtils;
import com.galvalio.common.utils.ToastUtils;
import com.dorrovio.jisuban.hm.R;
import com.dorrovio.jisuban.hm.login.adapter.LabelAdapter;
import com.dorrovio.jisuban.hm.login.mvp.SelectLableController;
import com.dorrovio.jisuban.hm.login.mvp.SelectLablePresenter;
import com.dorrovio.jisuban.hm.main.MainActivity;

import java.util.ArrayList;
import java.util.List;

public class SelectLableActivity extends BaseMvpActivity<SelectLablePresenter> implements SelectLableController.IView {
    TextView center_title,tv_select;
    ImageView img_back;
    RecyclerView re_label;
    /**
     * Count of tags whose isEnabled is 1. It starts at 0 because every tag is built unselected,
     * and it must stay equal to the number of selected items in the adapter.
     */
    private int mSelectSize=0;
    LabelAdapter mLabelAdapter;
    private int mSex;
    private String mName,mHead,mBirthday,mVideoUrl;
    @Override
    public void initView() {
        re_label=findViewById(R.id.re_label);
        tv_select=findViewById(R.id.tv_select);
        img_back=findViewById(R.id.img_back);
        center_title=findViewById(R.id.center_title);
        center_title.setText("兴趣标签");
        // Builds 40 entries locally, all with the same tag name and isEnabled 0, so nothing starts
        // selected and the counter's start value of 0 is correct.
        List<LabelListBean.DataBean> res=new ArrayList<>();
        for(int i=0;i<40;i++){
            LabelListBean.DataBean builder = new LabelListBean.DataBean();
            builder.setTagName("穿越时空");
            builder.setIsEnabled(0);
            res.add(builder);
        }

        FlowLayoutManager mFlowLayoutManager=new FlowLayoutManager();
        re_label.setLayoutManager(mFlowLayoutManager);
         mLabelAdapter = new LabelAdapter(R.layout.item_select_label,res);
        re_label.setAdapter(mLabelAdapter);
        mLabelAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (NoDoubleClickUtils.isDoubleClick()){
                    return;
                }
                // Reads the flag before toggling it. The old value decides both whether the cap
                // applies and which way the counter moves.
                int isEnabled=mLabelAdapter.getData().get(position).getIsEnabled();
                //限制最多选择10个标签
                if(mSelectSize==10){
                    // At the cap only a new pick (flag 0) is refused with a toast. Tapping a
                    // selected tag still goes through, so with 10 chosen, deselecting one drops
                    // the count to 9.
                    if(isEnabled==0){
                        ToastUtils.showMessage("最多选择10个标签");
                        return;
                    }
                }
                // Maps 0 to 1 and 1 to 0, then redraws only that row so the adapter restyles it.
                mLabelAdapter.getData().get(position).setIsEnabled(isEnabled==0?1:0);
                mLabelAdapter.notifyItemChanged(position);
                if(isEnabled==1){
                    mSelectSize--;
                }else {
                    mSelectSize++;
                }
                // The label is the fixed text followed by the count, so three picks show 我选好了3.
                tv_select.setText("我选好了"+mSelectSize);

            }
        });
    }

    @Override
    public void setListener() {
        tv_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts MainActivity without finishing, so back returns to this screen.
                Intent intent=new Intent(SelectLableActivity.this,MainActivity.class);
                startActivity(intent);
            }
        });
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

    @Override
    protected SelectLablePresenter initInject() {
        return new SelectLablePresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_lable;
    }
}
