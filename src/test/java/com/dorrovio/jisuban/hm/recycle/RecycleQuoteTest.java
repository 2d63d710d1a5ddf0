/*
 * Checks the quote flow for the three recycling categories, starting each one from the recycling
 * tab's tiles through tile. Photos go in through RecycleSteps.pickPhoto, which uploads each one.
 * The pick sheet then chooses type, style, model and quality, and asking for a price finishes the
 * first step and starts the matching price screen with the chosen items as an extra. The clothes
 * test then adds and deletes rows on the price screen and follows the running total: each item's
 * price is shown divided by 100, so 400 appears as 4.0.
 */
package com.dorrovio.jisuban.hm.recycle;

import static com.dorrovio.jisuban.hm.recycle.RecycleSteps.click;
import static com.dorrovio.jisuban.hm.recycle.RecycleSteps.pickPhoto;
import static com.dorrovio.jisuban.hm.recycle.RecycleSteps.row;
import static com.dorrovio.jisuban.hm.recycle.RecycleSteps.tapItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrovio.jisuban.hm.R;
import com.dorrovio.jisuban.hm.TestServer;
import com.dorrovio.jisuban.hm.fragment.replace.RecycleFirstStepActivity;
import com.dorrovio.jisuban.hm.fragment.replace.RecyclePackAgeFirstStepActivity;
import com.dorrovio.jisuban.hm.fragment.replace.RecyclePackAgePriceInfoActivity;
import com.dorrovio.jisuban.hm.fragment.replace.RecycleShoseFirstStepActivity;
import com.dorrovio.jisuban.hm.fragment.replace.RecycleShosePriceInfoActivity;
import com.dorrovio.jisuban.hm.fragment.replace.RecyclePriceInfoActivity;
import com.dorrovio.jisuban.hm.main.MainActivity;
import com.dorrovio.jisuban.hm.web.mvp.WebContentActivity;
import com.galvalio.common.bean.RecycleListBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import com.dorrovio.jisuban.hm.tab.TabManager;

/** A quote for clothes, shoes and bags from photos and the server's sub-categories. */
@RunWith(RobolectricTestRunner.class)
public class RecycleQuoteTest {

    /**
     * A fresh stub server and a logged-in user for each test, so the quota starts at 10 items.
     */
    @Before
    public void setUp() throws Exception {
        TestServer.start();
        TestServer.login("13800000001");
    }

    /**
     * Covers the clothes flow: the quota, the standard page, a first quote, then adding, deleting,
     * re-quoting and adding again on the price screen.
     */
    @Test
    public void clothesQuoteThenAddDeleteAndAddAgain() throws Exception {
        // tile(0) is the clothes tile; its first step shows the remaining quota once the server
        // answers.
        RecycleFirstStepActivity first = Robolectric.buildActivity(RecycleFirstStepActivity.class, tile(0)).setup().get();
        TextView surplus = first.findViewById(R.id.tv_surplus);
        TestServer.waitFor(() -> surplus.getText().toString().equals("10件回收权限"));

        // the standard has its own reply, which may come after the quota's
        Intent opened = TestServer.tapUntil(first.findViewById(R.id.tv_recycle_standard), first,
                next -> next.getStringExtra("standard") != null);
        // The standard page loads the server's HTML through loadDataWithBaseURL, so the check
        // reads the data Robolectric recorded.
        WebContentActivity standard = Robolectric.buildActivity(WebContentActivity.class, opened).setup().get();
        assertEquals("回收标准", ((TextView) standard.findViewById(R.id.center_title)).getText().toString());
        assertTrue(shadowOf((WebView) standard.findViewById(R.id.web_content)).getLastLoadDataWithBaseURL().data
                .contains("衣物需干净无破损"));

        // The first photo reveals the upload strip; the sheet's appearance is then waited for
        // relative to the last dialog before the second photo.
        pickPhoto(first.findViewById(R.id.tv_reclcle_pic));
        assertEquals(View.VISIBLE, first.findViewById(R.id.ll_upload_image).getVisibility());
        Dialog before = ShadowDialog.getLatestDialog();
        pickPhoto(first.findViewById(R.id.giv_two));
        TestServer.waitFor(() -> ShadowDialog.getLatestDialog() != before
                && ShadowDialog.getLatestDialog().findViewById(R.id.rv_type) != null);
        Dialog picking = ShadowDialog.getLatestDialog();
        // Choosing the first entry on all four levels makes the choice complete, before the type
        // is changed again.
        for (int level : new int[]{R.id.rv_type, R.id.rv_style, R.id.rv_model, R.id.rv_color}) {
            tapItem(picking.findViewById(level), 0);
        }
        tapItem(picking.findViewById(R.id.rv_type), 1);   // another type: its style is still to be chosen
        // The price button hides while the new type's style is still unchosen.
        assertEquals(View.GONE, picking.findViewById(R.id.tv_get_price).getVisibility());
        // Quoted against the dialog from before the second photo, so the wait skips any earlier
        // dialog.
        Dialog sheet = quote(before, 1, 1, 0, 0);     // 裤子 / 休闲裤 / 纯棉 / 九成新: 400
        TestServer.waitFor(first::isFinishing);

        // Quoting finishes the first step, and the next activity must be the clothes price screen.
        Intent next = shadowOf(first).getNextStartedActivity();
        assertEquals(RecyclePriceInfoActivity.class.getName(), next.getComponent().getClassName());
        List<RecycleListBean> items = (List<RecycleListBean>) next.getSerializableExtra("recycleListBeans");
        assertEquals("休闲裤", items.get(0).getStyle());
        // Two photos were picked, so the item carries two uploaded URLs under the server's
        // oss/huanma/ path.
        assertEquals(2, items.get(0).getResult().size());
        assertTrue(items.get(0).getResult().get(0).startsWith(System.getProperty("app.server.url") + "oss/huanma/"));

        RecyclePriceInfoActivity price = Robolectric.buildActivity(RecyclePriceInfoActivity.class, next).setup().get();
        TextView total = price.findViewById(R.id.tv_pre_price);
        // One item priced 400 shows as 4.0.
        assertEquals("4.0", total.getText().toString());
        pickPhoto(price.findViewById(R.id.ll_add));
        pickPhoto(price.findViewById(R.id.giv_two));
        // Adding a second quoted item gives 400 + 560 = 960, shown as 9.6, with two rows and 第3件
        // as the next item's label.
        quote(sheet, 0, 1, 1, 1);                  // 上衣 / 外套 / 化纤 / 七成新: 1000 * 80% * 70% = 560
        TestServer.waitFor(() -> total.getText().toString().equals("9.6"));
        RecyclerView rows = price.findViewById(R.id.rv_data);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("第3件", ((TextView) price.findViewById(R.id.tv_num)).getText().toString());

        // Deleting row 0, the 400 item, leaves 5.6 and one row.
        click(row(rows, 0).findViewById(R.id.tv_delete));
        assertEquals("5.6", total.getText().toString());
        assertEquals(1, rows.getAdapter().getItemCount());

        // tv_again on a row starts a new photo pick; the 350 quote is then added, so the total
        // becomes 560 + 350 = 910, shown as 9.1, with two rows.
        pickPhoto(row(rows, 0).findViewById(R.id.tv_again));
        pickPhoto(price.findViewById(R.id.giv_two));
        quote(sheet, 1, 0, 0, 1);                  // 裤子 / 牛仔裤 / 纯棉 / 七成新: 500 * 70% = 350
        TestServer.waitFor(() -> total.getText().toString().equals("9.1"));
        assertEquals(2, rows.getAdapter().getItemCount());

        pickPhoto(price.findViewById(R.id.ll_add));
        pickPhoto(price.findViewById(R.id.giv_two));
        // Adding 120 gives 910 + 120 = 1030, expected as 10.3.
        quote(sheet, 0, 0, 0, 2);                  // 上衣 / 短袖 / 纯棉 / 五成新: 300 * 40% = 120
        TestServer.waitFor(() -> total.getText().toString().equals("10.3"));   // summed in hundredths, not 10.299999999999999
    }

    /**
     * Shoes from tile(1) with four photos: type 0 and quality 1 are priced 480, shown as 4.8, with
     * category 1100 and four photo URLs.
     */
    @Test
    public void shoesQuoteFromFourPhotos() throws Exception {
        Intent next = photosAndSheet(RecycleShoseFirstStepActivity.class, tile(1), 4, 0, 1);   // 运动鞋 / 七成新: 800 * 60%
        assertEquals(RecycleShosePriceInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1100", next.getStringExtra("category"));
        RecycleShosePriceInfoActivity price = Robolectric.buildActivity(RecycleShosePriceInfoActivity.class, next).setup().get();
        assertEquals("4.8", ((TextView) price.findViewById(R.id.tv_pre_price)).getText().toString());
        RecycleListBean item = ((List<RecycleListBean>) next.getSerializableExtra("recycleListBeans")).get(0);
        assertEquals("运动鞋", item.getType());
        assertEquals(4, item.getResult().size());
    }

    /**
     * Bags from tile(2) with six photos: type 1 and quality 0 are priced 1200, shown as 12.0.
     */
    @Test
    public void bagsQuoteFromSixPhotos() throws Exception {
        Intent next = photosAndSheet(RecyclePackAgeFirstStepActivity.class, tile(2), 6, 1, 0);   // 手提包 / 九成新: 1200
        assertEquals(RecyclePackAgePriceInfoActivity.class.getName(), next.getComponent().getClassName());
        RecyclePackAgePriceInfoActivity price = Robolectric.buildActivity(RecyclePackAgePriceInfoActivity.class, next).setup().get();
        assertEquals("12.0", ((TextView) price.findViewById(R.id.tv_pre_price)).getText().toString());
        RecycleListBean item = ((List<RecycleListBean>) next.getSerializableExtra("recycleListBeans")).get(0);
        assertEquals("手提包", item.getType());
        assertEquals(6, item.getResult().size());
    }

    /**
     * On the shoes or bags first step: the first photo from tv_reclcle_pic, the others in the
     * placeholder slots, then type and quality in the sheet; returns the price screen's intent.
     */
    static Intent photosAndSheet(Class<? extends Activity> screen, Intent intent, int photos, int type, int quality)
            throws Exception {
        // The first photo comes from tv_reclcle_pic, and each later one fills the next slot of
        // rv_image.
        Activity first = Robolectric.buildActivity(screen, intent).setup().get();
        pickPhoto(first.findViewById(R.id.tv_reclcle_pic));
        RecyclerView slots = first.findViewById(R.id.rv_image);
        for (int i = 1; i < photos; i++) {
            int slot = i;
            // Waits until the slot list has grown to hold a slot at this index before tapping it.
            TestServer.waitFor(() -> slots.getAdapter().getItemCount() == slot + 1 || slot == photos);
            pickPhoto(row(slots, slot));
        }
        // The type and quality sheet opens after the photos; rv_color marks that it has loaded.
        TestServer.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.rv_color) != null);
        Dialog sheet = ShadowDialog.getLatestDialog();
        tapItem(sheet.findViewById(R.id.rv_type), type);
        tapItem(sheet.findViewById(R.id.rv_color), quality);
        click(sheet.findViewById(R.id.tv_get_price));
        // Asking for the price finishes this step, and the started activity is returned for the
        // caller to build.
        TestServer.waitFor(first::isFinishing);
        return shadowOf(first).getNextStartedActivity();
    }

    /** Waits for a new pick sheet after the given one, chooses type, style, model and quality, and asks for the price. */
    private static Dialog quote(Dialog previous, int type, int style, int model, int quality) {
        // Waits for a sheet other than previous that has loaded its type list, then taps one row
        // on each of the four levels.
        TestServer.waitFor(() -> ShadowDialog.getLatestDialog() != previous
                && ShadowDialog.getLatestDialog().findViewById(R.id.rv_type) != null);
        Dialog sheet = ShadowDialog.getLatestDialog();
        tapItem(sheet.findViewById(R.id.rv_type), type);
        tapItem(sheet.findViewById(R.id.rv_style), style);
        tapItem(sheet.findViewById(R.id.rv_model), model);
        tapItem(sheet.findViewById(R.id.rv_color), quality);
        click(sheet.findViewById(R.id.tv_get_price));
        // The sheet is returned so that the next quote can wait for a newer one.
        return sheet;
    }

    /** Taps the recycling tab's category tile and returns the screen it starts. */
    static Intent tile(int position) {
        // THIRD_KEY opens MainActivity on the recycling tab, whose rv_recycle_oneline rows are the
        // category tiles.
        Intent tab = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("tab_key", TabManager.THIRD_KEY);
        Activity main = Robolectric.buildActivity(MainActivity.class, tab).setup().get();
        tapItem(main.findViewById(R.id.rv_recycle_oneline), position);
        return shadowOf(main).getNextStartedActivity();
    }
}
