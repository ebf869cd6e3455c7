/*
 * Checks MainActivity's tab bar against its pager: four labelled tabs, each over a fragment class
 * by position, tab selection moving the pager, and a banner only when ads are on.
 */
package charge.woefao.chongdian;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentPagerAdapter;

import charge.woefao.chongdian.fragment.HomeFrament;
import charge.woefao.chongdian.fragment.SettingFragment;
import charge.woefao.chongdian.fragment.Tab2Frament;
import charge.woefao.chongdian.fragment.Tab3Frament;

import org.junit.Test;

public class MainActivityTest extends AppTest {
  @Test
  public void fourTabsOverTheirPagesAndNoBannerWithAdsOff() {
    MainActivity main = launch(MainActivity.class);
    String[] texts = {"动画", "壁纸", "铃声", "我的"};
    Class<?>[] pages = {HomeFrament.class, Tab2Frament.class, Tab3Frament.class, SettingFragment.class};
    FragmentPagerAdapter adapter = (FragmentPagerAdapter) main.viewPager.getAdapter();
    assertEquals(4, main.tabSegment.getTabCount());
    assertEquals(4, adapter.getCount());
    for (int i = 0; i < 4; i++) {
      assertEquals(texts[i], main.tabSegment.getTab(i).getText().toString());
      // Only the class of what getItem returns is compared.
      assertEquals(pages[i], adapter.getItem(i).getClass());
    }
    main.tabSegment.selectTab(3);
    idle();
    assertEquals(3, main.viewPager.getCurrentItem());
    // resetApp turns ads off before each test, so the banner container stays empty.
    assertEquals(0, main.bannerView.getChildCount());
  }

  @Test
  public void bannerShowsWithAdsOn() {
    // Ads are switched on before launch, so the screen is created with them on.
    adsOn(0);
    MainActivity main = launch(MainActivity.class);
    assertEquals(1, main.bannerView.getChildCount());
  }
}
