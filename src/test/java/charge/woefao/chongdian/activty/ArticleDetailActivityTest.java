/*
 * Opens ArticleDetailActivity on an article at the local server and checks the HTML it hands its
 * WebView, and the tip shown when the fetch fails.
 */
package charge.woefao.chongdian.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import charge.woefao.chongdian.AppTest;
import charge.woefao.chongdian.R;
import charge.woefao.chongdian.entity.ArticleModel;

import okhttp3.mockwebserver.MockResponse;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

public class ArticleDetailActivityTest extends AppTest {
  private static ArticleDetailActivity open(String path) {
    // The address, the third argument, is the given path on the mock server.
    ArticleModel model = new ArticleModel("标题", "", server.url(path).toString());
    return launch(ArticleDetailActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), ArticleDetailActivity.class).putExtra("model", model));
  }

  @Test
  public void showsArticleBodyWithImagesFittedAndLinksDropped() throws Exception {
    // Text outside the single-content div and the reply-read block inside it must be dropped; the
    // image must lose its style and get width 100%, and the link must keep its text but lose its
    // href.
    answer = request -> new MockResponse().setHeader("Content-Type", "text/html; charset=utf-8").setBody(
        "<html><body><p>站点导航</p><div class=\"single-content\"><p>正文</p>"
            + "<img src=\"a.png\" style=\"width:20px\"><a href=\"http://x/\">链接</a>"
            + "<div class=\"reply-read\">阅读更多</div></div></body></html>");
    ShadowWebView web = shadowOf(open("/article.html").<android.webkit.WebView>findViewById(R.id.webView));
    // The fetch runs off the main thread, so the looper is idled until loadDataWithBaseURL has
    // been called.
    waitFor(() -> web.getLastLoadDataWithBaseURL() != null);
    String html = web.getLastLoadDataWithBaseURL().data;
    assertTrue(html, html.contains("正文") && html.contains("width=\"100%\"") && html.contains("链接"));
    assertFalse(html, html.contains("style") || html.contains("href") || html.contains("阅读更多") || html.contains("站点导航"));
    assertEquals("text/html", web.getLastLoadDataWithBaseURL().mimeType);
  }

  @Test
  public void failedFetchTipsRetry() throws Exception {
    // Every request gets a 500.
    answer = request -> new MockResponse().setResponseCode(500);
    open("/article.html");
    waitFor(() -> "加载失败，请重试！".equals(tipText()));
    assertTrue(ShadowDialog.getLatestDialog().isShowing());
  }
}
