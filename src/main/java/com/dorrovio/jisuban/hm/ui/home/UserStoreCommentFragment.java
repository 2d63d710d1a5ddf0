/*
 * Shows the comments on a store and lets the store's owner hide, show and reply to them. Each
 * onResume asks the presenter for store info for storeUserId(). userStoreInfoSuccess records isOwn
 * and calls request(), which calls getUserAppraiseList when isOwn is true and UserStoreCommentList
 * otherwise. Both success handlers merge a page into listDTOS and update the count label and the
 * empty state. pageNum, isOwn and listDTOS are shared by the refresh listeners, the adapter
 * callbacks, the reply dialog and the presenter callbacks. Load-more moves pageNum forward and the
 * list failure handlers step it back.
 */
package com.dorrovio.jisuban.hm.ui.home;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvalio.common.CommonApplication;
import com.galvalio.common.base.BaseMvpFragment;
import com.galvalio.common.bean.BaseResponseResultBean;
import com.galvalio.common.bean.UserStoreCommentListBean;
import com.galvalio.common.bean.UserStoreInfoBean;
import com.galvalio.common.utils.NoDoubleClickUtils;
import com.galvalio.common.utils.ScreenSizeUtils;
import com.galvalio.common.utils.ToastUtils;
import com.dorrovio.jisuban.hm.R;
import com.dorrovio.jisuban.hm.pop.TitleProblemPop;
import com.dorrovio.jisuban.hm.ui.home.adapter.UserStoreCommentAdapter;
import com.dorrovio.jisuban.hm.ui.home.mvp.UserStoreCommentController;
import com.dorrovio.jisuban.hm.ui.home.mvp.UserStoreCommentPrestener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserStoreCommentFragment extends BaseMvpFragment<UserStoreCommentPrestener> implements UserStoreCommentController.IView {

    private TextView tv_comment_num;
    private SmartRefreshLayout refresh;
    private RecyclerView rv_order;
    private LinearLayout ll_nodata;
    private TextView tv_nodata_content;
    private TextView tv_publish;
    /**
     * Static, so every instance shares the id passed to the latest get(). The shown code reads
     * the "title" argument and falls back to this field.
     */
    public static int id;
    /**
     * One-based page index sent as "pageNum". onResume, pull-to-refresh, replyCommentSuccess and
     * hideOrShowFail set it back to 1. Load-more raises it before request(), and a failed list
     * call lowers it again when it is above 1.
     */
    private int pageNum=1;
    /**
     * Stays null until userStoreInfoSuccess sets it. request() does nothing while it is null.
     */
    Boolean isOwn;
    /**
     * This list object is given to the adapter here and again through setList. The positions
     * passed to the adapter callbacks index into it, so it must match what the adapter shows.
     */
    List<UserStoreCommentListBean.ResultDTO.ListDTO> listDTOS=new ArrayList<>();
    /**
     * Writes the id to both the "title" argument and the static field, so storeUserId() gives the
     * same value either way.
     */
    public static UserStoreCommentFragment get(int id){
        Bundle bundle = new Bundle();
        bundle.putSerializable("title", id);
        UserStoreCommentFragment userStoreCommentFragment = new UserStoreCommentFragment();
        userStoreCommentFragment.setArguments(bundle);
        UserStoreCommentFragment.id=id;
        return userStoreCommentFragment;
    }


    @Override
    public void onResume() {
        super.onResume();
        pageNum=1;
        Map<String, Object> params=new HashMap<>();
        params.put("status",0);
        params.put("type",0);
        params.put("userId",storeUserId());
        mPresenter.userStoreInfo(params);
    }

    /**
     * Uses the "title" argument when it is present. The static id is used only when there are no
     * arguments or the key is missing.
     */
    private int storeUserId(){
        Bundle args=getArguments();
        return args!=null&&args.containsKey("title")?args.getInt("title"):id;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_user_store_comment;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        tv_comment_num = (TextView) getContentView().findViewById(R.id.tv_comment_num);
        refresh = (SmartRefreshLayout) getContentView().findViewById(R.id.refresh);
        rv_order = (RecyclerView) getContentView().findViewById(R.id.rv_order);
        ll_nodata = (LinearLayout) getContentView().findViewById(R.id.ll_nodata);
        tv_nodata_content = (TextView) getContentView().findViewById(R.id.tv_nodata_content);
        tv_publish = (TextView) getContentView().findViewById(R.id.tv_publish);
        rv_order.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter is built over listDTOS itself, so changing the list and then calling notify
        // is how rows update.
        commentAdapter = new UserStoreCommentAdapter(R.layout.item_user_store_comment, listDTOS);
        rv_order.setAdapter(commentAdapter);
        commentAdapter.CommentClickListener(new UserStoreCommentAdapter.UserStoreCommentListener() {
            @Override
            public void XsListener(int position) {
                // The confirm dialog is the same in both branches. Only the new flag differs: a
                // row with isShow 1 becomes 0 after confirming, and any other value becomes 1.
                if(listDTOS.get(position).getIsShow()==1){
                    TitleProblemPop titleProblemPop=new TitleProblemPop(getActivity());
                    titleProblemPop.setText("温馨提示","您确定要设置该条评论吗？", "取消", "确定", true);
                    titleProblemPop.show();
                    titleProblemPop.setOnClickListener(new TitleProblemPop.OnClickListener() {
                        @Override
                        public void cancel() {
                            titleProblemPop.dismiss();
                        }

                        @Override
                        public void sure() {
                            // The row is updated as soon as the request is sent. hideOrShowFail
                            // reloads the list from page 1.
                            mPresenter.hideOrShow(listDTOS.get(position).getId());
                            listDTOS.get(position).setIsShow(0);
                            commentAdapter.notifyItemChanged(position);
                            titleProblemPop.dismiss();
                        }
                    });
                }else {
                    TitleProblemPop titleProblemPop=new TitleProblemPop(getActivity());
                    titleProblemPop.setText("温馨提示","您确定要设置该条评论吗？", "取消", "确定", true);
                    titleProblemPop.show();
                    titleProblemPop.setOnClickListener(new TitleProblemPop.OnClickListener() {
                        @Override
                        public void cancel() {
                            titleProblemPop.dismiss();
                        }

                        @Override
                        public void sure() {
                            // Reverse of the branch above. hideOrShow is sent with the same
                            // comment id, and the row is marked shown at once.
                            mPresenter.hideOrShow(listDTOS.get(position).getId());
                            listDTOS.get(position).setIsShow(1);
                            commentAdapter.notifyItemChanged(position);
                            titleProblemPop.dismiss();
                        }
                    });
                }
            }

            @Override
            public void ReplayListener(int position) {
                ReplyDialog(position);
            }
        });
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The spinner stops at once and does not wait for the response. The list is
                // emptied here, but the adapter is only notified when the page-1 response arrives.
                refreshLayout.finishRefresh();
                listDTOS.clear();
                pageNum=1;
                request();
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // pageNum moves forward before the request. If the call fails, the fail handler
                // moves it back, so the next load-more asks for the same page again.
                refreshLayout.finishLoadMore();
                pageNum++;
                request();
            }
        });
    }

    /**
     * A new dialog is built on each call. It keeps the row position from when it opened and uses
     * it when the reply is submitted.
     */
    private void ReplyDialog(int position) {
        Dialog dialog=new Dialog(getActivity(),R.style.NormalDialogStyle);
        View dialogView=View.inflate(getActivity(), R.layout.dialog_user_remark_edit,null);
        EditText et_remark=dialogView.findViewById(R.id.et_remark);
        TextView tv_num=dialogView.findViewById(R.id.tv_num);
        TextView cancelView=dialogView.findViewById(R.id.tv_cancel);
        TextView submitView=dialogView.findViewById(R.id.tv_submit);
        TextView tv_titel=dialogView.findViewById(R.id.tv_titel);
        tv_titel.setText("卖家评论");
        et_remark.setHint("请输入卖家评论");
        et_remark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter shows the current length against 50; for example, 12 characters show
                // "12/50". While the length is 50 or more, a toast appears on every change.
                tv_num.setText(s.length()+"/50");
                if(s.length()>=50){
                    ToastUtils.showMessage("您已达到字数上线");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        submitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeated taps are dropped so the same reply is not sent twice.
                if(NoDoubleClickUtils.isDoubleClick()){
                    return;
                }
                // Whitespace-only input counts as empty. The trimmed text is what gets sent.
                if(TextUtils.isEmpty(et_remark.getText().toString().trim())){
                    ToastUtils.showMessage("卖家评论不能为空");
                    return;
                }
                Map<String, Object> params=new HashMap<>();
                // The key is sent exactly as spelled. Its value is the id of the row the dialog
                // was opened for.
                params.put("aappraiseId",listDTOS.get(position).getId());
                params.put("content",et_remark.getText().toString().trim());
                mPresenter.replyComment(params);
                // The dialog closes as soon as the request is sent. The result arrives later in
                // replyCommentSuccess or replyCommentFail.
                dialog.dismiss();
            }
        });
        dialog.setContentView(dialogView);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Width is 85% of the screen width; for example, a 1080 px wide screen gives (int) 918.0 =
        // 918 px.
        params.width = (int) (ScreenSizeUtils.getInstance(CommonApplication.gContext).getScreenWidth()*0.85f);//这里设置宽
        params.height = LinearLayout.LayoutParams.WRAP_CONTENT;//这里设置高,现在是自适应
        params.gravity = Gravity.CENTER;//这里设置居中
        window.setAttributes(params);
        dialog.show();
    }

    @Override
    public void loadData() {

    }

    @Override
    public void setListener() {

    }

    @Override
    public UserStoreCommentPrestener initPresenter() {
        return new UserStoreCommentPrestener(this);
    }

    @Override
    public void reLogin(int resultType) {

    }

    UserStoreCommentAdapter commentAdapter;
    @Override
    public void userStoreInfoSuccess(UserStoreInfoBean userBaseBean) {
        // isOwn is set and the list requested only when isSuccess() is true and the code is "0".
        // Otherwise isOwn keeps its old value, which is null on the first load, and nothing is
        // listed.
        if (userBaseBean.isSuccess() && userBaseBean.getCode().equals("0")) {
             isOwn=userBaseBean.getResult().isIsOwn();
             request();
        }
    }

    @Override
    public void userStoreInfoFail(String msg) {

    }

    @Override
    public void UserStoreCommentListSuccess(UserStoreCommentListBean userBaseBean) {
        if (userBaseBean.isSuccess() && userBaseBean.getCode().equals("0")) {
          // Page 1 replaces the list and later pages are added to the end. For example, 20 rows
          // plus a page 2 of 20 gives 40.
          if(pageNum==1){
              listDTOS.clear();
              listDTOS.addAll(userBaseBean.getResult().getList());
          }else {
              listDTOS.addAll(userBaseBean.getResult().getList());
          }
            // The count is the number of rows loaded so far, not a server total.
            tv_comment_num.setText("全部评论"+listDTOS.size());
            commentAdapter.setList(listDTOS);
            // isOwn is passed to the adapter on each load. Here it can't be null, because
            // request() returns early when it is.
            commentAdapter.setBoolean(isOwn);
            commentAdapter.notifyDataSetChanged();
            if (listDTOS!=null&&listDTOS.size()>0){
                ll_nodata.setVisibility(View.GONE);
                refresh.setVisibility(View.VISIBLE);

            }else {
                ll_nodata.setVisibility(View.VISIBLE);
                refresh.setVisibility(View.GONE);

                tv_nodata_content.setText("给我们一个评价，让我们知道您的想法~");
            }

        }else {
            ll_nodata.setVisibility(View.VISIBLE);
            refresh.setVisibility(View.GONE);

            tv_nodata_content.setText("给我们一个评价，让我们知道您的想法~");
            tv_comment_num.setText("全部评论0");
        }
    }

    @Override
    public void UserStoreCommentListFail(String msg) {
        // Steps back only past page 1. For example, if page 3 fails pageNum goes back to 2, and if
        // page 1 fails it stays 1.
        if(pageNum>1){
            pageNum--;
        }
    }

    @Override
    public void hideOrShowSuccess(Object userBaseBean) {

    }

    @Override
    public void hideOrShowFail(String msg) {
        // With pageNum at 1, the reload replaces every row, including the one that was just
        // changed locally.
        pageNum=1;
        request();
    }

    @Override
    public void replyCommentSuccess(BaseResponseResultBean userBaseBean) {
        // Reloads from page 1 so the new reply appears. This replaces the list.
        if (userBaseBean.isSuccess() && userBaseBean.getCode().equals("0")) {
           pageNum=1;
           request();
        }
    }

    @Override
    public void replyCommentFail(String msg) {

    }

    @Override
    public void createCommentSuccess(Object userBaseBean) {

    }

    @Override
    public void createCommentFail(String msg) {

    }

    /**
     * The owner's own store uses getUserAppraiseList. Any other store uses UserStoreCommentList
     * with qryType OTHER and supplierUserId set to this fragment's store id. Both use pageSize 20.
     */
    private void request(){
        // Resetting pageNum here cancels any load-more increment made before store info arrived.
        // Without it, the first real load would not start at page 1.
        if(isOwn==null){
            pageNum=1;
            return;
        }
        // Unboxed here; the null check above keeps that step from throwing.
        if(isOwn){
            Map<String, Object> params=new HashMap<>();
            params.put("pageNum",pageNum);
            params.put("pageSize",20);
            Map<String, Object> param=new HashMap<>();
            // Unlike the other branch, this body sends no store user id and adds an empty
            // "orderId" instead of "qryType".
            param.put("orderId","");
            param.put("spuId","");
            param.put("orderBy","");
            param.put("qryReply",true);
            param.put("supplierAvatar",true);
            params.put("param",param);
            mPresenter.getUserAppraiseList(params);
        }else {
            Map<String, Object> params=new HashMap<>();
            params.put("pageNum",pageNum);
            params.put("pageSize",20);
            Map<String, Object> param=new HashMap<>();
            param.put("qryType","OTHER");
            param.put("spuId","");
            param.put("orderBy","");
            param.put("qryReply",true);
            param.put("supplierUserId",storeUserId());
            param.put("supplierAvatar",true);
            params.put("param",param);
            mPresenter.UserStoreCommentList(params);
        }
    }

    @Override
    public void getUserAppraiseListSuccess(UserStoreCommentListBean userBaseBean) {
        // Same merge and empty-state logic as UserStoreCommentListSuccess, for the owner's list.
        if (userBaseBean.isSuccess() && userBaseBean.getCode().equals("0")) {
            if(pageNum==1){
                listDTOS.clear();
                listDTOS.addAll(userBaseBean.getResult().getList());
            }else {
                listDTOS.addAll(userBaseBean.getResult().getList());
            }
            tv_comment_num.setText("全部评论"+listDTOS.size());
            commentAdapter.setList(listDTOS);
            commentAdapter.setBoolean(isOwn);
            commentAdapter.notifyDataSetChanged();
            if (listDTOS!=null&&listDTOS.size()>0){
                ll_nodata.setVisibility(View.GONE);
                refresh.setVisibility(View.VISIBLE);

            }else {
                ll_nodata.setVisibility(View.VISIBLE);
                refresh.setVisibility(View.GONE);

                tv_nodata_content.setText("给我们一个评价，让我们知道您的想法~");
            }

        }else {
            ll_nodata.setVisibility(View.VISIBLE);
            refresh.setVisibility(View.GONE);

            tv_nodata_content.setText("给我们一个评价，让我们知道您的想法~");
            tv_comment_num.setText("全部评论0");
        }
    }

    @Override
    public void getUserAppraiseListFail(String msg) {
        // Same rollback as UserStoreCommentListFail: it steps back only when pageNum is above 1.
        if(pageNum>1){
            pageNum--;
        }
    }
}
