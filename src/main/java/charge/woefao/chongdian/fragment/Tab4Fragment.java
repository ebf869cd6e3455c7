/*
 * Fragment that only sets its top bar title to the word for quotations. onAdClosed is left empty,
 * so an ad close on this screen triggers no navigation.
 */
package charge.woefao.chongdian.fragment;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import charge.woefao.chongdian.R;
import charge.woefao.chongdian.ad.AdFragment;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class Tab4Fragment extends AdFragment {

    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab4;
    }

    @Override
    protected void initViews() {
        topbar.setTitle("语录");
    }

    @Override
    protected void onAdClosed() {

    }
}
