/*
 * Walks the delivery address screens under Robolectric with a local TestServer and the 13800000001
 * account logged in before each test. It uses the Steps helpers to tap, read text, build the next
 * started activity and check toasts. The first test goes from the Mine tab's address row through
 * the add form's checks one at a time, then edits an address, moves the default and deletes one in
 * the list. The second builds a cart checkout and switches its address by tapping a row in the
 * list that the checkout opens. Screens are paused and resumed through a kept ActivityController
 * to reload after a change made elsewhere, then polled with TestServer.waitFor.
 */
package com.dorrovio.jisuban.hm.orders;

import static com.dorrovio.jisuban.hm.orders.Steps.button;
import static com.dorrovio.jisuban.hm.orders.Steps.click;
import static com.dorrovio.jisuban.hm.orders.Steps.row;
import static com.dorrovio.jisuban.hm.orders.Steps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrovio.jisuban.hm.R;
import com.dorrovio.jisuban.hm.TestServer;
import com.dorrovio.jisuban.hm.fragment.car.CarShopConfirmActivity;
import com.dorrovio.jisuban.hm.fragment.mine.AddAddressActivity;
import com.dorrovio.jisuban.hm.fragment.mine.AddressListActivity;
import com.dorrovio.jisuban.hm.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import com.dorrovio.jisuban.hm.tab.TabManager;

/**
 * The delivery addresses from Mine: add (with its checks and the city picker), edit, set default,
 * delete; and picking one from the checkout.
 */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        TestServer.login("13800000001");
    }

    @Test
    public void addEditDefaultAndDelete() {
        MainActivity main = Steps.tab(TabManager.ME_KEY);
        click(main.findViewById(R.id.ll_mine_address));
        // Kept as a controller, not just the activity, so the list can be paused and resumed later
        // to reload it.
        ActivityController<AddressListActivity> listController = Steps.next(main, AddressListActivity.class);
        AddressListActivity list = listController.get();
        RecyclerView rows = list.findViewById(R.id.rv_address);

        click(list.findViewById(R.id.tv_add_address));
        AddAddressActivity add = Steps.next(list, AddAddressActivity.class).get();
        // Each submit below stops at the first empty or invalid field in form order: name, phone,
        // region, then detail.
        click(add.findViewById(R.id.tv_add));
        Steps.toast("请输入收货姓名");
        ((EditText) add.findViewById(R.id.et_name)).setText("李四");
        ((EditText) add.findViewById(R.id.et_phone)).setText("1390000");
        click(add.findViewById(R.id.tv_add));
        Steps.toast("请输入正确的手机号码");
        ((EditText) add.findViewById(R.id.et_phone)).setText("13900000000");
        click(add.findViewById(R.id.tv_add));
        Steps.toast("请选择所在地区");
        click(add.findViewById(R.id.tv_select_address));
        // Cancelling the picker leaves the region empty and shows its own toast.
        click(button(ShadowDialog.getLatestDialog(), "取消"));
        Steps.toast("已取消");
        click(add.findViewById(R.id.tv_select_address));
        Dialog picker = ShadowDialog.getLatestDialog();
        // Confirming without scrolling takes the picker's first entries, which the field shows
        // joined by two spaces.
        click(button(picker, "确定"));
        assertEquals("北京市  北京市  东城区", text(add.findViewById(R.id.tv_select_address)));
        click(add.findViewById(R.id.tv_add));
        Steps.toast("请输入详细地址");
        ((EditText) add.findViewById(R.id.et_address_detail)).setText("长安街1号");
        click(add.findViewById(R.id.tv_add));
        Steps.toast("添加成功");
        // A successful add closes the form.
        assertTrue(add.isFinishing());

        // A second address, not the default, is added through Steps, so the list has two rows once
        // it reloads.
        Steps.addAddress("王五", false);
        listController.pause().resume();
        TestServer.waitFor(() -> rows.getAdapter().getItemCount() == 2);
        // The row's content joins the region parts without spaces and then appends the detail.
        assertEquals("北京市北京市东城区长安街1号", text(row(rows, 0).findViewById(R.id.tv_address_content)));
        assertEquals("已设为默认地址", text(row(rows, 0).findViewById(R.id.tv_type)));

        click(row(rows, 0).findViewById(R.id.iv_edit_address));
        AddAddressActivity edit = Steps.next(list, AddAddressActivity.class).get();
        // The edit form fills in the saved address after opening; waiting for the name avoids
        // typing into a field that would then be overwritten.
        TestServer.waitFor(() -> text(edit.findViewById(R.id.et_name)).equals("李四"));
        ((EditText) edit.findViewById(R.id.et_name)).setText("李小四");
        click(edit.findViewById(R.id.tv_add));
        Steps.toast("编辑成功");
        listController.pause().resume();
        TestServer.waitFor(() -> text(row(rows, 0).findViewById(R.id.tv_name_address)).equals("李小四"));

        // Setting row 1 as default moves the label, and the old default row goes back to the plain
        // 设为默认地址 text.
        click(row(rows, 1).findViewById(R.id.iv_default_set));
        TestServer.waitFor(() -> text(row(rows, 1).findViewById(R.id.tv_type)).equals("已设为默认地址"));
        assertEquals("设为默认地址", text(row(rows, 0).findViewById(R.id.tv_type)));
        click(row(rows, 0).findViewById(R.id.iv_delete_address));
        // The delete removes the row from the list at once; the reload after it shows that the
        // server kept only 王五.
        TestServer.waitFor(() -> rows.getAdapter().getItemCount() == 1);
        listController.pause().resume();
        TestServer.waitFor(() -> text(row(rows, 0).findViewById(R.id.tv_name_address)).equals("王五"));
    }

    @Test
    public void aRowTappedFromTheCheckoutBecomesTheOrdersAddress() {
        // 张三 is the default, so the checkout opens on it; 王五 is the row tapped later.
        Steps.addAddress("张三", true);
        Steps.addAddress("王五", false);
        Steps.addToCart(1021, 1);
        MainActivity main = Steps.tab(TabManager.FOUR_KEY);
        RecyclerView cart = main.findViewById(R.id.rv_car);
        TestServer.waitFor(() -> cart.getAdapter().getItemCount() == 1);
        // Ticking the single 1021 row gives a total of 8.9 before paying.
        click(row(cart, 0).findViewById(R.id.iv_select));
        TestServer.waitFor(() -> text(main.findViewById(R.id.tv_total_price)).equals("8.9"));
        click(main.findViewById(R.id.tv_pay));
        ActivityController<CarShopConfirmActivity> confirmController = Steps.next(main, CarShopConfirmActivity.class);
        CarShopConfirmActivity confirm = confirmController.get();
        TestServer.waitFor(() -> text(confirm.findViewById(R.id.tv_name_phone)).startsWith("张三"));

        click(confirm.findViewById(R.id.ll_def_address));
        AddressListActivity list = Steps.next(confirm, AddressListActivity.class).get();
        RecyclerView rows = list.findViewById(R.id.rv_address);
        TestServer.waitFor(() -> rows.getAdapter().getItemCount() == 2);
        // Opened from the checkout, tapping a row picks it and closes the list rather than opening
        // an editor.
        click(row(rows, 1));
        assertTrue(list.isFinishing());
        // the checkout reads the default on resume: after the server has taken the tapped one
        TestServer.waitFor(() -> "王五".equals(Steps.repository().getDefAddress().blockingFirst().getResult().getConsignee()));
        confirmController.pause().resume();
        TestServer.waitFor(() -> text(confirm.findViewById(R.id.tv_name_phone)).startsWith("王五"));

        // Submitting goes through the warning and then the payment dialog; cancelling payment
        // still leaves an unpaid order.
        click(confirm.findViewById(R.id.tv_submitss));
        Steps.confirmWarning();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_pay));
        Steps.toast("取消支付");
        // The listed order's nickname field holds 王五, so the tapped address is the one that
        // reached the order.
        assertEquals("王五", Steps.order(Steps.orders(10).get(0).getId()).getNickname());
    }
}
