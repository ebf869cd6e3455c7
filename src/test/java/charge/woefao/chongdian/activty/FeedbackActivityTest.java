/*
 * Submits a filled-in feedback form and expects, within one idle pass, a showing 提交成功 tip, an
 * emptied field and a finishing screen.
 */
package charge.woefao.chongdian.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import charge.woefao.chongdian.AppTest;
import charge.woefao.chongdian.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class FeedbackActivityTest extends AppTest {
  @Test
  public void submitTipsSuccessClearsAndCloses() {
    FeedbackActivity activity = launch(FeedbackActivity.class);
    EditText content = activity.findViewById(R.id.etContent);
    content.setText("充电动画不显示");
    activity.findViewById(R.id.btnSubmit).performClick();
    // Idling runs what the click posted to the main looper before the checks read the results.
    idle();
    assertTrue(ShadowDialog.getLatestDialog().isShowing());
    assertEquals("提交成功", tipText());
    assertEquals("", content.getText().toString());
    assertTrue(activity.isFinishing());
  }
}
