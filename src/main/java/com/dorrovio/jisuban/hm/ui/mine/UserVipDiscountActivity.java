/*
 * Shows a two-column grid of discounted products for one coupon type, whose heading ("name") and
 * id ("couponId") come from the launching Intent. Every request is a map with typeId 0,
 * priceRuler, soldRuler, couponTypeId and name, handed to the presenter's getVipPorduct. The
 * search text, the highlighted tab and the two direction flags are fields shared by the listeners,
 * so each new request combines the latest of all of them. getVipPorductSuccess refills resultDTOS,
 * the list that backs the adapter and that item taps index into. setListener and loadData rely on
 * the views and couponId set in initView.
 */
package com.dorrovio.jisuban.hm.ui.mine;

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
import com.dorrovio.jisuban.hm.ui.mine.adapter.UserVipProduceMoneyAdapter;
import com.dorrovio.jisuban.hm.ui.mine.mvp.UserVipDiscountController;
import com.dorrovio.jisuban.hm.ui.mine.mvp.UserVipDiscountPrestener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//优惠专区
public class UserVipDiscountActivity extends BaseMvpActivity<UserVipDiscountPrestener> implements UserVipDiscountController.IView {
    private TextView tv_des;
    /**
     * Heading text from the Intent extra "name", shown in tv_des.
     */
    String name;
    /**
     * Sent as couponTypeId in every request; getStringExtra yields null when the extra is absent,
     * and null is then put in the map.
     */
    String couponId;
    private TextView tv_zonghe;
    private TextView tv_time;
    private TextView tv_pricc;
    private ImageView iv_time;
    private ImageView iv_price;
    private LinearLayout ll_time;
    private LinearLayout ll_price;
    private RecyclerView rv_list;
    private ImageView iv_back;
    private LinearLayout ll_nodata;

    UserVipProduceMoneyAdapter adapter;
    private EditText et_title;
    /**
     * Current search text, kept so that tab clicks filter by it too; empty until the user types.
     */
    String title = "";
    String categoryId = "";
    /**
     * Price direction, flipped between 0 and 1 on each price tab click and sent as priceRuler; it
     * is not reset when another tab is chosen.
     */
    int prType = 0;
    /**
     * Sold/time direction, flipped between 0 and 1 on each time tab click and sent as soldRuler.
     */
    int TiType = 0;
    /**
     * Highlighted tab: 0 comprehensive, 1 time, 2 price. Searches keep its sort.
     */
    int sortTab = 0;

    /**
     * Shared list instance that backs the adapter, so the positions in item clicks match the rows
     * shown.
     */
    List<UserVipProductBean.ResultDTO> resultDTOS = new ArrayList<>();

    @Override
    public void initView() {
        // Read before the views because tv_des needs the name right away.
        name = getIntent().getStringExtra("name");
        couponId = getIntent().getStringExtra("couponId");
        tv_des = findViewById(R.id.tv_des);
        tv_des.setText(name);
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

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke sends a request with typeId 0 and the ruler of the highlighted
                // time or price tab, so the search result keeps the chosen sort.
                title = s.toString();
                Map<String, Object> map = new HashMap<>();
                map.put("typeId", 0);
                // Example: price tab active with prType 1 sends priceRuler 1 and soldRuler ""; on
                // the comprehensive tab both rulers go as "".
                map.put("priceRuler", sortTab == 2 ? prType : "");
                map.put("soldRuler", sortTab == 1 ? TiType : "");
                map.put("couponTypeId", couponId);
                map.put("name", title);
                mPresenter.getVipPorduct(map);


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Two products per row.
        rv_list.setLayoutManager(new GridLayoutManager(this, 2));
        // The adapter gets the same list object that getVipPorductSuccess later refills.
        adapter = new UserVipProduceMoneyAdapter(R.layout.item_user_vip_produce, resultDTOS);
        rv_list.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // A tap that NoDoubleClickUtils reports as a repeat is dropped, so one product
                // does not open twice.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                Intent intent = new Intent(UserVipDiscountActivity.this, ShopInfoActivity.class);
                // The detail screen receives the billing type, the category id under the key
                // "title", the product id, and visible 0.
                intent.putExtra("billingType", resultDTOS.get(position).getBillingType());
                intent.putExtra("title", resultDTOS.get(position).getCategoryId());
                intent.putExtra("id", resultDTOS.get(position).getId());
                intent.putExtra("visible", 0);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void loadData() {
        // First load: no sort and no name filter, only the coupon type.
        Map<String, Object> map = new HashMap<>();
        map.put("typeId", 0);
        map.put("priceRuler", "");
        map.put("soldRuler", "");
        map.put("couponTypeId", couponId);
        map.put("name", "");
        mPresenter.getVipPorduct(map);
    }

    @Override
    public void setListener() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_zonghe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Choosing the comprehensive tab clears the sort, so later searches send both
                // rulers empty; the search text is kept.
                sortTab = 0;
                tv_zonghe.setTextColor(getResources().getColor(R.color.color_333));
                tv_time.setTextColor(getResources().getColor(R.color.color_666));
                tv_pricc.setTextColor(getResources().getColor(R.color.color_666));
                Map<String, Object> map = new HashMap<>();
                map.put("typeId", 0);
                map.put("priceRuler", "");
                map.put("soldRuler", "");
                map.put("couponTypeId", couponId);
                map.put("name", title);
                mPresenter.getVipPorduct(map);
            }
        });
        ll_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                tv_zonghe.setTextColor(getResources().getColor(R.color.color_666));
                sortTab = 1;
                tv_time.setTextColor(getResources().getColor(R.color.color_333));
                tv_pricc.setTextColor(getResources().getColor(R.color.color_666));
                // Each click flips the direction. Example: TiType starts at 0, so the first click
                // sends 1 with the down icon and the second click sends 0 with the up icon.
                if (TiType == 0) {
                    TiType = 1;
                    iv_time.setImageResource(R.mipmap.icon_filter_time_down);
                } else {
                    TiType = 0;
                    iv_time.setImageResource(R.mipmap.icon_filter_time_up);
                }
                Map<String, Object> map = new HashMap<>();
                map.put("typeId", 0);
                // Only one sort is sent at a time, so the price ruler is blanked here.
                map.put("priceRuler", "");
                map.put("soldRuler", TiType);
                map.put("couponTypeId", couponId);
                map.put("name", title);
                mPresenter.getVipPorduct(map);
            }
        });
        ll_price.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                tv_zonghe.setTextColor(getResources().getColor(R.color.color_666));
                tv_time.setTextColor(getResources().getColor(R.color.color_666));
                sortTab = 2;
                tv_pricc.setTextColor(getResources().getColor(R.color.color_333));
                // Same toggle as the time tab. Since prType keeps its value, going back to price
                // after another tab continues from the last direction.
                if (prType == 0) {
                    prType = 1;
                    iv_price.setImageResource(R.mipmap.icon_filter_price_down);
                } else {
                    prType = 0;
                    iv_price.setImageResource(R.mipmap.icon_filter_price_up);
                }
                Map<String, Object> map = new HashMap<>();
                map.put("typeId", 0);
                map.put("priceRuler", prType);
                // The sold ruler is blanked while sorting by price.
                map.put("soldRuler", "");
                map.put("couponTypeId", couponId);
                map.put("name", title);
                mPresenter.getVipPorduct(map);
            }
        });
    }

    @Override
    protected UserVipDiscountPrestener initInject() {
        return new UserVipDiscountPrestener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_vip_discount;
    }

    @Override
    public void getVipPorductSuccess(UserVipProductBean bean) {
        // The list is replaced only when the success flag is set and the code is "0"; any other
        // reply leaves the current products shown.
        if (bean.isSuccess() && bean.getCode().equals("0")) {
            // Clearing and refilling in place keeps the same list reference that the adapter and
            // the click handler hold.
            resultDTOS.clear();
            resultDTOS.addAll(bean.getResult());
            adapter.setList(resultDTOS);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * A failed request changes nothing, so the previous results stay on screen.
     */
    @Override
    public void getVipPorductFail(String error) {

    }
}
