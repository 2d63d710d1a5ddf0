/*
 * Tests the refund of a paid order that has not shipped yet. The all-orders screen is started
 * straight on tab 2 through the index extra. The refund screen is built from the intent the list
 * started for a result, and its result code is later handed back with receiveResult so the list
 * reloads. Validation is checked step by step: first a missing reason, then a single photo, then a
 * second pick lets the submit succeed. The refund is then listed under tab 5 and cancelled there.
 */
package com.dorrovio.jisuban.hm.orders;

import static com.dorrovio.jisuban.hm.orders.Steps.button;
import static com.dorrovio.jisuban.hm.orders.Steps.click;
import static com.dorrovio.jisuban.hm.orders.Steps.orderTab;
import static com.dorrovio.jisuban.hm.orders.Steps.row;
import static com.dorrovio.jisuban.hm.orders.Steps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrovio.jisuban.hm.R;
import com.dorrovio.jisuban.hm.TestServer;
import com.dorrovio.jisuban.hm.fragment.mine.ShopAllOrderActivity;
import com.dorrovio.jisuban.hm.fragment.mine.ShopOrderRefoundActivity;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** A refund asked for from the 待发货 tab (reason and 2–9 photos required), shown under 退款中, then cancelled. */
@RunWith(RobolectricTestRunner.class)
public class RefundTest {
    /**
     * Used only to mark the order paid before the screens open.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        TestServer.login("13800000001");
        Steps.addAddress("张三", true);
        // Grants storage read permission before the test, so choosing photos from the album is not
        // held up on it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @Test
    public void refundWithReasonAndPhotosThenCancel() throws Exception {
        // Marking the order paid puts it in tab 2, 待发货, where its refund button is tapped.
        server.markPaid(Steps.takeOrder(1021, 1));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopAllOrderActivity.class).putExtra("index", 2);
        ShopAllOrderActivity orders = Robolectric.buildActivity(ShopAllOrderActivity.class, intent).setup().get();
        RecyclerView toShip = orderTab(orders, 2);
        TestServer.waitFor(() -> toShip.getAdapter().getItemCount() == 1);
        click(row(toShip, 0).findViewById(R.id.tv_order_refound));
        // The refund tap first shows a warning popup, and the refund screen is started only after
        // its 确定 is tapped.
        Steps.confirmWarning();

        // The refund screen is started for a result, so it is taken from that queue; its request
        // intent is kept for handing the result back later.
        ShadowActivity.IntentForResult request = shadowOf(orders).getNextStartedActivityForResult();
        ShopOrderRefoundActivity refund = Robolectric.buildActivity(ShopOrderRefoundActivity.class, request.intent).setup().get();
        TestServer.waitFor(() -> text(refund.findViewById(R.id.tv_name)).equals("帆布双肩包"));
        click(refund.findViewById(R.id.tv_order_submit));
        Steps.toast("请选择退款原因");
        // the reasons come in a reply of their own: a person whose wheel is still empty closes it and opens it again
        TestServer.waitFor(() -> {
            click(refund.findViewById(R.id.tv_case));
            Dialog reasons = ShadowDialog.getLatestDialog();
            // The current item is null while the wheel holds no reasons yet. Returning false
            // dismisses the dialog so that waitFor's next try opens it again.
            if (((WheelView) reasons.findViewById(R.id.wheel_view)).getCurrentItem() != null) return true;
            reasons.dismiss();
            return false;
        });
        // Once the loop ends, the latest dialog is the one whose wheel is filled, so 确定 takes its
        // current item, 不想要了.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        assertEquals("不想要了", text(refund.findViewById(R.id.tv_case)));

        click(refund.findViewById(R.id.rfl_add_pic));
        click(button(ShadowDialog.getLatestDialog(), "从相册选择"));
        // One photo is below the minimum of two, so the next submit is refused.
        Steps.pickPhotos(1);
        click(refund.findViewById(R.id.tv_order_submit));
        Steps.toast("上传图片不得小于2张");
        click(refund.findViewById(R.id.rfl_add_pic));
        click(button(ShadowDialog.getLatestDialog(), "从相册选择"));
        Steps.pickPhotos(1);
        // the second pick's progress closes too
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        click(refund.findViewById(R.id.tv_order_submit));
        Steps.toast("提交成功");
        // The successful submit finishes the screen and leaves the result code that is read next.
        assertTrue(refund.isFinishing());

        // Hands the refund screen's result code back to the list as the platform would; after
        // this, tab 2 empties.
        shadowOf(orders).receiveResult(request.intent, shadowOf(refund).getResultCode(), null);
        TestServer.waitFor(() -> toShip.getAdapter().getItemCount() == 0);
        RecyclerView refunding = orderTab(orders, 5);
        TestServer.waitFor(() -> refunding.getAdapter().getItemCount() == 1);
        assertEquals("退款中", text(row(refunding, 0).findViewById(R.id.tv_status)));
        click(row(refunding, 0).findViewById(R.id.tv_cancel_tui));
        Steps.toast("取消退款成功");
        TestServer.waitFor(() -> refunding.getAdapter().getItemCount() == 0);
        // After the cancel, the status-20 query returns exactly one order.
        assertEquals(1, Steps.orders(20).size());
    }
}
