/*
 * Lists the user's saved addresses and lets each row be edited, deleted or made default, while
 * adding and editing happen in AddAddressActivity. The list is requested in onResume, so it
 * refreshes on first open and again after returning from the add or edit screen. Delete and
 * default requests store the tapped position in deletePos or defaultPos, and their success
 * callbacks use it to update the local list without reloading. With intentType 2, tapping a row
 * sets it as default and closes the screen.
 */
package com.dorrovio.jisuban.hm.fragment.mine;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galvalio.common.base.BaseMvpActivity;
import com.galvalio.common.bean.AddressListBean;
import com.galvalio.common.bean.DefaultAddressBean;
import com.galvalio.common.bean.DeleteAddressBean;
import com.dorrovio.jisuban.hm.R;
import com.dorrovio.jisuban.hm.fragment.mine.adapter.AddressListAdapter;
import com.dorrovio.jisuban.hm.fragment.mine.mvp.AddressListController;
import com.dorrovio.jisuban.hm.fragment.mine.mvp.AddressListPrestener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddressListActivity extends BaseMvpActivity<AddressListPrestener> implements AddressListController.IView {

    private TextView title,
            tv_nodata,
            tv_add_address;
    private ImageView back;
    RecyclerView rv_address;
    AddressListAdapter adapter;
    /**
     * Replaced by the server list on each load; the adapter callbacks index this field, so they
     * read the latest list.
     */
    List<AddressListBean.ResultDTO> resultDTOS = new ArrayList<>();
    /**
     * 订单选择地址 2
     */
    int intentType;
    /**
     * Saved when a request starts and read when it succeeds; a second tap before the reply
     * overwrites it.
     */
    int defaultPos;
    int deletePos;
    /**
     * 地址id
     */
    int AddressId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_address_list;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // Falls back to 0 when the extra is absent, which turns off the select-and-close
        // behaviour.
        intentType = getIntent().getIntExtra("intentType", 0);
        tv_add_address = (TextView) findViewById(R.id.tv_add_address);
        title = (TextView) findViewById(R.id.center_title);
        back = (ImageView) findViewById(R.id.img_back);
        title.setText("收获地址");

        rv_address = (RecyclerView) findViewById(R.id.rv_address);
        rv_address.setLayoutManager(new LinearLayoutManager(AddressListActivity.this, RecyclerView.VERTICAL, false));
        adapter = new AddressListAdapter(R.layout.item_add_address, resultDTOS);
        rv_address.setAdapter(adapter);

        adapter.AddressEditAndDelete(new AddressListAdapter.AddressEditAndDelete() {
            @Override
            public void AddressEdit(int pos) {
                Intent intent = new Intent(AddressListActivity.this, AddAddressActivity.class);
                intent.putExtra("type", "1");
                // Edit passes type "1" and the row's id, which AddAddressActivity uses to load the
                // stored address.
                intent.putExtra("AddressId", resultDTOS.get(pos).getId());
                startActivity(intent);
            }

            @Override
            public void AddressDelete(int pos) {
                deletePos = pos;
                Map<String, Object> map = new HashMap<>();
                map.put("addressId", resultDTOS.get(pos).getId());
                mPresenter.DeleteAddress(map);
            }

            @Override
            public void AddressDefault(int pos) {
                defaultPos = pos;
                Map<String, Object> map = new HashMap<>();
                map.put("addressId", resultDTOS.get(pos).getId());
                mPresenter.DefautAddress(map);
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                // Selection mode sends the default request and finishes at once, without waiting
                // for the reply.
                if (intentType == 2) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("addressId", resultDTOS.get(i).getId());
                    mPresenter.DefautAddress(map);
                    finish();
                }
            }
        });
    }

    @Override
    public void loadData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in loadData fetches the list on every return to the foreground.
        mPresenter.addresslist();
    }

    @Override
    public void setListener() {

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tv_add_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AddressListActivity.this, AddAddressActivity.class);
                intent.putExtra("type", "0");
                startActivity(intent);
            }
        });
    }

    @Override
    protected AddressListPrestener initInject() {
        return new AddressListPrestener(this);
    }

    @Override
    public void addresslistSuccess(AddressListBean bean) {
        if (bean.isSuccess()) {
            if (bean.getCode().equals("0")) {
                // The field now points at the server's list, and the adapter is handed that same
                // list.
                resultDTOS = bean.getResult();
                adapter.setList(resultDTOS);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void addresslistFail(String msg) {

    }

    /**
     * 设置默认地址
     *
     * @param bean
     */
    @Override
    public void DefautAddressSuccess(DefaultAddressBean bean) {
        if (bean.isSuccess()) {
            if (bean.getCode().equals("0")) {
                // Clears every row's flag, then sets the chosen one, so one row ends up default;
                // e.g. with three rows and defaultPos 2 the flags become 0, 0, 1.
                for (int i = 0; i < resultDTOS.size(); i++) {
                    resultDTOS.get(i).setDefaultAddress(0);
                }
                resultDTOS.get(defaultPos).setDefaultAddress(1);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void DefautAddressFail(String msg) {

    }

    /**
     * 删除地址
     *
     * @param bean
     */
    @Override
    public void DeleteAddressSuccess(DeleteAddressBean bean) {
        // Removes the row locally instead of reloading, so every later row's position shifts down
        // by one.
        resultDTOS.remove(deletePos);
        adapter.setList(resultDTOS);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void DeleteAddressFail(String msg) {

    }
}
