/*
 * Runs the app end to end in one JUnit method. It starts the stub server, takes SplashActivity
 * through its full lifecycle from a launcher intent, and runs the main looper for three seconds
 * before reporting. texts collects the visible text of a view tree, and save renders whatever is
 * on top into a PNG.
 */
package com.dorrovio.jisuban.hm;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrovio.jisuban.hm.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The start (not a test; surefire's default includes skip it): the replacement server, then the app
 * launched from its launcher intent as Android would, left to run its own code; prints what the
 * screen shows and, where native graphics run, saves target/screenshots/app.png. It clicks nothing.
 * Run it with tools/start.sh.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        TestServer.start();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        // waitFor keeps running posted work until the three seconds pass, well inside its own
        // twenty-second limit.
        long end = System.currentTimeMillis() + 3000;
        TestServer.waitFor(() -> System.currentTimeMillis() > end);

        System.out.println("APP SCREEN: " + splash.getClass().getSimpleName() + " " + texts(splash.getWindow().getDecorView()));
        // The latest dialog may be null or already closed. Only a dialog still showing replaces
        // the window as what gets printed and drawn.
        Dialog dialog = ShadowDialog.getLatestDialog();
        View shown = splash.getWindow().getDecorView();
        if (dialog != null && dialog.isShowing()) {
            shown = dialog.getWindow().getDecorView();
            System.out.println("APP DIALOG: " + texts(shown));
        }
        // Drawing only produces real pixels in native graphics mode, so the PNG is written only
        // when robolectric.graphicsMode names that mode.
        if (GraphicsMode.Mode.NATIVE.name().equals(System.getProperty("robolectric.graphicsMode"))) {
            System.out.println("APP PNG: " + save(shown));
        }
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // This is a pre-order walk. An INVISIBLE or GONE view hides its whole subtree, and empty
        // texts are skipped, so a layout holding "A" and a GONE "B" gives [A].
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) out.addAll(texts(group.getChildAt(i)));
        }
        return out;
    }

    private static String save(View view) throws Exception {
        // createBitmap rejects zero sizes, so a view that has not been laid out still gets a 1×1
        // bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File("target/screenshots/app.png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }
}
