/*
 * Checks that AboutActivity shows version V1.1 and that its top bar's right button finishes the
 * screen.
 */
package charge.woefao.chongdian.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import charge.woefao.chongdian.AppTest;
import charge.woefao.chongdian.R;

import org.junit.Test;

public class AboutActivityTest extends AppTest {
  @Test
  public void showsVersionAndTopBarButtonCloses() {
    AboutActivity activity = launch(AboutActivity.class);
    assertEquals("V1.1", ((TextView) activity.findViewById(R.id.version)).getText().toString());
    activity.findViewById(R.id.topbar_right_btn).performClick();
    // isFinishing turns true once finish is called, before any destroy.
    assertTrue(activity.isFinishing());
  }
}
