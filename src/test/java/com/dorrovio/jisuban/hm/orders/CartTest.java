/*
 * Checks the cart tab against totals the server computes, with TestServer started and 13800000001
 * logged in before each test. The first test puts two products in the cart. It then ticks rows,
 * changes a quantity, picks a spec, deletes the ticked row and toggles select-all, waiting after
 * each tap for the total text to change. The second test checks that paying with nothing ticked is
 * refused.
 */
package com.dorrovio.jisuban.hm.orders;

import static com.dorrovio.jisuban.hm.orders.Steps.addToCart;
import static com.dorrovio.jisuban.hm.orders.Steps.click;
import static com.dorrovio.jisuban.hm.orders.Steps.row;
import static com.dorrovio.jisuban.hm.orders.Steps.text;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrovio.jisuban.hm.R;
import com.dorrovio.jisuban.hm.TestServer;
import com.dorrovio.jisuban.hm.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import com.dorrovio.jisuban.hm.tab.TabManager;

/** The cart tab, its rows, ticks and totals from the server. */
@RunWith(RobolectricTestRunner.class)
public class CartTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        TestServer.login("13800000001");
    }

    @Test
    public void ticksQuantitiesSpecAndDelete() {
        addToCart(1011, 1);
        addToCart(1021, 2);
        MainActivity main = Steps.tab(TabManager.FOUR_KEY);
        RecyclerView rv = main.findViewById(R.id.rv_car);
        TestServer.waitFor(() -> rv.getAdapter().getItemCount() == 2);
        TextView total = main.findViewById(R.id.tv_total_price);
        // The bracketed count is rows, not items: 1021 was added twice but counts once, so (2) for
        // three items.
        assertEquals("(2)", text(main.findViewById(R.id.tv_shop_num)));
        // Row 1 is 1021, priced per item with a points part of zero.
        assertEquals("￥8.9+0积分", text(row(rv, 1).findViewById(R.id.tv_price)));

        click(row(rv, 0).findViewById(R.id.iv_select));
        // Row 0 alone, one item: 29.9.
        TestServer.waitFor(() -> text(total).equals("29.9"));
        click(row(rv, 0).findViewById(R.id.iv_add));
        // One more of row 0 doubles it: 2 × 29.9 = 59.8.
        TestServer.waitFor(() -> text(total).equals("59.8"));
        click(row(rv, 0).findViewById(R.id.iv_reduce));
        TestServer.waitFor(() -> text(total).equals("29.9"));
        // Going below one is refused, so the total stays at 29.9.
        click(row(rv, 0).findViewById(R.id.iv_reduce));
        Steps.toast("购买数量最少为1");
        click(row(rv, 1).findViewById(R.id.iv_select));
        // Row 1's two items at 8.9 are added: 29.9 + 17.8 = 47.7; unticking row 0 below leaves
        // 17.8.
        TestServer.waitFor(() -> text(total).equals("47.7"));
        click(row(rv, 0).findViewById(R.id.iv_select));
        TestServer.waitFor(() -> text(total).equals("17.8"));

        click(row(rv, 0).findViewById(R.id.tv_att));
        TestServer.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog spec = ShadowDialog.getLatestDialog();
        // The option list of the first spec group; its option 1 is 黑色 L.
        RecyclerView options = row(spec.findViewById(R.id.rv_gg), 0).findViewById(R.id.rv_attr);
        click(row(options, 1).findViewById(R.id.tv_name));
        assertEquals("已选：黑色 L", text(spec.findViewById(R.id.tv_gg)));
        click(spec.findViewById(R.id.tv_sure));
        TestServer.waitFor(() -> text(row(rv, 0).findViewById(R.id.tv_att)).equals("黑色 L"));
        // the next sheet, for a product with one spec, starts from its first option again
        click(row(rv, 1).findViewById(R.id.tv_att));
        TestServer.waitFor(() -> ShadowDialog.getLatestDialog() != spec);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        // the sheet sends its own count, 1
        TestServer.waitFor(() -> text(row(rv, 1).findViewById(R.id.et_num)).equals("1"));
        // Confirming without a pick keeps the first option, 灰色.
        assertEquals("灰色", text(row(rv, 1).findViewById(R.id.tv_att)));

        // Only ticked rows are deleted: row 1 is ticked and row 0 is not, so the T-shirt row is
        // what remains.
        click(main.findViewById(R.id.iv_delete_car));
        TestServer.waitFor(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals("纯棉短袖T恤", text(row(rv, 0).findViewById(R.id.tv_name)));
        click(main.findViewById(R.id.iv_delete_car));
        // With nothing ticked, the delete is refused.
        Steps.toast("请选择要删除的商品");

        click(main.findViewById(R.id.iv_all_select));
        // Select-all ticks the remaining row, which now totals 32.9 rather than the 29.9 it had
        // before its spec became 黑色 L.
        TestServer.waitFor(() -> text(total).equals("32.9"));
        click(main.findViewById(R.id.iv_all_select));
        // A second tap clears every tick, and the total reads 0.0.
        TestServer.waitFor(() -> text(total).equals("0.0"));
    }

    @Test
    public void payingAnEmptyCartStaysInTheCart() {
        MainActivity main = Steps.tab(TabManager.FOUR_KEY);
        // Nothing was added, so the count reads (0) once the cart has loaded.
        TestServer.waitFor(() -> text(main.findViewById(R.id.tv_shop_num)).equals("(0)"));
        click(main.findViewById(R.id.tv_pay));
        Steps.toast("请选择要结算的商品");
    }
}
