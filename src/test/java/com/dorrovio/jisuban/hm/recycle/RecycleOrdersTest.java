/*
 * Drives the recycling-order screens end to end against a stub server. Each test books orders
 * straight through the app's repository with bookShoes, builds the orders or detail activity with
 * Robolectric, acts through RecycleSteps taps, and checks both the views and the server's state
 * read back through myOrders. The page, list and text helpers find the pager fragment for a tab,
 * its RecyclerView and a TextView's string. Server replies arrive asynchronously, so each check
 * polls with TestServer.waitFor instead of reading once.
 */
package com.dorrovio.jisuban.hm.recycle;

import static com.dorrovio.jisuban.hm.recycle.RecycleSteps.bookShoes;
import static com.dorrovio.jisuban.hm.recycle.RecycleSteps.click;
import static com.dorrovio.jisuban.hm.recycle.RecycleSteps.findText;
import static com.dorrovio.jisuban.hm.recycle.RecycleSteps.myOrders;
import static com.dorrovio.jisuban.hm.recycle.RecycleSteps.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrovio.jisuban.hm.R;
import com.dorrovio.jisuban.hm.TestServer;
import com.dorrovio.jisuban.hm.fragment.mine.RecycleOrderAllActivity;
import com.dorrovio.jisuban.hm.fragment.mine.RecycleOrderDetailActivity;
import com.dorrovio.jisuban.hm.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubserver.StubServer;
import com.dorrovio.jisuban.hm.tab.TabManager;

/**
 * My recycling orders by status with the month's totals; changing the store,
 * cancelling, answering a coordination; the order detail screen.
 */
@RunWith(RobolectricTestRunner.class)
public class RecycleOrdersTest {
    /**
     * Stub server for the current test, kept so a test can change its state directly, as
     * coordinate does.
     */
    private StubServer server;

    /**
     * Starts a fresh stub server and logs in before each test, so the orders booked afterwards
     * belong to this user.
     */
    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        TestServer.login("13800000001");
    }

    /**
     * One booking must show up in the all tab, in its status tab and in the month's totals, while
     * the 已完成 tab stays empty.
     */
    @Test
    public void myRecyclingShowsTheBookedOrderUnderItsStatusWithTotals() {
        // Books the order on the server before any screen exists, so the first load of the orders
        // screen already contains it.
        bookShoes("S1");
        // tab_key makes MainActivity open on its ME tab, where the recycling-order entry lives.
        Intent mine = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("tab_key", TabManager.ME_KEY);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, mine).setup().get();
        click(main.findViewById(R.id.tv_recycle_order));
        // The orders screen is built from the intent MainActivity started, so the extras it
        // receives are the ones a real tap sends.
        RecycleOrderAllActivity orders = Robolectric.buildActivity(RecycleOrderAllActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();

        TextView total = orders.findViewById(R.id.tv_total);
        // The totals come from a separate reply, so the test waits for the count line before
        // checking the money fields.
        TestServer.waitFor(() -> total.getText().toString().equals("（累计回收1件）"));
        TestServer.waitFor(() -> ((TextView) orders.findViewById(R.id.tv_three)).getText().toString().equals("待到账"));
        // 4.8 is the single shoes booking's price, and it appears under both the first and the
        // third figure, while the second is 0.0.
        assertEquals("4.8", text(orders, R.id.tv_first_money));
        assertEquals("1", text(orders, R.id.tv_first_amount));
        assertEquals("0.0", text(orders, R.id.tv_two_money));
        assertEquals("4.8", text(orders, R.id.tv_three_money));

        // Pager page 0 is the all tab, whose first row is the booked order.
        View all = row(list(orders, 0), 0);
        assertEquals("鞋子", text(all, R.id.name));
        assertEquals("审核中", text(all, R.id.tv_status));
        assertEquals("4.8", text(all, R.id.tv_pre_coin));

        // Tapping the 审核中 tab must show the same order on pager page 2.
        click(findText(orders.findViewById(R.id.stl_tab), "审核中"));
        assertEquals("审核中", text(row(list(orders, 2), 0), R.id.tv_status));
        click(findText(orders.findViewById(R.id.stl_tab), "已完成"));
        // Page 4 is the 已完成 tab; with no finished orders its no-data view must become visible.
        View done = page(orders, 4).getView();
        TestServer.waitFor(() -> done.findViewById(R.id.ll_nodata).getVisibility() == View.VISIBLE);
    }

    /**
     * Changes the order's store through the store dialog, checks the change on the server, then
     * shows the dialog rejecting a confirm with nothing chosen, and finally cancels the order.
     */
    @Test
    public void changeTheStoreThenCancel() {
        bookShoes("S1");
        RecycleOrderAllActivity orders = openOrders();
        click(row(list(orders, 0), 0).findViewById(R.id.tv_modify));
        // The dialog's store list loads asynchronously, so the wait needs both the dialog and its
        // rv_store view.
        TestServer.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.rv_store) != null);
        Dialog stores = ShadowDialog.getLatestDialog();
        RecyclerView storeList = stores.findViewById(R.id.rv_store);
        // Before any search, 武林门回收站 is the first store listed.
        assertEquals("武林门回收站", text(row(storeList, 0), R.id.tv_name));
        ((EditText) stores.findViewById(R.id.et_store_name)).setText("滨江");
        // Searching for 滨江 must narrow the list to one store, which is then ticked and confirmed.
        click(stores.findViewById(R.id.tv_search));
        TestServer.waitFor(() -> storeList.getAdapter().getItemCount() == 1);
        click(row(storeList, 0).findViewById(R.id.iv_select));
        click(stores.findViewById(R.id.tv_sure));
        TestServer.waitFor(() -> !stores.isShowing());
        assertEquals("修改门店成功", ShadowToast.getTextOfLatestToast());
        // Reads the order back from the server, so the store change is checked beyond the toast.
        assertEquals("滨江回收站", myOrders().get(0).getStoreInfo().getStoreName());

        // opened again, the dialog has no store chosen yet
        click(row(list(orders, 0), 0).findViewById(R.id.tv_modify));
        // Compares against the first dialog so the wait ends only once a new dialog instance is
        // showing.
        TestServer.waitFor(() -> ShadowDialog.getLatestDialog() != stores && ShadowDialog.getLatestDialog().findViewById(R.id.rv_store) != null);
        Dialog again = ShadowDialog.getLatestDialog();
        // Confirming with no store ticked gives the 请先选择心仪的门店 toast.
        click(again.findViewById(R.id.tv_sure));
        assertEquals("请先选择心仪的门店", ShadowToast.getTextOfLatestToast());
        click(again.findViewById(R.id.tv_cancel));

        // Cancelling asks through a confirm pop; after 确认 the server list and the all tab must
        // both be empty.
        click(row(list(orders, 0), 0).findViewById(R.id.tv_order_cancel));
        assertEquals("确定取消订单？", confirmPop());
        TestServer.waitFor(() -> myOrders().isEmpty()
                && page(orders, 0).getView().findViewById(R.id.ll_nodata).getVisibility() == View.VISIBLE);
    }

    /**
     * With GPS enabled but never delivering a fix, the store dialog must still open and list
     * 武林门回收站 first.
     */
    @Test
    public void changeTheStoreWithLocationOnButNoFix() {
        bookShoes("S1");
        RecycleOrderAllActivity orders = openOrders();
        // GPS on indoors: no fix comes, so after the wait the IP lookup finds the stores
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        click(row(list(orders, 0), 0).findViewById(R.id.tv_modify));
        // idleFor advances Robolectric's main-looper clock by 30 s without real waiting, so every
        // delayed task the screen posted within that span runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        TestServer.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.rv_store) != null);
        RecyclerView storeList = ShadowDialog.getLatestDialog().findViewById(R.id.rv_store);
        assertEquals("武林门回收站", text(row(storeList, 0), R.id.tv_name));
    }

    /**
     * Opens and closes the orders screen twice while it is locating. A fix that arrives afterwards
     * must reach neither closed screen, and every location listener must be removed.
     */
    @Test
    public void leavingBeforeAnyFixGetsNoLateAnswer() {
        bookShoes("S1");
        // left before the wait ends, then left before a fix comes: neither reaches the closed screen
        leaveWhileLocating();
        // The 30 s step lets the first closed screen's delayed wait run out before the second
        // screen is opened.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        leaveWhileLocating();
        LocationManager location = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        // A GPS fix stamped with the current time is pushed to every registered listener, and idle
        // then delivers any posted work.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setTime(System.currentTimeMillis());
        shadowOf(location).simulateLocation(here);
        shadowOf(Looper.getMainLooper()).idle();
        // and the GPS is let go
        assertTrue(shadowOf(location).getLocationUpdateListeners().isEmpty());
    }

    /** Taps 修改门店 with GPS on and no fix, then closes the orders screen. */
    private static void leaveWhileLocating() {
        // The screen is built as if location were off, and only then is GPS enabled, so the tap on
        // tv_modify starts locating with no fix available.
        ActivityController<RecycleOrderAllActivity> orders = Robolectric.buildActivity(RecycleOrderAllActivity.class,
                RecycleBookingTest.deviceWithLocationOff(new Intent(RuntimeEnvironment.getApplication(), RecycleOrderAllActivity.class).putExtra("index", 0))).setup();
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        click(row(list(orders.get(), 0), 0).findViewById(R.id.tv_modify));
        // Pauses, stops and destroys the screen while the location request is still open.
        orders.pause().stop().destroy();
    }

    /**
     * Two bookings both get a coordination from the server. The newer one, row 0, is accepted and
     * must become 审核成功, while refusing the older one removes it and leaves only the accepted id.
     */
    @Test
    public void acceptOneCoordinationAndRefuseAnother() {
        // Booked first, so in the newest-first list this order sits at row 1.
        int refused = bookShoes("S1");
        int accepted = bookShoes("S2");
        server.coordinate(refused);
        server.coordinate(accepted);
        RecycleOrderAllActivity orders = openOrders();
        RecyclerView list = list(orders, 0);
        assertEquals("待确认", text(row(list, 0), R.id.tv_status));

        click(row(list, 0).findViewById(R.id.tv_again));
        assertEquals("确定接受商家的协调？", confirmPop());
        // Waits for the server first, then for the row, because the list refreshes after the
        // server has changed.
        TestServer.waitFor(() -> "审核成功".equals(myOrders().get(0).getStatusName()));
        TestServer.waitFor(() -> "审核成功".equals(text(row(list, 0), R.id.tv_status)));

        click(row(list, 1).findViewById(R.id.tv_order_refuse));
        assertEquals("确定拒绝商家的协调？", confirmPop());
        // After the refusal the list must shrink to one row, and the remaining order on the server
        // must be the accepted one.
        TestServer.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(accepted, myOrders().get(0).getId());
    }

    /**
     * Built with no extras, the detail screen must still show its 回收订单详情 title.
     */
    @Test
    public void orderDetailOpensFromItsIntent() {
        RecycleOrderDetailActivity detail = Robolectric.buildActivity(RecycleOrderDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RecycleOrderDetailActivity.class)).setup().get();
        assertNotNull(findText(detail.getWindow().getDecorView(), "回收订单详情"));
    }

    /**
     * Opens the orders screen on pager index 0, with deviceWithLocationOff applied to the intent
     * first.
     */
    private static RecycleOrderAllActivity openOrders() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecycleOrderAllActivity.class).putExtra("index", 0);
        RecycleBookingTest.deviceWithLocationOff(intent);
        return Robolectric.buildActivity(RecycleOrderAllActivity.class, intent).setup().get();
    }

    /** Taps 确认 on the confirm pop and returns its question. */
    private static String confirmPop() {
        // Reads the question before tapping 确认, because the tap may dismiss the pop and its
        // content.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        String question = text(pop.getContentView(), R.id.tv_info);
        click(pop.getContentView().findViewById(R.id.tv_sure));
        return question;
    }

    /**
     * Polls until the pager has created the fragment for that position. The tag follows
     * FragmentPagerAdapter's "android:switcher:<pager id>:<position>" format, so it only matches
     * fragments that adapter added.
     */
    private static Fragment page(RecycleOrderAllActivity orders, int position) {
        TestServer.waitFor(() -> orders.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.vp_order + ":" + position) != null);
        return orders.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_order + ":" + position);
    }

    /**
     * The pager page's order list, once that page exists.
     */
    private static RecyclerView list(RecycleOrderAllActivity orders, int position) {
        return page(orders, position).getView().findViewById(R.id.rv_order);
    }

    /**
     * Accepts a View or an Activity as the root; any other object fails the cast, as does a
     * non-TextView at that id.
     */
    private static String text(Object root, int id) {
        View view = root instanceof View ? ((View) root).findViewById(id) : ((android.app.Activity) root).findViewById(id);
        return ((TextView) view).getText().toString();
    }
}
