package charge.woefao.chongdian.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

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
    idle();
    assertTrue(ShadowDialog.getLatestDialog().isShowing());
    assertEquals("提交成功", text(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
    assertEquals("", content.getText().toString());
    assertTrue(activity.isFinishing());
  }

  static String text(View view) {
    if (view instanceof TextView) return ((TextView) view).getText().toString();
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        String found = text(((ViewGroup) view).getChildAt(i));
        if (found != null) return found;
      }
    }
    return null;
  }
}
