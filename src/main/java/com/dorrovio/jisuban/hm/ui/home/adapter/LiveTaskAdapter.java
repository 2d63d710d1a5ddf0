/*
 * Lists point tasks, each with an icon, a title carrying the finished and daily counts, a
 * description and an action button. The button's label and background depend on whether the
 * finished count equals the daily number. A tap first passes the double-click check, and then the
 * task id chooses the action: id 5 calls back to the registered LiveTaskLiveInterface, while the
 * other handled ids start a screen directly.
 */
package com.dorrovio.jisuban.hm.ui.home.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galvalio.common.bean.TaskLilstBean;
import com.galvalio.common.manager.UserManager;
import com.galvalio.common.utils.NoDoubleClickUtils;
import com.dorrovio.jisuban.hm.R;
import com.dorrovio.jisuban.hm.fragment.home.HomePayActivity;
import com.dorrovio.jisuban.hm.fragment.mine.MyPublishActivity;
import com.dorrovio.jisuban.hm.fragment.mine.ShopAllOrderActivity;
import com.dorrovio.jisuban.hm.main.MainActivity;
import com.dorrovio.jisuban.hm.web.BridgeWebViews;

import java.util.List;
import com.dorrovio.jisuban.hm.tab.TabManager;

public class LiveTaskAdapter extends BaseQuickAdapter<TaskLilstBean.ResultDTO.PointTaskDTO, BaseViewHolder> {
    /**
     * Used only by the id-5 branch. It is set through TaskLiveInterface(...) and must be assigned
     * before such a row is tapped.
     */
    LiveTaskLiveInterface liveInterface ;
    public void TaskLiveInterface(LiveTaskLiveInterface liveInterface){
        this.liveInterface = liveInterface;
    }
    public interface LiveTaskLiveInterface{
        void LiveTaskClick(int position);
    }
    public LiveTaskAdapter(int layoutResId, @Nullable List<TaskLilstBean.ResultDTO.PointTaskDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, TaskLilstBean.ResultDTO.PointTaskDTO item) {
        ImageView iv_logo = holder.findView(R.id.iv_logo);
        TextView tv_title=holder.findView(R.id.tv_title);
        TextView tv_content=holder.findView(R.id.tv_content);
        TextView tv_btn=holder.findView(R.id.tv_btn);

        Glide.with(getContext()).load(item.getTaskImg()).into(iv_logo);
        // For example, a task named Watch with 2 finished and 5 daily shows as "Watch(2/5)".
        tv_title.setText(item.getName()+"("+item.getFinishNumber()+"/"+item.getDailyTaskNumber()+")");
        // The done state needs the two counts to be equal; any other pair shows the to-do label
        // and background.
        if(item.getDailyTaskNumber()==item.getFinishNumber()){
            tv_btn.setText("已完成");
            tv_btn.setBackgroundResource(R.drawable.shape_57b31c_4);

        }else {
            tv_btn.setText("去完成");
            tv_btn.setBackgroundResource(R.drawable.shape_171717_4);
        }
        tv_content.setText(item.getDic());
        tv_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that NoDoubleClickUtils reports as a double click are dropped before any
                // action runs.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if(item.getId()==1||item.getId()==2||item.getId()==3||item.getId()==4){

                }else if(item.getId()==5){
                    // The layout position is read at tap time, so the callback gets the row's
                    // current index.
                    liveInterface.LiveTaskClick(holder.getLayoutPosition());

                }else if(item.getId()==6){
                    // Id 6 opens HomePayActivity from the adapter's context.
                    Intent intent = new Intent(getContext(),HomePayActivity.class);
                    getContext().startActivity(intent);

                }else  if(item.getId()==7){
                    // Ids 7 and 10 both open the main screen on the HOME_KEY tab.
                    com.dorrovio.jisuban.hm.main.MainActivity.startMain(getContext(),TabManager.HOME_KEY,false);

                }else  if(item.getId()==8){
                    // Id 8 opens MyPublishActivity.
                    Intent intent = new Intent(getContext(), MyPublishActivity.class);
                    getContext().startActivity(intent);

                }else  if(item.getId()==9){
                    Intent intent = new Intent(getContext(), ShopAllOrderActivity.class);
                    // Id 9 opens the order screen with the value 4 under the key "index".
                    intent.putExtra("index",4);
                    getContext().startActivity(intent);

                }else  if(item.getId()==10){
                    com.dorrovio.jisuban.hm.main.MainActivity.startMain(getContext(),TabManager.HOME_KEY,false);

                }else  if(item.getId()==12){
                    // Id 12 opens a web page in BridgeWebViews. The token is read when the tap
                    // happens, and the current time in milliseconds is added as a parameter, so
                    // each launch builds a different URL.
                    Long curTime = System.currentTimeMillis();
                    Intent intent = new Intent(getContext(), BridgeWebViews.class);
                    intent.putExtra("url", "https://h5.app.example/#/pages/blindBox/index?token=" + UserManager.getToken() + "&platform=3"+"&timer="+curTime);
                    getContext().startActivity(intent);
                }
            }
        });

    }


}
