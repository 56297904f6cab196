/*
 * Boots the app in Robolectric the way a launcher would, against a local backend server, and
 * reports what ends up on screen. The launch intent's component names the activity class, which is
 * built and set up. The main looper is then driven through simulated time, so delayed tasks and
 * backend replies run. The title, WebView URL, last toast and the texts of any showing dialog are
 * printed, and the decor views are rendered to PNG files. The server is stopped in finally, even
 * if a step throws.
 */
package com.prinovo.eshop;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import com.tencent.smtt.sdk.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start (README): the backend stand-in on this machine, then xeApp and the manifest's launcher
 * activity as a phone starts them; prints what the screen shows and draws it to target/*.png.
 * Run it alone: mvn -B test -Dtest=AppStart (its name keeps it out of the normal test run).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        BackendServer server = BackendServer.start(BackendServer.DEFAULT_PORT);
        try {
            Context app = RuntimeEnvironment.getApplication();
            // Reading the launcher from the package manager keeps the test on whatever activity
            // the manifest marks as launcher, rather than on a fixed class.
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            @SuppressWarnings("unchecked")
            Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(launcher, launch).setup();
            Activity activity = controller.get();
            // The app's own delays and the backend's replies: run the main looper for a while.
            for (int i = 0; i < 60; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
                Thread.sleep(50);
            }
            System.out.println("== Screen: " + activity.getClass().getName() + " (" + app.getClass().getName() + ")");
            // text() yields null when the id is absent or the view is not a TextView, so this line
            // prints "title: null" instead of failing.
            System.out.println("title: " + text(activity.getWindow().getDecorView().findViewById(R.id.tv_bar_title)));
            WebView webView = activity.findViewById(R.id.webView);
            System.out.println("webView url: " + (webView == null ? null : webView.getUrl()));
            System.out.println("last toast: " + ShadowToast.getTextOfLatestToast());
            draw(activity.getWindow().getDecorView(), "screen");
            Dialog dialog = ShadowDialog.getLatestDialog();
            // A dialog is dumped only while it is still showing, so a dialog that has already been
            // dismissed is not reported.
            if (dialog != null && dialog.isShowing()) {
                System.out.println("dialog:");
                printTexts(dialog.getWindow().getDecorView(), "  ");
                draw(dialog.getWindow().getDecorView(), "dialog");
            }
        } finally {
            server.stop();
        }
    }

    private static String text(View v) {
        return v instanceof TextView ? String.valueOf(((TextView) v).getText()) : null;
    }

    private static void printTexts(View v, String indent) {
        // A view that is not VISIBLE is skipped together with its whole subtree. TextViews with
        // empty text print nothing.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println(indent + ((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                printTexts(((ViewGroup) v).getChildAt(i), indent);
            }
        }
    }

    private static void draw(View v, String name) throws Exception {
        // A view that was never laid out has zero width or height. It is measured at exactly 1080
        // px wide and at most 1920 px tall, then laid out at its measured size before the bitmap
        // is created.
        if (v.getWidth() == 0 || v.getHeight() == 0) {
            v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
        }
        Bitmap bmp = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(bmp));
        // The path is relative to the working directory, giving target/screen.png or
        // target/dialog.png.
        File out = new File("target/" + name + ".png");
        try (FileOutputStream os = new FileOutputStream(out)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("drawn: " + out.getAbsolutePath());
    }
}
