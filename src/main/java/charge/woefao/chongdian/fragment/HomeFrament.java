/*
 * Home screen fragment that shows a two-column grid of images and a horizontal row of three menu
 * icons, and holds back every tap until after an ad. A tap records its target in homeIndex,
 * menuIndex or clickedView and calls the inherited requestAd. onAdClosed later reads those fields
 * in that priority order and opens either the image previewer at the tapped position or
 * MoreActivity with a mode number. It then resets all three fields so that a later close does
 * nothing. initViews must run before any tap, since it builds both adapters and attaches their
 * listeners.
 */
package charge.woefao.chongdian.fragment;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import charge.woefao.chongdian.R;
import charge.woefao.chongdian.activty.MoreActivity;
import charge.woefao.chongdian.ad.AdFragment;
import charge.woefao.chongdian.b.HomeImageAdapter;
import charge.woefao.chongdian.b.ResourceImageAdapter;
import charge.woefao.chongdian.c.GridSpacingItemDecoration;
import charge.woefao.chongdian.entity.DataModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import gallery.image.preview.ImagePreviewer;

import java.util.ArrayList;
import java.util.List;

public class HomeFrament extends AdFragment {

    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.list1)
    RecyclerView list1;

    //首页图标列表适配器
    private HomeImageAdapter homeAdapter;

    //菜单图标列表适配器
    private ResourceImageAdapter menuAdapter;

    //-1表示不跳转
    private int homeIndex = -1;
    private int menuIndex = -1;
    /**
     * Set by a click on the view that HomeFrament_ViewBinding binds as R.id.more; while it is
     * non-null, MoreActivity opens with mode 4 once the ad closes.
     */
    private View clickedView;

    /**
     * Only records the position; the preview itself opens in onAdClosed, not here.
     */
    private void onHomeItemClick(BaseQuickAdapter adapter, View view, int position) {
        homeIndex = position;
        requestAd();
    }

    private void onMenuItemClick(BaseQuickAdapter adapter, View view, int position) {
        menuIndex = position;
        requestAd();
    }

    //设置图库
    private void setupHomeList() {
        homeAdapter = new HomeImageAdapter(DataModel.getHomeMain());
        list.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // The spacing values of 20dp and 11dp are converted to pixels for the current screen and
        // passed with the span count 2, which matches the grid's two columns.
        list.addItemDecoration(new GridSpacingItemDecoration(2,
                QMUIDisplayHelper.dp2px(getContext(), 20),
                QMUIDisplayHelper.dp2px(getContext(), 11)));
        list.setAdapter(homeAdapter);
        homeAdapter.setOnItemClickListener(this::onHomeItemClick);
    }

    private void setupMenuList() {
        // The three resource ids are added in the same order as cases 0 to 2 in onAdClosed, so
        // reordering them changes which mode each icon opens.
        menuAdapter = new ResourceImageAdapter(createMenuIcons());
        list1.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false));
        list1.setAdapter(menuAdapter);
        menuAdapter.setOnItemClickListener(this::onMenuItemClick);
    }

    //创建菜单项图标列表
    private List<Integer> createMenuIcons() {
        List<Integer> result = new ArrayList<>();
        result.add(R.mipmap.menu1);
        result.add(R.mipmap.menu2);
        result.add(R.mipmap.menu3);
        return result;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_ui;
    }

    @Override
    protected void initViews() {
        setupHomeList();
        setupMenuList();
    }

    @Override
    protected void onAdClosed() {
        // Posting to the list's message queue runs the navigation on the main thread after the
        // current ad callback has returned.
        list.post(new Runnable() {
            @Override
            public void run() {
                // The home grid wins over the menu, and the menu wins over the extra button, if
                // more than one field is set. For example, homeIndex 3 opens the previewer on the
                // fourth image of DataModel.getHomeMain().
                if (homeIndex != -1) {
                    ImagePreviewer preview = ImagePreviewer.getInstance();
                    preview.setContext(requireContext());
                    preview.setIndex(homeIndex);
                    preview.setImageList(DataModel.getHomeMain());
                    preview.setShowIndicator(true);
                    preview.setShowDownloadButton(true);
                    preview.start();
                } else if (menuIndex != -1) {
                    // A menu position maps to mode position + 1, so tapping the second icon
                    // (position 1) starts MoreActivity with 2. Any other position does nothing.
                    switch (menuIndex) {
                        case 0:
                            MoreActivity.start(getContext(),1);
                            break;
                        case 1:
                            MoreActivity.start(getContext(),2);
                            break;
                        case 2:
                            MoreActivity.start(getContext(),3);
                            break;
                    }
                } else if (clickedView != null) {
                    MoreActivity.start(getContext(), 4);
                }
                // Reset after every branch so that a later ad close from another trigger does not
                // repeat this navigation.
                homeIndex = -1;
                menuIndex = -1;
                clickedView = null;
            }
        });
    }

    /**
     * The target id is supplied by HomeFrament_ViewBinding, which attaches this handler to
     * R.id.more.
     */
    @OnClick()
    public void onClick(View v) {
        clickedView = v;
        requestAd();
    }
}
