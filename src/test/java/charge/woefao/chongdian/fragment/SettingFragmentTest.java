/*
 * Attaches SettingFragment and checks that its feedback, agreement and privacy rows each start the
 * right activity. The two policy rows share PrivacyActivity and differ only in the type extra.
 */
package charge.woefao.chongdian.fragment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import charge.woefao.chongdian.AppTest;
import charge.woefao.chongdian.R;
import charge.woefao.chongdian.activty.FeedbackActivity;
import charge.woefao.chongdian.activty.PrivacyActivity;

import org.junit.Test;

public class SettingFragmentTest extends AppTest {
  @Test
  public void rowsOpenFeedbackAgreementAndPrivacy() {
    FragmentActivity host = launch(FragmentActivity.class);
    host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new SettingFragment()).commitNow();
    assertEquals(FeedbackActivity.class.getName(), click(host, R.id.feedback).getComponent().getClassName());
    Intent agreement = click(host, R.id.policy);
    assertEquals(PrivacyActivity.class.getName(), agreement.getComponent().getClassName());
    // Type 1 selects the user agreement page.
    assertEquals(1, agreement.getIntExtra("type", -1));
    Intent privacy = click(host, R.id.layoutPrivacy);
    assertEquals(PrivacyActivity.class.getName(), privacy.getComponent().getClassName());
    // Type 0 selects the privacy policy page.
    assertEquals(0, privacy.getIntExtra("type", -1));
  }

  /**
   * Clicks the view, idles so the start is recorded, then returns the started intent.
   */
  private static Intent click(FragmentActivity host, int id) {
    host.findViewById(id).performClick();
    idle();
    return started(host);
  }
}
