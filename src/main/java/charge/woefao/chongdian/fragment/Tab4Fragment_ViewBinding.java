package charge.woefao.chongdian.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.b.c;

import charge.woefao.chongdian.R;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class Tab4Fragment_ViewBinding implements Unbinder {
    /**
     * Only fields are bound, and this screen registers no click handlers.
     */
    public Tab4Fragment_ViewBinding(Tab4Fragment target, View view) {
        target.list = c.c(view, R.id.list, "field 'list'", RecyclerView.class);
        target.topbar = c.c(view, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    }
}
