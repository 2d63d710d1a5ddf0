/*
 * Shows a two-level category picker: a vertical list of top-level categories on the left and a
 * three-column grid on the right. The presenter's filter request fills both lists in
 * filterSuccess, which selects the first category. Tapping a left item moves the selection and
 * refills the grid, and tapping a grid cell opens ClassfiyActivity for that subcategory. Both
 * adapters are built over the two list fields, so the code changes those lists in place and then
 * notifies the adapters rather than replacing the lists.
 */
package com.dorrovio.jisuban.hm.ui.home;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvalio.common.base.BaseMvpActivity;
import com.galvalio.common.bean.FilterBean;
import com.galvalio.common.utils.NoDoubleClickUtils;
import com.dorrovio.jisuban.hm.R;
import com.dorrovio.jisuban.hm.ui.home.adapter.AdapterLeft;
import com.dorrovio.jisuban.hm.ui.home.adapter.AdapterRight;
import com.dorrovio.jisuban.hm.ui.home.mvp.FilterController;
import com.dorrovio.jisuban.hm.ui.home.mvp.FilterPrestener;

import java.util.ArrayList;
import java.util.List;

public class FilterActivity extends BaseMvpActivity<FilterPrestener> implements FilterController.IView{

    private ImageView img_back;
    private TextView center_title;
    private RecyclerView rv_left;
    private RecyclerView rv_right;

    /**
     * These backing lists are handed to the adapters in initView and are only cleared and refilled
     * afterwards, never reassigned, so the adapters keep reading the same objects.
     */
    List<FilterBean.ResultDTO> LeftList = new ArrayList<>();
    List<FilterBean.ResultDTO.ChildrenListDTO.ChildrenArrayDTO> rightList = new ArrayList<>();

    AdapterLeft adapterLeft;
    AdapterRight adapterRight;
    @Override
    public int getLayoutId() {
        return R.layout.activity_filter;
    }

    @Override
    public void initView() {
        rv_left=findViewById(R.id.rv_left);
        rv_right=findViewById(R.id.rv_right);
        center_title=findViewById(R.id.center_title);
        center_title.setText("分类");
        img_back=findViewById(R.id.img_back);
        rv_left.setLayoutManager(new LinearLayoutManager(this));
        adapterLeft=new AdapterLeft(this,LeftList);
        rv_left.setAdapter(adapterLeft);
        adapterLeft.setOnCLickAddDelListener(new AdapterLeft.OnCLickListener() {
            @Override
            public void onClick(int position) {
                // All select flags are cleared before one is set, so exactly one left item stays
                // marked. For example, tapping position 2 while 0 was selected leaves only item 2
                // true.
                for(int i=0;i<LeftList.size();i++){
                    LeftList.get(i).setSelect(false);
                }
                LeftList.get(position).setSelect(true);
                adapterLeft.notifyDataSetChanged();
                rightList.clear();
                // The grid shows only the entries under the selected category's first child. A
                // category with children [A, B] shows A's entries, and a category with no children
                // leaves the grid empty.
                if (!LeftList.get(position).getChildrenList().isEmpty()) {
                    rightList.addAll(LeftList.get(position).getChildrenList().get(0).getChildrenList());
                }
                adapterRight.notifyDataSetChanged();
            }
        });
        rv_right.setLayoutManager(new GridLayoutManager(this,3));
        adapterRight=new AdapterRight(this,rightList);
        rv_right.setAdapter(adapterRight);
        adapterRight.setOnCLickAddDelListener(new AdapterRight.OnCLickListener() {
            @Override
            public void onClick(int position) {
                // Taps that NoDoubleClickUtils reports as repeats are dropped, so a quick double
                // tap starts the screen once.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                Intent intent = new Intent(FilterActivity.this, ClassfiyActivity.class);
                intent.putExtra("title", rightList.get(position).getTitle());
                intent.putExtra("categoryId", rightList.get(position).getId());
                startActivity(intent);
            }
        });

    }

    @Override
    public void initData() {

    }

    @Override
    public void loadData() {
        // Uses the presenter built in initInject. The result comes back through filterSuccess or
        // filterFail.
        mPresenter.filter();
    }

    @Override
    public void setListener() {
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected FilterPrestener initInject() {
        return new FilterPrestener( this);
    }

    @Override
    public void filterSuccess(FilterBean filterBean) {
        // A response whose code is not "0" or whose success flag is false leaves both lists as
        // they were, as does filterFail. This method uses the adapters built in initView.
        if(filterBean.getCode().equals("0")&&filterBean.isSuccess()) {
            LeftList.clear();
            LeftList.addAll(filterBean.getResult());
            if (!LeftList.isEmpty()) {
                // The first category is marked selected to match the grid, which is filled below
                // from that same category.
                LeftList.get(0).setSelect(true);
            }
            adapterLeft.notifyDataSetChanged();
            rightList.clear();
            if (!LeftList.isEmpty() && !LeftList.get(0).getChildrenList().isEmpty()) {
                rightList.addAll(LeftList.get(0).getChildrenList().get(0).getChildrenList());
            }
            adapterRight.notifyDataSetChanged();
        }
    }

    @Override
    public void filterFail(String msg) {

    }
}
