/*
 * Drives Tab3Frament inside a bare FragmentActivity and checks where its taps lead. List rows and
 * a picked audio file open IdiomAudioActivity, menu1 to menu3 open RingsActivity, and menu4 opens
 * an audio picker, or first the all-files-access page when that access is refused. The fragment is
 * added with commitNow so that its views exist before findViewById runs. In the first test idle()
 * runs after each click or result, before started(host) reads the next intent.
 */
package charge.woefao.chongdian.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import charge.woefao.chongdian.AppTest;
import charge.woefao.chongdian.R;
import charge.woefao.chongdian.activty.IdiomAudioActivity;
import charge.woefao.chongdian.activty.RingsActivity;
import charge.woefao.chongdian.entity.DataModel;

import com.quexin.pickmedialib.MediaModel;

import java.util.List;

import org.junit.Test;

public class Tab3FramentTest extends AppTest {
  @Test
  public void listMenusAndPickerOpenThePlayerAndCategories() {
    FragmentActivity host = launch(FragmentActivity.class);
    host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new Tab3Frament()).commitNow();
    idle();
    RecyclerView list = host.findViewById(R.id.list);
    List<DataModel> rings = DataModel.getTab3();
    // The adapter count must equal the size of DataModel.getTab3(), so each entry of that list
    // gets one row.
    assertEquals(rings.size(), list.getAdapter().getItemCount());
    // findViewHolderForAdapterPosition gives null for a row that is not bound, so this line needs
    // at least three rows laid out.
    View item = list.findViewHolderForAdapterPosition(2).itemView;
    assertEquals(rings.get(2).title, text(item, R.id.title));
    assertEquals(rings.get(2).name, text(item, R.id.name));
    assertEquals(rings.get(2).duration, text(item, R.id.duration));
    item.performClick();
    idle();
    Intent play = started(host);
    assertEquals(IdiomAudioActivity.class.getName(), play.getComponent().getClassName());
    // The -1 defaults make a missing extra fail. A tap on row 2 must pass type 0 and Position 2
    // under exactly these keys.
    assertEquals(0, play.getIntExtra("type", -1));
    assertEquals(2, play.getIntExtra("Position", -1));

    int[] menus = {R.id.menu1, R.id.menu2, R.id.menu3};
    // menus[type - 1] pairs menu1 with type 1, menu2 with 2 and menu3 with 3, so each menu must
    // pass its own 1-based number as the type extra.
    for (int type = 1; type <= 3; type++) {
      host.findViewById(menus[type - 1]).performClick();
      idle();
      Intent rings2 = started(host);
      assertEquals(RingsActivity.class.getName(), rings2.getComponent().getClassName());
      assertEquals(type, rings2.getIntExtra("type", -1));
    }

    host.findViewById(R.id.menu4).performClick();
    idle();
    Intent pick = started(host);
    assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
    assertEquals("audio/*", pick.getType());
    shadowOf(host).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("file:///sdcard/Music/song.mp3")));
    idle();
    play = started(host);
    assertEquals(IdiomAudioActivity.class.getName(), play.getComponent().getClassName());
    MediaModel model = play.getParcelableExtra("model");
    assertEquals("/sdcard/Music/song.mp3", model.getPath());
  }

  @Test
  public void menu4AsksForAllFilesAccessBeforeThePicker() {
    // Access starts refused, so menu4 must go to the settings page before any picker.
    allFilesAccess(false);
    FragmentActivity host = launch(FragmentActivity.class);
    host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new Tab3Frament()).commitNow();
    host.findViewById(R.id.menu4).performClick();
    idle();
    Intent page = allFilesPage(host);
    // Access is granted before the page's result arrives so that the check made on return finds it
    // granted and goes on to the picker.
    allFilesAccess(true);
    shadowOf(host).receiveResult(page, Activity.RESULT_OK, null);
    idle();
    assertEquals(Intent.ACTION_GET_CONTENT, started(host).getAction());
  }

  /**
   * A missing id or a view that is not a TextView makes this throw, not return null.
   */
  private static String text(View item, int id) {
    return ((TextView) item.findViewById(id)).getText().toString();
  }
}
