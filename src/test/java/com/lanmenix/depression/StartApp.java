/*
 * Drives MainActivity under Robolectric with native graphics and dumps each screen both as visible
 * text and as a PNG. The main looper is idled after launch and after the tap, so posted work such
 * as showing or dismissing the terms dialog has run before anything is read. start hands the
 * newest dialog to show, which prints the dialog's text before the activity's and paints the
 * dialog centred over the activity in one bitmap.
 */
package com.lanmenix.depression;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.lanmenix.depression.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The README's start command: starts CBTAppLock and MainActivity as the launcher does, prints
 * what the first screen shows, accepts the terms as a user would and prints the home screen;
 * each screen is saved as a PNG under target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs work queued on the main thread during startup, so a dialog shown from a posted step
        // exists before getLatestDialog reads it.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        show("First screen", activity.getWindow().getDecorView(), dialog, "target/start.png");
        // A null, non-AlertDialog or dismissed dialog skips this branch, so only start.png is
        // written.
        if (dialog instanceof AlertDialog && dialog.isShowing()) {
            ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            show("After accepting the terms", activity.getWindow().getDecorView(), null, "target/start-home.png");
        }
    }

    private static void show(String heading, View screen, Dialog dialog, String file) throws Exception {
        System.out.println("== " + heading);
        if (dialog != null && dialog.isShowing()) {
            System.out.println("-- dialog");
            print(dialog.getWindow().getDecorView());
            System.out.println("-- under it");
        }
        print(screen);
        // createBitmap throws on a zero width or height, so the decor view must already be laid
        // out.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        if (dialog != null && dialog.isShowing()) {
            View top = dialog.getWindow().getDecorView();
            // Centres the dialog window: for a 1080x1920 screen and a 900x600 dialog the origin
            // moves by 90 and 660.
            canvas.translate((screen.getWidth() - top.getWidth()) / 2f, (screen.getHeight() - top.getHeight()) / 2f);
            top.draw(canvas);
        }
        // The path is relative to the working directory; if target/ does not exist,
        // FileOutputStream throws.
        try (FileOutputStream out = new FileOutputStream(new File(file))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("(screenshot: " + file + ")");
    }

    private static void print(View view) {
        // A hidden or gone view skips its whole subtree, so text inside it is not printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            // Depth-first in child order, so text prints roughly top to bottom as the layout nests
            // it.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
