/*
 * Shows one of three bundled HTML pages from the app's assets in a WebView, chosen by the "type"
 * extra, with a matching title and a back button that finishes the activity. JavaScript is enabled
 * so that, after each page finishes loading, the page's setCompany and textModify functions can be
 * called with the company and app names from string resources.
 */
package charge.woefao.chongdian.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import charge.woefao.chongdian.R;
import charge.woefao.chongdian.base.BaseActivity;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * 隐私政策
 */
public class PrivacyActivity extends BaseActivity {
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    /**
     * 直接启动
     */
    public static void start(Context context, int type) {
        Intent starter = new Intent(context, PrivacyActivity.class);
        starter.putExtra("type", type);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.privacy_ui;
    }

    @Override
    protected void initViews() {
        // A missing extra defaults to 0, which loads the privacy policy page. A value of 2 loads
        // the purchase notice page, and any other value loads the user agreement.
        int transmissionType = getIntent().getIntExtra("type", 0);
        // 获取WebView设置
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);

        // The client is set before loadUrl, so the finish of the very first load is caught.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                String companyName = getString(R.string.companyname);
                // Both scripts run on every page finish, and their return values are dropped by
                // the empty callbacks.
                webView.evaluateJavascript("setCompany('" + companyName + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                    }
                });
                String appName = getString(R.string.app_name);
                webView.evaluateJavascript("textModify('" + appName + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                    }
                });
            }
        });
        // 加载HTML文件
        if (transmissionType == 0) {
            topBar.setTitle("隐私政策");
            webView.loadUrl("file:///android_asset/privacy_policy.html");
        } else if (transmissionType == 2) {
            topBar.setTitle("购买须知");
            webView.loadUrl("file:///android_asset/vip.html");
        } else {
            topBar.setTitle("用户协议");
            webView.loadUrl("file:///android_asset/user_agreement.html");
        }
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClicked);
    }


    private void onBackClicked(View view) {
        finish();
    }
}
