/*
 * For each type 0 to 2, launches PrivacyActivity and checks the asset page its WebView loads and
 * the top bar title. It also checks that finishing the page runs two scripts that fill in names.
 * The Scripts shadow, registered through @Config, records every evaluateJavascript call. The asset
 * itself is read to confirm it defines both called functions.
 */
package charge.woefao.chongdian.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import charge.woefao.chongdian.AppTest;
import charge.woefao.chongdian.R;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

@Config(shadows = PrivacyActivityTest.Scripts.class)
public class PrivacyActivityTest extends AppTest {
  /** Keeps every script a WebView runs (ShadowWebView keeps only the last). */
  @Implements(WebView.class)
  public static class Scripts extends ShadowWebView {
    /**
     * A static list, so it is shared by all WebView instances; it is cleared before each page's
     * check.
     */
    static final List<String> run = new ArrayList<>();

    @Implementation
    @Override
    protected void evaluateJavascript(String script, ValueCallback<String> callback) {
      run.add(script);
      // Calls super so ShadowWebView still does its own bookkeeping for the call.
      super.evaluateJavascript(script, callback);
    }
  }

  @Test
  public void showsPageByTypeAndFillsInNames() throws Exception {
    // Indexed by the type extra: page file, then expected title.
    String[][] pages = {{"privacy_policy.html", "隐私政策"}, {"user_agreement.html", "用户协议"}, {"vip.html", "购买须知"}};
    for (int type = 0; type < 3; type++) {
      Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrivacyActivity.class).putExtra("type", type);
      PrivacyActivity activity = launch(PrivacyActivity.class, intent);
      WebView webView = activity.findViewById(R.id.webView);
      String page = pages[type][0];
      assertEquals("file:///android_asset/" + page, shadowOf(webView).getLastLoadedUrl());
      QMUITopBarLayout topBar = activity.findViewById(R.id.topbar);
      assertEquals(pages[type][1], topBar.getTopBar().getTitle().toString());
      Scripts.run.clear();
      // onPageFinished is invoked by hand, since the shadow WebView only records the loaded URL.
      shadowOf(webView).getWebViewClient().onPageFinished(webView, webView.getUrl());
      assertEquals(Arrays.asList("setCompany('示例科技有限公司')", "textModify('充电动画壁纸')"), Scripts.run);
      // The "\\A" delimiter makes the Scanner return the whole file as one token.
      String html = new Scanner(activity.getAssets().open(page), "UTF-8").useDelimiter("\\A").next();
      assertTrue(page, html.contains("function setCompany(") && html.contains("function textModify("));
    }
  }
}
