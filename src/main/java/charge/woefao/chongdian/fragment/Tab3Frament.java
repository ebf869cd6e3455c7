/*
 * Fragment that lists category rows from DataModel.getTab3() plus four menu views, and each one
 * waits for an ad before acting. A row tap stores its position and a menu tap stores the view, and
 * both then call requestAd. onAdClosed opens IdiomAudioActivity for a row, RingsActivity with a
 * mode for menu1 to menu3, or a permission request followed by an audio picker for menu4. The
 * picker result comes back through pickLauncher to onPickResult, which passes the first picked
 * item to IdiomAudioActivity as the "model" extra.
 */
package charge.woefao.chongdian.fragment;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import charge.woefao.chongdian.R;
import charge.woefao.chongdian.activty.IdiomAudioActivity;
import charge.woefao.chongdian.activty.RingsActivity;
import charge.woefao.chongdian.ad.AdFragment;
import charge.woefao.chongdian.b.DataModelAdapter;
import charge.woefao.chongdian.c.GridSpacingItemDecoration;
import charge.woefao.chongdian.d.PermissionUtils;
import charge.woefao.chongdian.entity.DataModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.quexin.pickmedialib.PickerMediaContract;
import com.quexin.pickmedialib.PickerMediaParameter;
import com.quexin.pickmedialib.PickerMediaResult;

public class Tab3Frament extends AdFragment {

    @BindView(R.id.list)
    RecyclerView list;

    private DataModelAdapter categoryAdapter;

    //-1表示不跳转
    private int selectedIndex = -1;
    private View clickedView;

    /**
     * Created in setupList during initViews. registerForActivityResult is only allowed before the
     * fragment is started, so this launcher cannot be created inside a click handler.
     */
    private ActivityResultLauncher<PickerMediaParameter> pickLauncher;

    private void setupList() {
        categoryAdapter = new DataModelAdapter(DataModel.getTab3());
        // A one-column grid with 12dp between rows and no side spacing.
        list.setLayoutManager(new GridLayoutManager(getContext(), 1));
        list.addItemDecoration(new GridSpacingItemDecoration(1,
                QMUIDisplayHelper.dp2px(getContext(), 12), QMUIDisplayHelper.dp2px(getContext(), 0)));
        list.setAdapter(categoryAdapter);
        categoryAdapter.setOnItemClickListener(this::onCategoryClick);
        pickLauncher = registerForActivityResult(new PickerMediaContract(), this::onPickResult);
    }

    private void onCategoryClick(BaseQuickAdapter adapter, View view, int position) {
        selectedIndex = position;
        requestAd();
    }

    private void onPickResult(PickerMediaResult result) {
        // A cancelled pick, or one carrying another request code, is ignored. Only request code 0,
        // set in the menu4 branch, opens the audio screen.
        if (result.isPicked()) {
            if (result.getRequestCode() == 0) {
                Intent intent = new Intent(getContext(), IdiomAudioActivity.class);
                intent.putExtra("model", result.getResultData().get(0));
                startActivity(intent);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab3;
    }

    @Override
    protected void initViews() {
        setupList();
    }

    @Override
    protected void onAdClosed() {
        // Posted so that it runs after the ad callback returns. Row taps are checked before menu
        // taps.
        list.post(new Runnable() {
            @Override
            public void run() {
                if (selectedIndex != -1) {
                    Intent intent = new Intent(getContext(), IdiomAudioActivity.class);
                    // Row taps send type 0 with the row index as Position; for example, the third
                    // row sends 2.
                    intent.putExtra("type", 0);
                    intent.putExtra("Position", selectedIndex);
                    startActivity(intent);
                } else if (clickedView != null) {
                    switch (clickedView.getId()) {
                        case R.id.menu1:
                            RingsActivity.start(getContext(), 1);
                            break;
                        case R.id.menu2:
                            RingsActivity.start(getContext(), 2);
                            break;
                        case R.id.menu3:
                            RingsActivity.start(getContext(), 3);
                            break;
                        case R.id.menu4:
                            // The picker launches only from onGranted, so it opens once the
                            // permission is granted. Its audio request carries request code 0,
                            // which onPickResult checks for.
                            PermissionUtils.requestPermissions(requireActivity(), new PermissionUtils.OnPermissionGrantedListener() {
                                        @Override
                                        public void onGranted() {
                                            PickerMediaParameter parameter = new PickerMediaParameter();
                                            parameter.audio();
                                            parameter.requestCode(0);
                                            pickLauncher.launch(parameter);
                                        }
                                    }, Manifest.permission.MANAGE_EXTERNAL_STORAGE
                            );
                            break;

                    }
                }
                // Cleared after every branch so that the next ad close, from whichever trigger,
                // starts with nothing pending.
                selectedIndex = -1;
                clickedView = null;
            }
        });
    }

    @OnClick({R.id.menu1, R.id.menu2, R.id.menu3,R.id.menu4})
    public void onClick(View v) {
        clickedView = v;
        requestAd();
    }
}
