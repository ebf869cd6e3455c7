/*
 * Checks that Tab4Fragment, added to a bare FragmentActivity, titles its QMUI top bar 语录.
 */
package charge.woefao.chongdian.fragment;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentActivity;

import charge.woefao.chongdian.AppTest;
import charge.woefao.chongdian.R;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.junit.Test;

public class Tab4FragmentTest extends AppTest {
  @Test
  public void topBarIsTitledOverItsList() {
    FragmentActivity host = launch(FragmentActivity.class);
    host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new Tab4Fragment()).commitNow();
    QMUITopBarLayout topBar = host.findViewById(R.id.topbar);
    // getTitle returns a CharSequence, so toString is needed for the comparison with a String.
    assertEquals("语录", topBar.getTopBar().getTitle().toString());
  }
}
