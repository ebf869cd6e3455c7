/*
 * For each type 1 to 3, launches RingsActivity and checks its title and list size against the
 * matching DataModel list. It then checks that tapping the second row starts IdiomAudioActivity
 * with that type and position.
 */
package charge.woefao.chongdian.activty;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import charge.woefao.chongdian.AppTest;
import charge.woefao.chongdian.R;
import charge.woefao.chongdian.entity.DataModel;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class RingsActivityTest extends AppTest {
  @Test
  public void eachTypeShowsItsCategoryAndATapOpensThePlayer() {
    List<String> titles = Arrays.asList("来电铃声", "起床铃声", "短信铃声");
    List<List<DataModel>> lists = Arrays.asList(DataModel.getIncomingCall(), DataModel.getWakeUp(), DataModel.getMsg());
    // Types are 1-based, so titles and lists are read at type - 1.
    for (int type = 1; type <= 3; type++) {
      Intent intent = new Intent(RuntimeEnvironment.getApplication(), RingsActivity.class).putExtra("type", type);
      RingsActivity activity = launch(RingsActivity.class, intent);
      QMUITopBarLayout topBar = activity.findViewById(R.id.topbar);
      assertEquals(titles.get(type - 1), topBar.getTopBar().getTitle().toString());
      RecyclerView list = activity.findViewById(R.id.list);
      List<DataModel> rings = lists.get(type - 1);
      assertEquals(rings.size(), list.getAdapter().getItemCount());
      // Row 1 is used so that the position extra is non-zero and cannot pass by default.
      View item = list.findViewHolderForAdapterPosition(1).itemView;
      assertEquals(rings.get(1).title, ((TextView) item.findViewById(R.id.title)).getText().toString());
      item.performClick();
      Intent play = started(activity);
      assertEquals(IdiomAudioActivity.class.getName(), play.getComponent().getClassName());
      assertEquals(type, play.getIntExtra("type", -1));
      // The extra key is "Position" with a capital P.
      assertEquals(1, play.getIntExtra("Position", -1));
    }
  }
}
