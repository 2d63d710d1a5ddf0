/*
 * Tests the energy screens: balls, sign-in, tasks, exchanging energy for points, sport data and
 * the points history. setUp keeps the StubServer handle and the repository, so a test can edit the
 * server's JSON data and do server-side steps directly. Those steps are completing a task,
 * collecting balls and exchanging energy. A test first sets up server state this way, then opens
 * EngerActivity or a detail screen, waits for the asynchronous loads and checks the text shown.
 * Where it matters, the test reads the value back through the repository to confirm the server
 * changed too.
 */
package com.dorrovio.jisuban.hm.energy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrovio.jisuban.hm.R;
import com.dorrovio.jisuban.hm.TestServer;
import com.dorrovio.jisuban.hm.fragment.mine.MyPublishActivity;
import com.dorrovio.jisuban.hm.ui.home.EnergyDetailActivity;
import com.dorrovio.jisuban.hm.ui.home.EnergyGetRecFragment;
import com.dorrovio.jisuban.hm.ui.home.EnergyUseRecFragment;
import com.dorrovio.jisuban.hm.ui.home.EngerActivity;
import com.dorrovio.jisuban.hm.ui.home.SportDataActivity;
import com.dorrovio.jisuban.hm.ui.mine.ScoreDetailListActivity;

import com.galvalio.common.CommonApplication;
import com.galvalio.common.bean.EnergyListBean;
import com.galvalio.common.di.http.repository.ManageRepository;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import stubserver.StubServer;

/** Energy balls, daily sign-in, tasks, energy → points, sport data and the points history. */
@RunWith(RobolectricTestRunner.class)
public class EnergyTest {
    /**
     * Lets a test edit the server's data, such as task limits or the exchange value, between
     * requests.
     */
    private StubServer server;
    private ManageRepository repository;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        TestServer.login("13900005678");
        // The repository is fetched after login, for the direct server calls that the helpers and
        // assertions make.
        repository = CommonApplication.getDataManager().repository;
    }

    /** A ball toasts 收取了Ng能量 and adds N to the total; the page's last ball loads the next page. */
    @Test
    public void collectingABallAddsItsEnergy() {
        EngerActivity enger = open().get();
        ViewGroup tree = enger.findViewById(R.id.custom_view);
        // A new account starts with one ball on screen and a total of 0g.
        TestServer.waitFor(() -> tree.getChildCount() == 1 && text(enger, R.id.tv_info).equals("0g"));
        // Meanwhile nine reward videos grow nine more balls on the server, past the first page of eight.
        tasks(server).getAsJsonArray("daysTask").get(3).getAsJsonObject().addProperty("dailyTaskNumber", 9);
        // Task 5 is completed nine times through the repository, which is what closing the reward
        // video does.
        for (int i = 0; i < 9; i++) complete(5);

        // The first ball is worth 50g, which the toast and the total both reflect.
        click(tree.getChildAt(0));
        assertEquals("收取了50g能量", ShadowToast.getTextOfLatestToast());
        TestServer.waitFor(() -> text(enger, R.id.tv_info).equals("50g") && tree.getChildCount() > 0);
        // The server's energy value matches the total on screen.
        assertEquals(50, repository.energyInfo().blockingFirst().getResult().getPointValue());
        // The first ball now shows 20g, one of the balls grown by the video completions, so the
        // ball view reloaded after the collection.
        assertEquals("20g", ((TextView) ((ViewGroup) tree.getChildAt(0)).getChildAt(0)).getText().toString());
    }

    /** Signing in adds a day and reads 已签到; the server refuses a second sign-in the same day. */
    @Test
    public void signingInTwiceTheSameDayIsRefused() {
        EngerActivity enger = open().get();
        // A new account shows 0 days and a sign button that is still active.
        TestServer.waitFor(() -> text(enger, R.id.tv_sign_num).equals("已签到0天") && text(enger, R.id.tv_sign).equals("签到"));
        click(enger.findViewById(R.id.tv_sign));
        TestServer.waitFor(() -> text(enger, R.id.tv_sign_num).equals("已签到1天"));
        assertEquals("签到成功", ShadowToast.getTextOfLatestToast());
        assertEquals("已签到", text(enger, R.id.tv_sign));
        ViewGroup tree = enger.findViewById(R.id.custom_view);
        // Signing in also adds a ball, so the starting ball plus that one makes two children.
        TestServer.waitFor(() -> tree.getChildCount() == 2);

        click(enger.findViewById(R.id.tv_sign));
        // The refusal comes from the server's reply, so the test waits for the toast rather than
        // reading it at once.
        TestServer.waitFor(() -> "今日已签到".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The three task tabs; the reward video credits its energy; a task that opens a screen opens it. */
    @Test
    public void tasksListRunTheVideoAndOpenScreens() {
        ActivityController<EngerActivity> controller = open();
        EngerActivity enger = controller.get();
        RecyclerView list = enger.findViewById(R.id.rv_task);
        // Five daily tasks load first. The tab switches below are checked without waiting, leaving
        // 1 live task and 2 new-user tasks.
        TestServer.waitFor(() -> list.getAdapter().getItemCount() == 5);
        click(enger.findViewById(R.id.tv_liveTask));
        assertEquals(1, list.getAdapter().getItemCount());
        click(enger.findViewById(R.id.tv_newTask));
        assertEquals(2, list.getAdapter().getItemCount());
        click(enger.findViewById(R.id.tv_dayTask));
        layout(list);
        // Row 1 of the daily tab is the video task, at 0 of 5 watched.
        assertEquals("观看视频(0/5)", text(row(list, 1), R.id.tv_title));

        click(row(list, 1).findViewById(R.id.tv_btn));
        // the video's close sends complete in the background; the user comes back to the screen after it landed
        Map<String, Object> page = new HashMap<>();
        page.put("pageNum", 1);
        page.put("pageSize", 8);
        // Page 1 holds 8 balls. Two balls, the starting one plus the video's, show that the
        // completion reached the server.
        TestServer.waitFor(() -> repository.energyList(page).blockingFirst().getResult().getList().size() == 2);
        // A pause and resume stand for the user coming back to the screen, which is when the task
        // count and the balls are expected to refresh.
        controller.pause().resume();
        TestServer.waitFor(() -> {
            layout(list);
            return text(row(list, 1), R.id.tv_title).equals("观看视频(1/5)")
                    && ((ViewGroup) enger.findViewById(R.id.custom_view)).getChildCount() == 2;
        });

        // Row 3's task opens another screen instead of playing a video.
        click(row(list, 3).findViewById(R.id.tv_btn));
        assertEquals(MyPublishActivity.class.getName(), shadowOf(enger).getNextStartedActivity().getComponent().getClassName());
    }

    /** The video task again: after a video closes the next one loads, so a second tap plays and credits it too. */
    @Test
    public void theVideoTaskCanBeWatchedAgain() {
        EngerActivity enger = open().get();
        RecyclerView list = enger.findViewById(R.id.rv_task);
        TestServer.waitFor(() -> list.getAdapter().getItemCount() == 5);
        layout(list);
        Map<String, Object> page = new HashMap<>();
        page.put("pageNum", 1);
        page.put("pageSize", 8);
        click(row(list, 1).findViewById(R.id.tv_btn));
        // The ball count going to 2 after the first tap and to 3 after the second shows that both
        // videos were credited without reopening the screen.
        TestServer.waitFor(() -> repository.energyList(page).blockingFirst().getResult().getList().size() == 2);
        click(row(list, 1).findViewById(R.id.tv_btn));
        TestServer.waitFor(() -> repository.energyList(page).blockingFirst().getResult().getList().size() == 3);
    }

    /** Points typed convert at the server's rate, capped at the balance; both history tabs list the records. */
    @Test
    public void energyConvertsToPoints() {
        // Three video completions plus collecting everything add up to 110g: 50 from the starting
        // ball and 20 from each of the three video balls.
        complete(5);
        complete(5);
        complete(5);
        collectAll();
        EngerActivity enger = open().get();
        click(enger.findViewById(R.id.rl_energy_detail));
        EnergyDetailActivity detail = next(enger, EnergyDetailActivity.class);
        TestServer.waitFor(() -> text(detail, R.id.tv_energy_data).equals("110g"));

        click(detail.findViewById(R.id.tv_convert));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("提示：100g能量值兑换1积分", ((TextView) dialog.findViewById(R.id.tv_tips)).getText().toString());
        ((EditText) dialog.findViewById(R.id.et_score)).setText("3");
        // Typing 3 is cut down to 1, because 110g covers only one point at 100g per point. The
        // energy field shows the 100g that point costs.
        assertEquals("1", ((EditText) dialog.findViewById(R.id.et_score)).getText().toString());
        assertEquals("100", ((TextView) dialog.findViewById(R.id.tv_energy)).getText().toString());
        click(dialog.findViewById(R.id.tv_convert));
        // 110g minus 100g leaves 10g.
        TestServer.waitFor(() -> text(detail, R.id.tv_energy_data).equals("10g"));
        assertEquals("积分兑换成功", ShadowToast.getTextOfLatestToast());
        // The balance counts hundredths of a point, so 10100 is the 100 new-user points plus the 1
        // just exchanged.
        assertEquals(10100, repository.UserInfo().blockingFirst().getResult().getIntegralBalance());

        RecyclerView got = tab(detail, EnergyGetRecFragment.class).findViewById(R.id.rv_order);
        // There are four earning records, one for each collected ball.
        TestServer.waitFor(() -> got.getAdapter().getItemCount() == 4);
        ((androidx.viewpager.widget.ViewPager) detail.findViewById(R.id.vp_order)).setCurrentItem(1);
        RecyclerView used = tab(detail, EnergyUseRecFragment.class).findViewById(R.id.rv_order);
        // The spending tab, shown after the pager moves to item 1, lists the single exchange of
        // 100g.
        TestServer.waitFor(() -> used.getAdapter().getItemCount() == 1);
        layout(used);
        assertEquals("兑换积分", text(row(used, 0), R.id.tv_title));
        assertEquals("100", text(row(used, 0), R.id.tv_num));
    }

    /** The exchange's check: no points typed, or 0, is refused before any request. */
    @Test
    public void convertingNothingIsRefused() {
        // Only the starting ball exists here, so the total is 50g.
        collectAll();
        EnergyDetailActivity detail = Robolectric.buildActivity(EnergyDetailActivity.class).setup().get();
        TestServer.waitFor(() -> text(detail, R.id.tv_energy_data).equals("50g"));
        click(detail.findViewById(R.id.tv_convert));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        click(dialog.findViewById(R.id.tv_convert));
        assertEquals("请输入积分", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.et_score)).setText("0");
        // The first refusal's toast is cleared, so the second assertion needs a new toast.
        ShadowToast.reset();
        click(dialog.findViewById(R.id.tv_convert));
        assertEquals("请输入积分", ShadowToast.getTextOfLatestToast());
        // The energy is still 50, which shows that no exchange reached the server.
        assertEquals(50, repository.energyInfo().blockingFirst().getResult().getPointValue());
    }

    /** The sport data list. */
    @Test
    public void sportDataIsListed() {
        // A second login switches to an account that has sport data on the server.
        TestServer.login("13900000011");
        EngerActivity enger = open().get();
        click(enger.findViewById(R.id.tv_sport_data));
        SportDataActivity sport = next(enger, SportDataActivity.class);
        RecyclerView list = sport.findViewById(R.id.rv_list);
        TestServer.waitFor(() -> list.getAdapter().getItemCount() == 2);
        layout(list);
        assertEquals("8426", text(row(list, 0), R.id.tv_sport));
    }

    /** The points just earned and spent, twenty a page, the rest on load-more. */
    @Test
    public void pointsHistoryLoadsMore() throws Exception {
        collectAll();
        // The server's energy "value" is set to 1 before the exchanges, so twenty one-point
        // exchanges can follow the 50g collected.
        server.data().getAsJsonObject("energy").addProperty("value", 1);
        // Twenty exchanges plus the new-user reward make 21 history records.
        for (int i = 0; i < 20; i++) {
            Map<String, Object> map = new HashMap<>();
            map.put("amount", 1);
            repository.exchangePoint(map).blockingFirst();
        }
        ScoreDetailListActivity history = Robolectric.buildActivity(ScoreDetailListActivity.class).setup().get();
        RecyclerView list = history.findViewById(R.id.rv_list);
        // The first page holds 20 rows, the newest first, so row 0 is an exchange.
        TestServer.waitFor(() -> list.getAdapter().getItemCount() == 20);
        layout(list);
        assertEquals("能量兑换", text(row(list, 0), R.id.tv_title));
        assertEquals("1积分", text(row(list, 0), R.id.tv_num));

        // A pull up past the end: the refresh layout's footer loads the next page.
        SmartRefreshLayout refresh = history.findViewById(R.id.refresh);
        refresh.autoLoadMore();
        TestServer.waitFor(() -> list.getAdapter().getItemCount() == 21);
        layout(list);
        // The 21st record, and the oldest, is the 100-point new-user reward.
        assertEquals("新用户奖励", text(row(list, 20), R.id.tv_title));
        assertEquals("100积分", text(row(list, 20), R.id.tv_num));
    }

    // ---- helpers ----

    private static ActivityController<EngerActivity> open() {
        // Returns the controller rather than the activity, so a test can pause and resume the
        // screen.
        return Robolectric.buildActivity(EngerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EngerActivity.class)).setup();
    }

    private static JsonObject tasks(StubServer server) {
        // Returns the object inside the server's data itself, which a test edits to change later
        // task responses.
        return server.data().getAsJsonObject("energy").getAsJsonObject("tasks");
    }

    /** Completes a task as the reward video's close does. */
    private void complete(int taskId) {
        // blockingFirst waits for the reply, so the task counts as done before the next step.
        Map<String, Object> map = new HashMap<>();
        map.put("taskId", taskId);
        repository.complete(map).blockingFirst();
    }

    /** Collects every ball, as tapping them does. */
    private void collectAll() {
        // Only page 1, with 8 balls, is read, so any balls beyond eight stay uncollected.
        Map<String, Object> page = new HashMap<>();
        page.put("pageNum", 1);
        page.put("pageSize", 8);
        for (EnergyListBean.ResultDTO.ListDTO ball : repository.energyList(page).blockingFirst().getResult().getList()) {
            Map<String, Object> map = new HashMap<>();
            map.put("id", ball.getId());
            repository.receivePoint(map).blockingFirst();
        }
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent from the queue. The target class is checked
        // before the screen is built from that same intent.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static View tab(EnergyDetailActivity detail, Class<? extends Fragment> type) {
        // Returns the view of the first attached fragment of the given type, and fails the test if
        // no such tab is attached.
        for (Fragment f : detail.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return f.getView();
        throw new AssertionError("no tab " + type.getSimpleName());
    }

    private static View row(RecyclerView list, int position) {
        // Returns the row view, which is only reachable after layout. A row that is not laid out
        // has no holder and causes a NullPointerException here.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** A tap, a second after the last one (the screens drop taps closer than half a second). */
    private static void click(View v) {
        TestServer.tap(v);
    }

    private static void layout(RecyclerView list) {
        // The height here can reach 5000, so a 21-row list has holders all the way down to row 20.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
    }
}
