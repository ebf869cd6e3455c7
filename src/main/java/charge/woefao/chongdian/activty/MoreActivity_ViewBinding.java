/*
 * ButterKnife binding for MoreActivity: the constructor finds the top bar, the RecyclerView and
 * the banner FrameLayout by id and assigns them to the activity's fields, and each lookup fails if
 * its view is missing or has another type. unbind nulls those three fields, then drops the
 * activity reference.
 */
package charge.woefao.chongdian.activty;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import charge.woefao.chongdian.R;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class MoreActivity_ViewBinding implements Unbinder {
    private MoreActivity target;

    public MoreActivity_ViewBinding(MoreActivity target, View source) {
        this.target = target;
        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        target.topbar = null;
        target.list = null;
        target.bannerView = null;
        target = null;
    }
}
