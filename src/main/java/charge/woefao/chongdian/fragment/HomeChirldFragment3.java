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

import g.d.a.o.e_2;

import java.util.ArrayList;
import java.util.List;

public class HomeChirldFragment3 extends AdFragment {
    @BindView(R.id.list)
    RecyclerView list;

    private HomeImageAdapter adapter;
    private List<DataModel> models;
    private int selectedPosition = -1;
    private List<String> imageUrls;

    private void initList() {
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
        this.imageUrls = new ArrayList<>();
        for (DataModel dataModel : models) {
            imageUrls.add(dataModel.getImg());
        }
        this.adapter = new HomeImageAdapter(imageUrls);
        this.list.setLayoutManager(new GridLayoutManager(getContext(), 3));
        this.list.k(new GridSpacingItemDecoration(3, e_2.a(getContext(), 7), e_2.a(getContext(), 7)));
        this.list.setAdapter(this.adapter);
        this.adapter.M(this::onItemClick);
    }

    private void onItemClick(g.a.a.a.a.a baseQuickAdapter, View view, int position) {
        // Remember the tapped image; the preview opens once the ad is closed.
        this.selectedPosition = position;
        this.requestAd();
    }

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
        list.post(new Runnable() {
            @Override
            public void run() {
                if (selectedPosition != -1) {
                    f.a.a.a imageViewer = f.a.a.a.l();
                    imageViewer.F(requireContext());
                    imageViewer.H(selectedPosition);
                    imageViewer.G(imageUrls);
                    imageViewer.I(true);
                    imageViewer.J(true);
                    imageViewer.K();
                }
                selectedPosition = -1;
            }
        });
    }
}
