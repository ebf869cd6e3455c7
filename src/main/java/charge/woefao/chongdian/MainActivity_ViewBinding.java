/*
 * ButterKnife binding for MainActivity. The constructor looks up the pager, tab segment and banner
 * container in the given view and assigns them to the activity's fields, and unbind clears those
 * fields and the target reference.
 */
package charge.woefao.chongdian;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(final MainActivity target, View view) {
    this.target = target;
    // Each lookup throws if the id is absent or the view has another type, so the layout must keep
    // all three ids.
    target.viewPager = Utils.findRequiredViewAsType(view, R.id.pager,
        "field 'viewPager'", QMUIViewPager.class);
    target.tabSegment = Utils.findRequiredViewAsType(view, R.id.tabs,
        "field 'tabSegment'", QMUITabSegment.class);
    target.bannerView = Utils.findRequiredViewAsType(view, R.id.bannerView,
        "field 'bannerView'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    target.viewPager = null;
    target.tabSegment = null;
    target.bannerView = null;
    target = null;
  }
}
