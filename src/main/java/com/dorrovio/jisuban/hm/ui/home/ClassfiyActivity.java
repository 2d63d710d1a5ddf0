/*
 * Shows a two-column grid of items for one category and reloads it through the presenter whenever
 * the search text, a sort tab or the price filter changes. The category id and starting search
 * text come from the launching intent, and each change builds a seven-key request map that goes to
 * filtelrList. The presenter answers through filtelrListSuccess, which swaps the contents of the
 * list the adapter already holds. Sort direction, sort key and price range are kept in fields, so
 * later requests can reuse the last choices.
 */
package com.dorrovio.jisuban.hm.ui.home;

import android.app.Dialog;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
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
import com.galvalio.common.bean.ClassfiyBean;
import com.galvalio.common.utils.NoDoubleClickUtils;
import com.dorrovio.jisuban.hm.R;
import com.dorrovio.jisuban.hm.fragment.home.ShopInfoActivity;
import com.dorrovio.jisuban.hm.ui.home.adapter.ClassfiyAdapter;
import com.dorrovio.jisuban.hm.ui.home.mvp.ClassfiyController;
import com.dorrovio.jisuban.hm.ui.home.mvp.ClassfiyPrestener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the view side of the presenter: it sends request maps out and receives the result bean
 * back through the IView callbacks.
 */
public class ClassfiyActivity extends BaseMvpActivity<ClassfiyPrestener> implements ClassfiyController.IView {

    /**
     * The four tab labels are recolored as a group on each tab click: color_333 marks the active
     * tab and color_666 the others.
     */
    private TextView tv_zonghe;
    private TextView tv_filter;
    private TextView tv_time;
    private TextView tv_pricc;
    private ImageView iv_time;
    private ImageView iv_price;
    private LinearLayout ll_time;
    private LinearLayout ll_price;
    private RecyclerView rv_list;
    private ImageView iv_back;
    private EditText et_title;
    /**
     * Search text: set from the intent in initView, then replaced by the edit box content on every
     * change.
     */
    String title = "";
    String categoryId = "";
    private LinearLayout ll_nodata;

    @Override
    public int getLayoutId() {
        return R.layout.activity_classfiy;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // getStringExtra returns null when the extra is absent, so both fields can become null
        // here instead of keeping their empty defaults.
        categoryId = getIntent().getStringExtra("categoryId");
        title = getIntent().getStringExtra("title");
        tv_zonghe = (TextView) findViewById(R.id.tv_zonghe);
        tv_filter = (TextView) findViewById(R.id.tv_filter);
        tv_time = (TextView) findViewById(R.id.tv_time);
        tv_pricc = (TextView) findViewById(R.id.tv_pricc);

        iv_time = (ImageView) findViewById(R.id.iv_time);
        iv_price = (ImageView) findViewById(R.id.iv_price);

        ll_time = (LinearLayout) findViewById(R.id.ll_time);
        ll_price = (LinearLayout) findViewById(R.id.ll_price);

        rv_list = (RecyclerView) findViewById(R.id.rv_list);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        ll_nodata = (LinearLayout) findViewById(R.id.ll_nodata);
        et_title = (EditText) findViewById(R.id.et_title);
        et_title.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires on every character change and sends a request at once, with sort and price
                // cleared in the map; the stored sort and price fields are left as they are.
                title = s.toString();
                Map<String, Object> hashMap = new HashMap<>();
                hashMap.put("orderBy", "");
                hashMap.put("isAsc", "");
                hashMap.put("minPrice", "");
                hashMap.put("maxPrice", "");
                hashMap.put("newAppFlag", 1);
                hashMap.put("title", title);
                hashMap.put("categoryId", categoryId);
                mPresenter.filtelrList(hashMap);

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The adapter is given listDTOS itself, so later changes made to that list in
        // filtelrListSuccess are what the grid shows.
        rv_list.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new ClassfiyAdapter(R.layout.item_recomment_shop, listDTOS);
        rv_list.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent(ClassfiyActivity.this, ShopInfoActivity.class);
                // The clicked position indexes straight into listDTOS, the same list the adapter
                // displays, so the item sent on matches the tapped cell.
                intent.putExtra("billingType", listDTOS.get(position).getBillingTypes());
                intent.putExtra("title", listDTOS.get(position).getCategoryId());
                intent.putExtra("id", listDTOS.get(position).getId());
                intent.putExtra("visible", 1);
                startActivity(intent);
            }
        });
    }

    @Override
    public void loadData() {
        // Sends the stored sort and price state; before any sort tab is clicked, orderBy is still
        // null and isAce is false.
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("orderBy", orderBy);
        hashMap.put("isAsc", isAce);
        hashMap.put("minPrice", minPrice);
        hashMap.put("maxPrice", maxPrice);
        hashMap.put("newAppFlag", 1);
        hashMap.put("title", title);
        hashMap.put("categoryId", categoryId);
        mPresenter.filtelrList(hashMap);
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
                // Drops a click that NoDoubleClickUtils reports as a double click, so one tap
                // sends no more than one request.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                tv_zonghe.setTextColor(getResources().getColor(R.color.color_333));
                tv_time.setTextColor(getResources().getColor(R.color.color_666));
                tv_pricc.setTextColor(getResources().getColor(R.color.color_666));
                tv_filter.setTextColor(getResources().getColor(R.color.color_666));
                // This tab sends empty sort and price values but does not reset orderBy, isAce,
                // minPrice or maxPrice, so a later time or price click sends the stored range
                // again.
                Map<String, Object> hashMap = new HashMap<>();
                hashMap.put("orderBy", "");
                hashMap.put("isAsc", "");
                hashMap.put("minPrice", "");
                hashMap.put("maxPrice", "");
                hashMap.put("newAppFlag", 1);
                hashMap.put("title", title);
                hashMap.put("categoryId", categoryId);
                mPresenter.filtelrList(hashMap);
            }
        });
        ll_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                tv_zonghe.setTextColor(getResources().getColor(R.color.color_666));
                tv_time.setTextColor(getResources().getColor(R.color.color_333));
                tv_pricc.setTextColor(getResources().getColor(R.color.color_666));
                tv_filter.setTextColor(getResources().getColor(R.color.color_666));
                // TiType starts at 1, so the first click sets it to 2 and sends isAsc false
                // (descending), and the second click sets it back to 1 and sends isAsc true.
                if (TiType == 1) {
                    TiType = 2;
                    iv_time.setImageResource(R.mipmap.icon_filter_time_down);
                    isAce = false;
                } else {
                    TiType = 1;
                    iv_time.setImageResource(R.mipmap.icon_filter_time_up);
                    isAce = true;
                }
                // Sorts by creation time; the direction comes from the toggle above.
                orderBy = "gmtCreate";

                Map<String, Object> hashMap = new HashMap<>();
                hashMap.put("orderBy", orderBy);
                hashMap.put("isAsc", isAce);
                hashMap.put("minPrice", minPrice);
                hashMap.put("maxPrice", maxPrice);
                hashMap.put("newAppFlag", 1);
                hashMap.put("title", title);
                hashMap.put("categoryId", categoryId);
                mPresenter.filtelrList(hashMap);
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
                tv_pricc.setTextColor(getResources().getColor(R.color.color_333));
                tv_filter.setTextColor(getResources().getColor(R.color.color_666));
                // prType flips the same way as TiType: the first click sends isAsc false, the next
                // true, and so on.
                if (prType == 1) {
                    prType = 2;
                    iv_price.setImageResource(R.mipmap.icon_filter_price_down);
                    isAce = false;
                } else {
                    prType = 1;
                    iv_price.setImageResource(R.mipmap.icon_filter_price_up);
                    isAce = true;
                }
                // isAce is shared with the time tab, but each tab keeps its own toggle counter, so
                // switching tabs does not carry the direction over.
                orderBy = "price";

                Map<String, Object> hashMap = new HashMap<>();
                hashMap.put("orderBy", orderBy);
                hashMap.put("isAsc", isAce);
                hashMap.put("minPrice", minPrice);
                hashMap.put("maxPrice", maxPrice);
                hashMap.put("newAppFlag", 1);
                hashMap.put("title", title);
                hashMap.put("categoryId", categoryId);
                mPresenter.filtelrList(hashMap);
            }
        });

        tv_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                tv_zonghe.setTextColor(getResources().getColor(R.color.color_666));
                tv_pricc.setTextColor(getResources().getColor(R.color.color_666));
                tv_time.setTextColor(getResources().getColor(R.color.color_666));
                tv_filter.setTextColor(getResources().getColor(R.color.color_333));
                // The filter tab only opens the dialog; the request is sent from the dialog's
                // confirm button.
                FilterDialog();
            }
        });
    }

    /**
     * Sort key sent as orderBy: "gmtCreate" or "price" after a sort tab click, null before that.
     */
    String orderBy;
    /**
     * Direction state of the price tab: 1 means the next click sorts descending, 2 means it sorts
     * ascending.
     */
    int prType = 1;
    ClassfiyAdapter adapter;

    /**
     * Builds a new bottom sheet dialog on every call; its buttons write the price range back into
     * the activity fields.
     */
    private void FilterDialog() {
        final Dialog dialog = new Dialog(this, R.style.NormalDialogStyle);
        View view = View.inflate(this, R.layout.dialog_classfiy_filter, null);
        ImageView iv_close = (ImageView) view.findViewById(R.id.iv_close);
        EditText et_min = (EditText) view.findViewById(R.id.et_min);

        EditText et_max = (EditText) view.findViewById(R.id.et_max);
        TextView tv_restar = (TextView) view.findViewById(R.id.tv_restar);
        TextView tv_all = (TextView) view.findViewById(R.id.tv_all);
        // Each call inflates a new dialog view, so the fields are filled from the stored range.
        // The previous range is therefore kept and shown whenever the dialog opens.
        et_min.setText(minPrice);
        et_max.setText(maxPrice);

        tv_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // take the price range as entered in the dialog
                minPrice = et_min.getText().toString().trim();
                maxPrice = et_max.getText().toString().trim();
                // Applying a range sends empty sort values, while the sort fields keep whatever
                // was last chosen.
                Map<String, Object> hashMap = new HashMap<>();
                hashMap.put("orderBy", "");
                hashMap.put("isAsc", "");
                hashMap.put("minPrice", minPrice);
                hashMap.put("maxPrice", maxPrice);
                hashMap.put("newAppFlag", 1);
                hashMap.put("title", title);
                hashMap.put("categoryId", categoryId);
                mPresenter.filtelrList(hashMap);
                // The dialog is only closed after the request is handed to the presenter.
                dialog.dismiss();
            }
        });
        tv_restar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset only clears the two inputs; the stored range changes only when the confirm
                // button is pressed.
                et_max.setText("");
                et_min.setText("");
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Shows the dialog full width at the bottom of the screen, sized to its content, and
        // closes it on a touch outside.
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams windowManager = window.getAttributes();
        windowManager.width = ViewGroup.LayoutParams.MATCH_PARENT;
        windowManager.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        windowManager.gravity = Gravity.BOTTOM;
        window.setAttributes(windowManager);
        dialog.show();
    }

    /**
     * Shared sort direction, written by both the time and the price tab; false by default.
     */
    boolean isAce;
    /**
     * Price bounds kept as the trimmed text from the dialog, so an empty string means no bound was
     * typed.
     */
    String maxPrice = "";
    String minPrice = "";
    /**
     * Direction state of the time tab, with the same meaning as prType.
     */
    int TiType = 1;
    /**
     * Backing list owned by this activity and shared with the adapter; it is cleared and refilled
     * on each successful reply.
     */
    List<ClassfiyBean.ResultDTO.ResultDTOs.ListDTO> listDTOS = new ArrayList<>();


    @Override
    protected ClassfiyPrestener initInject() {
        // Creates the presenter with this activity as its view, so results come back through
        // filtelrListSuccess and filtelrListFail.
        return new ClassfiyPrestener(this);
    }


    @Override
    public void filtelrListSuccess(ClassfiyBean bean) {
        // Only a reply with isSuccess true and code "0" touches the list; any other reply leaves
        // the current grid unchanged.
        if (bean.isSuccess() && bean.getCode().equals("0")) {
            listDTOS.clear();
            // Clear then addAll keeps the same list instance the adapter was built with, so the
            // adapter sees the new items.
            listDTOS.addAll(bean.getResult().getResult().getList());
            if (listDTOS != null && listDTOS.size() > 0) {
                rv_list.setVisibility(View.VISIBLE);
                ll_nodata.setVisibility(View.GONE);
                adapter.setList(listDTOS);
                adapter.notifyDataSetChanged();
            } else {
                // An empty result hides the grid and shows the no-data layout in its place.
                rv_list.setVisibility(View.GONE);
                ll_nodata.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void filtelrListFail(String s) {

    }
}
