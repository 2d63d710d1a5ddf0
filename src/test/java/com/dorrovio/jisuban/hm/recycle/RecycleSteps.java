package com.dorrovio.jisuban.hm.recycle;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrovio.jisuban.hm.TestServer;
import com.galvalio.common.CommonApplication;
import com.galvalio.common.bean.RecycleOrderListBean;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** What a user does on the recycling screens, shared by the recycling tests. */
final class RecycleSteps {
    private static long lastPick;

    private RecycleSteps() {
    }

    /** A tap a second after the last one, past the screens' double-tap guard. */
    static void click(View view) {
        TestServer.tap(view);
    }

    /** Picks a small PNG the test writes, as the gallery hands a photo over (see pickFile). */
    static void pickPhoto(View trigger) throws IOException, InterruptedException {
        pickFile(trigger, TestServer.photo());
    }

    /**
     * Taps the view, picks "从相册选择" in the photo dialog, hands the file back as the gallery's
     * pick and waits until the upload's progress dialog is gone.
     */
    static void pickFile(View trigger, File file) throws InterruptedException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        click(trigger);
        Dialog picker = ShadowDialog.getLatestDialog();
        // The picker library ignores a second opening within 0.8 s of real time; a user is slower.
        Thread.sleep(Math.max(0, lastPick + 900 - System.currentTimeMillis()));
        click(findText(picker.getWindow().getDecorView(), "从相册选择"));
        lastPick = System.currentTimeMillis();
        TestServer.pick(file);
        Dialog uploading = ShadowDialog.getLatestDialog();
        TestServer.waitFor(() -> !uploading.isShowing());
        // The upload's callback posts its view changes right after closing the progress dialog.
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the row of the list and taps it. */
    static void tapItem(RecyclerView list, int position) {
        click(row(list, position));
    }

    /** The row's view, once the list has it and is scrolled to it (a layout pass waits for the next frame). */
    static View row(RecyclerView list, int position) {
        TestServer.waitFor(() -> {
            if (list.getAdapter() != null && list.getAdapter().getItemCount() > position) list.scrollToPosition(position);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return list.getAdapter() != null && list.getAdapter().getItemCount() > position
                    && list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static View findText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The user's recycling orders as the server has them (newest first), read through the app's repository. */
    static List<RecycleOrderListBean.ResultDTO.ListDTO> myOrders() {
        Map<String, Object> query = new HashMap<>();
        query.put("pageNum", 1);
        query.put("pageSize", 20);
        query.put("param", new HashMap<>());
        return CommonApplication.getDataManager().repository.getMeRecycle(query).blockingFirst().getResult().getList();
    }

    /**
     * Books one pair of shoes (运动鞋 / 七成新, 4.8 points) at the store through the app's repository,
     * as the confirm screen sends it; returns the new order's id.
     */
    static int bookShoes(String storeId) {
        Map<String, Object> item = new HashMap<>();
        item.put("dealCategoryId", 4012);
        item.put("id", "");
        item.put("imgUrl", Collections.singletonList(System.getProperty("app.server.url") + "img/shoes.png"));
        item.put("price", 4.8);
        item.put("subCategoryId", "2004,0,0,4012");
        item.put("title", "回收：运动鞋-null-null-七成新-4.8积分");
        item.put("typeCategory", "1100");
        Map<String, Object> order = new HashMap<>();
        order.put("operationId", "");
        order.put("category", 1100);
        order.put("storeId", storeId);
        order.put("registrationId", "");
        order.put("list", Collections.singletonList(item));
        CommonApplication.getDataManager().repository.Submit(order).blockingFirst();
        return myOrders().get(0).getId();
    }
}
