/*
 * Shows a three-column grid of image URLs and opens a full-screen previewer on a tap, with a
 * banner ad loaded into bannerView by the loadAds call inherited from AdActivity. setupList fills
 * imageUrls from two intent extras. "type" picks a fixed list from DataModel, while "pos" picks a
 * category title, queries DataModelDatabase with it and appends each result's image. The adapter
 * and openImageViewer use the same imageUrls list, so a tapped position indexes straight into it.
 */
package charge.woefao.chongdian.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import charge.woefao.chongdian.R;
import charge.woefao.chongdian.ad.AdActivity;
import charge.woefao.chongdian.b.MoreImageAdapter;
import charge.woefao.chongdian.d.DataModelDatabase;
import charge.woefao.chongdian.c.GridSpacingItemDecoration;
import charge.woefao.chongdian.entity.DataModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import gallery.image.preview.ImagePreviewer;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页更多
 */
public class MoreActivity extends AdActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    private MoreImageAdapter adapter;
    /**
     * Built once in setupList and shared by the adapter and the previewer. It stays an empty list
     * when neither extra is set.
     */
    private List<String> imageUrls;
    private List<DataModel> dataList;

    /**
     * 直接启动
     */
    public static void start(Context context, int type) {
        // Only "type" is put on this intent, so the category branch driven by "pos" is not reached
        // through this method.
        Intent starter = new Intent(context, MoreActivity.class);
        starter.putExtra("type", type);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more;
    }

    @Override
    protected void initViews() {
        topbar.addLeftBackImageButton().setOnClickListener(this::onBackClicked);
        setupList();

        loadAds(bannerView);
    }


    /**
     * 设置RecyclerView
     */
    private void setupList() {
        imageUrls = new ArrayList<>();
        // Both extras default to -1, meaning absent. Both may be present, and then the category
        // images are appended to the list the type chose.
        int type = getIntent().getIntExtra("type", -1);
        int posi = getIntent().getIntExtra("pos", -1);
        // Any type other than -1 sets the generic title, but only values 1 to 4 choose a list; any
        // other value keeps the empty list.
        if (type != -1) {
            topbar.setTitle("更多");
            switch (type) {
                case 1:
                    imageUrls = DataModel.getHomeFengjing();
                    break;
                case 2:
                    imageUrls = DataModel.getHomeDouyin();
                    break;
                case 3:
                    imageUrls = DataModel.getHomeDm();
                    break;
                case 4:
                    imageUrls = DataModel.getHomeMore();
                    break;
                default:
                    break;
            }
        }

        if (posi != -1) {
            String title;
            // Positions 0 to 7 each map to one category title, which is used both for the database
            // query and as the page title. Any other position leaves dataList null and the title
            // unchanged.
            switch (posi) {
                case 0:
                    title = "风景";
                    dataList = DataModelDatabase.queryDataModels(title);
                    topbar.setTitle(title);
                    break;
                case 1:
                    title = "文字控";
                    dataList = DataModelDatabase.queryDataModels(title);
                    topbar.setTitle(title);
                    break;
                case 2:
                    title = "明星写真";
                    dataList = DataModelDatabase.queryDataModels(title);
                    topbar.setTitle(title);
                    break;
                case 3:
                    title = "汽车";
                    dataList = DataModelDatabase.queryDataModels(title);
                    topbar.setTitle(title);
                    break;
                case 4:
                    title = "卡通动漫";
                    dataList = DataModelDatabase.queryDataModels(title);
                    topbar.setTitle(title);
                    break;
                case 5:
                    title = "浪漫爱情";
                    dataList = DataModelDatabase.queryDataModels(title);
                    topbar.setTitle(title);
                    break;
                case 6:
                    title = "动物萌宠";
                    dataList = DataModelDatabase.queryDataModels(title);
                    topbar.setTitle(title);
                    break;
                case 7:
                    title = "其他";
                    dataList = DataModelDatabase.queryDataModels(title);
                    topbar.setTitle(title);
                    break;
                default:
                    break;
            }

            // A null or empty query result adds nothing, so the grid shows only what the type
            // branch supplied.
            if (dataList != null && dataList.size() > 0) {
                for (DataModel model : dataList) {
                    imageUrls.add(model.getImg());
                }
            }
        }


        adapter = new MoreImageAdapter(imageUrls);
        list.setAdapter(adapter);
        list.setLayoutManager(new GridLayoutManager(activityRef, 3));
        // The decoration gets the same column count, 3, as the layout manager, and 7dp converted
        // to pixels for both spacing values.
        list.addItemDecoration(new GridSpacingItemDecoration(3, QMUIDisplayHelper.dp2px(activityRef, 7), QMUIDisplayHelper.dp2px(activityRef, 7)));

        adapter.setOnItemClickListener(this::openImageViewer);
    }

    /**
     * 返回键
     */
    private void onBackClicked(View view) {
        finish();
    }

    /**
     * 点击打开大图
     */
    private void openImageViewer(BaseQuickAdapter adapter, View view, int position) {
        // The adapter position opens the previewer on the tapped image, because the adapter and
        // the previewer receive the same imageUrls list.
        ImagePreviewer imageViewer = ImagePreviewer.getInstance();
        imageViewer.setContext(activityRef);
        imageViewer.setIndex(position);
        imageViewer.setImageList(imageUrls);
        imageViewer.setShowIndicator(true);
        imageViewer.setShowDownloadButton(true);
        imageViewer.start();
    }
}
