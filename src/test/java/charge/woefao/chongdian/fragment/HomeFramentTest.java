/*
 * Attaches HomeFrament to a bare host and checks its main grid and navigation. The grid is bound
 * to DataModel.getHomeMain(), and a tap opens the preview. The three menu icons and the "more"
 * view open MoreActivity with types 1 to 4. tap() idles after each click so the start is recorded
 * before started() reads it.
 */
package charge.woefao.chongdian.fragment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import charge.woefao.chongdian.AppTest;
import charge.woefao.chongdian.R;
import charge.woefao.chongdian.activty.MoreActivity;
import charge.woefao.chongdian.entity.DataModel;

import gallery.image.preview.ImagePreviewActivity;

import org.junit.Test;

public class HomeFramentTest extends AppTest {
  @Test
  public void gridOpensPreviewMenuAndMoreOpenMoreActivity() {
    FragmentActivity host = launch(FragmentActivity.class);
    host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HomeFrament()).commitNow();
    idle();
    RecyclerView list = host.findViewById(R.id.list);
    assertBound(list, DataModel.getHomeMain());
    // Image paths resolve against the mock server's URL.
    assertEquals(server.url("/m/content/img/1.png").toString(), DataModel.getHomeMain().get(0));

    tap(list, 3);
    Intent preview = started(host);
    assertEquals(ImagePreviewActivity.class.getName(), preview.getComponent().getClassName());
    assertEquals(DataModel.getHomeMain(), preview.getStringArrayListExtra("images"));
    assertEquals(3, preview.getIntExtra("index", -1));

    RecyclerView menu = host.findViewById(R.id.list1);
    // Menu position i opens type i + 1.
    for (int i = 0; i < 3; i++) {
      tap(menu, i);
      assertMore(started(host), i + 1);
    }
    host.findViewById(R.id.more).performClick();
    idle();
    // The separate "more" view continues the sequence as type 4.
    assertMore(started(host), 4);
  }

  private static void tap(RecyclerView list, int position) {
    list.findViewHolderForAdapterPosition(position).itemView.performClick();
    idle();
  }

  private static void assertMore(Intent intent, int type) {
    assertEquals(MoreActivity.class.getName(), intent.getComponent().getClassName());
    assertEquals(type, intent.getIntExtra("type", -1));
  }
}
