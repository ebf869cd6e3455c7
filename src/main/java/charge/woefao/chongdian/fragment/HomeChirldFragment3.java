/*
 * Lists the stored images of one category in a three-column grid and opens a previewer for the
 * tapped image after an ad has been closed. newInstance records the category number in the
 * arguments, and initViews, after the base setup, calls initList to query the records, extract
 * their image URLs and attach the adapter. A tap keeps its position in selectedPosition and
 * requests an ad; onAdClosed then passes that position and the shared imageUrls list to the
 * previewer, so both must describe the same items in the same order.
 */
package charge.woefao.chongdian.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import charge.woefao.chongdian.R;
import charge.woefao.chongdian.ad.AdFragment;
import charge.woefao.chongdian.b.HomeImageAdapter;
import charge.woefao.chongdian.c.GridSpacingItemDecoration;
import charge.woefao.chongdian.d.DataModelDatabase;
import charge.woefao.chongdian.entity.DataModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import gallery.image.preview.ImagePreviewer;

import java.util.ArrayList;
import java.util.List;

public class HomeChirldFragment3 extends AdFragment {
    @BindView(R.id.list)
    RecyclerView list;

    private HomeImageAdapter adapter;
    private List<DataModel> models;
    /**
     * -1 signals no pending tap; any other value is a grid position waiting for the ad to close.
     */
    private int selectedPosition = -1;
    private List<String> imageUrls;

    private void initList() {
        // Read from the bundle that newInstance fills; a value from 1 to 5 chooses which category
        // string is queried.
        int type = getArguments().getInt("type");
        switch (type) {
            case 1:
                this.models = DataModelDatabase.queryDataModels("体育");
                break;
            case 2:
                this.models = DataModelDatabase.queryDataModels("汽车");
                break;
            case 3:
                this.models = DataModelDatabase.queryDataModels("搞笑");
                break;
            case 4:
                this.models = DataModelDatabase.queryDataModels("军事");
                break;
            case 5:
                this.models = DataModelDatabase.queryDataModels("另类");
                break;
        }
        // One URL per record, in query order: with three records, positions 0, 1 and 2 map to
        // models 0, 1 and 2 in both the grid and the previewer.
        this.imageUrls = new ArrayList<>();
        for (DataModel dataModel : models) {
            imageUrls.add(dataModel.getImg());
        }
        this.adapter = new HomeImageAdapter(imageUrls);
        this.list.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // Gaps are 7 dp converted to pixels; each addItemDecoration call stacks another
        // decoration, so this setup must run a single time per view.
        this.list.addItemDecoration(new GridSpacingItemDecoration(3, QMUIDisplayHelper.dp2px(getContext(), 7), QMUIDisplayHelper.dp2px(getContext(), 7)));
        this.list.setAdapter(this.adapter);
        this.adapter.setOnItemClickListener(this::onItemClick);
    }

    private void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // Remember the tapped image; the preview opens once the ad is closed.
        this.selectedPosition = position;
        this.requestAd();
    }

    /**
     * The position argument becomes the "type" value, so it should be between 1 and 5 for initList
     * to pick a category.
     */
    public static HomeChirldFragment3 newInstance(int position) {
        Bundle args = new Bundle();
        args.putInt("type", position);
        HomeChirldFragment3 fragment = new HomeChirldFragment3();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_chirld;
    }

    @Override
    protected void initViews() {
        super.initViews();
        this.initList();
    }

    @Override
    protected void onAdClosed() {
        super.onAdClosed();
        // Deferred with post so the preview starts on a later UI-thread pass, after the ad-close
        // handling has completed.
        list.post(new Runnable() {
            @Override
            public void run() {
                if (selectedPosition != -1) {
                    ImagePreviewer imageViewer = ImagePreviewer.getInstance();
                    // requireContext throws when the fragment is not attached at the moment the
                    // task runs.
                    imageViewer.setContext(requireContext());
                    imageViewer.setIndex(selectedPosition);
                    imageViewer.setImageList(imageUrls);
                    imageViewer.setShowIndicator(true);
                    imageViewer.setShowDownloadButton(true);
                    imageViewer.start();
                }
                // Always reset, so a later close without a new tap leaves the preview closed.
                selectedPosition = -1;
            }
        });
    }
}
