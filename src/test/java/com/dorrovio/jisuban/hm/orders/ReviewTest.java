/*
 * Tests reviewing an order from the 待评价 tab. The order is placed, paid, shipped and confirmed as
 * received through the stub server and the repository, not through the screens. The list opens
 * directly on tab 4, and the review screen is built from the intent its row's button starts. The
 * test first submits with nothing filled in to get the text-required toast, then sets a star, the
 * text and three photos in two picks before submitting.
 */
package com.dorrovio.jisuban.hm.orders;

import static com.dorrovio.jisuban.hm.orders.Steps.button;
import static com.dorrovio.jisuban.hm.orders.Steps.click;
import static com.dorrovio.jisuban.hm.orders.Steps.orderTab;
import static com.dorrovio.jisuban.hm.orders.Steps.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrovio.jisuban.hm.R;
import com.dorrovio.jisuban.hm.TestServer;
import com.dorrovio.jisuban.hm.fragment.mine.ShopAllOrderActivity;
import com.dorrovio.jisuban.hm.ui.mine.OrderCommentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

import stubserver.StubServer;

/** Reviewing a received order from the 待评价 tab with stars, text (required) and photos. */
@RunWith(RobolectricTestRunner.class)
public class ReviewTest {
    /**
     * Used to mark the order paid and shipped before the receipt is confirmed.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        TestServer.login("13800000001");
        Steps.addAddress("张三", true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @Test
    public void reviewWithStarsTextAndPhotos() throws Exception {
        String orderNo = Steps.takeOrder(1011, 1);
        server.markPaid(orderNo);
        server.shipOrder(orderNo, "顺丰速运", "SF1002");
        Map<String, Object> received = new HashMap<>();
        received.put("orderNo", orderNo);
        // blockingFirst waits for the confirm reply, so the order has moved on before the list
        // screen loads its tabs.
        Steps.repository().confirmOrder(received).blockingFirst();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopAllOrderActivity.class).putExtra("index", 4);
        ShopAllOrderActivity orders = Robolectric.buildActivity(ShopAllOrderActivity.class, intent).setup().get();
        RecyclerView toReview = orderTab(orders, 4);
        TestServer.waitFor(() -> toReview.getAdapter().getItemCount() == 1);
        click(row(toReview, 0).findViewById(R.id.tv_order_comment));
        OrderCommentActivity review = Steps.next(orders, OrderCommentActivity.class).get();

        // An empty submit comes first, so the required-text check runs before any star or photo is
        // set.
        click(review.findViewById(R.id.tv_submitss));
        Steps.toast("请输入评论内容");
        click(review.findViewById(R.id.iv_star_four));
        ((EditText) review.findViewById(R.id.et_shop_des)).setText("质量不错");
        click(review.findViewById(R.id.rfl_add_pic));
        click(button(ShadowDialog.getLatestDialog(), "从相册选择"));
        // Two photos in the first pick and one in the second, three in all. pickPhotos returns
        // only after every photo in its pick has toasted its upload.
        Steps.pickPhotos(2);
        // a second pick uploads too, and its progress closes
        click(review.findViewById(R.id.rfl_add_pic));
        click(button(ShadowDialog.getLatestDialog(), "从相册选择"));
        Steps.pickPhotos(1);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        click(review.findViewById(R.id.tv_submitss));
        Steps.toast("评价成功");
        assertTrue(review.isFinishing());
        // Status 0 is the all query and only one order exists, so get(0) is this order; its detail
        // must report status 50 after the review.
        assertEquals(50, Steps.order(Steps.orders(0).get(0).getId()).getStatus());
    }
}
