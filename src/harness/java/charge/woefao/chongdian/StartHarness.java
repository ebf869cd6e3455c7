/*
 * Walks the app from its first screen to MainActivity by polling up to 600 ticks. Each tick clicks
 * the positive button of a showing alert dialog, then either builds the activity that the current
 * one last asked to start, using that intent, or advances the paused main looper by 100 ms and
 * sleeps 50 ms so other threads can post back. Every screen reached is logged and drawn to a PNG,
 * and the test fails if MainActivity is never reached.
 */
package charge.woefao.chongdian;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import charge.woefao.chongdian.activty.StartActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The start: Robolectric hosts the app as a device would, from StartActivity on, starting each screen
 * the app asks for, agreeing to the privacy dialog, until MainActivity shows. Run by build/start.sh.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartHarness {
  @Test
  public void start() throws Exception {
    // The app's data folder at its device path, which Robolectric does not create; mkdirs leaves
    // an existing folder as it is.
    new File("/data/data/charge.woefao.chongdian").mkdirs();
    Activity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
    screen(activity);
    for (int tick = 0; tick < 600 && !(activity instanceof MainActivity); tick++) {
      if (ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()) {
        System.out.println("dialog: privacy, agreeing");
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
      }
      // Taking the next started intent removes it from the shadow's queue, so each request is
      // followed once.
      Intent next = shadowOf(activity).getNextStartedActivity();
      if (next != null) {
        // The earlier activity is not finished here; the loop just follows the newest one.
        activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        screen(activity);
      } else {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Thread.sleep(50);
      }
    }
    if (!(activity instanceof MainActivity)) throw new AssertionError("MainActivity not reached");
  }

  private static void screen(Activity activity) {
    shadowOf(Looper.getMainLooper()).idle();
    System.out.println("screen: " + activity.getClass().getSimpleName() + " - " + activity.getTitle());
    View view = activity.getWindow().getDecorView();
    try {
      // createBitmap throws when the decor view has zero width or height; that, like a missing
      // target folder, only logs a line.
      Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
      view.draw(new Canvas(bitmap));
      try (FileOutputStream out = new FileOutputStream("target/screen-" + activity.getClass().getSimpleName() + ".png")) {
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
      }
    } catch (Throwable e) {
      System.out.println("no picture: " + e);
    }
  }
}
