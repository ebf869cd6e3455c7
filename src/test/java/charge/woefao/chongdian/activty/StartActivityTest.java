/*
 * Checks the consent dialog StartActivity shows on first launch. Agreeing starts LauncherActivity
 * and finishes, and later launches skip the dialog. Refusing finishes without starting anything.
 * button() reads the latest shown dialog, so it must be called after launch.
 */
package charge.woefao.chongdian.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.widget.Button;

import charge.woefao.chongdian.AppTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class StartActivityTest extends AppTest {
  /**
   * Asserts that the latest dialog is still showing before returning one of its buttons.
   */
  private static Button button(int which) {
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    assertTrue(dialog.isShowing());
    return dialog.getButton(which);
  }

  @Test
  public void firstLaunchAsksOnceAndAgreeOpensLauncher() {
    StartActivity first = launch(StartActivity.class);
    // Nothing starts until the user answers.
    assertNull(started(first));
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    Button agree = button(AlertDialog.BUTTON_POSITIVE);
    assertEquals("同意", agree.getText().toString());
    agree.performClick();
    idle();
    assertEquals(LauncherActivity.class.getName(), started(first).getComponent().getClassName());
    assertTrue(first.isFinishing());

    StartActivity later = launch(StartActivity.class);
    // No new dialog appeared on the second launch: the latest one is still the first launch's, so
    // the agreement carried over.
    assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
    assertEquals(LauncherActivity.class.getName(), started(later).getComponent().getClassName());
    assertTrue(later.isFinishing());
  }

  @Test
  public void refuseClosesWithoutOpeningAnything() {
    StartActivity activity = launch(StartActivity.class);
    Button refuse = button(AlertDialog.BUTTON_NEGATIVE);
    assertEquals("不同意", refuse.getText().toString());
    refuse.performClick();
    idle();
    assertTrue(activity.isFinishing());
    // Refusing finishes the activity and starts nothing.
    assertNull(started(activity));
  }
}
