package com.dorrovio.jisuban.hm.recycle;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrovio.jisuban.hm.TestServer;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.Collections;

/** What a user does on the recycling screens, shared by the recycling tests. */
final class RecycleSteps {
    private static int photos;
    private static long lastPick;

    private RecycleSteps() {
    }

    /** A tap a second after the last one, past the screens' double-tap guard. */
    static void click(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
    }

    /**
     * Taps the view, picks "从相册选择" in the photo dialog, hands the gallery's pick (a PNG the test
     * writes) back and waits until the upload's progress dialog is gone.
     */
    static void pickPhoto(View trigger) throws IOException, InterruptedException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        click(trigger);
        Dialog picker = ShadowDialog.getLatestDialog();
        // The picker library ignores a second opening within 0.8 s of real time; a user is slower.
        Thread.sleep(Math.max(0, lastPick + 900 - System.currentTimeMillis()));
        click(findText(picker.getWindow().getDecorView(), "从相册选择"));
        lastPick = System.currentTimeMillis();
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo" + (++photos) + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(file.getAbsolutePath());
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
        Dialog uploading = ShadowDialog.getLatestDialog();
        TestServer.waitFor(() -> !uploading.isShowing());
    }

    /** Waits for the row of the list and taps it. */
    static void tapItem(RecyclerView list, int position) {
        click(row(list, position));
    }

    /** The row's view, once the list shows it (a layout pass waits for the next frame). */
    static View row(RecyclerView list, int position) {
        TestServer.waitFor(() -> {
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
}
