/*
 * Assigns the list and the top bar found in the Tab4Fragment layout to its fields, failing if
 * either id is missing. unbind nulls both fields and then the target. No click handlers are
 * attached.
 */
package charge.woefao.chongdian.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import charge.woefao.chongdian.R;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class Tab4Fragment_ViewBinding implements Unbinder {
    private Tab4Fragment target;

    public Tab4Fragment_ViewBinding(Tab4Fragment target, View view) {
        this.target = target;
        target.list = Utils.findRequiredViewAsType(view, R.id.list, "field 'list'", RecyclerView.class);
        target.topbar = Utils.findRequiredViewAsType(view, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    }

    @Override
    public void unbind() {
        target.list = null;
        target.topbar = null;
        target = null;
    }
}
