/*
 * Attaches Tab2Frament and checks both halves. Each of the eight icons opens MoreActivity with its
 * position as "pos". Each of the four sub-tabs binds its category's images from the database, and
 * tapping one opens the preview.
 */
package charge.woefao.chongdian.fragment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import charge.woefao.chongdian.AppTest;
import charge.woefao.chongdian.R;
import charge.woefao.chongdian.activty.MoreActivity;

import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import gallery.image.preview.ImagePreviewActivity;

import org.junit.Test;

public class Tab2FramentTest extends AppTest {
  @Test
  public void iconsOpenCategoriesAndSubTabsShowDatabaseImages() {
    FragmentActivity host = launch(FragmentActivity.class);
    host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new Tab2Frament()).commitNow();
    idle();
    RecyclerView icons = host.findViewById(R.id.list1);
    assertEquals(8, icons.getAdapter().getItemCount());
    // Icon i passes pos i, and i runs from 0 to 7.
    for (int i = 0; i < 8; i++) {
      icons.findViewHolderForAdapterPosition(i).itemView.performClick();
      idle();
      Intent intent = started(host);
      assertEquals(MoreActivity.class.getName(), intent.getComponent().getClassName());
      assertEquals(i, intent.getIntExtra("pos", -1));
    }

    QMUITabSegment tabs = host.findViewById(R.id.tabs);
    ViewPager pager = host.findViewById(R.id.pager);
    FragmentPagerAdapter pages = (FragmentPagerAdapter) pager.getAdapter();
    String[] titles = {"体育", "搞笑", "军事", "另类"};
    // Expected image numbers for each tab; the third tab's list wraps to 7, 8, 1.
    int[][] images = {{1, 2, 3}, {4, 5, 6}, {7, 8, 1}, {2, 3, 4}};
    assertEquals(4, tabs.getTabCount());
    assertEquals(4, pages.getCount());
    for (int i = 0; i < 4; i++) {
      assertEquals(titles[i], tabs.getTab(i).getText().toString());
      // Switches pages without animation, then idles so that page's view exists before it is read.
      pager.setCurrentItem(i, false);
      idle();
      RecyclerView list = pages.getItem(i).getView().findViewById(R.id.list);
      assertBound(list, images(images[i]));
      // Tapping is checked on one tab only: position 1 on the third tab.
      if (i == 2) {
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        Intent preview = started(host);
        assertEquals(ImagePreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(images(images[i]), preview.getStringArrayListExtra("images"));
        assertEquals(1, preview.getIntExtra("index", -1));
      }
    }
  }
}
