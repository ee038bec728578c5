/*
 * Follows the launch chain with native graphics so the decor view really draws. It builds
 * IntroActivity from the launcher intent. For each activity reached, it saves a PNG and a text
 * dump, advances time, then builds the activity that was started next. The loop ends at the first
 * activity that starts nothing, so the number of screens depends on how far the app goes without
 * input.
 */
package com.evrirel.hud;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evrirel.hud.activity.IntroActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command: opens the app from its launcher intent as Android would, lets the
 * splash run, and leaves a screenshot and the texts of each screen it reaches in target/start.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestBase {

    @Test
    public void start() throws Exception {
        File out = new File("target/start");
        out.mkdirs();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Each file name starts with a counter from 1, e.g. 1-IntroActivity, so a listing sorts in
        // launch order.
        Activity screen = Robolectric.buildActivity(IntroActivity.class, launch).setup().get();
        for (int i = 1; screen != null; i++) {
            save(screen, new File(out, i + "-" + screen.getClass().getSimpleName()));
            // Three units cover the splash delay that StartTest checks.
            advance(3);
            Intent next = shadowOf(screen).getNextStartedActivity();
            // The target class is loaded by the name in the intent and built with that same
            // intent, so its data and extras reach it.
            screen = next == null ? null : (Activity) Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
    }

    private static void save(Activity activity, File name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // createBitmap rejects a zero width or height, so the window must already have been laid
        // out.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream png = new FileOutputStream(name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        // The same texts also go to standard output.
        Files.write(new File(name + ".txt").toPath(), texts.toString().getBytes(StandardCharsets.UTF_8));
        System.out.println("screen " + name + ":\n" + texts);
    }

    /**
     * Depth-first in child order. A view that isn't VISIBLE is skipped along with its whole
     * subtree, and TextView subclasses such as buttons count too.
     */
    private static void collect(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
