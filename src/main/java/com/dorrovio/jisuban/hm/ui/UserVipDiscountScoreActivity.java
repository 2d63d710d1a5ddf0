/*
 * Lists VIP products in a two-column grid, with a name search and three sort tabs, and opens a
 * product's detail screen when it is tapped. Every fetch goes through the presenter's
 * getVipPorduct with a map of typeId 1, priceRuler, soldRuler, couponTypeId and name. The first
 * fetch comes from loadData, and later ones from tab clicks and keystrokes in the search box.
 * Results come back through getVipPorductSuccess, which refills the list that the adapter shows.
 * The fields title, sortTab, prType and TiType are shared by all the listeners, so each new query
 * carries the current search text and sort direction.
 */
package com.dorrovio.jisuban.hm.ui;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galvalio.common.base.BaseMvpActivity;
import com.galvalio.common.bean.UserVipProductBean;
import com.galvalio.common.utils.NoDoubleClickUtils;
import com.dorrovio.jisuban.hm.R;
import com.dorrovio.jisuban.hm.fragment.home.ShopInfoActivity;
import com.dorrovio.jisuban.hm.ui.mine.adapter.UserVipProductScoreAdapter;
import com.dorrovio.jisuban.hm.ui.mine.mvp.UserVipDiscountController;
import com.dorrovio.jisuban.hm.ui.mine.mvp.UserVipDiscountPrestener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserVipDiscountScoreActivity extends BaseMvpActivity<UserVipDiscountPrestener> implements UserVipDiscountController.IView {
    private ImageView iv_back;
    private TextView tv_zonghe,tv_time,tv_pricc;
    private ImageView iv_time,iv_price;
    private LinearLayout ll_time,ll_price;
    private RecyclerView rv_list;
    UserVipProductScoreAdapter adapter;
    private EditText et_title;
    /**
     * Holds the last search text. It starts empty, so a tab click before any typing sends an empty
     * name, the same as the first query from loadData.
     */
    String title = "";
    String categoryId = "";
    private LinearLayout ll_nodata;
    /**
     * Both direction flags flip before their query is built. Starting from 0, the first tap on a
     * tab sends 1.
     */
    int prType = 0;//价格0升序，1降序
    int TiType = 0;//销量0升序，1降序
    /**
     * Highlighted tab: 0 comprehensive, 1 time, 2 price. Searches keep its sort.
     */
    int sortTab = 0;

    /**
     * The adapter is built with this list, and the item click reads from it by position. It is
     * refilled in place on each success, so the adapter and the click handler keep using the same
     * object.
     */
    List<UserVipProductBean.ResultDTO> resultDTOS = new ArrayList<>();
    @Override
    protected UserVipDiscountPrestener initInject() {
        // The presenter is bound to this view, and every query calls mPresenter.
        return new UserVipDiscountPrestener(this);
    }

    @Override
    public void initView() {

        tv_zonghe = findViewById(R.id.tv_zonghe);
        tv_time = findViewById(R.id.tv_time);
        tv_pricc = findViewById(R.id.tv_pricc);
        iv_time = findViewById(R.id.iv_time);
        iv_price = findViewById(R.id.iv_price);
        ll_time = findViewById(R.id.ll_time);
        ll_price = findViewById(R.id.ll_price);
        rv_list = findViewById(R.id.rv_list);
        iv_back = findViewById(R.id.iv_back);
        ll_nodata = findViewById(R.id.ll_nodata);
        et_title = findViewById(R.id.et_title);

        et_title.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Runs on every keystroke, so each character typed sends a new request. This query
            // sends the ruler of the highlighted time or price tab, so results keep that sort.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                title = s.toString();
                Map<String, Object> map = new HashMap<>();
                map.put("typeId", 1);
                // A ruler outside its own tab is sent as an empty string, not 0, because the field
                // comments define 0 as ascending.
                map.put("priceRuler", sortTab == 2 ? prType : "");
                map.put("soldRuler", sortTab == 1 ? TiType : "");
                map.put("couponTypeId", "");
                map.put("name", title);
                mPresenter.getVipPorduct(map);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The grid has two columns, and the adapter is handed resultDTOS when it is created.
        rv_list.setLayoutManager(new GridLayoutManager(this,2));
        adapter = new UserVipProductScoreAdapter(R.layout.item_user_vip_produce,resultDTOS);
        rv_list.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // A second tap in quick succession returns early, so the detail screen opens only
                // once.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                Intent intent = new Intent(UserVipDiscountScoreActivity.this, ShopInfoActivity.class);
                intent.putExtra("billingType", resultDTOS.get(position).getBillingType());
                // The category id goes under the extra key "title", next to the billing type and
                // product id.
                intent.putExtra("title", resultDTOS.get(position).getCategoryId());
                intent.putExtra("id", resultDTOS.get(position).getId());
                intent.putExtra("visible",0);
                startActivity(intent);

            }
        });

    }

    @Override
    public void initData() {

    }

    @Override
    public void loadData() {
        // The first load sends no name and no sort, the same query as the comprehensive tab with
        // an empty search.
        Map<String, Object> map = new HashMap<>();
        map.put("typeId", 1);
        map.put("priceRuler", "");
        map.put("soldRuler", "");
        map.put("couponTypeId", "");
        map.put("name", "");
        mPresenter.getVipPorduct(map);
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
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // This tab clears both rulers in the request but leaves prType, TiType and their
                // arrow icons alone. Going back to time or price therefore keeps toggling from the
                // last direction used.
                sortTab = 0;
                tv_zonghe.setTextColor(getResources().getColor(R.color.color_333));
                tv_time.setTextColor(getResources().getColor(R.color.color_666));
                tv_pricc.setTextColor(getResources().getColor(R.color.color_666));
                Map<String, Object> map = new HashMap<>();
                map.put("typeId", 1);
                map.put("priceRuler", "");
                map.put("soldRuler", "");
                map.put("couponTypeId", "");
                map.put("name", title);
                mPresenter.getVipPorduct(map);
            }
        });
        ll_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                sortTab = 1;
                tv_zonghe.setTextColor(getResources().getColor(R.color.color_666));
                tv_time.setTextColor(getResources().getColor(R.color.color_333));
                tv_pricc.setTextColor(getResources().getColor(R.color.color_666));
                // Example: TiType starts at 0, so the first tap sets it to 1 and shows the down
                // arrow, and a second tap sets it back to 0 with the up arrow. The flip happens
                // before the map is built, so the request carries the new direction.
                if (TiType == 0){
                    TiType = 1;//降序
                    iv_time.setImageResource(R.mipmap.icon_filter_time_down);
                }else {
                    TiType = 0;//升序
                    iv_time.setImageResource(R.mipmap.icon_filter_time_up);
                }

                Map<String, Object> map = new HashMap<>();
                map.put("typeId", 1);
                map.put("priceRuler", "");
                // Only the sold ruler is set here and the price ruler is left empty, so one
                // ordering is requested at a time.
                map.put("soldRuler", TiType);
                map.put("couponTypeId", "");
                map.put("name", title);
                mPresenter.getVipPorduct(map);
            }
        });
        ll_price.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                tv_zonghe.setTextColor(getResources().getColor(R.color.color_666));
                sortTab = 2;
                tv_time.setTextColor(getResources().getColor(R.color.color_666));
                tv_pricc.setTextColor(getResources().getColor(R.color.color_333));
                // This mirrors the time tab: the first tap from 0 sends priceRuler 1 with the down
                // arrow, and the next tap sends 0 with the up arrow.
                if (prType == 0){
                    prType = 1;//降序
                    iv_price.setImageResource(R.mipmap.icon_filter_price_down);
                }else {
                    prType = 0;//升序
                    iv_price.setImageResource(R.mipmap.icon_filter_price_up);
                }
                Map<String, Object> map = new HashMap<>();
                map.put("typeId", 1);
                map.put("priceRuler", prType);
                map.put("soldRuler", "");
                map.put("couponTypeId", "");
                map.put("name", title);
                mPresenter.getVipPorduct(map);

            }
        });
    }

    @Override
    public void getVipPorductFail(String msg) {

    }

    @Override
    public void getVipPorductSuccess(UserVipProductBean userVipProductBean) {
        // The list is replaced only when the success flag is set and the code is "0". In any other
        // case the grid keeps its previous results. Clearing and calling addAll keeps resultDTOS
        // the same object that the item click indexes.
        if (userVipProductBean.isSuccess() && userVipProductBean.getCode().equals("0")){
            resultDTOS.clear();
            resultDTOS.addAll(userVipProductBean.getResult());
            adapter.setList(resultDTOS);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_vip_discount_score;
    }
}
