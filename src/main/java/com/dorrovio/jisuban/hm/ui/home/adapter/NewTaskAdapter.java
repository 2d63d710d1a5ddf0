/*
 * Binds new-user task rows: each NewTaskDTO gets a Glide-loaded icon, a title with its progress
 * count, a description and an action button whose label and style show whether the task is done.
 * Tapping the button branches on the task id. Most ids open a screen straight from the adapter's
 * context. Id 5 is handed back to the host through NewTaskLiveInterface, so the host must register
 * it with TaskLiveInterface before such a tap.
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

public class NewTaskAdapter extends BaseQuickAdapter<TaskLilstBean.ResultDTO.NewTaskDTO, BaseViewHolder> {
    /**
     * Listener registered by the host; only the id 5 branch calls it.
     */
    NewTaskLiveInterface newTaskLiveInterface;

    public void TaskLiveInterface(NewTaskLiveInterface newTaskLiveInterface) {
        this.newTaskLiveInterface = newTaskLiveInterface;
    }

    public NewTaskAdapter(int layoutResId, @Nullable List<TaskLilstBean.ResultDTO.NewTaskDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, TaskLilstBean.ResultDTO.NewTaskDTO newTaskDTO) {
        ImageView iv_icon = holder.findView(R.id.iv_logo);
        TextView tv_title = holder.findView(R.id.tv_title);
        TextView tv_content = holder.findView(R.id.tv_content);
        TextView tv_btn = holder.findView(R.id.tv_btn);

        Glide.with(getContext())
                .load(newTaskDTO.getTaskImg())
                .into(iv_icon);

        // Progress follows the name: name "Share" with 1 finished of 3 daily gives "Share(1/3)".
        tv_title.setText(newTaskDTO.getName() + "(" + newTaskDTO.getFinishNumber() + "/" + newTaskDTO.getDailyTaskNumber() + ")");

        // Only exact equality counts as done. 3 of 3 shows the completed label and style; 2 of 3,
        // or a finished count above the daily count, shows the go-complete state.
        if (newTaskDTO.getDailyTaskNumber() == newTaskDTO.getFinishNumber()) {
            tv_btn.setText("已完成");
            tv_btn.setBackgroundResource(R.drawable.shape_57b31c_4);
        } else {
            tv_btn.setText("去完成");
            tv_btn.setBackgroundResource(R.drawable.shape_171717_4);
        }

        tv_content.setText(newTaskDTO.getDic());

        tv_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that the shared guard reports as a double click are dropped, so one tap
                // cannot open two screens.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Ids 1 to 4 match here so the button does nothing for them. Ids that no branch
                // matches also do nothing.
                if (newTaskDTO.getId() == 1 || newTaskDTO.getId() == 2 || newTaskDTO.getId() == 3 || newTaskDTO.getId() == 4) {
                    // no action for these tasks
                } else if (newTaskDTO.getId() == 5) {

                    // The position is read at tap time, not bind time, so it matches the row's
                    // current index.
                    newTaskLiveInterface.NewTaskClick(holder.getLayoutPosition());
                }  else if (newTaskDTO.getId() == 6) { //去支付

                    Intent intent = new Intent(getContext(), HomePayActivity.class);
                    getContext().startActivity(intent);
                } else if (newTaskDTO.getId() == 7) {

                    // Ids 7 and 10 both return to the main screen on its home tab.
                    MainActivity.startMain(getContext(), TabManager.HOME_KEY, false);
                } else if (newTaskDTO.getId() == 8) {

                    Intent intent = new Intent(getContext(), MyPublishActivity.class);
                    getContext().startActivity(intent);
                } else if (newTaskDTO.getId() == 9) {

                    Intent intent = new Intent(getContext(), ShopAllOrderActivity.class);
                    intent.putExtra("index", 4);
                    getContext().startActivity(intent);
                } else if (newTaskDTO.getId() == 10) {

                    MainActivity.startMain(getContext(), TabManager.HOME_KEY, false);
                } else if (newTaskDTO.getId() == 12) { //去开宝箱
                    // The current time in milliseconds goes into the timer parameter, so each tap
                    // builds a different address.
                    long addTime = System.currentTimeMillis();
                    Intent intent = new Intent(getContext(), BridgeWebViews.class);
                    // The query string carries the user's token and a fixed platform value to the
                    // page opened in BridgeWebViews.
                    intent.putExtra("url", "https://h5.app.example/#/pages/blindBox/index?token=" + UserManager.getToken() + "&platform=3&timer=" + addTime);
                    getContext().startActivity(intent);
                }
            }
        });
    }

    /**
     * Implemented by the host to handle the id 5 task; it receives the tapped row's adapter
     * position.
     */
    public interface NewTaskLiveInterface {
        void NewTaskClick(int layoutPosition);
    }
}
