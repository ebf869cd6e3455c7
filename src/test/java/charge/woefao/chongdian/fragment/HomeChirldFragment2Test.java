package charge.woefao.chongdian.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import charge.woefao.chongdian.AppTest;
import charge.woefao.chongdian.R;

import gallery.image.preview.ImagePreviewActivity;

import java.util.Arrays;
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
    host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
    idle();
    RecyclerView list = host.findViewById(R.id.list);
    List<String> sport = Arrays.asList(url(1), url(2), url(3));
    assertBound(list, sport);
    list.findViewHolderForAdapterPosition(2).itemView.performClick();
    idle();
    Intent preview = started(host);
    assertEquals(ImagePreviewActivity.class.getName(), preview.getComponent().getClassName());
    assertEquals(sport, preview.getStringArrayListExtra("images"));
    assertEquals(2, preview.getIntExtra("index", -1));
  }

  private static String url(int n) {
    return server.url("/m/content/img/" + n + ".png").toString();
  }

  private static void assertBound(RecyclerView list, List<String> urls) {
    assertEquals(urls.size(), list.getAdapter().getItemCount());
    assertTrue(list.getChildCount() > 0);
    for (int i = 0; i < list.getChildCount(); i++) {
      View child = list.getChildAt(i);
      Object request = child.findViewById(R.id.img).getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
      assertTrue(String.valueOf(request).contains("[model=" + urls.get(list.getChildAdapterPosition(child)) + ","));
    }
  }
}
