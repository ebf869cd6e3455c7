/*
 * Shows one of three ringtone lists, chosen by an integer "type" extra, with a banner ad below it,
 * and opens IdiomAudioActivity for the tapped row. start() puts the type into the Intent, and
 * initList() reads it back to pick the title and the data. openItem() forwards that same type with
 * the row position, so the next screen can find the item again.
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
import charge.woefao.chongdian.b.DataModelAdapter;
import charge.woefao.chongdian.c.GridSpacingItemDecoration;
import charge.woefao.chongdian.entity.DataModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;


public class RingsActivity extends AdActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.list)
    RecyclerView list;

    private DataModelAdapter adapter;

    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rings;
    }

    @Override
    protected void initViews() {
        topbar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
        initList();

        // AdActivity handles banner and interstitial loading. With the default
        // AdConfig.downloadType of 0, only the banner request is made.
        loadAds(bannerView);

    }

    private void initList() {
        // -1 marks a missing extra. Values 1, 2 and 3 pick the incoming-call, wake-up and message
        // lists, and the adapter is assigned only inside those cases.
        int type =  getIntent().getIntExtra("type", -1);
        if (type != -1) {
            switch (type){
                case 1:
                    topbar.setTitle("来电铃声");
                    adapter = new DataModelAdapter(DataModel.getIncomingCall());
                    break;
                case 2:
                    topbar.setTitle("起床铃声");
                    adapter = new DataModelAdapter(DataModel.getWakeUp());
                    break;
                case 3:
                    topbar.setTitle("短信铃声");
                    adapter = new DataModelAdapter(DataModel.getMsg());
                    break;
            }
        }
        list.setAdapter(adapter);
        list.setLayoutManager(new GridLayoutManager(activityRef, 1));
        // The decoration gets span count 1 and spacings of 12 dp and 0 dp, converted to pixels for
        // the screen density, to match the single-column layout manager.
        list.addItemDecoration(new GridSpacingItemDecoration(1, QMUIDisplayHelper.dp2px(activityRef,12),QMUIDisplayHelper.dp2px(activityRef,0)));
        // The lambda captures the type read above, so every click on this screen forwards the same
        // list type.
        adapter.setOnItemClickListener((clickedAdapter, view, position) -> openItem(type,clickedAdapter,view,position));
    }

    private void onBackClick(View view) {
        finish();
    }

    private void openItem(int type,BaseQuickAdapter baseAdapter, View view, int position) {
        Intent intent = new Intent(activityRef, IdiomAudioActivity.class);
        intent.putExtra("type", type);
        // The key "Position" is capitalised, unlike "type", and the receiving screen must read it
        // under exactly that key.
        intent.putExtra("Position", position);
        startActivity(intent);
    }

    /**
     * Entry point for other screens. The type must be 1, 2 or 3 for initList to find a list.
     */
    public static void start(Context context, int type){
        Intent intent = new Intent(context, RingsActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);

    }
}
