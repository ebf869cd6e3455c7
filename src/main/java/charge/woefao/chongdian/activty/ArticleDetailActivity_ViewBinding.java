/*
 * Binds ArticleDetailActivity's top bar, progress web view and banner container by id in the
 * constructor, and clears them in unbind. The banner is bound as a plain ViewGroup, matching the
 * activity's field type.
 */
package charge.woefao.chongdian.activty;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import charge.woefao.chongdian.R;
import charge.woefao.chongdian.view.ProgressWebView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class ArticleDetailActivity_ViewBinding implements Unbinder {
  private ArticleDetailActivity target;

  /**
   * The given view is searched for each id, and a missing id or wrong view type throws at bind
   * time.
   */
  public ArticleDetailActivity_ViewBinding(final ArticleDetailActivity target, View view) {
    this.target = target;
    target.topBar = Utils.findRequiredViewAsType(view, R.id.topbar, "field 'topBar'",
        QMUITopBarLayout.class);
    target.webView = Utils.findRequiredViewAsType(view, R.id.webView, "field 'webView'",
        ProgressWebView.class);
    target.bannerView = Utils.findRequiredViewAsType(view, R.id.bannerView, "field 'bannerView'",
        ViewGroup.class);
  }

  @Override
  public void unbind() {
    target.topBar = null;
    target.webView = null;
    target.bannerView = null;
    target = null;
  }
}
