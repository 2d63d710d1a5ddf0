/*
 * Runs the recycling home screen. It fills a three-column grid of recycling categories, a
 * five-column grid of further categories, a horizontal strip of images, two expandable questions
 * and a three-tab answer panel. On each resume it asks the presenter for a count and for the
 * category list, and the IView callbacks below put the replies on screen. Taps on category cells
 * open the first-step screen for that category, passing a category code, an upload hint and the
 * category name as extras. It registers with EventBus while alive so that a relogin broadcast can
 * raise the relogin dialog.
 */
package com.dorrovio.jisuban.hm.fragment.replace;

import android.content.Intent;
import android.text.Layout;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galvalio.common.base.BaseMvpFragment;
import com.galvalio.common.bean.HmNumBean;
import com.galvalio.common.bean.ReplaceTypeBean;
import com.galvalio.common.utils.CommonUtil;
import com.galvalio.common.utils.Constants;
import com.galvalio.common.utils.NoDoubleClickUtils;
import com.galvalio.common.utils.ToastUtils;
import com.dorrovio.jisuban.hm.R;
import com.dorrovio.jisuban.hm.base.MessageEvent;
import com.dorrovio.jisuban.hm.fragment.mine.BookCenterActivity;
import com.dorrovio.jisuban.hm.fragment.replace.adapter.ReplaceBottomAdapter;
import com.dorrovio.jisuban.hm.fragment.replace.adapter.ReplaceTypeOneAdapter;
import com.dorrovio.jisuban.hm.fragment.replace.adapter.ReplaceTypeTwoAdapter;
import com.dorrovio.jisuban.hm.fragment.replace.mvp.ReplaceController;
import com.dorrovio.jisuban.hm.fragment.replace.mvp.ReplacePrestener;
import com.dorrovio.jisuban.hm.manager.AccountManger;
import com.dorrovio.jisuban.hm.ui.RxTextTool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Holds its presenter through BaseMvpFragment, which builds it with initPresenter. It receives
 * results as the ReplaceController.IView implementation, so every network reply reaches this class
 * through the Success and Fail methods at the end.
 */
public class ReplaceFragment extends BaseMvpFragment<ReplacePrestener> implements ReplaceController.IView {
        public static final String TAG = "ReplaceFragment";

        /**
         * Written only by the category callbacks: reset to 0 on success and set to the tag passed
         * to GetReplaceTypeFail on failure.
         */
        int loginType;

        RecyclerView rv_type;
        RecyclerView rv_hs;
        LinearLayout ll_question_one;

        LinearLayout ll_question_two;
        TextView tv_answer_one;
        TextView tv_answer_two;

        ImageView iv_one;
        ImageView iv_two;
        TextView tv_more;

        TextView tv_question_content_line_one;
        TextView tv_question_content_line_two;
        TextView tv_hsqx;
        TextView tv_fb_time;
        TextView tv_send_time;

        LinearLayout ll_answer_one;
        /**
         * Expand state of the two question rows: 2 means collapsed (answer hidden, down arrow) and
         * 1 means expanded. Both start at 2, matching the collapsed look the click handlers
         * assume.
         */
        int one = 2;
        int two = 2;


        LinearLayout ll_answer_two;
        LinearLayout ll_answer_three;

        RecyclerView rv_recycle_oneline;

        ReplaceTypeOneAdapter oneAdapter;
        ReplaceTypeTwoAdapter twoAdapter;


        TextView tv_hm_num;//换码数量
        ImageView iv_vip;//vip

        //底部换码赚图片

        List<String> imgs = new ArrayList<>();

        /**
         * Adapter for the horizontal strip, fed from imgs, which initData fills.
         */
        ReplaceBottomAdapter bottomAdapter;

        /**
         * Backing list of the three-column grid. The adapter holds this same list, so the list is
         * cleared or filled in place and the adapter is then notified.
         */
        List<ReplaceTypeBean.ResultDTO> resultDTO = new ArrayList<>();
        /**
         * Backing list of the five-column grid, handed to twoAdapter in initData. Its click
         * handler reads names from this list by position.
         */
        List<ReplaceTypeBean.ResultDTO> OtherDTO = new ArrayList<>();

        @Override
        public int getLayoutId() {
                return R.layout.fragment_game;
        }

        @Override
        public void initData() {
                // Every view field is looked up here, so setListener and the callbacks that touch
                // these fields depend on initData having run first.
                this.rv_type = (RecyclerView) getContentView().findViewById(R.id.rv_type);
                this.rv_hs = (RecyclerView) getContentView().findViewById(R.id.rv_hs);
                this.ll_question_one = (LinearLayout) getContentView().findViewById(R.id.ll_question_one);
                this.ll_question_two = (LinearLayout) getContentView().findViewById(R.id.ll_question_two);
                this.tv_answer_one = (TextView) getContentView().findViewById(R.id.tv_answer_one);
                this.tv_answer_two = (TextView) getContentView().findViewById(R.id.tv_answer_two);
                this.iv_one = (ImageView) getContentView().findViewById(R.id.iv_one);
                this.iv_two = (ImageView) getContentView().findViewById(R.id.iv_two);
                this.tv_more = (TextView) getContentView().findViewById(R.id.tv_more);

                this.tv_question_content_line_one = (TextView) getContentView().findViewById(R.id.tv_question_content_line_one);
                this.tv_question_content_line_two = (TextView) getContentView().findViewById(R.id.tv_question_content_line_two);
                this.tv_hsqx = (TextView) getContentView().findViewById(R.id.tv_hsqx);
                this.tv_fb_time = (TextView) getContentView().findViewById(R.id.tv_fb_time);
                this.tv_send_time = (TextView) getContentView().findViewById(R.id.tv_send_time);

                this.ll_answer_one = (LinearLayout) getContentView().findViewById(R.id.ll_answer_one);
                this.ll_answer_two = (LinearLayout) getContentView().findViewById(R.id.ll_answer_two);
                this.ll_answer_three = (LinearLayout) getContentView().findViewById(R.id.ll_answer_three);

                this.rv_recycle_oneline = (RecyclerView) getContentView().findViewById(R.id.rv_recycle_oneline);
                this.tv_hm_num = (TextView) getContentView().findViewById(R.id.tv_hm_num);
                this.iv_vip = (ImageView) getContentView().findViewById(R.id.iv_vip);
                // Three columns, so the three entries that GetReplaceTypeSuccess picks fill
                // exactly one row.
                rv_recycle_oneline.setLayoutManager(new GridLayoutManager(getActivity(), 3));
                this.oneAdapter = new ReplaceTypeOneAdapter(R.layout.item_replace_type_one, resultDTO);
                rv_recycle_oneline.setAdapter(oneAdapter);

                // Position decides the destination. Cells 0, 1 and 2 each open a different
                // first-step activity with their own category code and upload hint. Any other
                // position only shows a maintenance toast.
                oneAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                                // Drops a tap that follows the previous one too closely, so a
                                // quick double tap cannot start the same activity twice.
                                if (NoDoubleClickUtils.isDoubleClick()) {
                                        return;
                                }

                                // Position 0 maps to category "1000" and the clothing photo hint.
                                // The name extra comes from the entry at the tapped position in
                                // resultDTO.
                                if (position==0){
                                        Intent intent = new Intent(getActivity(), RecycleFirstStepActivity.class);
                                        if (position == 0) {
                                                intent.putExtra("category", "1000");
                                                intent.putExtra("content", "请上传衣物正、反面照片");
                                        }
                                        // Reads from resultDTO rather than from the adapter
                                        // argument. This works because oneAdapter was built on
                                        // resultDTO and is refreshed from it.
                                        intent.putExtra("RecycleName", resultDTO.get(position).getClassName());
                                        startActivity(intent);
                                } else if (position==1) {

                                        // Position 1 opens the shoe flow with code "1100". The
                                        // same code and hint are used by cell 0 of the five-column
                                        // grid, so both grids lead to the same screen.
                                        Intent intent = new Intent(getActivity(), RecycleShoseFirstStepActivity.class);

                                        intent.putExtra("category", "1100");
                                        intent.putExtra("content", "请上传鞋靴内测、外侧、俯视图、鞋底照片");
                                        intent.putExtra("RecycleName", resultDTO.get(position).getClassName());
                                        startActivity(intent);

                                } else if (position==2) {
                                        // Position 2 opens the bag flow with code "1200" and the
                                        // list of required photos. This matches cell 1 of the
                                        // five-column grid.
                                        Intent intent = new Intent(getActivity(), RecyclePackAgeFirstStepActivity.class);
                                        intent.putExtra("category", "1200");
                                        intent.putExtra("content", "必传照片：正面照、背面照、底部照片、包包内里+拉链照片、背带/链条、金属扣");
                                        intent.putExtra("RecycleName", resultDTO.get(position).getClassName());
                                        startActivity(intent);
                                }else {
                                        ToastUtils.showMessage("服务升级维护中");
                                }



                        }
                });

                // Five columns for the second grid. Its cell positions map to flows differently
                // from the first grid: 0 opens shoes and 1 opens bags.
                rv_type.setLayoutManager(new GridLayoutManager(getActivity(), 5));
                this.twoAdapter = new ReplaceTypeTwoAdapter(R.layout.item_replace_type_two, OtherDTO);
                rv_type.setAdapter(twoAdapter);

                twoAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                                if (NoDoubleClickUtils.isDoubleClick()) {
                                        return;
                                }
                                // Position 0 here goes to the shoe flow with "1100", not to
                                // clothing. Keep this mapping in step with the order of OtherDTO
                                // if that list's contents change.
                                if (position==0){
                                        Intent intent = new Intent(getActivity(), RecycleShoseFirstStepActivity.class);
                                        intent.putExtra("category", "1100");
                                        intent.putExtra("content", "请上传鞋靴内测、外侧、俯视图、鞋底照片");
                                        intent.putExtra("RecycleName", OtherDTO.get(position).getClassName());
                                        startActivity(intent);
                                } else if (position==1) {
                                        Intent intent = new Intent(getActivity(), RecyclePackAgeFirstStepActivity.class);
                                        intent.putExtra("category", "1200");
                                        intent.putExtra("content", "必传照片：正面照、背面照、底部照片、包包内里+拉链照片、背带/链条、金属扣");
                                        intent.putExtra("RecycleName", OtherDTO.get(position).getClassName());
                                        startActivity(intent);

                                }else {
                                        ToastUtils.showMessage("服务升级维护中");
                                }


                        }
                });



                // Three fixed image addresses fill the bottom strip. They are added on each
                // initData call, so a second call would show them twice.
                imgs.add("https://img.recycle-app.example/img/20240307/1765665209899003904.png");
                imgs.add("https://img.recycle-app.example/img/20240307/1765665432763346944.png");
                imgs.add("https://img.recycle-app.example/img/20240307/1765665534378749952.png");


                // Horizontal, non-reversed list, so the images scroll sideways in the order they
                // were added.
                rv_hs.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                bottomAdapter = new ReplaceBottomAdapter(R.layout.item_bottom_image, imgs, getActivity());
                rv_hs.setAdapter(bottomAdapter);


                // Builds the first answer as one styled line: grey lead-in text and then a green
                // highlighted phrase. Each setProportion and setForegroundColor applies to the
                // segment appended just before it.
                RxTextTool.getBuilder("", getActivity())
                    .setAlign(Layout.Alignment.ALIGN_NORMAL)

                    .append("会员用户每月所有回收品类")
                    .setProportion(1f)
                    .setForegroundColor(getResources().getColor(R.color.color_333333))

                    .append("数量不限")
                    .setProportion(1f)
                    .setForegroundColor(getResources().getColor(R.color.color_32B952))
                    .into(tv_question_content_line_one);

                // Second answer alternates grey text with green limits (10, 10, 5). Each number
                // segment is followed by its own colour call, so moving a segment means moving its
                // style calls with it.
                RxTextTool.getBuilder("", getActivity())
                    .setAlign(Layout.Alignment.ALIGN_NORMAL)

                    .append("普通用户每月回收权限为旧衣服")
                    .setProportion(1f)
                    .setForegroundColor(getResources().getColor(R.color.color_333333))

                    .append("10件")
                    .setProportion(1f)
                    .setForegroundColor(getResources().getColor(R.color.color_32B952))
                    .append("、鞋子")
                    .setProportion(1f)
                    .setForegroundColor(getResources().getColor(R.color.color_333333))


                    .append("10双")
                    .setProportion(1f)
                    .setForegroundColor(getResources().getColor(R.color.color_32B952))
                    .append("、包包")
                    .setProportion(1f)
                    .setForegroundColor(getResources().getColor(R.color.color_333333))

                    .append("5个,")
                    .setProportion(1f)
                    .setForegroundColor(getResources().getColor(R.color.color_32B952))
                    .append("其他无限制")
                    .setProportion(1f)
                    .setForegroundColor(getResources().getColor(R.color.color_333333))


                    .into(tv_question_content_line_two);


        }

        @Override
        public void initView() {
                // Registration here is paired with unregister in onDestroy. EventBus throws if the
                // same subscriber registers twice, so the pairing must stay one to one.
                EventBus.getDefault().register(this);
        }

        /**
         * Delivered on the main thread because the handler shows a dialog.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onMessageEvent(MessageEvent event) {
                // Only relogin events are handled. Every other event type that reaches this
                // subscriber is ignored.
                if (event.getType() == Constants.EVENTBUS_RELOGIN) {//收到重新登录的EventBus广播，提示用户重新登录
                        AccountManger.getInstance().ReloginDialog(getActivity());
                }
        }

        @Override
        public void onDestroy() {
                super.onDestroy();
                // Unregisters after the superclass teardown so EventBus holds no reference to a
                // destroyed fragment.
                EventBus.getDefault().unregister(this);
        }

        @Override
        public void loadData() {

        }

        @Override
        public void onResume() {
                super.onResume();
                // Runs on every resume, not just the first, so the count and categories refresh
                // whenever the user comes back to this tab.
                mPresenter.HmNum();


                // Request parameters for the category list. Type 0 is the only value this screen
                // sends.
                Map<String, Object> map = new HashMap<>();
                map.put("type", 0);
                mPresenter.GetReplaceType(map);


        }

        @Override
        public void setListener() {
                ll_question_one.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                                if (NoDoubleClickUtils.isDoubleClick()) {
                                        return;
                                }
                                // Flips between collapsed and expanded. The visibility, the arrow
                                // icon and the flag change together, so the next tap takes the
                                // other branch.
                                if (one == 2) {
                                        tv_answer_one.setVisibility(View.VISIBLE);
                                        iv_one.setImageResource(R.mipmap.icon_replace_up);
                                        one = 1;
                                } else {
                                        one = 2;
                                        tv_answer_one.setVisibility(View.GONE);
                                        iv_one.setImageResource(R.mipmap.icon_replace_down);
                                }
                        }
                });
                ll_question_two.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                                if (NoDoubleClickUtils.isDoubleClick()) {
                                        return;
                                }
                                // Same toggle as the first question, driven by its own flag so the
                                // two rows expand independently.
                                if (two == 2) {
                                        two = 1;
                                        tv_answer_two.setVisibility(View.VISIBLE);
                                        iv_two.setImageResource(R.mipmap.icon_replace_up);
                                } else {
                                        two = 2;
                                        tv_answer_two.setVisibility(View.GONE);
                                        iv_two.setImageResource(R.mipmap.icon_replace_down);
                                }
                        }
                });


                // The three tabs act as a single-choice group. Each handler highlights its own
                // tab, resets the other two to the plain shape and shows only its own answer
                // panel.
                tv_hsqx.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                                if (NoDoubleClickUtils.isDoubleClick()) {
                                        return;
                                }
                                tv_hsqx.setBackgroundResource(R.mipmap.icon_replace_question_bg);
                                tv_fb_time.setBackgroundResource(R.drawable.shape_f5f6f8_25);
                                tv_send_time.setBackgroundResource(R.drawable.shape_f5f6f8_25);


                                // Exactly one answer panel stays visible after any tab tap,
                                // because each handler sets all three panels.
                                ll_answer_one.setVisibility(View.VISIBLE);
                                ll_answer_two.setVisibility(View.GONE);
                                ll_answer_three.setVisibility(View.GONE);
                        }
                });

                tv_fb_time.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                                if (NoDoubleClickUtils.isDoubleClick()) {
                                        return;
                                }
                                tv_hsqx.setBackgroundResource(R.drawable.shape_f5f6f8_25);
                                tv_fb_time.setBackgroundResource(R.mipmap.icon_replace_question_bg);
                                tv_send_time.setBackgroundResource(R.drawable.shape_f5f6f8_25);

                                ll_answer_one.setVisibility(View.GONE);
                                ll_answer_two.setVisibility(View.VISIBLE);
                                ll_answer_three.setVisibility(View.GONE);
                        }
                });

                tv_send_time.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                                if (NoDoubleClickUtils.isDoubleClick()) {
                                        return;
                                }
                                tv_hsqx.setBackgroundResource(R.drawable.shape_f5f6f8_25);
                                tv_fb_time.setBackgroundResource(R.drawable.shape_f5f6f8_25);
                                tv_send_time.setBackgroundResource(R.mipmap.icon_replace_question_bg);

                                ll_answer_one.setVisibility(View.GONE);
                                ll_answer_two.setVisibility(View.GONE);
                                ll_answer_three.setVisibility(View.VISIBLE);
                        }
                });


                // The VIP badge opens the recycling VIP card.
                iv_vip.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                                if (NoDoubleClickUtils.isDoubleClick()) {
                                        return;
                                }
                                // Opens OpenVipActivity with no extras.
                                startActivity(new Intent(getActivity(), OpenVipActivity.class));
                        }
                });

                tv_more.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                                if (NoDoubleClickUtils.isDoubleClick()) {
                                        return;
                                }

                                // Opens BookCenterActivity with no extras.
                                Intent intent = new Intent(getActivity(), BookCenterActivity.class);
                                startActivity(intent);

                        }
                });


        }


        @Override
        public ReplacePrestener initPresenter() {
                // Passes this fragment as the view, so the presenter's replies come back to the
                // IView methods below.
                return new ReplacePrestener(this);
        }

        @Override
        public void reLogin(int tag) {


        }

        @Override
        public void GetReplaceTypeSuccess(ReplaceTypeBean model) {
                // A successful reply clears the failure tag left by GetReplaceTypeFail.
                loginType = 0;
                // Needs both the "0" code and the success flag. Otherwise the server message is
                // shown as a toast and the current lists are left as they are.
                if (model.getCode().equals("0") && model.isSuccess()) {
                        // Both lists are emptied and both adapters told before refilling, so a
                        // reply that yields nothing shows empty grids instead of stale ones.
                        resultDTO.clear();
                        OtherDTO.clear();
                        oneAdapter.notifyDataSetChanged();
                        twoAdapter.notifyDataSetChanged();
                        // A null or empty result leaves the grids empty, since the lists were
                        // already cleared above.
                        if (model.getResult() != null && model.getResult().size() > 0) {
                                // Takes entries 0, 3 and 4 only when at least 8 come back. For
                                // example, with 8 entries those three become grid positions 0, 1
                                // and 2, which the click handler maps to codes 1000, 1100 and
                                // 1200. With 7 or fewer, the first grid stays empty.
                                if (model.getResult().size() >= 8) {
                                        resultDTO.add(model.getResult().get(0));
                                        resultDTO.add(model.getResult().get(3));
                                        resultDTO.add(model.getResult().get(4));
                                }

                                // Passes the same list object the adapter already holds. The later
                                // notify redraws the three picked cells.
                                oneAdapter.setList(resultDTO);
                                oneAdapter.notifyDataSetChanged();

                        }


                } else {
                        // Uses the common view ToastUtils with the activity context, unlike the
                        // utils ToastUtils used in the click handlers.
                        com.galvalio.common.view.ToastUtils.show(getActivity(), model.getMessage());
                }

        }

        @Override
        public void GetReplaceTypeFail(String msg, int tag) {
                // Keeps the failure tag. Nothing else happens on failure, so the grids keep
                // whatever they last showed.
                loginType = tag;
        }

        @Override
        public void HmNumSuccess(HmNumBean model) {


                // Success needs both the flag and the "0" code. The code "-109" opens the relogin
                // dialog, and any other code shows the server message.
                if (model.isSuccess() && model.getCode().equals("0")) {

                        // The result is parsed as a number and divided by 10000 before formatting,
                        // so a result of 123456 is passed as 12.3456 and shown followed by the 万件
                        // suffix.
                        Double num = Double.valueOf(model.getResult());
                        tv_hm_num.setText(CommonUtil.popularityTwoDown(num / 10000) + "万件");
                } else if (model.getCode().equals("-109")) {
                        AccountManger.getInstance().ReloginDialog(getActivity());
                } else {
                        com.galvalio.common.view.ToastUtils.show(getActivity(), model.getMessage());
                }


        }

        @Override
        public void HmNumFail(String msg) {
                // A failed count request is only logged under this fragment's tag. The count view
                // keeps its previous text.
                Log.i(TAG, "HmNumFail: " + msg);
        }


}
