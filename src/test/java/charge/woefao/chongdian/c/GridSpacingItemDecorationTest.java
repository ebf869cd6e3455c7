/*
 * Lays out a 3-column grid of six items in a 900 by 900 RecyclerView using
 * GridSpacingItemDecoration(3, 20, 7) and checks each child's offsets. The expected numbers show a
 * 7px gap between neighbouring columns, zero outer margins, and a 20px top only below the first
 * row.
 */
package charge.woefao.chongdian.c;

import static org.junit.Assert.assertEquals;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import charge.woefao.chongdian.AppTest;
import charge.woefao.chongdian.b.MoreImageAdapter;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class GridSpacingItemDecorationTest extends AppTest {
  @Test
  public void spacingSplitsOverColumnsAndTopSpacingSkipsFirstRow() {
    RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
    list.setLayoutManager(new GridLayoutManager(list.getContext(), 3));
    list.addItemDecoration(new GridSpacingItemDecoration(3, 20, 7));
    // Six blank strings give six items; measure and layout are needed so the children exist.
    list.setAdapter(new MoreImageAdapter(new ArrayList<>(Collections.nCopies(6, ""))));
    int size = View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY);
    list.measure(size, size);
    list.layout(0, 0, 900, 900);
    // Column gaps: 5 + 2 = 7 between columns 0 and 1, and 3 + 4 = 7 between columns 1 and 2.
    int[] left = {0, 2, 4};
    int[] right = {5, 3, 0};
    assertEquals(6, list.getChildCount());
    for (int position = 0; position < 6; position++) {
      Rect offsets = new Rect();
      list.getLayoutManager().calculateItemDecorationsForChild(list.getChildAt(position), offsets);
      // Rect is left, top, right, bottom: positions 0 to 2 get top 0, positions 3 to 5 get 20.
      assertEquals(new Rect(left[position % 3], position < 3 ? 0 : 20, right[position % 3], 0), offsets);
    }
  }
}
