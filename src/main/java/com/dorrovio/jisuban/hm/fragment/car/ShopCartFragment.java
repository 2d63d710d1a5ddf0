/*
 * Shows the cart and keeps its row ticks, quantities and total price in step with the server
 * through ShopCartPresenter. Most cart actions build a parameter map with type 1 and call a
 * presenter method. The matching Success callback then updates listDTOS and redraws the adapter,
 * while every Fail callback does nothing. onResume reloads the whole cart. skuIds, allSelect, num
 * and selectPosition are fields shared by several listeners and callbacks, so their values carry
 * over from one action to the next. Tapping a row's spec fetches product details and opens a
 * bottom dialog that sends the replacement SKU and count.
 */
package com.dorrovio.jisuban.hm.fragment.car;

import android.app.Dialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galvalio.common.base.BaseMvpFragment;
import com.galvalio.common.bean.AddCarNunBean;
import com.galvalio.common.bean.CarListBean;
import com.galvalio.common.bean.ShopInfoBean;
import com.galvalio.common.utils.NoDoubleClickUtils;
import com.galvalio.common.utils.ToastUtils;
import com.dorrovio.jisuban.hm.R;
import com.dorrovio.jisuban.hm.fragment.car.adapter.CarListAdapter;
import com.dorrovio.jisuban.hm.fragment.car.adapter.GgAdapter;
import com.dorrovio.jisuban.hm.fragment.car.mvp.ShopCartController;
import com.dorrovio.jisuban.hm.fragment.car.mvp.ShopCartPresenter;
import com.dorrovio.jisuban.hm.fragment.home.ShopInfoActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopCartFragment extends BaseMvpFragment<ShopCartPresenter> implements ShopCartController.IView {
    public  static final  String TAG = "FindFragment";

    private ImageView iv_all_select, iv_delete_car;
    private TextView tv_pay, tv_shop_num, tv_total_price;
    private RecyclerView rv_car;
    private LinearLayout rl_nodata;
    CarListAdapter adapter;
    /**
     * 1 while the all-select icon shows the ticked image, 0 otherwise. The icon click flips it,
     * and an empty server selection or a delete resets it to 0.
     */
    int allSelect = 0;
    int index;
    int select;
    /**
     * SKU ids sent with checkCarItem. checkCarItemSuccess rebuilds this list from the server's
     * selected list, so a new tick is added to the SKUs already selected.
     */
    List<String> skuIds = new ArrayList<>();
    /**
     * Rows shown by the adapter. Positions passed to the adapter callbacks index into this list.
     */
    List<CarListBean.ResultDTO.ListDTO> listDTOS = new ArrayList<>();
    List<CarListBean.ResultDTO.ListDTO> selectDTOS = new ArrayList<>();
    List<String> idList = new ArrayList<>();
    /**
     * Selected list from the last checkCarItem or selectAll response, matched to rows by cart id.
     */
    List<AddCarNunBean.ResultDTO.SelectedListDTO> addAll = new ArrayList<>();
    /**
     * Spec data of the last product fetched for the SKU dialog. shopInfoSuccess replaces these
     * three lists.
     */
    List<ShopInfoBean.ResultDTO.AttributeListDTO> attributeListDTOS = new ArrayList<>();
    List<ShopInfoBean.ResultDTO.SpecificationListDTO> specificationListDTOS = new ArrayList<>();
    List<ShopInfoBean.ResultDTO.SkuListDTO> skuListDTOS = new ArrayList<>();
    ShopInfoBean.ResultDTO resultDTO;
    /**
     * Purchase count edited in the SKU dialog. It starts at 1, the dialog never lowers it below 1,
     * it is not reset between dialogs, and the pay button passes it on too.
     */
    int num = 1;
    /**
     * Spec group of the dialog value tapped last.
     */
    int indexss = 0;
    /**
     * Index of the last tapped dialog value within its group. It is reset to 0 each time the
     * dialog opens and is used as the index into skuListDTOS on confirm.
     */
    int position = 0;
    /**
     * Cart row whose spec dialog was requested last. The dialog's confirm and updataSkuSuccess
     * both act on this row.
     */
    int selectPosition;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_find;
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initView() {
        rl_nodata = getContentView().findViewById(R.id.rl_nodata);
        tv_pay = getContentView().findViewById(R.id.tv_pay);
        iv_delete_car = getContentView().findViewById(R.id.iv_delete_car);
        tv_shop_num = getContentView().findViewById(R.id.tv_shop_num);
        iv_all_select = getContentView().findViewById(R.id.iv_all_select);
        tv_total_price = getContentView().findViewById(R.id.tv_total_price);


        rv_car = getContentView().findViewById(R.id.rv_car);
        rv_car.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        adapter = new CarListAdapter(R.layout.item_car, listDTOS);
        rv_car.setAdapter(adapter);
        // Opens the product page for the tapped row, passing its billing type, category id and spu
        // id.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                Intent intent = new Intent(getActivity(), ShopInfoActivity.class);
                intent.putExtra("billingType",listDTOS.get(position).getBillingType());
                intent.putExtra("title", listDTOS.get(position).getCategoryId());
                intent.putExtra("id", listDTOS.get(position).getSpuId());
                intent.putExtra("visible", 1);
                startActivity(intent);
            }
        });
        // Both quantity buttons send the row's cart id and the count string the adapter supplies.
        // The new total arrives in addCarNumSuccess.
        adapter.CarItemNumClick(new CarListAdapter.CarItemNumClick() {
            @Override
            public void ReduceClick(int position, String num) {
                Map<String, Object> map = new HashMap<>();
                map.put("id", listDTOS.get(position).getId() );
                map.put("num", num);
                map.put("type", 1);
                mPresenter.addCarNum(map);
            }

            @Override
            public void AddClick(int position, String num) {
                Map<String, Object> map = new HashMap<>();
                map.put("id", listDTOS.get(position).getId() );
                map.put("num", num);
                map.put("type", 1);
                mPresenter.addCarNum(map);
            }

            @Override
            public void SelectClick(int position) {
                index = position;
                //取消选中
                if (listDTOS.get(index).isCheck()) {
                    select = 0;
                    listDTOS.get(index).setCheck(false);
                    // Only this row is unticked: status 0 applies to every sku sent.
                    skuIds.clear();
                    skuIds.add(String.valueOf(listDTOS.get(position).getSkuId()));
                } else {
                    //选中
                    select = 1;
                    listDTOS.get(index).setCheck(true);
                    // skuIds still holds the SKUs that checkCarItemSuccess found selected, so the
                    // status 1 request lists all of them plus this one.
                    skuIds.add(String.valueOf(listDTOS.get(position).getSkuId()));
                }
                // The tick changes locally before the request. checkCarItemSuccess then resets
                // every row from the server's selected list.
                Map<String, Object> map = new HashMap<>();
                map.put("type", 1);
                map.put("status", select);
                map.put("skuIds", skuIds);
                mPresenter.checkCarItem(map);
            }

            @Override
            public void SkuClick(int position) {
                // selectPosition is recorded even when the click is dropped as a double click. The
                // spec dialog and updataSkuSuccess both read it.
                selectPosition = position;
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                Map<String, Object> map = new HashMap<>();
                map.put("spuId", listDTOS.get(position).getSpuId());
                // Fetches the row's product specs. shopInfoSuccess opens the dialog once they
                // arrive.
                mPresenter.shopInfo(map);

            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the cart each time the fragment resumes, so changes made on screens it opened
        // show up on return.
        mPresenter.carList();
    }

    @Override
    public void setListener() {
        iv_delete_car.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Collects cart ids, not SKU ids, of the ticked rows. With none ticked, only a
                // toast is shown.
                idList.clear();
                for (int i = 0; i < listDTOS.size(); i++) {
                    if (listDTOS.get(i).isCheck()) {
                        idList.add(String.valueOf(listDTOS.get(i).getId()));
                    }
                }
                if (idList != null && idList.size() > 0) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("type", 1);
                    map.put("idList", idList);
                    mPresenter.deleteCar(map);
                } else {
                    ToastUtils.showMessage("请选择要删除的商品");
                }
            }
        });


        iv_all_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag and icon flip even when the cart is empty. Only a non-empty cart sends
                // a request.
                if (allSelect == 0) {
                    if (listDTOS != null && listDTOS.size() > 0) {
                        for (int i = 0; i < listDTOS.size(); i++) {
                            // Appends each row's SKU to skuIds without clearing it first. The
                            // selectAll request itself carries only type, and selectAllSuccess
                            // ticks the rows.
                            skuIds.add(String.valueOf(listDTOS.get(i).getSkuId()));
                        }
                        Map<String, Object> map = new HashMap<>();
                        map.put("type", 1);
                        mPresenter.selectAll(map);
                    }
                    //全选
                    allSelect = 1;
                    iv_all_select.setImageResource(R.mipmap.icon_vip_open_select);

                } else {
                    allSelect = 0;
                    iv_all_select.setImageResource(R.mipmap.icon_address_unselect);
                    skuIds.clear();
                    if (listDTOS != null && listDTOS.size() > 0) {
                        //取消所有item选中
                        for (int i = 0; i < listDTOS.size(); i++) {
                            listDTOS.get(i).setCheck(false);
                        }
                        adapter.notifyDataSetChanged();
                        Map<String, Object> map = new HashMap<>();
                        map.put("type", 1);
                        mPresenter.unselectAll(map);

                    }

                }
            }
        });


        tv_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Gathers the ticked rows, but passes on only the first one's SKU id together with
                // the shared count num. For example, with rows 0 and 2 ticked, the id sent is row
                // 0's SKU.
                selectDTOS.clear();
                for (int i = 0; i < listDTOS.size(); i++) {
                    if (listDTOS.get(i).isCheck()) {
                        selectDTOS.add(listDTOS.get(i));
                    }
                }
                if (selectDTOS.size() == 0) {
                    ToastUtils.showMessage("请选择要结算的商品");
                    return;
                }
                Intent intent = new Intent(getActivity(), CarShopConfirmActivity.class);
                intent.putExtra("num", num);
                intent.putExtra("id", selectDTOS.get(0).getSkuId());
                startActivity(intent);

            }
        });

    }


    @Override
    public void initData() {


    }

    @Override
    public ShopCartPresenter initPresenter() {
        return new ShopCartPresenter(this);
    }


    @Override
    public void reLogin(int errorCode) {

    }

    @Override
    public void carListSuccess(CarListBean result) {
        // Acts only when the response reports success with code "0". Any other response leaves the
        // list and views as they were.
        if (result.isSuccess() && result.getCode().equals("0")) {
            listDTOS.clear();
            listDTOS.addAll(result.getResult().getList());
            if (listDTOS != null && listDTOS.size() > 0) {
                rv_car.setVisibility(View.VISIBLE);
                rl_nodata.setVisibility(View.GONE);
            } else {
                rv_car.setVisibility(View.GONE);
                rl_nodata.setVisibility(View.VISIBLE);
                iv_all_select.setImageResource(R.mipmap.icon_address_unselect);
            }
            adapter.setList(listDTOS);
            adapter.notifyDataSetChanged();

            // Shows the number of rows, not item quantities. Three rows of any quantity show
            // "(3)".
            tv_shop_num.setText("(" + listDTOS.size() + ")");

            //列表为空时总价归零
            if (listDTOS == null || listDTOS.size() == 0) {
                tv_total_price.setText("0.00");
            }
        }


    }

    @Override
    public void carListFail(String errorMsg) {

    }

    @Override
    public void addCarNumSuccess(AddCarNunBean result) {
        if (result.isSuccess() && result.getCode().equals("0")) {
            // The total is refreshed only while at least one row is checked.
            if (hasCheckedRow()) {
                // The amount is divided by 100.00 and concatenated as a double. For example, 1250
                // shows as "12.5", with no trailing zero added.
                tv_total_price.setText("" + result.getResult().getSelectedAmount() /100.00);
            }
        }

    }

    @Override
    public void addCarNumFail(String errorMsg) {

    }

    /**
     * Returns at the first ticked row. An empty cart gives false.
     */
    private boolean hasCheckedRow() {
        for (int i = 0; i < listDTOS.size(); i++) {
            if (listDTOS.get(i).isCheck()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void checkCarItemSuccess(AddCarNunBean result) {
        if (result.isSuccess() && result.getCode().equals("0")) {
            adapter.notifyDataSetChanged();
            tv_total_price.setText("" + result.getResult().getSelectedAmount() /100.00);
            addAll.clear();
            addAll.addAll(result.getResult().getSelectedList());
            // An empty server selection also clears the all-select flag and icon. A non-empty one
            // leaves them unchanged.
            if (addAll.size() == 0) {
                allSelect = 0;
                iv_all_select.setImageResource(R.mipmap.icon_address_unselect);
            }
            if(listDTOS != null && listDTOS.size()>0){
                // Every row is unticked and skuIds is emptied. Rows whose cart id is in the
                // server's selected list are then ticked again and their SKUs re-added. For
                // example, a selected list with ids 7 and 9 ticks exactly those two rows and
                // leaves their two SKUs in skuIds.
                for (int i = 0; i < listDTOS.size(); i++) {
                    listDTOS.get(i).setCheck(false);
                    skuIds.clear();
                }
            }
            for (int i = 0; i < addAll.size(); i++) {
                for (int j = 0; j < listDTOS.size(); j++) {
                    if(listDTOS.get(j).getId() == addAll.get(i).getId()){
                        listDTOS.get(j).setCheck(true);
                        skuIds.add(String.valueOf(listDTOS.get(j).getSkuId()));
                    }
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void checkCarItemFail(String errorMsg) {

    }

    @Override
    public void selectAllSuccess(AddCarNunBean result) {
        if (result.isSuccess() && result.getCode().equals("0")) {
            tv_total_price.setText("" + result.getResult().getSelectedAmount() /100.00);
            addAll.clear();
            addAll.addAll(result.getResult().getSelectedList());
            // Ticks the rows found in the selected list. It neither unticks other rows nor touches
            // skuIds.
            for (int i = 0; i < addAll.size(); i++) {
                for (int j = 0; j < listDTOS.size(); j++) {
                    if(listDTOS.get(j).getId() == addAll.get(i).getId()){
                        listDTOS.get(j).setCheck(true);
                    }
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void selectAllFail(String errorMsg) {

    }

    @Override
    public void unselectAllSuccess(AddCarNunBean result) {
        if (result.isSuccess() && result.getCode().equals("0")) {
            // Only the total changes here, because the rows were already unticked when the icon
            // was tapped.
            tv_total_price.setText("" + result.getResult().getSelectedAmount() /100.00);
        }

    }

    @Override
    public void unselectAllFail(String errorMsg) {

    }

    @Override
    public void deleteCarSuccess(Object result) {
        // Runs for any result, with no code check. All selection state and the total are reset
        // before the cart is reloaded.
        allSelect = 0;
        iv_all_select.setImageResource(R.mipmap.icon_address_unselect);
        skuIds.clear();
        if (listDTOS != null && listDTOS.size() > 0) {
            //取消所有item选中
            for (int i = 0; i < listDTOS.size(); i++) {
                listDTOS.get(i).setCheck(false);
            }
            adapter.notifyDataSetChanged();
        }
        tv_total_price.setText("0.00");
        mPresenter.carList();

    }

    @Override
    public void deleteCarFail(String errorMsg) {

    }

    @Override
    public void shopInfoSuccess(ShopInfoBean result) {
        if (result.isSuccess() && result.getCode().equals("0")) {
            resultDTO = result.getResult();
            // The dialog and its adapter read these fields, so they have to be set before GgDialog
            // runs.
            specificationListDTOS = result.getResult().getSpecificationList();
            skuListDTOS = result.getResult().getSkuList();
            attributeListDTOS = result.getResult().getAttributeList();
            GgDialog();
        }
    }

    @Override
    public void shopInfoFail(String errorMsg) {

    }

    /**
     * Builds a new dialog on each call: a full-width sheet anchored at the bottom, with a spec
     * list, a count stepper and a confirm button that sends updataSku for the row at
     * selectPosition.
     */
    private void GgDialog() {
        Dialog dialog = new Dialog(getActivity(), R.style.NormalDialogStyle);
        View inflate = View.inflate(getActivity(), R.layout.dialog_gg, null);
        ImageView iv_img = inflate.findViewById(R.id.iv_img);
        TextView tv_gg = inflate.findViewById(R.id.tv_gg);
        ImageView iv_close = inflate.findViewById(R.id.iv_close);
        RecyclerView rv_gg = inflate.findViewById(R.id.rv_gg);
        ImageView iv_reduce = inflate.findViewById(R.id.iv_reduce);
        TextView et_num = inflate.findViewById(R.id.et_num);
        ImageView iv_add = inflate.findViewById(R.id.iv_add);
        TextView tv_sure = inflate.findViewById(R.id.tv_sure);
        // The preview image and the "已选" label start from the first value of the first spec group,
        // and so does the value 确定 sends until one is tapped. They stay unset when the list or its
        // data is null or empty.
        position = 0;
        if (specificationListDTOS != null && specificationListDTOS.size() > 0) {
            if (specificationListDTOS.get(0).getData() != null) {
                if (specificationListDTOS.get(0).getData().size() > 0) {
                    Glide.with(this).load(specificationListDTOS.get(0).getData().get(0).getImg()).into(iv_img);
                    tv_gg.setText("已选：" + specificationListDTOS.get(0).getData().get(0).getMessage());
                }
            }
        }
        rv_gg.setLayoutManager(new LinearLayoutManager(getActivity()));

        GgAdapter ggAdapter = new GgAdapter(R.layout.item_shop_gg, specificationListDTOS);
        rv_gg.setAdapter(ggAdapter);
        ggAdapter.SelectItemClick(new GgAdapter.GgAdapterClick() {
            @Override
            public void selectItemClick(int index, int position) {
                // Records the tapped group and value and shows the value in the label. It becomes
                // the only selected value in its group, and other groups keep their own selection.
                indexss = index;
                ShopCartFragment.this.position = position;
                tv_gg.setText("已选：" + specificationListDTOS.get(indexss).getData().get(ShopCartFragment.this.position).getMessage());
                for (int i = 0; i < specificationListDTOS.get(indexss).getData().size(); i++) {
                    specificationListDTOS.get(indexss).getData().get(i).setSelect(false);
                }
                specificationListDTOS.get(indexss).getData().get(ShopCartFragment.this.position).setSelect(true);
                ggAdapter.notifyDataSetChanged();
            }
        });

        // Shows the shared num, so the count starts where the last dialog left it.
        et_num.setText(num + "");
        iv_reduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count never drops below 1, and the add button has no upper bound.
                if (num > 1) {
                    num--;
                    et_num.setText(String.valueOf(num));
                } else {
                    ToastUtils.showMessage("购买数量最少为1");
                }
            }
        });
        iv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                num++;
                et_num.setText(String.valueOf(num));
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                Map<String, Object> map = new HashMap<>();
                map.put("num", num);
                // Sends the row's current SKU and the replacement SKU. position is a value index
                // within one group and is used directly as an index into skuListDTOS. For example,
                // tapping the second value of any group sends skuListDTOS[1].
                map.put("skuId", listDTOS.get(selectPosition).getSkuId());
                map.put("type", 1);
                map.put("updateSkuId", skuListDTOS.get(position).getSkuId());
                mPresenter.updataSku(map);
                // The dialog closes right after sending. The result arrives later in
                // updataSkuSuccess.
                dialog.dismiss();
            }
        });

        dialog.setContentView(inflate);
        // Tapping outside closes the dialog without sending anything.
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wl.gravity = Gravity.BOTTOM;
        window.setAttributes(wl);
        dialog.show();
    }

    @Override
    public void updataSkuSuccess(AddCarNunBean result) {
        if (result.isSuccess() && result.getCode().equals("0")) {
            // Copies the title and count from the first entry of the response list onto the row at
            // selectPosition, without reloading the cart.
            listDTOS.get(selectPosition).setSkuTitle(result.getResult().getList().get(0).getSkuTitle());
            listDTOS.get(selectPosition).setNum(result.getResult().getList().get(0).getNum());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void updataSkuFail(String errorMsg) {

    }
}
