/*
 * Opens screens and popups that no other screen starts, each straight from its own host.
 * Activities are built with Robolectric, fragments are committed into MainActivity's content
 * frame, and popups are constructed directly, all against a stub server with a logged-in number.
 * The tests cover the old home fragment's feed and its way to the more and publish screens, and
 * the price dialog shared by publish and modify. That dialog refuses a confirmation made before
 * its price conversion answers. They also cover a picture deleted while uploading, the tag
 * picker's limit, and popups shown in their host. Small helpers space taps, read dialog text, lay
 * out list rows and fetch the latest popup.
 */
package com.dorrovio.jisuban.hm.home;

import static com.dorrovio.jisuban.hm.barter.BarterUi.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dorrovio.jisuban.hm.R;
import com.dorrovio.jisuban.hm.TestServer;
import com.dorrovio.jisuban.hm.fragment.home.HomeFragment;
import com.dorrovio.jisuban.hm.fragment.mine.ModifyPublishActivity;
import com.dorrovio.jisuban.hm.fragment.home.YhMoreActivity;
import com.dorrovio.jisuban.hm.fragment.home.YhPublishActivity;
import com.dorrovio.jisuban.hm.fragment.second.SecondFragment;
import com.dorrovio.jisuban.hm.login.EditInfoActivity;
import com.dorrovio.jisuban.hm.login.SelectLableActivity;
import com.dorrovio.jisuban.hm.main.MainActivity;
import com.dorrovio.jisuban.hm.manager.AccountManger;
import com.dorrovio.jisuban.hm.pop.CamareDialog;
import com.dorrovio.jisuban.hm.pop.SquareFollowPop;
import com.dorrovio.jisuban.hm.pop.SquareMorePop;
import com.dorrovio.jisuban.hm.pop.SquareSharePop;
import com.galvalio.common.bean.response.UserInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;


/** The template's screens that nothing starts, each from its own starter or host. */
@RunWith(RobolectricTestRunner.class)
public class LeftoverScreensTest {

    /**
     * Each test gets a fresh server and the login of 13900000036; the modify test logs a second
     * number in on top of it.
     */
    @Before
    public void setUp() throws Exception {
        TestServer.start();
        TestServer.login("13900000036");
    }

    /** A person's tap, a moment after the last one (the app drops taps less than 500 ms apart). */
    private static void tap(View view) {
        TestServer.tap(view);
    }

    /**
     * The null and adapter checks let waitFor poll this before the fragment has inflated or bound
     * its lists; only a list with at least one row counts as filled.
     */
    private static boolean filled(View list) {
        return list != null && ((RecyclerView) list).getAdapter() != null && ((RecyclerView) list).getAdapter().getItemCount() > 0;
    }

    @Test
    public void oldHomeShowsTheFeedAndLeadsToBarterMoreAndPublish() {
        // MainActivity is built without a start intent, and commitNow puts HomeFragment in place
        // synchronously, so its views can be looked up at once.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, new HomeFragment()).commitNow();
        // The shop list and the barter list fill from separate replies, so both are awaited.
        TestServer.waitFor(() -> filled(main.findViewById(R.id.rv_shop)) && filled(main.findViewById(R.id.rv_yh)));
        // 推荐 comes first, then the server's classifications
        assertEquals(4, ((ViewPager) main.findViewById(R.id.vp_order)).getAdapter().getCount());

        // Each next screen is built from the intent its predecessor's shadow recorded, which also
        // proves the tap started it.
        tap(main.findViewById(R.id.view_more));
        YhMoreActivity more = Robolectric.buildActivity(YhMoreActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        tap(more.findViewById(R.id.iv_publish));
        YhPublishActivity publish = Robolectric.buildActivity(YhPublishActivity.class, shadowOf(more).getNextStartedActivity()).setup().get();
        assertEquals("发闲置", ((TextView) publish.findViewById(R.id.center_title)).getText().toString());
    }

    @Test
    public void yhPublishPricesTheTypedDecimalOnlyOnceConvertedAtTheChosenLevel() {
        YhPublishActivity publish = Robolectric.buildActivity(YhPublishActivity.class).setup().get();
        tap(publish.findViewById(R.id.tv_store_name));
        Dialog price = ShadowDialog.getLatestDialog();
        // Choosing a level starts a conversion of the still empty price; its 0.0 answer is awaited
        // so it cannot be mistaken later for the typed price's answer.
        tap(price.findViewById(R.id.ll_two));
        // the level's own conversion (of an empty price) comes back before the price is typed
        TestServer.waitFor(() -> shown(price, R.id.tv_service_price).equals("0.0"));
        ((TextView) price.findViewById(R.id.tv_inventory)).setText("3");
        // confirmed at once, before the main looper can take the conversion's answer: refused
        ((TextView) price.findViewById(R.id.tv_total_price)).setText("12.5");
        // performClick fires at once, without TestServer.tap, so the click lands while the
        // conversion of 12.5 is still pending.
        price.findViewById(R.id.tv_sure).performClick();
        // The summary stays empty, which shows the early confirmation was refused.
        assertEquals("", ((TextView) publish.findViewById(R.id.tv_store_name)).getText().toString());
        // 12.5 at 2折现金: 10 points, commission 0.62
        TestServer.waitFor(() -> !shown(price, R.id.tv_score_price).isEmpty());
        // At this level the cash part is a fifth of the price, as the 50 case below shows (10
        // cash, 40 points); 12.5 therefore leaves 10 points.
        assertEquals("10", shown(price, R.id.tv_score_price));
        assertEquals("0.62", shown(price, R.id.tv_service_price));

        // 50 at 2折现金 is 10 cash + 40 points; 全积分 converts it again, to 50 points
        ((TextView) price.findViewById(R.id.tv_total_price)).setText("50");
        // Typing a new price alone starts a new conversion; 40 is its answer for 50.
        TestServer.waitFor(() -> shown(price, R.id.tv_score_price).equals("40"));
        tap(price.findViewById(R.id.ll_all));
        // 全积分 puts the whole price into points, so cash goes to 0 and points to 50.
        TestServer.waitFor(() -> shown(price, R.id.tv_cash_price).equals("0"));
        assertEquals("50", shown(price, R.id.tv_score_price));
        tap(price.findViewById(R.id.tv_sure));
        // The summary combines the confirmed cash, the points and the stock of 3 typed earlier.
        assertEquals("¥ 0+50积分，库存：3", ((TextView) publish.findViewById(R.id.tv_store_name)).getText().toString());
    }

    @Test
    public void modifyPublishTakesAPriceOnlyOnceConverted() {
        // This login replaces the setUp user before the screen loads listing 702.
        TestServer.login("13900000011");
        ModifyPublishActivity modify = Robolectric.buildActivity(ModifyPublishActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ModifyPublishActivity.class).putExtra("dataId", "702")).setup().get();
        TextView summary = modify.findViewById(R.id.tv_store_name);
        // The listing's summary arrives asynchronously; it is kept so the refused confirmation can
        // be shown to leave it unchanged.
        TestServer.waitFor(() -> summary.getText().length() > 0);
        String loaded = summary.getText().toString();
        tap(summary);
        // No level is tapped, so the price is converted at the listing's own level.
        Dialog price = ShadowDialog.getLatestDialog();
        ((TextView) price.findViewById(R.id.tv_inventory)).setText("3");
        // confirmed at once, before the main looper can take the conversion's answer: refused
        ((TextView) price.findViewById(R.id.tv_total_price)).setText("12.5");
        price.findViewById(R.id.tv_sure).performClick();
        assertEquals(loaded, summary.getText().toString());
        TestServer.waitFor(() -> !shown(price, R.id.tv_score_price).isEmpty());
        tap(price.findViewById(R.id.tv_sure));
        // 12.5 at the listing's 2折现金
        assertEquals("¥ 2+10积分，库存：3", summary.getText().toString());
    }

    @Test
    public void yhPublishSendsNoPictureDeletedWhileItUploads() throws IOException {
        // Granting storage read access up front lets the gallery choice go ahead without a
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        YhPublishActivity publish = Robolectric.buildActivity(YhPublishActivity.class).setup().get();
        // The dialog showing before the category tap is recorded, so the wait can tell when the
        // category dialog replaces it.
        Dialog none = ShadowDialog.getLatestDialog();
        tap(publish.findViewById(R.id.ll_shop_category));
        TestServer.waitFor(() -> ShadowDialog.getLatestDialog() != none);
        // row lays the list out first, because a row's view holder exists only once the list has
        // been laid out.
        tap(row(ShadowDialog.getLatestDialog().findViewById(R.id.rv_cate), 0));
        ((TextView) publish.findViewById(R.id.et_shop_name)).setText("旧台灯");
        ((TextView) publish.findViewById(R.id.et_shop_des)).setText("能用，灯泡新换");
        tap(publish.findViewById(R.id.rfl_add_pic));
        tap(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册选择"));
        // Picking two photos starts their uploads behind a progress dialog.
        TestServer.pick(TestServer.photo(), TestServer.photo());
        Dialog progress = ShadowDialog.getLatestDialog();
        // the first picture is deleted at once, before its upload has started
        row(publish.findViewById(R.id.rcv_feedback_picture), 0).findViewById(R.id.img_publish_delete).performClick();
        // The progress dialog closing marks the end of the remaining upload.
        TestServer.waitFor(() -> !progress.isShowing());
        tap(publish.findViewById(R.id.tv_submit));
        // Two pictures were picked, yet submit still asks for two, so the deleted one is not
        // counted.
        assertEquals("至少添加两张图片", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void editInfoGoesOnToTagsWhichAllowTenAndLeadToMain() {
        EditInfoActivity edit = Robolectric.buildActivity(EditInfoActivity.class).setup().get();
        // EditInfoActivity starts the tag screen as soon as it is set up, without any tap.
        Intent next = shadowOf(edit).getNextStartedActivity();
        assertEquals(SelectLableActivity.class.getName(), next.getComponent().getClassName());
        SelectLableActivity tags = Robolectric.buildActivity(SelectLableActivity.class, next).setup().get();
        RecyclerView list = tags.findViewById(R.id.re_label);
        // Eleven rows are tapped, one more than the limit, so the last tap is refused with a
        // toast.
        for (int i = 0; i < 11; i++) {
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            tap(row.itemView);
        }
        assertEquals("最多选择10个标签", ShadowToast.getTextOfLatestToast());
        TextView done = tags.findViewById(R.id.tv_select);
        // The button's count stays at 10 after the refused eleventh tap.
        assertEquals("我选好了10", done.getText().toString());
        tap(done);
        assertEquals(MainActivity.class.getName(), shadowOf(tags).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void secondFragmentAndThePopsOpenInTheirHost() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // SecondFragment is committed into MainActivity's content frame synchronously, and its
        // view must then be on screen.
        main.getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, new SecondFragment()).commitNow();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.content_frame).getView().isShown());

        // Each popup is shown on the host activity; assertShown checks the latest popup window
        // Robolectric recorded.
        new SquareMorePop(main).show();
        assertShown();
        new SquareSharePop(main).show(1);
        assertShown();
        CamareDialog camera = new CamareDialog(main);
        // The text set before show is what tv_content displays.
        camera.setTextDismiss("需要相机权限");
        camera.show();
        assertEquals("需要相机权限", ((TextView) latest().getContentView().findViewById(R.id.tv_content)).getText().toString());
        // the follow menu reads the template's saved profile: another user's post offers 关注
        UserInfo.UserVoDTO me = new UserInfo.UserVoDTO();
        me.setId("36");
        // The profile's user is set to id 36 in the AccountManger instance that SquareFollowPop
        // reads from.
        AccountManger.getInstance().getUserInfo().setUserVo(me);
        new SquareFollowPop(main).show(main.findViewById(R.id.content_frame), "11", "1", "0");
        assertEquals("关注", ((TextView) latest().getContentView().findViewById(R.id.tv_follow)).getText().toString());
    }

    private static String shown(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** The row view at the position, laid out on a tall screen. */
    private static View row(RecyclerView rv, int position) {
        // A 6000 px tall layout lets rows beyond the first screenful get view holders, because
        // findViewHolderForAdapterPosition gives null for rows not laid out.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 6000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static PopupWindow latest() {
        // Robolectric's shadow application records the most recently shown PopupWindow.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static void assertShown() {
        assertTrue(latest().isShowing());
    }
}
