/*
 * Drives the app from the manifest's launcher screen to the screen the splash opens next, under
 * Robolectric on a 360×640 dp xhdpi screen, which is 720×1280 px. It then draws that screen, with
 * any showing dialog laid over it, into a bitmap and writes it as a PNG to the path named by the
 * start.png system property.
 */
package com.belvevio.myapplication;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start command of the README (not part of the test run): starts the manifest's launcher
 * activity, runs the main looper past the splash delay, saves the screen it reaches (with its dialog,
 * if one shows) as a PNG and prints that activity's name.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart extends AppTest {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        // The launcher activity is read from the manifest, so this follows whichever class the app
        // declares.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        start((Class<Activity>) Class.forName(launch.getComponent().getClassName()), launch);
        // Advances the main looper clock by 2.5 s so the splash's delayed start of the next screen
        // runs; nextStarted then takes that intent.
        idleFor(2500);
        Intent next = nextStarted();
        Activity screen = start((Class<Activity>) Class.forName(next.getComponent().getClassName()), next);
        // A condition that is already true just idles the main looper once, running what the new
        // screen posted during setup.
        waitFor(() -> true);

        View decor = screen.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View dialogView = dialog.getWindow().getDecorView();
            // Dims the captured screen with half-opaque black (alpha 128 of 255) before the dialog
            // is drawn on top.
            canvas.drawARGB(128, 0, 0, 0);
            // Centres the dialog: with a 720 px wide decor and a 600 px wide dialog, the
            // horizontal shift is (720 − 600) / 2 = 60 px.
            canvas.translate((decor.getWidth() - dialogView.getWidth()) / 2f, (decor.getHeight() - dialogView.getHeight()) / 2f);
            dialogView.draw(canvas);
        }
        try (FileOutputStream out = new FileOutputStream(System.getProperty("start.png"))) {
            // The quality value has no effect for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Reached " + screen.getClass().getName() + ", screen saved to " + System.getProperty("start.png"));
    }
}
