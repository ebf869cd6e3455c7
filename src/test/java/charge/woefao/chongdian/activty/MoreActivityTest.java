/*
 * Launches MoreActivity with "type" and/or "pos" extras and checks the grid, the top bar title and
 * what a tap starts. A type extra selects a preset DataModel list and a pos extra a database
 * category. When both are given, the type's list is bound first, followed by the category's
 * images.
 */
package charge.woefao.chongdian.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import charge.woefao.chongdian.AppTest;
import charge.woefao.chongdian.R;
import charge.woefao.chongdian.entity.DataModel;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import gallery.image.preview.ImagePreviewActivity;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class MoreActivityTest extends AppTest {
  @Test
  public void typeShowsPresetListAndTapOpensPreview() {
    MoreActivity more = more(new Intent().putExtra("type", 1));
    RecyclerView list = more.findViewById(R.id.list);
    // The grid is three columns wide.
    assertEquals(3, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
    assertEquals("更多", title(more));
    assertBound(list, DataModel.getHomeFengjing());
    // Tapping item 4 hands the whole bound list to the preview, along with index 4.
    list.findViewHolderForAdapterPosition(4).itemView.performClick();
    Intent preview = started(more);
    assertEquals(ImagePreviewActivity.class.getName(), preview.getComponent().getClassName());
    assertEquals(DataModel.getHomeFengjing(), preview.getStringArrayListExtra("images"));
    assertEquals(4, preview.getIntExtra("index", -1));
  }

  @Test
  public void posShowsDatabaseCategoryAfterAnyTypeList() {
    MoreActivity more = more(new Intent().putExtra("pos", 0));
    assertEquals("风景", title(more));
    // pos 0 is the category titled "风景", whose images are numbers 1, 2 and 3 as built by images().
    assertBound(more.findViewById(R.id.list), images(1, 2, 3));

    more = more(new Intent().putExtra("type", 2).putExtra("pos", 3));
    assertEquals("汽车", title(more));
    List<String> urls = DataModel.getHomeDouyin();
    // Expected order: the type 2 list, then the images of category pos 3.
    urls.addAll(images(2, 3, 4));
    assertBound(more.findViewById(R.id.list), urls);
  }

  /** QMUI's skin gives the top bar's white back icon its tint; untinted it vanishes on the white bar. */
  @Test
  public void backArrowStandsApartFromTheBarAndCloses() {
    MoreActivity more = more(new Intent().putExtra("pos", 0));
    ImageView back = more.findViewById(com.qmuiteam.qmui.R.id.qmui_topbar_item_left_back);
    // Only checks that the tint is not white, not any particular colour.
    assertNotEquals(Color.WHITE, back.getImageTintList().getDefaultColor());
    back.performClick();
    assertTrue(more.isFinishing());
  }

  private static MoreActivity more(Intent intent) {
    // The caller's intent has no component, so setClass points it at MoreActivity.
    return launch(MoreActivity.class, intent.setClass(RuntimeEnvironment.getApplication(), MoreActivity.class));
  }

  private static String title(MoreActivity more) {
    return ((QMUITopBarLayout) more.findViewById(R.id.topbar)).getTopBar().getTitle().toString();
  }
}
