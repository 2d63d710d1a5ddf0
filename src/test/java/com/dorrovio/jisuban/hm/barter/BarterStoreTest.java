/*
 * Checks a seller's store screen under Robolectric against the stub server. It covers following
 * from an item's detail, reloading the reviews tab after another store was opened, the owner
 * editing the intro, and the owner hiding and answering reviews before a visitor views them. The
 * store helper builds the screen for a user id and waits until the name and follow button are
 * filled, so later reads come from the server's answer. Which controls appear depends on the
 * login: logged in as user 11 the intro edit button is shown, and as another user it is gone.
 */
package com.dorrovio.jisuban.hm.barter;

import static com.dorrovio.jisuban.hm.barter.BarterUi.*;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrovio.jisuban.hm.R;
import com.dorrovio.jisuban.hm.TestServer;
import com.dorrovio.jisuban.hm.fragment.home.YhDetailActivity;
import com.dorrovio.jisuban.hm.ui.home.UserStoreActivity;
import com.galvalio.common.CommonApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

/** A seller's store with follows, its own intro, and the store's reviews. */
@RunWith(RobolectricTestRunner.class)
public class BarterStoreTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    /**
     * Waits for both the name and the follow text, so a caller reading a count right away sees
     * loaded data and not an empty view.
     */
    private static UserStoreActivity store(int userId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserStoreActivity.class).putExtra("id", userId);
        UserStoreActivity a = Robolectric.buildActivity(UserStoreActivity.class, intent).setup().get();
        TestServer.waitFor(() -> text(a, R.id.tv_name).length() > 0 && text(a, R.id.tv_attention).length() > 0);
        return a;
    }

    @Test
    public void visitAStoreFromAnItemAndFollowIt() {
        TestServer.login("13800000001");
        // The store is reached the way a buyer reaches it, from item 701's avatar (civ_header),
        // with seller id 11 in the intent.
        Intent item = new Intent(RuntimeEnvironment.getApplication(), YhDetailActivity.class).putExtra("id", 701).putExtra("userId", 11);
        YhDetailActivity detail = Robolectric.buildActivity(YhDetailActivity.class, item).setup().get();
        click(detail.findViewById(R.id.civ_header));
        UserStoreActivity a = next(detail);
        TestServer.waitFor(() -> text(a, R.id.tv_name).equals("闲置小铺") && text(a, R.id.tv_attention).equals("关注"));
        assertEquals("只卖自用闲置", text(a, R.id.tv_remark));
        assertEquals("好评数率100%｜评价2", text(a, R.id.tv_comment));
        // A visitor gets no intro edit button.
        assertEquals(View.GONE, a.findViewById(R.id.iv_edit_remark).getVisibility());
        RecyclerView goods = page(a.getWindow().getDecorView(), 0).findViewById(R.id.rv_order);
        TestServer.waitFor(() -> count(goods) == 2);

        click(a.findViewById(R.id.tv_attention));
        TestServer.waitFor(() -> text(a, R.id.tv_attention).equals("已关注"));
        // A second store(11) reads the follower count from the server again: 1 after following,
        // then 0 after unfollowing.
        assertEquals("1", text(store(11), R.id.tv_attention_num));

        // Unfollowing asks through the confirm pop-up, which following did not.
        click(a.findViewById(R.id.tv_attention));
        assertEquals("你将错过店铺最新福利活动信息，确定该操作吗？", confirmPop());
        TestServer.waitFor(() -> text(a, R.id.tv_attention).equals("关注"));
        assertEquals("0", text(store(11), R.id.tv_attention_num));
    }

    @Test
    public void backFromAnotherStoreTheReviewsAreStillThisStores() {
        TestServer.login("13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserStoreActivity.class).putExtra("id", 11);
        // Kept as a controller so this same screen can be paused and resumed after another store
        // has opened.
        ActivityController<UserStoreActivity> first = Robolectric.buildActivity(UserStoreActivity.class, intent).setup();
        TextView num = tab(first.get().getWindow().getDecorView(), 1).findViewById(R.id.tv_comment_num);
        TestServer.waitFor(() -> num.getText().toString().equals("全部评论2"));
        // Store 12 opens in between and the count is then blanked, so the text after resume must
        // come from a reload, and 全部评论2 shows it was reloaded for store 11.
        store(12);
        num.setText("");
        first.pause().resume();
        TestServer.waitFor(() -> num.length() > 0);
        assertEquals("全部评论2", num.getText().toString());
    }

    @Test
    public void theOwnerEditsTheStoreIntro() {
        TestServer.login("13900000011");
        UserStoreActivity a = store(11);
        assertEquals(View.VISIBLE, a.findViewById(R.id.iv_edit_remark).getVisibility());
        click(a.findViewById(R.id.iv_edit_remark));
        Dialog edit = dialog();
        EditText intro = edit.findViewById(R.id.et_remark);
        click(edit.findViewById(R.id.tv_submit));
        assertEquals("店铺介绍不能为空", ShadowToast.getTextOfLatestToast());

        // 51 characters is one past the limit: the toast fires while typing, and the submit is
        // refused with the same message, leaving the intro unchanged.
        type(intro, "闲".repeat(51));
        assertEquals("您已达到字数上线", ShadowToast.getTextOfLatestToast());
        // Reset so the wait below sees the toast raised by the submit, not the one from typing.
        ShadowToast.reset();
        click(edit.findViewById(R.id.tv_submit));
        TestServer.waitFor(() -> "您已达到字数上线".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("只卖自用闲置", text(a, R.id.tv_remark));

        // Reopening gives a fresh dialog, and a valid intro replaces tv_remark once the server
        // saves it.
        click(a.findViewById(R.id.iv_edit_remark));
        Dialog again = dialog();
        type(again.findViewById(R.id.et_remark), "周末发货");
        click(again.findViewById(R.id.tv_submit));
        TestServer.waitFor(() -> text(a, R.id.tv_remark).equals("周末发货"));
    }

    @Test
    public void theOwnerHidesAndRepliesToReviews() {
        TestServer.login("13900000011");
        UserStoreActivity a = store(11);
        // Tab 1 holds the reviews, and row 0's tv_xianshi reads 隐藏 while that review is shown.
        View page = tab(a.getWindow().getDecorView(), 1);
        RecyclerView reviews = page.findViewById(R.id.rv_order);
        TestServer.waitFor(() -> count(reviews) == 2);
        assertEquals("书有点旧", text(reviews, 0, R.id.tv_title));
        assertEquals("隐藏", text(reviews, 0, R.id.tv_xianshi));

        // The toggle confirms through the pop-up and then reads 显示, meaning the review is now
        // hidden.
        click(row(reviews, 0).findViewById(R.id.tv_xianshi));
        assertEquals("您确定要设置该条评论吗？", confirmPop());
        assertEquals("显示", text(reviews, 0, R.id.tv_xianshi));

        click(row(reviews, 1).findViewById(R.id.tv_reply));
        Dialog reply = dialog();
        click(reply.findViewById(R.id.tv_submit));
        assertEquals("卖家评论不能为空", ShadowToast.getTextOfLatestToast());
        type(reply.findViewById(R.id.et_remark), "谢谢支持");
        click(reply.findViewById(R.id.tv_submit));
        // A saved reply adds one row under the review and hides its reply button.
        TestServer.waitFor(() -> count(row(reviews, 1).findViewById(R.id.rv_two_comment)) == 1);
        assertEquals(View.GONE, row(reviews, 1).findViewById(R.id.tv_reply).getVisibility());

        // once the hide is on the server (its reply shows nothing), a visitor sees only the review left shown, with the reply
        TestServer.waitFor(() -> CommonApplication.getDataManager().repository.getUserAppraiseList(new HashMap<>())
                .blockingFirst().getResult().getList().get(0).getIsShow() == 0);
        TestServer.login("13800000001");
        Activity visit = store(11);
        RecyclerView shown = tab(visit.getWindow().getDecorView(), 1).findViewById(R.id.rv_order);
        TestServer.waitFor(() -> count(shown) == 1);
        assertEquals("东西很好，发货快", text(shown, 0, R.id.tv_title));
        RecyclerView replies = row(shown, 0).findViewById(R.id.rv_two_comment);
        assertEquals("谢谢支持", text(replies, 0, R.id.tv_comment));
    }
}
