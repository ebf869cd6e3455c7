package charge.woefao.chongdian.activty;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.b.c;

import charge.woefao.chongdian.R;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class RingsActivity_ViewBinding implements Unbinder {

    public RingsActivity_ViewBinding(RingsActivity ringsActivity, View view) {
        ringsActivity.topbar = c.c(view, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        ringsActivity.list = c.c(view, R.id.list, "field 'list'", RecyclerView.class);
        ringsActivity.bannerView = c.c(view, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
    }
}
