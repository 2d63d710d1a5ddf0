/*
 * Drives the barter publish screen under Robolectric against the stub server, reaching it from the
 * home tab, a store page, My listings, or an intent carrying dataId. Each test steps through the
 * screen with the BarterUi helpers and calls TestServer.waitFor wherever a server answer has to
 * arrive first. Results are read from the latest toast, list counts and row texts. The private
 * helpers at the end wrap the repeated steps. editSpec and pickFirstCategory note the latest
 * dialog before tapping and then wait for a different one, so they never hand back the dialog that
 * was already open.
 */
package com.dorrovio.jisuban.hm.barter;

import static com.dorrovio.jisuban.hm.barter.BarterUi.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrovio.jisuban.hm.R;
import com.dorrovio.jisuban.hm.TestServer;
import com.dorrovio.jisuban.hm.fragment.mine.MyPublishActivity;
import com.dorrovio.jisuban.hm.main.MainActivity;
import com.dorrovio.jisuban.hm.ui.home.BarterPublishActivity;
import com.dorrovio.jisuban.hm.ui.home.UserStoreActivity;
import com.galvalio.common.manager.UserManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.util.Set;

import stubserver.StubServer;
import com.dorrovio.jisuban.hm.tab.TabManager;

/** Publishing a barter listing from the "+", its drafts, and editing it from My listings. */
@RunWith(RobolectricTestRunner.class)
public class BarterPublishTest {
    /**
     * Kept so a test can act on the stub's data directly, as the edit test does when it approves
     * listing 701's audit.
     */
    private StubServer server;
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // Started before every test, and the tests below rely on its seeded users and listings
        // such as 701 and 702.
        server = TestServer.start();
        // Location lets the publish screen read the user's position, and storage is granted for
        // the album pick in pickPhotos.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @Test
    public void publishChecksEachFieldInOrderThenWaitsForAudit() throws IOException {
        TestServer.login("13800000002");
        // A GPS fix is fed to the shadow location manager before any screen opens, so
        // UserManager.getUserLocation() is true once the publish screen has started.
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(30.27);
        here.setLongitude(120.15);
        here.setTime(System.currentTimeMillis());
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).simulateLocation(here);

        // The home tab's page 0 holds the + button (iv_publish) that opens the publish screen.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class).putExtra("tab_key", TabManager.HOME_KEY)).setup().get();
        click(page(main.getWindow().getDecorView(), 0).findViewById(R.id.iv_publish));
        BarterPublishActivity p = next(main);
        assertTrue(UserManager.getUserLocation());

        // Each submit reports only the first missing field, so filling one field at a time proves
        // the order: category, name, description, photos, Alipay account.
        submitShows(p, "请选择商品类目");
        pickFirstCategory(p);
        assertEquals("数码 手机", text(p, R.id.tv_cate));
        submitShows(p, "请添加商品名称");
        type(p.findViewById(R.id.et_shop_name), "旧台灯");
        submitShows(p, "请添加商品描述");
        type(p.findViewById(R.id.et_shop_des), "能用，灯泡新换");
        // A single photo is refused because the check needs at least two, so a second batch of one
        // follows.
        pickPhotos(p, 1);
        submitShows(p, "至少添加两张图片");
        pickPhotos(p, 1);
        submitShows(p, "请输入支付宝账号");

        // The Alipay dialog checks the real name before the account, and saving goes to the
        // server, hence the wait for its success toast.
        click(p.findViewById(R.id.tv_alipay_account));
        Dialog alipay = dialog();
        click(alipay.findViewById(R.id.tv_sure));
        assertEquals("请填写真实姓名", ShadowToast.getTextOfLatestToast());
        type(alipay.findViewById(R.id.tv_alipay_name), "李四");
        click(alipay.findViewById(R.id.tv_sure));
        assertEquals("请填写支付宝账号", ShadowToast.getTextOfLatestToast());
        type(alipay.findViewById(R.id.tv_alipay_account), "lisi@example.com");
        click(alipay.findViewById(R.id.tv_sure));
        TestServer.waitFor(() -> "支付宝账号添加成功！".equals(ShadowToast.getTextOfLatestToast()));

        // a spec: 2折现金 of 50 → 10 cash + 40 points, commission 2.5; then stock and pick-up
        click(p.findViewById(R.id.tv_specification_add));
        Dialog spec = dialog();
        // Confirming an empty spec is refused on the price before anything else is checked.
        click(spec.findViewById(R.id.tv_sure));
        assertEquals("请输入商品定价", ShadowToast.getTextOfLatestToast());
        click(spec.findViewById(R.id.ll_two));
        // the level's own conversion (of an empty price) comes back before the price is typed, as it would for a person
        TestServer.waitFor(() -> ((TextView) spec.findViewById(R.id.tv_service_price)).getText().toString().equals("0.0"));
        type(spec.findViewById(R.id.tv_total_price), "50");
        // The conversion answers after the price is typed, so the wait is on the cash part, and
        // the points and commission are read once it is shown.
        TestServer.waitFor(() -> ((TextView) spec.findViewById(R.id.tv_cash_price)).getText().toString().equals("10"));
        assertEquals("40", ((TextView) spec.findViewById(R.id.tv_score_price)).getText().toString());
        assertEquals("2.5", ((TextView) spec.findViewById(R.id.tv_service_price)).getText().toString());
        click(spec.findViewById(R.id.tv_sure));
        assertEquals("请输入库存", ShadowToast.getTextOfLatestToast());
        type(spec.findViewById(R.id.tv_inventory), "3");
        // ll_pay sets the delivery, and with price, stock and delivery all set the confirm adds
        // exactly one spec row.
        click(spec.findViewById(R.id.ll_pay));
        click(spec.findViewById(R.id.tv_sure));
        assertEquals(1, count(p.findViewById(R.id.rv_yh)));

        // With every field set, submit publishes and opens a result screen, whose tv_sale leads on
        // to My listings.
        click(p.findViewById(R.id.tv_submit));
        TestServer.waitFor(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast()));
        Activity result = next(p);
        click(result.findViewById(R.id.tv_sale));
        MyPublishActivity mine = next(result);
        // Tab 2 of My listings lists what waits for audit, and a new listing lands there rather
        // than on sale.
        RecyclerView waiting = tab(mine.getWindow().getDecorView(), 2).findViewById(R.id.rv_order);
        TestServer.waitFor(() -> count(waiting) == 1);
        assertEquals("旧台灯", text(waiting, 0, R.id.tv_name));
        // The row joins the spec's cash part, shown with one decimal, and its points: 10 becomes
        // 10.0 next to 40.
        assertEquals("￥10.0元+40积分", text(waiting, 0, R.id.tv_price));
        assertEquals("库存：3", text(waiting, 0, R.id.tv_ventr));
    }

    @Test
    public void leavingWithTextSavesADraftThatLoadsAndDeletes() {
        TestServer.login("13900000011");
        // Here the publish screen is reached from user 11's own store, through page 0's publish
        // button.
        UserStoreActivity store = Robolectric.buildActivity(UserStoreActivity.class, new Intent(app, UserStoreActivity.class).putExtra("id", 11)).setup().get();
        click(page(store.getWindow().getDecorView(), 0).findViewById(R.id.tv_publish));
        BarterPublishActivity p = next(store);
        // The draft counter is filled asynchronously, and starting from 0 makes the later 1 prove
        // that this test saved the draft.
        TestServer.waitFor(() -> text(p, R.id.tv_draft).equals("草稿箱(0)"));
        type(p.findViewById(R.id.et_shop_name), "复古相机");
        // Leaving with a name typed asks whether to keep it, and tv_submit in that dialog saves
        // the draft.
        click(p.findViewById(R.id.img_back));
        click(dialog().findViewById(R.id.tv_submit));
        // A second dialog follows, told apart by having no tv_cancel, and its tv_submit closes the
        // screen.
        TestServer.waitFor(() -> dialog().findViewById(R.id.tv_cancel) == null && dialog().isShowing());
        click(dialog().findViewById(R.id.tv_submit));
        assertEquals(true, p.isFinishing());

        // A fresh publish screen built without extras reads the saved drafts, so its counter shows
        // 1.
        BarterPublishActivity again = Robolectric.buildActivity(BarterPublishActivity.class).setup().get();
        TestServer.waitFor(() -> text(again, R.id.tv_draft).equals("草稿箱(1)"));
        click(again.findViewById(R.id.tv_draft));
        RecyclerView drafts = dialog().findViewById(R.id.rv_draft);
        assertEquals("复古相机", text(drafts, 0, R.id.tv_title));
        // Tapping a draft's row fills the form with that draft's fields.
        click(row(drafts, 0));
        assertEquals("复古相机", text(again, R.id.et_shop_name));

        click(again.findViewById(R.id.tv_draft));
        // The box is held so that its empty view can still be checked after the last draft is
        // deleted through iv_delete and the confirm dialog.
        Dialog box = dialog();
        click(row(box.findViewById(R.id.rv_draft), 0).findViewById(R.id.iv_delete));
        click(dialog().findViewById(R.id.tv_sure));
        TestServer.waitFor(() -> text(again, R.id.tv_draft).equals("草稿箱(0)"));
        assertEquals(View.VISIBLE, box.findViewById(R.id.ll_empty).getVisibility());
    }

    @Test
    public void editingFromMyListingsUpdatesThatListing() {
        TestServer.login("13900000011");
        // User 11's on-sale page, page 0, starts with two listings.
        MyPublishActivity mine = Robolectric.buildActivity(MyPublishActivity.class).setup().get();
        RecyclerView onSale = page(mine.getWindow().getDecorView(), 0).findViewById(R.id.rv_order);
        TestServer.waitFor(() -> count(onSale) == 2);
        // Taking row 1 off sale moves it to tab 1 and leaves one listing on sale.
        click(row(onSale, 1).findViewById(R.id.tv_sold_out));
        TestServer.waitFor(() -> count(onSale) == 1);
        RecyclerView off = tab(mine.getWindow().getDecorView(), 1).findViewById(R.id.rv_order);
        TestServer.waitFor(() -> count(off) == 1);
        assertEquals("无线蓝牙耳机", text(off, 0, R.id.tv_name));

        // Editing an off-sale listing opens the publish screen filled from the server with the
        // name, both photos and its one spec.
        click(row(off, 0).findViewById(R.id.tv_edit));
        BarterPublishActivity p = next(mine);
        TestServer.waitFor(() -> text(p, R.id.et_shop_name).equals("无线蓝牙耳机"));
        assertEquals(2, count(p.findViewById(R.id.rcv_feedback_picture)));
        assertEquals(1, count(p.findViewById(R.id.rv_yh)));
        type(p.findViewById(R.id.et_shop_name), "无线蓝牙耳机（降价）");
        click(p.findViewById(R.id.tv_alipay_account));
        type(dialog().findViewById(R.id.tv_alipay_name), "王五");
        type(dialog().findViewById(R.id.tv_alipay_account), "wangwu@example.com");
        click(dialog().findViewById(R.id.tv_sure));
        // the server takes the edit only with the account saved, a request that races the category's
        TestServer.waitFor(() -> "支付宝账号添加成功！".equals(ShadowToast.getTextOfLatestToast()));
        pickFirstCategory(p);
        click(p.findViewById(R.id.tv_submit));
        TestServer.waitFor(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast()));

        // the same listing, renamed, now waits for the audit; no second one was made
        MyPublishActivity after = Robolectric.buildActivity(MyPublishActivity.class).setup().get();
        RecyclerView waiting = tab(after.getWindow().getDecorView(), 2).findViewById(R.id.rv_order);
        TestServer.waitFor(() -> count(waiting) == 1);
        assertEquals("无线蓝牙耳机（降价）", text(waiting, 0, R.id.tv_name));
        // Approving 701 on the stub moves it back on sale beside the listing still there, and the
        // two names are compared as a set because their order isn't asserted.
        server.auditListing(701, true);
        RecyclerView sale = tab(after.getWindow().getDecorView(), 0).findViewById(R.id.rv_order);
        TestServer.waitFor(() -> count(sale) == 2);
        assertEquals(Set.of("无线蓝牙耳机（降价）", "长篇小说三本"), Set.of(text(sale, 0, R.id.tv_name), text(sale, 1, R.id.tv_name)));
    }

    @Test
    public void specificationsAreEditedInPlaceAndKeepTheirDecimalPriceAndDelivery() {
        TestServer.login("13900000011");
        // dataId 702 opens that listing for editing, and its one spec is loaded into rv_yh.
        BarterPublishActivity p = Robolectric.buildActivity(BarterPublishActivity.class,
                new Intent(app, BarterPublishActivity.class).putExtra("dataId", "702")).setup().get();
        RecyclerView specs = p.findViewById(R.id.rv_yh);
        TestServer.waitFor(() -> count(specs) == 1);
        // listing 702's one spec is 自提 (shown 到付) while the screen's last delivery is still 快递; its price becomes 12.5
        Dialog edit = editSpec(p, 0);
        // The edit dialog converts the stored price when it opens, and waiting for that answer
        // before typing keeps it from landing after the new one.
        TestServer.waitFor(() -> shown(edit, R.id.tv_service_price).equals("1.5"));
        type(edit.findViewById(R.id.tv_total_price), "12.5");
        // Worked: 12.5 gives a commission of 0.62, since 5% of 12.5 is 0.625, shown with two
        // decimals, just as 50 gave 2.5 in the first test.
        TestServer.waitFor(() -> shown(edit, R.id.tv_service_price).equals("0.62"));
        click(edit.findViewById(R.id.tv_sure));
        // Still one row: confirming an edit replaces the spec in place, and its delivery stays 到付
        // instead of taking the screen's last choice.
        assertEquals(1, count(specs));
        assertEquals("到付", text(specs, 0, R.id.tv_inventory));

        // a new spec starts empty, and is refused until its price has been converted
        click(p.findViewById(R.id.tv_specification_add));
        Dialog add = dialog();
        assertEquals("", shown(add, R.id.tv_total_price));
        type(add.findViewById(R.id.tv_inventory), "1");
        // confirmed at once, before the main looper can take the conversion's answer
        ((TextView) add.findViewById(R.id.tv_total_price)).setText("20");
        // performClick is called directly and the price is set without type, so nothing idles the
        // main looper between setting the price and confirming.
        add.findViewById(R.id.tv_sure).performClick();
        assertEquals(1, count(specs));
        // The refusal toast is read only after idling, while the count of one above already shows
        // the early confirm added nothing.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入商品定价", ShadowToast.getTextOfLatestToast());
        // Once the cash part is shown, the same confirm succeeds and adds the second row.
        TestServer.waitFor(() -> !shown(add, R.id.tv_cash_price).isEmpty());
        click(add.findViewById(R.id.tv_sure));
        assertEquals(2, count(specs));

        // the edited spec opens again at its decimal price
        assertEquals("12.5", shown(editSpec(p, 0), R.id.tv_total_price));
    }

    /** Taps the spec's 编辑 and returns the dialog that opens once its price has been converted. */
    private static Dialog editSpec(Activity p, int position) {
        // The latest dialog before the tap, so the wait below ends only when the edit dialog has
        // opened.
        Dialog before = dialog();
        click(row(p.findViewById(R.id.rv_yh), position).findViewById(R.id.tv_edit));
        TestServer.waitFor(() -> dialog() != before);
        return dialog();
    }

    private static String shown(Dialog dialog, int id) {
        // The text the field currently shows, which is empty for a new spec's price.
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** Opens the category picker (filled from the server) and confirms its first entries. */
    private static void pickFirstCategory(Activity p) {
        // Noted before opening, because the picker shows only after the server's categories
        // arrive.
        Dialog before = dialog();
        click(p.findViewById(R.id.ll_shop_category));
        TestServer.waitFor(() -> dialog() != before);
        // The picker's 确定 is found by its text, since no id is used for it.
        click(withText(dialog().getWindow().getDecorView(), "确定"));
    }

    /** Submits the form and expects the check's message. */
    private static void submitShows(Activity p, String message) {
        // Only the latest toast is compared, so each refused submit must show a toast of its own.
        click(p.findViewById(R.id.tv_submit));
        assertEquals(message, ShadowToast.getTextOfLatestToast());
    }

    /** Picks photos from the album (small PNGs standing in for the gallery) and waits for their upload. */
    private void pickPhotos(Activity p, int n) throws IOException {
        // Taps add, then the album choice in the sheet that opens.
        click(p.findViewById(R.id.rfl_add_pic));
        click(withText(dialog().getWindow().getDecorView(), "从相册选择"));
        File[] photos = new File[n];
        for (int i = 0; i < n; i++) {
            photos[i] = TestServer.photo();
        }
        // Reset so the toast count starts at zero and the wait below counts only this batch's
        // toasts, one per uploaded photo.
        ShadowToast.reset();
        TestServer.pick(photos);
        TestServer.waitFor(() -> ShadowToast.shownToastCount() == n);
        assertEquals("图片上传成功", ShadowToast.getTextOfLatestToast());
        // the upload's progress dialog closes, for a later batch too
        TestServer.waitFor(() -> !dialog().isShowing());
    }
}
