/*
 * Main screen: a four-page pager switched by a tab segment, plus a banner ad area. initViews
 * builds the tabs first and then the pager and its adapter, links the two, and finally starts ads
 * unless they are disabled. Tab order and fragment order must match, because tab N selects pager
 * position N.
 */
package charge.woefao.chongdian;

import android.graphics.Typeface;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import charge.woefao.chongdian.ad.AdActivity;
import charge.woefao.chongdian.ad.AdConfig;
import charge.woefao.chongdian.ad.AdManager;
import charge.woefao.chongdian.base.BaseFragment;
import charge.woefao.chongdian.fragment.HomeFrament;
import charge.woefao.chongdian.fragment.SettingFragment;
import charge.woefao.chongdian.fragment.Tab2Frament;
import charge.woefao.chongdian.fragment.Tab3Frament;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITab;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AdActivity {
  @BindView(R.id.bannerView)
  FrameLayout bannerView;

  @BindView(R.id.pager)
  QMUIViewPager viewPager;
  @BindView(R.id.tabs)
  QMUITabSegment tabSegment;

  private ArrayList<BaseFragment> fragments;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_main;
  }

  @Override
  protected void initViews() {
    // Sets this screen's opening transition to a fade-in and fade-out.
    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    setupTabs();
    setupViewPager();
    setupBanner();
  }

  private void setupViewPager() {
    // Positions 0 to 3 here line up with the four tabs added in setupTabs, in the same order.
    fragments = new ArrayList<>();
    fragments.add(new HomeFrament());
    fragments.add(new Tab2Frament());
    fragments.add(new Tab3Frament());
    fragments.add(new SettingFragment());
    final FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), fragments);
    viewPager.setAdapter(adapter);
    // With swiping off, pages change only when a tab is tapped.
    viewPager.setSwipeable(false);
    // Passing false keeps the tabs built in setupTabs rather than titling tabs from the adapter,
    // which supplies no titles.
    tabSegment.setupWithViewPager(viewPager, false);
  }

  private void setupTabs() {
    // One builder is reused for all four tabs, so settings carry over to later tabs; each block
    // sets its own icons and text before builder.build(this).
    QMUITabBuilder builder = tabSegment.tabBuilder();
    builder.setTypeface(null, Typeface.DEFAULT_BOLD);
    builder.setSelectedIconScale(1.0f);
    // The first argument is the normal size and the second the selected size, so labels stay 13sp
    // in both states.
    builder.setTextSize(QMUIDisplayHelper.sp2px(this, 13), QMUIDisplayHelper.sp2px(this, 13));
    builder.setDynamicChangeIconColor(false);

    builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab1_nor));
    builder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab1_sel));
    builder.setText("动画");
    builder.setDynamicChangeIconColor(false);
    builder.skinChangeWithTintColor(false);
    final QMUITab tab = builder.build(this);

    builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab2_nor));
    builder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab2_sel));
    builder.setText("壁纸");
    builder.setDynamicChangeIconColor(false);
    builder.skinChangeWithTintColor(false);
    final QMUITab tab2 = builder.build(this);

    builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab3_nor));
    builder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab3_sel));
    builder.setText("铃声");
    builder.setDynamicChangeIconColor(false);
    builder.skinChangeWithTintColor(false);
    final QMUITab tab3 = builder.build(this);

    builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab4_nor));
    builder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab4_sel));
    builder.setText("我的");
    builder.setDynamicChangeIconColor(false);
    builder.skinChangeWithTintColor(false);
    final QMUITab tab4 = builder.build(this);
    tabSegment.addTab(tab);
    tabSegment.addTab(tab2);
    tabSegment.addTab(tab3);
    tabSegment.addTab(tab4);
    // The segment is refreshed once, after all four tabs are added, so it lays them out together.
    tabSegment.notifyDataChanged();
  }

  private void setupBanner() {
    // When ads are disabled, neither the video preload nor the banner starts.
    if (AdConfig.adDisabled) return;
    AdManager adManager = AdManager.getInstance();
    // The shared AdManager is given this activity before the video load, which uses it.
    adManager.setActivity(this);
    adManager.loadFullScreenVideo(false);
    loadAds(bannerView);
  }

  /**
   * Serves the shared fragment list in fixed order, and its count is the list size, currently 4.
   * FragmentPagerAdapter asks getItem only for a page that has no fragment yet, so these list
   * instances become the pages.
   */
  private class FragmentAdapter extends FragmentPagerAdapter {
    private List<BaseFragment> fragmentList;

    public FragmentAdapter(FragmentManager fm, List<BaseFragment> fragmentList) {
      super(fm);
      this.fragmentList = fragmentList;
    }

    @Override
    public int getCount() {
      return fragmentList.size();
    }

    @Override
    public Fragment getItem(int position) {
      return fragmentList.get(position);
    }
  }
}
