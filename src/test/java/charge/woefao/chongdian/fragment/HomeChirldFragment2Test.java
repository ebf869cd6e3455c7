/*
 * Adds HomeChirldFragment2 with a type argument of 1 to a bare host. It checks that the grid shows
 * images 1, 2 and 3, and that tapping position 2 opens the preview with the whole list and index
 * 2.
 */
package charge.woefao.chongdian.fragment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import charge.woefao.chongdian.AppTest;
import charge.woefao.chongdian.R;

import gallery.image.preview.ImagePreviewActivity;

import java.util.List;

import org.junit.Test;

public class HomeChirldFragment2Test extends AppTest {
  @Test
  public void typeArgumentPicksCategoryGrid() {
    HomeChirldFragment2 page = new HomeChirldFragment2();
    Bundle args = new Bundle();
    args.putInt("type", 1);
    page.setArguments(args);
    FragmentActivity host = launch(FragmentActivity.class);
    // commitNow attaches the fragment synchronously, so its list can be found right after idle.
    host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
    idle();
    RecyclerView list = host.findViewById(R.id.list);
    List<String> sport = images(1, 2, 3);
    assertBound(list, sport);
    list.findViewHolderForAdapterPosition(2).itemView.performClick();
    idle();
    Intent preview = started(host);
    assertEquals(ImagePreviewActivity.class.getName(), preview.getComponent().getClassName());
    assertEquals(sport, preview.getStringArrayListExtra("images"));
    // The index matches the tapped position.
    assertEquals(2, preview.getIntExtra("index", -1));
  }
}
