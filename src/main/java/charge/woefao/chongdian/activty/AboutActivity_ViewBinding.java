/*
 * Binds AboutActivity's top bar and version label from the inflated view in its constructor.
 * unbind nulls both fields and then drops the target reference.
 */
package charge.woefao.chongdian.activty;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import charge.woefao.chongdian.R;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  public AboutActivity_ViewBinding(final AboutActivity target, View view) {
    this.target = target;
    // Each lookup throws when the id is missing or the view is not of the requested type.
    target.topBar = Utils.findRequiredViewAsType(view, R.id.topbar, "field 'topBar'",
        QMUITopBarLayout.class);
    target.version = Utils.findRequiredViewAsType(view, R.id.version, "field 'version'",
        TextView.class);
  }

  @Override
  public void unbind() {
    target.topBar = null;
    target.version = null;
    target = null;
  }
}
