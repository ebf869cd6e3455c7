/*
 * Drives MainActivity's pages through tap() to check ad gating. With ads off, a tap goes straight
 * through. After adsOn(0), the first gated tap shows a watch-ad dialog, and only the page whose
 * tap raised the accepted dialog opens its screen. After adsOn(1), the test follows the video and
 * interstitial counters. Each test must set main before calling tap.
 */
package charge.woefao.chongdian.ad;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import charge.woefao.chongdian.AppTest;
import charge.woefao.chongdian.MainActivity;
import charge.woefao.chongdian.R;
import charge.woefao.chongdian.activty.MoreActivity;
import charge.woefao.chongdian.fragment.HomeFrament;
import charge.woefao.chongdian.fragment.Tab2Frament;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

public class AdLayerTest extends AppTest {
  private MainActivity main;

  /** Taps icon n of a page's list1 row (HomeFrament: menu to MoreActivity type n+1; Tab2Frament: pos n). */
  private Intent tap(Class<?> page, int n) {
    // Clicks position n in each fragment of the given class, then returns started(main), which is
    // null when the tap opened nothing.
    for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
      if (page.isInstance(fragment)) {
        RecyclerView row = fragment.getView().findViewById(R.id.list1);
        row.findViewHolderForAdapterPosition(n).itemView.performClick();
      }
    }
    idle();
    return started(main);
  }

  @Test
  public void watchAdDialogThenOnlyThePageThatAskedOpensItsScreen() {
    main = launch(MainActivity.class);
    // With ads off, home menu item 1 opens MoreActivity type 2 directly.
    assertEquals(2, tap(HomeFrament.class, 1).getIntExtra("type", 0));
    assertNull(ShadowAlertDialog.getLatestAlertDialog());

    adsOn(0);
    // Once ads are on, the Tab2 tap starts nothing and shows the dialog.
    assertNull(tap(Tab2Frament.class, 0));
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals("观看广告可以解锁所有功能哦！", shadowOf(dialog).getMessage().toString());
    // Declining closes the dialog, and Tab2's screen never opens.
    dialog.getButton(BUTTON_NEGATIVE).performClick();
    idle();
    assertNull(started(main));

    assertNull(tap(HomeFrament.class, 0));
    dialog = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals("观看广告", dialog.getButton(BUTTON_POSITIVE).getText().toString());
    // Accepting opens only the home page's request, type 1. The next check expects no second
    // start, so the earlier Tab2 tap stays dropped.
    dialog.getButton(BUTTON_POSITIVE).performClick();
    idle();
    Intent more = started(main);
    assertEquals(MoreActivity.class.getName(), more.getComponent().getClassName());
    assertEquals(1, more.getIntExtra("type", 0));
    assertNull(started(main));
    // After watching, taps go straight through and no new dialog appears.
    assertEquals(3, tap(HomeFrament.class, 2).getIntExtra("type", 0));
    assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
  }

  @Test
  public void videoOncePerInterstitialCycleAndLoadCycleKeepsShowPending() {
    adsOn(1);
    main = launch(MainActivity.class);
    // Counting the launch as call 1, the counter starts at 1 with a show pending.
    assertEquals(1, AdConfig.videoCounter);
    assertTrue(main.adShowPending);
    // Call 2 clears the pending show.
    main.loadInterstitial();
    assertFalse(main.adShowPending);
    // Calls 3 to 7 bring videoCounter to 0, and call 8 sets it back to 1 and marks a show pending
    // again.
    for (int call = 3; call <= 7; call++) main.loadInterstitial();
    assertEquals(0, AdConfig.videoCounter);
    main.loadInterstitial();
    assertEquals(1, AdConfig.videoCounter);
    assertTrue(main.adShowPending);

    // None of the ten taps is blocked by the gate; each reaches MoreActivity type 1.
    for (int call = 1; call <= 10; call++) {
      assertEquals(1, tap(HomeFrament.class, 0).getIntExtra("type", 0));
    }
    assertEquals(1, AdConfig.interstitialCounter);
    // Exactly two full-screen video shows were logged under the tag across all these calls.
    assertEquals(2, ShadowLog.getLogsForTag("广告TAG").stream()
        .filter(log -> log.msg.endsWith("FullVideoAd show")).count());
  }
}
