/*
 * Tab fragment that combines a four-page pager under a text tab strip with an eight-icon grid
 * whose taps open MoreActivity after an ad. initViews builds the tab strip first, then the pager,
 * then the grid. The pager is attached with the false flag, which keeps the tabs built in
 * setupTabSegment instead of taking titles from the pager adapter. A grid tap stores its position
 * in selectedIndex and calls requestAd. onAdClosed then posts a task that starts MoreActivity with
 * that position as the "pos" extra and resets the field to -1.
 */
package charge.woefao.chongdian.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import charge.woefao.chongdian.R;
import charge.woefao.chongdian.activty.MoreActivity;
import charge.woefao.chongdian.ad.AdFragment;
import charge.woefao.chongdian.b.TabImageAdapter;
import charge.woefao.chongdian.base.BaseFragment;
import charge.woefao.chongdian.c.GridSpacingItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITab;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import java.util.ArrayList;
import java.util.List;

public class Tab2Frament extends AdFragment {
    @BindView(R.id.pager)
    QMUIViewPager viewPager;
    @BindView(R.id.tabs)
    QMUITabSegment tabSegment;
    @BindView(R.id.list1)
    RecyclerView list1;

    //项目图标列表适配器
    private TabImageAdapter tabIconAdapter;

    //ViewPager页面
    private ArrayList<BaseFragment> pages;

    //-1表示不跳转
    private int selectedIndex = -1;

    /**
     * Returns the icons in display order. Index i here is the position later sent as "pos", so
     * reordering the list changes what each icon opens.
     */
    private List<Integer> createTabIcons() {
        List<Integer> result = new ArrayList<>();
        result.add(R.mipmap.tab1);
        result.add(R.mipmap.tab2);
        result.add(R.mipmap.tab3);
        result.add(R.mipmap.tab4);
        result.add(R.mipmap.tab5);
        result.add(R.mipmap.tab6);
        result.add(R.mipmap.tab7);
        result.add(R.mipmap.tab8);
        return result;
    }

    private void setupTabIconList() {
        tabIconAdapter = new TabImageAdapter(createTabIcons());
        // Four columns lay the eight icons out in two rows. The spacing of 18dp and 6dp is
        // converted to pixels.
        list1.setLayoutManager(new GridLayoutManager(getContext(), 4));
        list1.addItemDecoration(new GridSpacingItemDecoration(4,
                QMUIDisplayHelper.dp2px(getContext(), 18), QMUIDisplayHelper.dp2px(getContext(), 6)));
        list1.setAdapter(tabIconAdapter);
        tabIconAdapter.setOnItemClickListener(this::onTabIconClick);
    }

    private void setupViewPager() {
        pages = new ArrayList<>();
        // Page order must match the tab order built in setupTabSegment, because tab i selects page
        // i once the strip is attached to the pager.
        pages.add(HomeChirldFragment.newInstance(1));
        pages.add(HomeChirldFragment3.newInstance(3));
        pages.add(HomeChirldFragment4.newInstance(4));
        pages.add(HomeChirldFragment5.newInstance(5));
        viewPager.setAdapter(new TabPagerAdapter(getChildFragmentManager(), pages));
        // Swiping is turned off, so pages change only through the tab strip.
        viewPager.setSwipeable(false);
        tabSegment.setupWithViewPager(viewPager, false);
    }

    //设置标题栏
    private void setupTabSegment() {
        // One builder is reused for all four tabs. The style set first carries over to every
        // build, and only the text changes between them.
        QMUITabBuilder tabBuilder = tabSegment.tabBuilder();
        //设置选项标题样式
        tabBuilder.setTypeface(null, Typeface.DEFAULT_BOLD);
        tabBuilder.setSelectedIconScale(1f);
        tabBuilder.setTextSize(QMUIDisplayHelper.sp2px(getContext(), 16),
                QMUIDisplayHelper.sp2px(getContext(), 16));
        //未选中和选中状态的颜色
        tabBuilder.setColor(Color.parseColor("#FFFFFF"),
                Color.parseColor("#33D8FD"));
        tabBuilder.setDynamicChangeIconColor(false);
        //1-体育
        tabBuilder.setText("体育");
        tabBuilder.setDynamicChangeIconColor(false);
        tabBuilder.skinChangeWithTintColor(false);
        // Each build call produces a tab from the builder's settings at that moment, which is why
        // setText is called before each build.
        QMUITab tabItem1 = tabBuilder.build(getContext());
        //2-搞笑
        tabBuilder.setText("搞笑");
        tabBuilder.setDynamicChangeIconColor(false);
        tabBuilder.skinChangeWithTintColor(false);
        QMUITab tabItem2 = tabBuilder.build(getContext());
        //3-军事
        tabBuilder.setText("军事");
        tabBuilder.setDynamicChangeIconColor(false);
        tabBuilder.skinChangeWithTintColor(false);
        QMUITab tabItem3 = tabBuilder.build(getContext());
        //4-另类
        tabBuilder.setText("另类");
        tabBuilder.setDynamicChangeIconColor(false);
        tabBuilder.skinChangeWithTintColor(false);
        QMUITab tabItem4 = tabBuilder.build(getContext());
        tabSegment.addTab(tabItem1);
        tabSegment.addTab(tabItem2);
        tabSegment.addTab(tabItem3);
        tabSegment.addTab(tabItem4);
        // Makes the strip lay out the four tabs just added.
        tabSegment.notifyDataChanged();
    }

    //项目图标点击处理
    private void onTabIconClick(BaseQuickAdapter adapter, View view, int position) {
        selectedIndex = position;
        requestAd();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab2;
    }

    @Override
    protected void initViews() {
        setupTabSegment();
        setupViewPager();
        setupTabIconList();
    }

    @Override
    protected void onAdClosed() {
        // The AdFragment implementation runs before the deferred navigation is queued.
        super.onAdClosed();
        list1.post(new Runnable() {
            @Override
            public void run() {
                // A value of -1 means the ad was triggered from somewhere other than the grid, so
                // nothing opens. For example, tapping the third icon sends pos 2.
                if (selectedIndex != -1) {
                    Intent intent = new Intent(getContext(),MoreActivity.class);
                    intent.putExtra("pos",selectedIndex);
                    startActivity(intent);
                }
                selectedIndex = -1;
            }
        });
    }

    /**
     * Serves the prebuilt fragments in list order. getItem returns the same instances each time
     * instead of creating new ones, so the count and order come entirely from the pages list.
     */
    private class TabPagerAdapter extends FragmentPagerAdapter {
        private List<BaseFragment> fragments;

        public TabPagerAdapter(FragmentManager fm, List<BaseFragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }
}
