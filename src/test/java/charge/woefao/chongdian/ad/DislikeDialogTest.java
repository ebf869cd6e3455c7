/*
 * Builds a DislikeDialog from a nested FilterWord tree. Only leaf words are listed, in depth-first
 * order, and picking one closes the dialog and hands that word to the listener. Null options give
 * an empty list.
 */
package charge.woefao.chongdian.ad;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import charge.woefao.chongdian.AppTest;
import charge.woefao.chongdian.R;

import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class DislikeDialogTest extends AppTest {
  /**
   * Idles after show so the dialog's views exist before the list is looked up.
   */
  private static ListView show(DislikeDialog dialog) {
    dialog.show();
    idle();
    return dialog.findViewById(R.id.lv_dislike_custom);
  }

  @Test
  public void listsLeafReasonsAndAPickClosesWithThatWord() {
    FragmentActivity host = launch(FragmentActivity.class);
    // Tree: A, B{B1, B2{X, Y}}, C. B and B2 have children, so they do not appear as rows.
    DislikeDialog dialog = new DislikeDialog(host, new DislikeInfo(asList(new FilterWord("A"),
        new FilterWord("B", asList(new FilterWord("B1"), new FilterWord("B2", asList(new FilterWord("X"), new FilterWord("Y"))))),
        new FilterWord("C"))));
    List<String> picked = new ArrayList<>();
    dialog.setListener(word -> picked.add(word.getName()));
    ListView list = show(dialog);
    List<String> rows = new ArrayList<>();
    for (int i = 0; i < list.getAdapter().getCount(); i++) {
      rows.add(((TextView) list.getAdapter().getView(i, null, list)).getText().toString());
    }
    assertEquals(asList("A", "B1", "X", "Y", "C"), rows);
    // Position 2 in the flattened rows A, B1, X, Y, C is X.
    list.performItemClick(null, 2, 2);
    assertFalse(dialog.isShowing());
    assertEquals(asList("X"), picked);

    // A DislikeInfo built with null still shows, with zero rows.
    assertEquals(0, show(new DislikeDialog(host, new DislikeInfo(null))).getAdapter().getCount());
  }
}
