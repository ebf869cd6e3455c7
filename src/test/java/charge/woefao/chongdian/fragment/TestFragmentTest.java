/*
 * Checks that TestFragment's image pickers report back in a tip: a single pick shows the file's
 * path, and a multiple pick shows how many images were picked.
 */
package charge.woefao.chongdian.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import charge.woefao.chongdian.AppTest;
import charge.woefao.chongdian.R;

import org.junit.Test;

public class TestFragmentTest extends AppTest {
  @Test
  public void pickedImagesShowPathOrCountInATip() {
    FragmentActivity host = launch(FragmentActivity.class);
    host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new TestFragment()).commitNow();
    host.findViewById(R.id.pickImage).performClick();
    Intent pick = started(host);
    assertEquals("image/*", pick.getType());
    shadowOf(host).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("file:///sdcard/DCIM/a.png")));
    idle();
    assertTrue(tipText().contains("/sdcard/DCIM/a.png"));

    host.findViewById(R.id.pickImages).performClick();
    pick = started(host);
    // A multiple pick must set EXTRA_ALLOW_MULTIPLE, and its result carries the images in ClipData
    // rather than in the intent's data.
    assertTrue(pick.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
    // One ClipData holds three uris: the first comes from newRawUri with an empty label and two
    // are added. The tip must then count 3 (选择了3张图片).
    ClipData clip = ClipData.newRawUri("", Uri.parse("file:///sdcard/DCIM/1.png"));
    clip.addItem(new ClipData.Item(Uri.parse("file:///sdcard/DCIM/2.png")));
    clip.addItem(new ClipData.Item(Uri.parse("file:///sdcard/DCIM/3.png")));
    Intent data = new Intent();
    data.setClipData(clip);
    shadowOf(host).receiveResult(pick, Activity.RESULT_OK, data);
    idle();
    assertTrue(tipText().contains("选择了3张图片"));
  }
}
