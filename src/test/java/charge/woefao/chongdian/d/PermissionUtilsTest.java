/*
 * Checks PermissionUtils.requestPermissions. When every requested permission is held, the callback
 * runs at once and no dialog appears. When all-files access is missing, the settings page opens
 * first. If it comes back cancelled, one rationale dialog appears, its yes button opens the page
 * again, and the callback never runs.
 */
package charge.woefao.chongdian.d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import charge.woefao.chongdian.AppTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class PermissionUtilsTest extends AppTest {
  private static final String ALL_FILES = "android.permission.MANAGE_EXTERNAL_STORAGE";

  @Test
  public void grantedRunsTheCallbackElseOneRationaleOpensTheSettingsPage() {
    FragmentActivity a = launch(FragmentActivity.class);
    // A one-element array lets the lambda increment a count.
    int[] granted = {0};
    // All-files access is available at this point, so the callback runs synchronously.
    PermissionUtils.requestPermissions(a, () -> granted[0]++, ALL_FILES);
    assertEquals(1, granted[0]);
    assertTrue(ShadowDialog.getShownDialogs().isEmpty());

    allFilesAccess(false);
    shadowOf(a.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
    PermissionUtils.requestPermissions(a, () -> granted[0]++, Manifest.permission.READ_EXTERNAL_STORAGE, ALL_FILES);
    idle();
    // The settings page is started before any dialog is shown.
    Intent page = allFilesPage(a);
    assertTrue(ShadowDialog.getShownDialogs().isEmpty());
    shadowOf(a).receiveResult(page, Activity.RESULT_CANCELED, null);
    idle();
    // The count is still 1, so the cancelled result did not run the callback.
    assertEquals(1, granted[0]);
    assertEquals(1, ShadowDialog.getShownDialogs().size());
    Dialog dialog = ShadowDialog.getLatestDialog();
    View root = dialog.getWindow().getDecorView();
    assertTrue(find(root, "未授予相关权限，功能无法正常使用，是否去授权？") != null);
    find(root, "是").performClick();
    idle();
    assertFalse(dialog.isShowing());
    // Yes starts the all-files settings page again.
    allFilesPage(a);
  }

  /**
   * Depth-first search for a TextView whose text matches exactly; it returns the first match, or
   * null.
   */
  private static View find(View view, String text) {
    if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        View found = find(((ViewGroup) view).getChildAt(i), text);
        if (found != null) return found;
      }
    }
    return null;
  }
}
