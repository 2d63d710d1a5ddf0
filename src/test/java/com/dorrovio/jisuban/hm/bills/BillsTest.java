/*
 * Drives the phone, electricity and gas top-up screens under Robolectric, with the test server
 * started and the same number logged in before each test. Each test opens HomePayActivity on one
 * tab through open and finds that tab's fragment view with tab. It then fills fields, taps a face
 * value, the confirm popup and the order screen, and follows each newly started screen with next.
 * The record tests place orders straight through the repository with placeOrder rather than
 * through the screens. Every tap goes through click, and RecyclerView rows are laid out before
 * they are read or tapped.
 */
package com.dorrovio.jisuban.hm.bills;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrovio.jisuban.hm.R;
import com.dorrovio.jisuban.hm.TestServer;
import com.dorrovio.jisuban.hm.fragment.home.ElectricChargeFragment;
import com.dorrovio.jisuban.hm.fragment.home.GasChargeFragment;
import com.dorrovio.jisuban.hm.fragment.home.HomePayActivity;
import com.dorrovio.jisuban.hm.fragment.home.PayRecordActivity;
import com.dorrovio.jisuban.hm.fragment.home.PayRecordInfoActivity;
import com.dorrovio.jisuban.hm.fragment.home.TelephoneChargeConfirmActivity;
import com.dorrovio.jisuban.hm.fragment.home.TelephoneChargeFragment;
import com.dorrovio.jisuban.hm.fragment.home.TelephoneCouponActivity;
import com.galvalio.common.CommonApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

/** Phone, electricity and gas top-ups from the home tab's 充话费 / 生活缴费 entries (HomePayActivity). */
@RunWith(RobolectricTestRunner.class)
public class BillsTest {
    /**
     * Used both as the logged-in account and as the number typed in the phone tab, so the record
     * screens and the recent-account popup can be compared against it.
     */
    private static final String PHONE = "13900005678";

    @Before
    public void setUp() throws Exception {
        // The server is started before login, and both run before every test, so each test begins
        // logged in.
        TestServer.start();
        TestServer.login(PHONE);
    }

    /** Tip, the number's carrier and area, its face values, confirm with coupon and points, Alipay → unpaid. */
    @Test
    public void phoneTopUpShowsCarrierAndPaysThroughAlipay() {
        HomePayActivity pay = open(0);
        // The tip text comes back from the server, so the test waits for it before it touches the
        // tab.
        TestServer.waitFor(() -> text(pay, R.id.tv_notice).equals("充值一般10分钟内到账，高峰期可能延迟"));
        View phone = tab(pay, TelephoneChargeFragment.class);
        ((EditText) phone.findViewById(R.id.et_phone)).setText(PHONE);
        TextView address = phone.findViewById(R.id.tv_phone_address);
        // Typing the number starts the carrier lookup. The address line and this carrier's two
        // face values both load asynchronously, which is why there are two separate waits.
        TestServer.waitFor(() -> address.getText().toString().equals("号码归属：北京  北京  移动"));
        RecyclerView money = phone.findViewById(R.id.rv_money);
        TestServer.waitFor(() -> money.getAdapter().getItemCount() == 2);

        // The first face value is the one the order screen later reports as 50元.
        click(money, 0);
        click(phone.findViewById(R.id.tv_pay_now));
        // The confirm popup repeats the typed number in its title, and its tv_sure starts the
        // order screen.
        PopupWindow confirm = latestPopup();
        assertEquals("充值号码：" + PHONE, ((TextView) confirm.getContentView().findViewById(R.id.tv_title)).getText().toString());
        click(confirm.getContentView().findViewById(R.id.tv_sure));

        TelephoneChargeConfirmActivity order = next(pay, TelephoneChargeConfirmActivity.class);
        // The coupon count and the usable points both come from the server, so the test waits for
        // both before it checks any price.
        TestServer.waitFor(() -> text(order, R.id.tv_count_num).equals("1张可用") && text(order, R.id.tv_score).equals("(可使用积分：100)"));
        assertEquals("充值面额：50元", text(order, R.id.tv_limit));
        // Without a coupon the price is 48.0 plus 2 points. The first coupon in the dialog takes 5
        // off, which gives 43.0+2积分.
        assertEquals("48.0+2积分", text(order, R.id.tv_total_price));
        click(order.findViewById(R.id.ll_discount_coupon));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.rv_coupon), 0);
        assertEquals("43.0+2积分", text(order, R.id.tv_total_price));
        payUnpaid(order);
    }

    /** The city from the picker over city.json, the account number, a face value → confirm → unpaid. */
    @Test
    public void electricityBillUsesThePickedCity() {
        HomePayActivity pay = open(1);
        View tab = tab(pay, ElectricChargeFragment.class);
        RecyclerView money = tab.findViewById(R.id.rv_money);
        TestServer.waitFor(() -> money.getAdapter().getItemCount() == 2);
        click(tab.findViewById(R.id.tv_address));
        // The city picker opens on a default selection, and 确定 is pressed without scrolling.
        // byText finds that button by its label inside the dialog's decor view, because it has no
        // id in use here.
        click(byText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        assertEquals("贵州省  毕节地区", ((TextView) tab.findViewById(R.id.tv_address)).getText().toString());
        ((EditText) tab.findViewById(R.id.et_electri_num)).setText("5201234567890");
        // Row 1 is the second face value, which the order screen shows as 200元.
        click(money, 1);
        click(tab.findViewById(R.id.tv_pay_now));
        click(latestPopup().getContentView().findViewById(R.id.tv_sure));

        TelephoneChargeConfirmActivity order = next(pay, TelephoneChargeConfirmActivity.class);
        assertEquals("充值面额：200元", text(order, R.id.tv_limit));
        // The order screen gets its product label through the intent's "type" extra. The label is
        // made from the kind of bill and the face value.
        assertEquals("电费200元", order.getIntent().getStringExtra("type"));
        payUnpaid(order);
    }

    /** A gas account number and face value → confirm → unpaid. */
    @Test
    public void gasBillGoesToConfirm() {
        HomePayActivity pay = open(2);
        View tab = tab(pay, GasChargeFragment.class);
        RecyclerView money = tab.findViewById(R.id.rv_money);
        // The gas tab offers one face value, so row 0 is the only choice.
        TestServer.waitFor(() -> money.getAdapter().getItemCount() == 1);
        ((EditText) tab.findViewById(R.id.et_gas)).setText("880012345");
        click(money, 0);
        click(tab.findViewById(R.id.tv_pay_now));
        click(latestPopup().getContentView().findViewById(R.id.tv_sure));

        TelephoneChargeConfirmActivity order = next(pay, TelephoneChargeConfirmActivity.class);
        // For gas, the account number shows in the field that the phone flow uses for the number.
        assertEquals("充值账户：880012345", text(order, R.id.tv_phone));
        payUnpaid(order);
    }

    /** Each tab lists its own accounts used before; one fills the field when tapped, and is gone after a confirmed delete. */
    @Test
    public void recentAccountsFillAndDelete() {
        // One phone order and one electricity order are placed. The phone tab's popup must hold
        // one row, not two, so each tab lists only its own product's accounts.
        placeOrder("huafei", "HF-YD-50", PHONE);
        placeOrder("dianfei", "DF-100", "5102336677889");
        HomePayActivity pay = open(0);
        View tab = tab(pay, TelephoneChargeFragment.class);
        click(tab.findViewById(R.id.iv_record));
        RecyclerView list = waitForPopupList(1);
        click(list, 0);
        assertEquals(PHONE, ((EditText) tab.findViewById(R.id.et_phone)).getText().toString());

        click(tab.findViewById(R.id.iv_record));
        list = waitForPopupList(1);
        // The delete icon sits inside row 0. It only asks first, and the record goes only when
        // tv_sure on the prompt is tapped.
        click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_delete));
        PopupWindow ask = latestPopup();
        assertEquals("您确定要删除此条记录吗？", ((TextView) ask.getContentView().findViewById(R.id.tv_info)).getText().toString());
        click(ask.getContentView().findViewById(R.id.tv_sure));
        // After the confirmed delete, the popup list is expected to fall to zero rows.
        waitForPopupList(0);

        // A freshly opened electricity tab still lists its own account, so the delete removed only
        // the phone record.
        View electric = tab(open(1), ElectricChargeFragment.class);
        click(electric.findViewById(R.id.iv_electri_record));
        click(waitForPopupList(1), 0);
        assertEquals("5102336677889", ((EditText) electric.findViewById(R.id.et_electri_num)).getText().toString());
    }

    /** The top-up coupons list. */
    @Test
    public void topUpCouponsAreListed() {
        HomePayActivity pay = open(0);
        click(tab(pay, TelephoneChargeFragment.class).findViewById(R.id.tv_phone_coupon));
        TelephoneCouponActivity coupons = next(pay, TelephoneCouponActivity.class);
        RecyclerView list = coupons.findViewById(R.id.rv_coupon);
        // The server returns two top-up coupons. The list is laid out before row 0 is read,
        // because rows that are not laid out have no view holder.
        TestServer.waitFor(() -> list.getAdapter().getItemCount() == 2);
        layout(list);
        assertEquals("话费满50减5", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_type)).getText().toString());
    }

    /** The orders just made with their status, and one record's detail. */
    @Test
    public void recordsShowStatusAndDetail() {
        // The gas order is placed second. The record list shows the newest first, so row 0 is the
        // gas account and row 1 is the phone order.
        placeOrder("huafei", "HF-YD-50", PHONE);
        placeOrder("ranqi", "RQ-100", "880012345");
        HomePayActivity pay = open(0);
        click(pay.findViewById(R.id.right_title));
        PayRecordActivity records = next(pay, PayRecordActivity.class);
        RecyclerView list = records.findViewById(R.id.rv_record);
        TestServer.waitFor(() -> list.getAdapter().getItemCount() == 2);
        layout(list);
        View newest = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("为880012345充值", ((TextView) newest.findViewById(R.id.tv_object)).getText().toString());
        assertEquals("未支付", ((TextView) newest.findViewById(R.id.tv_type)).getText().toString());

        // Row 1, the phone order, opens the detail screen. The detail screen loads its status
        // before it shows the cash amount, the account and the payment channel.
        click(list, 1);
        PayRecordInfoActivity info = next(records, PayRecordInfoActivity.class);
        TestServer.waitFor(() -> text(info, R.id.tv_status).equals("未支付"));
        assertEquals("¥48.0", text(info, R.id.tv_money));
        assertEquals(PHONE, text(info, R.id.tv_num));
        assertEquals("支付宝+积分", text(info, R.id.tv_type));
    }

    /** The checks before the confirm screen, tab by tab, with their toasts. */
    @Test
    public void emptyFieldsAreRefusedWithTheirMessage() {
        HomePayActivity pay = open(0);
        View phone = tab(pay, TelephoneChargeFragment.class);
        ((EditText) phone.findViewById(R.id.et_phone)).setText("1390000");
        // Seven digits fail the number check, which comes before any other check.
        assertToast(phone.findViewById(R.id.tv_pay_now), "请输入正确的手机号");
        ((EditText) phone.findViewById(R.id.et_phone)).setText(PHONE);
        // A full number with no face value picked fails the next check.
        assertToast(phone.findViewById(R.id.tv_pay_now), "请选择充值面额");

        pay = open(1);
        View electric = tab(pay, ElectricChargeFragment.class);
        // With no city chosen, the electricity check stops at the city.
        assertToast(electric.findViewById(R.id.tv_pay_now), "请选择电费缴纳城市");
        ((TextView) electric.findViewById(R.id.tv_address)).setText("北京市  北京市");
        // The city text was written straight into the field, skipping the picker, so the check
        // moves on to the empty account number.
        assertToast(electric.findViewById(R.id.tv_pay_now), "请输入13位户号");

        pay = open(2);
        assertToast(tab(pay, GasChargeFragment.class).findViewById(R.id.tv_pay_now), "请输入燃气编号");
        // Only the gas screen opened last is checked here: none of its refused taps started a
        // confirm screen.
        assertTrue(shadowOf(pay).getNextStartedActivity() == null);
    }

    /** An Anhui Telecom number sees only the Anhui Telecom face value; other numbers never see it. */
    @Test
    public void anhuiTelecomNumbersGetTheirOwnFaceValues() {
        HomePayActivity pay = open(0);
        View phone = tab(pay, TelephoneChargeFragment.class);
        ((EditText) phone.findViewById(R.id.et_phone)).setText("18905511234");
        TextView address = phone.findViewById(R.id.tv_phone_address);
        TestServer.waitFor(() -> address.getText().toString().equals("号码归属：安徽  合肥  电信"));
        RecyclerView money = phone.findViewById(R.id.rv_money);
        // This carrier and area get a single face value, and other numbers are never offered it.
        TestServer.waitFor(() -> money.getAdapter().getItemCount() == 1);
        layout(money);
        // That face value's price line reads 48.5 plus 1 point.
        assertEquals("¥48.5+1积分", ((TextView) money.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_actual_money)).getText().toString());
    }

    /** A face value picked for one number is dropped when the next number is another carrier's. */
    @Test
    public void anotherCarriersNumberDropsThePickedFaceValue() {
        View phone = tab(open(0), TelephoneChargeFragment.class);
        EditText number = phone.findViewById(R.id.et_phone);
        TextView address = phone.findViewById(R.id.tv_phone_address);
        RecyclerView money = phone.findViewById(R.id.rv_money);
        number.setText(PHONE);
        // The wait covers the carrier suffix and the list size together, so the tap below lands on
        // the list that matches this number.
        TestServer.waitFor(() -> address.getText().toString().endsWith("移动") && money.getAdapter().getItemCount() == 2);
        click(money, 0);
        number.setText("18612345678");
        // Once the new carrier's single face value has loaded, the pay tap below must fail with
        // the face-value message, which shows the earlier pick was dropped.
        TestServer.waitFor(() -> address.getText().toString().endsWith("联通") && money.getAdapter().getItemCount() == 1);
        assertToast(phone.findViewById(R.id.tv_pay_now), "请选择充值面额");
    }

    // ---- helpers ----

    private static HomePayActivity open(int index) {
        // The "index" extra picks the tab: the tests use 0 for phone, 1 for electricity and 2 for
        // gas. setup() takes the activity through create, start and resume, so the fragments
        // already have views.
        return Robolectric.buildActivity(HomePayActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomePayActivity.class).putExtra("index", index)).setup().get();
    }

    /**
     * Returns the view of the first attached fragment of the given class. If none is attached, the
     * test fails with an AssertionError that names the class.
     */
    private static View tab(HomePayActivity pay, Class<? extends Fragment> type) {
        for (Fragment f : pay.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return f.getView();
        throw new AssertionError("no tab " + type.getSimpleName());
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent from the shadow's queue, so each call sees the
        // following start. If nothing was started, the intent is null and the next line throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // The new screen is built from that same intent, so its extras, such as "type", reach the
        // screen.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Pays on the confirm screen through the Alipay stand-in, which leaves the order unpaid. */
    private static void payUnpaid(TelephoneChargeConfirmActivity order) {
        // tv_submitss opens the payment dialog, and its tv_pay starts the Alipay payment. The 取消支付
        // toast and a screen that is still open mark the order as left unpaid.
        click(order.findViewById(R.id.tv_submitss));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_pay));
        TestServer.waitFor(() -> "取消支付".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!order.isFinishing());
    }

    /** An order placed as the confirm screen's Alipay button places it. */
    private static void placeOrder(String product, String productCode, String account) {
        // These are the same keys the confirm screen sends with the Alipay channel. The product
        // and product codes are passed through as the caller gives them.
        Map<String, Object> map = new HashMap<>();
        map.put("channel", "alipay");
        map.put("product", product);
        map.put("account", account);
        map.put("productCode", productCode);
        // blockingFirst waits for the reply, so the order exists on the server before any screen
        // loads its records.
        CommonApplication.getDataManager().repository.submitPro(map).blockingFirst();
    }

    private static PopupWindow latestPopup() {
        // This is null until some popup has been shown, which is why waitForPopupList checks for
        // null.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Waits for the recent-accounts popup with the number of rows. */
    private static RecyclerView waitForPopupList(int rows) {
        TestServer.waitFor(() -> {
            PopupWindow p = latestPopup();
            RecyclerView list = p == null ? null : p.getContentView().findViewById(R.id.rv_phone);
            // isShowing leaves out an earlier popup that has been dismissed. Without it, a
            // leftover list could match the row count.
            return list != null && p.isShowing() && list.getAdapter().getItemCount() == rows;
        });
        // After the wait, the latest popup is read again and laid out so that its rows have view
        // holders to tap.
        RecyclerView list = latestPopup().getContentView().findViewById(R.id.rv_phone);
        layout(list);
        return list;
    }

    private static void assertToast(View button, String message) {
        click(button);
        assertEquals(message, ShadowToast.getTextOfLatestToast());
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static View byText(View root, String text) {
        // Searches depth-first and returns the first view, in pre-order, whose text equals the
        // label. It returns null when nothing matches, so clicking a missing label fails on null.
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = byText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A tap, a second after the last one (the screens drop taps closer than half a second). */
    private static void click(View v) {
        TestServer.tap(v);
    }

    /** Taps the row of the list. */
    private static void click(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so layout
        // runs before every row tap.
        layout(list);
        click(list.findViewHolderForAdapterPosition(position).itemView);
    }

    private static void layout(RecyclerView list) {
        // The width is exactly 1080 and the height at most 1920. Rows below that height get no
        // view holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
    }
}
