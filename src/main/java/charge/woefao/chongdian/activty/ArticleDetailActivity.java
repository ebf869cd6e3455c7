/*
 * Shows an article in a web view. The page at the URL from the intent's "model" extra is fetched
 * and trimmed on a background thread, and the article HTML is then posted back to the UI thread. A
 * loading dialog covers the fetch and is dismissed on both success and IOException, and a banner
 * ad loads into bannerView.
 */
package charge.woefao.chongdian.activty;

import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import charge.woefao.chongdian.R;
import charge.woefao.chongdian.ad.AdActivity;
import charge.woefao.chongdian.entity.ArticleModel;
import charge.woefao.chongdian.view.ProgressWebView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.io.IOException;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class ArticleDetailActivity extends AdActivity {

  @BindView(R.id.topbar)
  QMUITopBarLayout topBar;
  @BindView(R.id.webView)
  ProgressWebView webView;
  @BindView(R.id.bannerView)
  ViewGroup bannerView;

  @Override
  protected int getLayoutId() {
    return R.layout.web_ui;
  }

  @Override
  protected void initViews() {
    topBar.addRightImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
    // Requires a "model" extra of type ArticleModel, because the next lines read its url without a
    // null check.
    ArticleModel articleModel = (ArticleModel) getIntent().getSerializableExtra("model");
    topBar.setTitle("详情");
    loadArticle(articleModel.url);

    loadAds(bannerView);
  }

  private void loadArticle(final String url) {
    showLoadingDialog("加载中...");
    // The Jsoup network call runs off the main thread, and views are touched only inside the
    // runnables posted to topBar.
    new Thread() {
      @Override
      public void run() {
        try {
          Element doc = Jsoup.connect(url).get();
          // This selection is taken before the edits below, but it holds the same document nodes,
          // so its html reflects those edits.
          final Elements article = doc.getElementsByClass("single-content");

          // Make images fit the page and disable links before showing the article body
          Elements images = doc.getElementsByTag("img");
          for (Element e : images) {
            e.removeAttr("style");
            e.attr("width", "100%").attr("height", "auto");
          }

          Elements elements = doc.getElementsByTag("a");
          for (Element e : elements) {
            e.removeAttr("href");
          }

          // Removing these nodes from the document also drops them from the article HTML built
          // next.
          Elements more = doc.getElementsByClass("reply-read");
          if (more != null) {
            more.remove();
          }

          final String s = article.html();
          topBar.post(new Runnable() {
            @Override
            public void run() {
              dismissLoadingDialog();
              // The base URL is null, so relative image or link paths left in the fragment have no
              // page address to resolve against.
              webView.loadDataWithBaseURL(null, s, "text/html", "utf-8", null);
            }
          });
        } catch (IOException e) {
          // Only IOException is caught here, so the fail dialog covers network and fetch errors.
          topBar.post(new Runnable() {
            @Override
            public void run() {
              dismissLoadingDialog();
              showFailDialogWithDelay(topBar, "加载失败，请重试！");
            }
          });
        }
      }
    }.start();


  }
}
