/*
 * Shows a paged, two-column list of items for the category ids passed in the intent, with a search
 * box, time and price sort toggles and a bottom filter dialog. Every trigger (typing, a sort tab,
 * confirming the filter, pull-to-refresh, load-more) adjusts the shared fields page, title,
 * orderBy, isAce and the filter strings, then calls getList, which packs them into a request map
 * for the presenter. Replies come back through yhtypeSuccess, which replaces the list on page 1
 * and appends on later pages, or yhtypeFail, which steps page back. Filter values stay in the
 * fields across requests until empty() clears them.
 */
package com.dorrovio.jisuban.hm.ui.home;

import android.app.Dialog;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galvalio.common.base.BaseMvpActivity;
import com.galvalio.common.bean.YhMoreTypeBean;
import com.galvalio.common.utils.NoDoubleClickUtils;
import com.dorrovio.jisuban.hm.R;
import com.dorrovio.jisuban.hm.fragment.home.YhDetailActivity;
import com.dorrovio.jisuban.hm.manager.AccountManger;
import com.dorrovio.jisuban.hm.ui.home.adapter.YhClassAdapter;
import com.dorrovio.jisuban.hm.ui.home.mvp.YhClassfiyController;
import com.dorrovio.jisuban.hm.ui.home.mvp.YhClassfiyPrestener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.galvalio.common.di.exception.NetErrorException;

public class YhClassfiyActivity extends BaseMvpActivity<YhClassfiyPrestener> implements YhClassfiyController.IView {
    private TextView tv_zonghe, tv_filter, tv_time, tv_pricc;
    private ImageView iv_time, iv_price,iv_back;
    private LinearLayout ll_time, ll_price, ll_nodata;
    private RecyclerView rv_list;
    private EditText et_title;
    private SmartRefreshLayout refresh;
    /**
     * Overwritten in initView from the "title" extra; getStringExtra returns null for a missing
     * key, and YhAllTypeActivity sends no "title", so the name field may be null until the user
     * types.
     */
    String title = "";//商品名字
    String categoryId = "";
    String cateTwoId = "";
    /**
     * One-based page number sent as pageNum; any action that restarts the list sets it back to 1.
     */
    private int page = 1;
    /**
     * Fixed page size sent as pageSize.
     */
    private int size = 20;

    @Override
    public int getLayoutId() {
        return R.layout.activity_yh_classfiy;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // The ids arrive as strings and go unchanged into cateId and cateTwoId on every request.
        categoryId=getIntent().getStringExtra("categoryId");
        cateTwoId=getIntent().getStringExtra("cateTwoId");
        title=getIntent().getStringExtra("title");
        tv_zonghe = findViewById(R.id.tv_zonghe);
        tv_filter = findViewById(R.id.tv_filter);
        tv_time = findViewById(R.id.tv_time);
        tv_pricc = findViewById(R.id.tv_pricc);
        iv_time = findViewById(R.id.iv_time);
        iv_price = findViewById(R.id.iv_price);
        ll_time = findViewById(R.id.ll_time);
        ll_price = findViewById(R.id.ll_price);
        ll_nodata = findViewById(R.id.ll_nodata);
        rv_list = findViewById(R.id.rv_list);
        iv_back = findViewById(R.id.iv_back);
        refresh = findViewById(R.id.refresh);
        et_title=findViewById(R.id.et_title);
        et_title.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke restarts from page 1 and fires a request, so typing "abc" sends
                // three requests, for "a", "ab" and "abc".
                title=s.toString();
                page=1;
                getList();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        rv_list.setLayoutManager(new GridLayoutManager(this, 2));
        // The adapter shares the listDTOS instance; the success callback edits that list and then
        // notifies.
        adapter = new YhClassAdapter(R.layout.item_recomment_shop,listDTOS);
        rv_list.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent(YhClassfiyActivity.this, YhDetailActivity.class);
                // The clicked row's id and userId are read from listDTOS at the adapter position,
                // so listDTOS must match what the adapter shows.
                intent.putExtra("id", listDTOS.get(position).getId());
                intent.putExtra("userId", listDTOS.get(position).getUserId());
                startActivity(intent);
            }
        });

        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clearing and notifying before the request removes stale rows at once;
                // finishRefresh is called as soon as getList returns, without waiting for the
                // reply callbacks.
                page = 1;
                listDTOS.clear();
                adapter.notifyDataSetChanged();
                getList();
                refresh.finishRefresh();

            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page advances before the request; if it fails, yhtypeFail steps it back, so
                // a failed page 3 leaves page at 2 and the next pull asks for page 3 again.
                page++;
                getList();
                refresh.finishLoadMore();
            }
        });

    }

    @Override
    public void loadData() {
        // The first load uses page 1, empty filters and the title from the intent.
        getList();
    }

    //清空筛选条件数据
    private void empty() {
        orderBy = "";
        isAce = "";
        minPrice = "";
        maxPrice = "";
        delivery = "";
        releaseTime = "";
        getList();
    }

    private void getList() {
        // The request nests the filters in a "param" map beside pageNum and pageSize; unset
        // filters are sent as empty strings, and saleLevel is always empty.
        Map<String, Object> bodys = new HashMap<>();
        bodys.put("pageNum", page);
        bodys.put("pageSize", size);
        Map<String, Object> param = new HashMap<>();
        param.put("cateId", categoryId);//二手商品一级id
        param.put("cateTwoId", cateTwoId);//二手商品二级id
        param.put("delivery", delivery);//配送方式(0:包邮 1:到付)
        param.put("maxPrice", maxPrice);//最大价格
        param.put("minPrice", minPrice);//最小价格
        param.put("name", title);//二手商品名称也可传搜索条件
        param.put("releaseTime", releaseTime);//发布时间
        param.put("timeRuler", orderBy);//排序方式(0:时间 1:价格)
        param.put("priceRuler", isAce);//排序顺序
        param.put("saleLevel", "");//成色
        bodys.put("param", param);
        // The reply is handled by yhtypeSuccess or yhtypeFail, which read the current page to
        // decide between replacing and appending.
        mPresenter.yhtype(bodys);
    }


    @Override
    public void setListener() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tv_zonghe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(NoDoubleClickUtils.isDoubleClick()){
                    return;
                }else {
                // The chosen tab gets color_333 and the other three color_666; each tab listener
                // repeats this pattern for itself.
                tv_zonghe.setTextColor(getResources().getColor(R.color.color_333));
                tv_time.setTextColor(getResources().getColor(R.color.color_666));
                tv_pricc.setTextColor(getResources().getColor(R.color.color_666));
                tv_filter.setTextColor(getResources().getColor(R.color.color_666));
                page = 1;
                empty();
                }
            }
        });
        ll_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(NoDoubleClickUtils.isDoubleClick()){
                    return;
                }else {
                tv_zonghe.setTextColor(getResources().getColor(R.color.color_666));
                tv_time.setTextColor(getResources().getColor(R.color.color_333));
                tv_pricc.setTextColor(getResources().getColor(R.color.color_666));
                tv_filter.setTextColor(getResources().getColor(R.color.color_666));
                // TiType starts at 1, so the first tap switches to 2, shows the down arrow and
                // sends isAce "0"; the next tap returns to 1, shows the up arrow and sends "1".
                if (TiType == 1) {
                    TiType = 2;
                    iv_time.setImageResource(R.mipmap.icon_filter_time_down);
                    isAce = "0";
                } else {
                    TiType = 1;
                    iv_time.setImageResource(R.mipmap.icon_filter_time_up);
                    isAce = "1";
                }
                // Time and price share isAce but keep separate toggle states. After one time tap
                // (isAce "0"), the first price tap also sends "0", because prType still starts at
                // 1.
                orderBy = "0";
                page = 1;
                getList();
                }
            }
        });
        ll_price.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(NoDoubleClickUtils.isDoubleClick()){
                    return;
                }else {
                tv_zonghe.setTextColor(getResources().getColor(R.color.color_666));
                tv_time.setTextColor(getResources().getColor(R.color.color_666));
                tv_pricc.setTextColor(getResources().getColor(R.color.color_333));
                tv_filter.setTextColor(getResources().getColor(R.color.color_666));
                // Same two-state toggle as the time tab, but driven by prType and sending
                // timeRuler "1".
                if (prType == 1) {
                    prType = 2;
                    iv_price.setImageResource(R.mipmap.icon_filter_price_down);
                    isAce = "0";
                } else {
                    prType = 1;
                    iv_price.setImageResource(R.mipmap.icon_filter_price_up);
                    isAce = "1";
                }
                orderBy = "1";
                page = 1;
                getList();
                }
            }
        });
        tv_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(NoDoubleClickUtils.isDoubleClick()){
                    return;
                }else {
                tv_zonghe.setTextColor(getResources().getColor(R.color.color_666));
                tv_pricc.setTextColor(getResources().getColor(R.color.color_666));
                tv_time.setTextColor(getResources().getColor(R.color.color_666));
                tv_filter.setTextColor(getResources().getColor(R.color.color_333));
                // Only opens the dialog; no request is sent until its confirm button is tapped.
                FilterDialog();
                }
            }
        });
    }

    /**
     * Sort and filter values sent by getList; an empty string means unset.
     */
    String orderBy = "";//排序方式
    String isAce = "";//正序反序
    String maxPrice = "";//最大价格
    String minPrice = "";//最小价格
    String delivery = "";//配送方式
    String releaseTime = "";//发布时间

    int prType = 1;//价格排序状态,1和2之间切换
    int TiType = 1;//时间排序状态,1和2之间切换

    /**
     * Builds a new dialog on each call. The time and delivery buttons write their fields as soon
     * as they are tapped, even if the dialog is then closed without confirming, so the next
     * request of any kind includes them. Price bounds are read only on confirm. Button backgrounds
     * are not set from the current field values, so reopening shows unhighlighted buttons while
     * earlier choices remain in effect.
     */
    private void FilterDialog() {
        Dialog dialog = new Dialog(this, R.style.NormalDialogStyle);
        View Dialogview = View.inflate(this, R.layout.dialog_classfiy_yh, null);
        ImageView close = Dialogview.findViewById(R.id.iv_close);//关闭
        EditText et_min = Dialogview.findViewById(R.id.et_min);//最小
        EditText et_max = Dialogview.findViewById(R.id.et_max);//最大
        TextView restar = Dialogview.findViewById(R.id.tv_restar);//清空
        TextView all = Dialogview.findViewById(R.id.tv_all);//确定
        TextView tv_one = Dialogview.findViewById(R.id.tv_one);
        TextView tv_three = Dialogview.findViewById(R.id.tv_three);
        TextView tv_seven = Dialogview.findViewById(R.id.tv_seven);
        TextView tv_fourth = Dialogview.findViewById(R.id.tv_fourth);
        TextView tv_by = Dialogview.findViewById(R.id.tv_by);//包邮
        TextView tv_df = Dialogview.findViewById(R.id.tv_df);//到付

        tv_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The four release-time buttons set "0" to "3" in layout order; the chosen one
                // gets the ff2f4b outline and the rest the 9999 outline.
                releaseTime = "0";
                tv_one.setBackgroundResource(R.drawable.shape_stroke_ff2f4b_2);
                tv_three.setBackgroundResource(R.drawable.shape_stroke_9999_4);
                tv_seven.setBackgroundResource(R.drawable.shape_stroke_9999_4);
                tv_fourth.setBackgroundResource(R.drawable.shape_stroke_9999_4);
            }
        });
        tv_three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                releaseTime = "1";
                tv_one.setBackgroundResource(R.drawable.shape_stroke_9999_4);
                tv_three.setBackgroundResource(R.drawable.shape_stroke_ff2f4b_2);
                tv_seven.setBackgroundResource(R.drawable.shape_stroke_9999_4);
                tv_fourth.setBackgroundResource(R.drawable.shape_stroke_9999_4);
            }
        });
        tv_seven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                releaseTime = "2";
                tv_one.setBackgroundResource(R.drawable.shape_stroke_9999_4);
                tv_three.setBackgroundResource(R.drawable.shape_stroke_9999_4);
                tv_seven.setBackgroundResource(R.drawable.shape_stroke_ff2f4b_2);
                tv_fourth.setBackgroundResource(R.drawable.shape_stroke_9999_4);
            }
        });
        tv_fourth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                releaseTime = "3";
                tv_one.setBackgroundResource(R.drawable.shape_stroke_9999_4);
                tv_three.setBackgroundResource(R.drawable.shape_stroke_9999_4);
                tv_seven.setBackgroundResource(R.drawable.shape_stroke_9999_4);
                tv_fourth.setBackgroundResource(R.drawable.shape_stroke_ff2f4b_2);
            }
        });
        tv_by.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Delivery values follow the field comment in getList: "0" for 包邮 and "1" for 到付.
                delivery = "0";
                tv_by.setBackgroundResource(R.drawable.shape_stroke_ff2f4b_2);
                tv_df.setBackgroundResource(R.drawable.shape_stroke_9999_4);
            }
        });
        tv_df.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                delivery = "1";
                tv_by.setBackgroundResource(R.drawable.shape_stroke_9999_4);
                tv_df.setBackgroundResource(R.drawable.shape_stroke_ff2f4b_2);
            }
        });
        all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(NoDoubleClickUtils.isDoubleClick()){
                    return;
                }else {
                // Trimmed box text is sent as is; an empty box sends "" for that bound, and no
                // numeric check or min-below-max check is made here.
                minPrice = et_min.getText().toString().trim();
                maxPrice = et_max.getText().toString().trim();
                page = 1;
                getList();
                dialog.dismiss();
                }
            }
        });
        // Clears only the two price boxes; releaseTime and delivery keep their values and no
        // request is sent.
        restar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                et_max.setText("");
                et_min.setText("");
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(Dialogview);
        dialog.setCanceledOnTouchOutside(true);
        // Stretches the dialog to full width, sized to its content and anchored to the bottom of
        // the screen.
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        dialog.show();
    }

    @Override
    protected YhClassfiyPrestener initInject() {
        return new YhClassfiyPrestener(this);
    }

    YhClassAdapter adapter;
    List<YhMoreTypeBean.ResultDTO.ListDTO> listDTOS = new ArrayList<>();

    @Override
    public void yhtypeSuccess(YhMoreTypeBean bean) {
        loginType=0;
        if (bean.isSuccess() && bean.getCode().equals("0")) {
            // Page 1 replaces the list. An empty or null result hides the refresh layout and shows
            // the no-data view instead.
            if (page == 1) {
                listDTOS.clear();
                if (bean.getResult().getList() != null && bean.getResult().getList().size() > 0) {
                    listDTOS.addAll(bean.getResult().getList());
                    refresh.setVisibility(View.VISIBLE);
                    ll_nodata.setVisibility(View.GONE);
                    adapter.setList(listDTOS);
                    adapter.notifyDataSetChanged();
                } else {
                    refresh.setVisibility(View.GONE);
                    ll_nodata.setVisibility(View.VISIBLE);
                }
            } else {
                // Later pages append. An empty later page changes nothing, and page stays at the
                // advanced number.
                if (bean.getResult().getList() != null && bean.getResult().getList().size() > 0) {
                    listDTOS.addAll(bean.getResult().getList());
                    adapter.setList(listDTOS);
                    adapter.notifyDataSetChanged();
                    refresh.setVisibility(View.VISIBLE);
                    ll_nodata.setVisibility(View.GONE);
                }

            }

        }
    }
    int loginType;
    @Override
    public void yhtypeFail(int errorMsg) {
        loginType=errorMsg;
        // Undoing the increment from load-more lets the next attempt request the same page; page 1
        // is never lowered.
        if (page > 1) {
            page--;
        }
        // Only -1 or KICKED_OFFLINE opens the re-login dialog; other failures keep the list as it
        // was.
        if(loginType==-1||loginType==NetErrorException.KICKED_OFFLINE){
            AccountManger.getInstance().ReloginDialog(this);
        }
    }
}
