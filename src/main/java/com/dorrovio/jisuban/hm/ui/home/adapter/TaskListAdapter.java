/*
 * Binds daily task rows: each DaysTaskDTO gets a Glide-loaded icon, a title with its progress
 * count, a description and a button styled as completed or not. The button branches on the task
 * id. Most ids open a screen directly from the adapter's context. Id 5 goes back to the host
 * through TaskLiveInterface, which must be registered with the same-named setter before that tap.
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

public class TaskListAdapter extends BaseQuickAdapter<TaskLilstBean.ResultDTO.DaysTaskDTO, BaseViewHolder> {
    /**
     * Host listener; only the id 5 branch uses it.
     */
    TaskLiveInterface taskLiveInterface;

    public void TaskLiveInterface(TaskLiveInterface taskLiveInterface) {
        this.taskLiveInterface = taskLiveInterface;
    }

    public TaskListAdapter(int layoutResId, @Nullable List<TaskLilstBean.ResultDTO.DaysTaskDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, TaskLilstBean.ResultDTO.DaysTaskDTO daysTaskDTO) {
        ImageView iv_icon = holder.findView(R.id.iv_logo);
        TextView tv_title = holder.findView(R.id.tv_title);
        TextView tv_content = holder.findView(R.id.tv_content);
        TextView tv_btn = holder.findView(R.id.tv_btn);

        Glide.with(getContext())
                .load(daysTaskDTO.getTaskImg())
                .into(iv_icon);

        // Progress sits in brackets after the name: name "Walk" with 2 done of 5 shows
        // "Walk(2/5)".
        tv_title.setText(daysTaskDTO.getName() + "(" + daysTaskDTO.getFinishNumber() + "/" + daysTaskDTO.getDailyTaskNumber() + ")");

        // Done means the two counts are exactly equal. 5 of 5 gets the completed style; 4 of 5, or
        // 6 of 5, keeps the go-complete style.
        if (daysTaskDTO.getDailyTaskNumber() == daysTaskDTO.getFinishNumber()) {
            tv_btn.setText("已完成");
            tv_btn.setBackgroundResource(R.drawable.shape_57b31c_4);
        } else {
            tv_btn.setText("去完成");
            tv_btn.setBackgroundResource(R.drawable.shape_171717_4);
        }

        tv_content.setText(daysTaskDTO.getDic());

        tv_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap that the shared guard flags as a double click is ignored, so one tap
                // cannot open a screen twice.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Ids 1 to 4 deliberately do nothing, as does any id that no branch below matches.
                if (daysTaskDTO.getId() == 1 || daysTaskDTO.getId() == 2 || daysTaskDTO.getId() == 3 || daysTaskDTO.getId() == 4) {
                    // no action for these tasks
                } else if (daysTaskDTO.getId() == 5) {

                    // The position is taken at tap time, so it reflects where the row sits now,
                    // not where it was bound.
                    taskLiveInterface.LiveClick(holder.getLayoutPosition());
                }  else if (daysTaskDTO.getId() == 6) { //去支付

                    Intent intent = new Intent(getContext(), HomePayActivity.class);
                    getContext().startActivity(intent);
                } else if (daysTaskDTO.getId() == 7) {

                    // Ids 7 and 10 lead to the same place: the main screen on its home tab.
                    MainActivity.startMain(getContext(), TabManager.HOME_KEY, false);
                } else if (daysTaskDTO.getId() == 8) {

                    Intent intent = new Intent(getContext(), MyPublishActivity.class);
                    getContext().startActivity(intent);
                } else if (daysTaskDTO.getId() == 9) {

                    Intent intent = new Intent(getContext(), ShopAllOrderActivity.class);
                    intent.putExtra("index", 4);
                    getContext().startActivity(intent);
                } else if (daysTaskDTO.getId() == 10) {

                    MainActivity.startMain(getContext(), TabManager.HOME_KEY, false);
                } else if (daysTaskDTO.getId() == 12) { //去开宝箱

                    // Milliseconds since the epoch go into the timer parameter, so each tap yields
                    // a distinct address.
                    long addTime = System.currentTimeMillis();
                    Intent intent = new Intent(getContext(), BridgeWebViews.class);
                    // The page opened in BridgeWebViews receives the user's token and a fixed
                    // platform value in its query string.
                    intent.putExtra("url", "https://h5.app.example/#/pages/blindBox/index?token=" + UserManager.getToken() + "&platform=3&timer=" + addTime);
                    getContext().startActivity(intent);
                }
            }
        });
    }

    /**
     * Implemented by the host for the id 5 task; it gets the tapped row's adapter position.
     */
    public interface TaskLiveInterface {
        void LiveClick(int layoutPosition);
    }
}
