/*
 * Binds the three layout views of RingsActivity to its fields and clears them again on unbind.
 */
package charge.woefao.chongdian.activty;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import charge.woefao.chongdian.R;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class RingsActivity_ViewBinding implements Unbinder {
    private RingsActivity target;

    /**
     * Each lookup throws if the view with that id is missing or is not of the expected type, so
     * the layout must contain all three views.
     */
    public RingsActivity_ViewBinding(RingsActivity ringsActivity, View view) {
        this.target = ringsActivity;
        ringsActivity.topbar = Utils.findRequiredViewAsType(view, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        ringsActivity.list = Utils.findRequiredViewAsType(view, R.id.list, "field 'list'", RecyclerView.class);
        ringsActivity.bannerView = Utils.findRequiredViewAsType(view, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        target.topbar = null;
        target.list = null;
        target.bannerView = null;
        target = null;
    }
}
