/*
 * Drives the product page under Robolectric against a stub server that each test starts afresh,
 * with one user signed in. Every test opens the page through open, waits until the price text
 * arrives, then works the spec sheet, found each time as the latest shown dialog. chooseOption and
 * chipBackground both reach the options of the sheet's first spec group through HomeTab.item. A
 * test that edits a goods row through goodsRow does so before open, so the page loads the edited
 * row.
 */
package com.dorrovio.jisuban.hm.home;

import static com.dorrovio.jisuban.hm.home.HomeTab.goodsRow;
import static com.dorrovio.jisuban.hm.home.HomeTab.item;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dorrovio.jisuban.hm.R;
import com.dorrovio.jisuban.hm.TestServer;
import com.dorrovio.jisuban.hm.fragment.home.ShopInfoActivity;
import com.galvalio.common.CommonApplication;
import com.galvalio.common.bean.CarListBean;
import com.google.gson.JsonArray;
import com.youth.banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.StubServer;

/** A product's detail, favourite, share and quantity; adding it to the cart with a chosen spec. */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {
    /**
     * Kept so a test can edit the server's goods rows before the page is built.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // Runs before each test, so each one begins with a newly started stub server and a
        // signed-in user.
        server = TestServer.start();
        TestServer.login("13800000001");
    }

    @Test
    public void detailFavouriteShareAndQuantity() {
        ShopInfoActivity info = open(101, 1);
        TextView price = info.findViewById(R.id.tv_price);
        // The price fills in once the detail reply lands; waiting on it means the other detail
        // fields are set before they are asserted.
        TestServer.waitFor(() -> price.getText().length() > 0);
        assertEquals("纯棉短袖T恤", ((TextView) info.findViewById(R.id.tv_content)).getText().toString());
        // The price label joins the cash price and the points, as in ￥29.9+5.0积分.
        assertEquals("￥29.9+5.0积分", price.getText().toString());
        // The banner's first child is taken to be its ViewPager, whose adapter is expected to hold
        // 2 pages.
        assertEquals(2, ((ViewPager) ((Banner) info.findViewById(R.id.banner)).getChildAt(0)).getAdapter().getCount());
        RecyclerView related = info.findViewById(R.id.rv_recomment);
        // The related list fills from its own reply, so it is waited on separately from the price.
        TestServer.waitFor(() -> related.getAdapter().getItemCount() == 4);

        // The collect button toggles: the first tap shows the favourite toast and the second the
        // cancel toast, each waited on in turn.
        HomeTab.tap(info.findViewById(R.id.iv_collect));
        TestServer.waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        HomeTab.tap(info.findViewById(R.id.iv_collect));
        TestServer.waitFor(() -> "取消收藏成功".equals(ShadowToast.getTextOfLatestToast()));

        HomeTab.tap(info.findViewById(R.id.iv_right));
        // The share button's dialog is the most recently shown one.
        Dialog share = ShadowDialog.getLatestDialog();
        HomeTab.tap(share.findViewById(R.id.ll_wx));
        // Tapping the WeChat entry is expected to close the share dialog.
        TestServer.waitFor(() -> !share.isShowing());

        HomeTab.tap(info.findViewById(R.id.tv_choose_gg));
        Dialog sheet = ShadowDialog.getLatestDialog();
        // Reducing at the starting quantity gives the minimum-is-1 toast, so the sheet starts at
        // 1; one add then makes the 2 seen in the label below.
        sheet.findViewById(R.id.iv_reduce).performClick();
        TestServer.waitFor(() -> "购买数量最少为1".equals(ShadowToast.getTextOfLatestToast()));
        sheet.findViewById(R.id.iv_add).performClick();
        // Picks option 1 of the first group; the label below expects it to read 黑色 L.
        chooseOption(sheet, 1);
        HomeTab.tap(sheet.findViewById(R.id.tv_sure));
        // After confirming, the page's spec label shows the chosen spec and the quantity 2.
        assertEquals("规格 黑色 L       数量 2", ((TextView) info.findViewById(R.id.tv_choose_gg)).getText().toString());
    }

    @Test
    public void addsTheChosenSpecToTheCart() {
        ShopInfoActivity info = open(101, 1);
        TestServer.waitFor(() -> ((TextView) info.findViewById(R.id.tv_price)).getText().length() > 0);
        HomeTab.tap(info.findViewById(R.id.tv_add_car));
        // The option is chosen and the sheet closed with iv_close, without confirming, so nothing
        // is added yet.
        chooseOption(ShadowDialog.getLatestDialog(), 1);
        HomeTab.tap(ShadowDialog.getLatestDialog().findViewById(R.id.iv_close));
        // reopened, the sheet shows the option chosen before, alone, and adds it
        HomeTab.tap(info.findViewById(R.id.tv_add_car));
        // The add-to-cart button opens a new sheet, which again is the latest dialog.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("已选：黑色 L", ((TextView) sheet.findViewById(R.id.tv_gg)).getText().toString());
        // Per chipBackground, position 0 shows the unselected drawable and position 1 the selected
        // one, so only the earlier choice stays selected.
        assertEquals(R.drawable.shape_333_stroke, chipBackground(sheet, 0));
        assertEquals(R.drawable.shape_gg_item, chipBackground(sheet, 1));
        HomeTab.tap(sheet.findViewById(R.id.tv_sure));
        TestServer.waitFor(() -> "添加购物车成功".equals(ShadowToast.getTextOfLatestToast()));
        // Reads the cart back through the app's own repository, blocking for its first emission.
        List<CarListBean.ResultDTO.ListDTO> cart = CommonApplication.getDataManager().repository.carList()
                .blockingFirst().getResult().getList();
        assertEquals(1, cart.size());
        // The single cart row carries the sku of the option picked at position 1.
        assertEquals(1012, cart.get(0).getSkuId());
    }

    @Test
    public void aProductWithoutSpecsCannotBeAddedChosenOrBought() {
        // Empties the skus of goods 103 before the page opens, so the page loads a product with no
        // sku.
        goodsRow(server, 103).add("skus", new JsonArray());
        ShopInfoActivity info = open(103, 1);
        TestServer.waitFor(() -> ((TextView) info.findViewById(R.id.tv_price)).getText().length() > 0);
        // Both buttons open the sheet; with no sku, confirming only toasts and leaves the sheet
        // showing.
        for (int button : new int[] {R.id.tv_add_car, R.id.tv_choose_gg}) {
            // Cleared each pass, since both passes wait for the same toast text and the first
            // one's toast would satisfy the second wait at once.
            ShadowToast.reset();
            HomeTab.tap(info.findViewById(button));
            Dialog sheet = ShadowDialog.getLatestDialog();
            HomeTab.tap(sheet.findViewById(R.id.tv_sure));
            TestServer.waitFor(() -> "请选择规格".equals(ShadowToast.getTextOfLatestToast()));
            assertTrue(sheet.isShowing());
        }

        // a sku but no spec group
        goodsRow(server, 104).remove("spec");
        // Goods 104 is loaded after its spec field was removed on the line above.
        ShopInfoActivity single = open(104, 1);
        TestServer.waitFor(() -> ((TextView) single.findViewById(R.id.tv_price)).getText().length() > 0);
        ShadowToast.reset();
        // The buy button reaches the same sheet and the same refusal.
        HomeTab.tap(single.findViewById(R.id.tv_buy));
        Dialog sheet = ShadowDialog.getLatestDialog();
        HomeTab.tap(sheet.findViewById(R.id.tv_sure));
        TestServer.waitFor(() -> "请选择规格".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(sheet.isShowing());
    }

    /** ShopInfoActivity as the goods lists start it. */
    static ShopInfoActivity open(int id, int billingType) {
        // Carries the same extras as the goods lists use; setup takes the activity through
        // creation to a resumed, visible state.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopInfoActivity.class)
                .putExtra("billingType", billingType).putExtra("id", id).putExtra("visible", 1);
        return Robolectric.buildActivity(ShopInfoActivity.class, intent).setup().get();
    }

    /** Taps the option of the sheet's first spec group. */
    static void chooseOption(Dialog sheet, int position) {
        // The sheet's outer list holds spec groups; item 0 is the first group and its rv_attr
        // lists that group's options.
        RecyclerView groups = sheet.findViewById(R.id.rv_gg);
        RecyclerView options = item(groups, 0).findViewById(R.id.rv_attr);
        // The click goes to the option's name view, not to the row itself.
        item(options, position).findViewById(R.id.tv_name).performClick();
    }

    /** The drawable an option of the sheet's first spec group shows: shape_gg_item when selected. */
    static int chipBackground(Dialog sheet, int position) {
        RecyclerView options = item(sheet.findViewById(R.id.rv_gg), 0).findViewById(R.id.rv_attr);
        // Robolectric's drawable shadow reports the resource id the background was inflated from,
        // which is compared with drawable ids.
        return shadowOf(item(options, position).findViewById(R.id.tv_name).getBackground()).getCreatedFromResId();
    }
}
