/*
 * Splash screen that loads a remote ad configuration into AdConfig's static fields, then either
 * shows a splash ad or opens MainActivity. initViews calls requestAdConfig when an ad type other
 * than "1" and a banner code id are already set, and otherwise calls requestFallbackConfig, which
 * also stores the ad code ids. Both requests share retryCount and finish in proceedAfterConfig,
 * which waits one second on the handler before initAdAndNavigate. That method starts analytics and
 * the ad SDK only while ads are on. loadSplashAd moves on to MainActivity on a load error, a
 * timeout, a skip, or when the ad's time runs out.
 */
package charge.woefao.chongdian.activty;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.BindView;

import charge.woefao.chongdian.MainActivity;
import charge.woefao.chongdian.R;
import charge.woefao.chongdian.ad.AdConfig;
import charge.woefao.chongdian.ad.AdDisplayHelper;
import charge.woefao.chongdian.ad.AdSdkManager;
import charge.woefao.chongdian.base.BaseActivity;
import charge.woefao.chongdian.entity.AdConfigModel;
import charge.woefao.chongdian.entity.ApiConfig;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.rxjava.rxlife.h_2;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.Map;

import h.a.a.g.a;
import l.f.i.p;
import l.f.i.r;

public class LauncherActivity extends BaseActivity {
    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;
    /**
     * Shared by both config requests and never reset. It starts at 1 and the check is retryCount >
     * 2, so a failing request is sent three times in all: errors at counts 1 and 2 retry and raise
     * it, and the error at count 3 proceeds.
     */
    private int retryCount = 1;
    private TTAdNative splashAdNative;
    /**
     * Read only in loadSplashAd, where true shrinks both requested ad heights to four fifths.
     */
    private boolean scaleAdSize = false;
    /**
     * Built on the thread that creates the activity, so the delayed navigation posted by
     * proceedAfterConfig runs on that thread.
     */
    private final Handler handler = new Handler();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launcher;
    }

    @Override
    protected void initViews() {
        // FLAG_ACTIVITY_BROUGHT_TO_FRONT means an existing task was brought forward rather than
        // started fresh, so the splash closes at once without fetching config or showing an ad.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        // Both AdConfig counters restart at zero on every splash run that gets past the check
        // above.
        AdConfig.interstitialCounter = 0;
        AdConfig.videoCounter = 0;
        
        // Example: an ad type of "2" with a non-empty banner code id takes the first request. A
        // type of "1", or an empty banner code id, takes the fallback request, which fetches the
        // code ids itself.
        if (!"1".equals(AdConfig.getAdType()) && !TextUtils.isEmpty(AdConfig.getBannerCodeId())) {
            requestAdConfig();
        } else {
            requestFallbackConfig();
        }
    }

    @Override
    public void finish() {
        // The zero animation ids remove the exit transition. Because this overrides finish, it
        // also covers the finish inside startMainActivity.
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must run before any content is added to the window, so both window
        // changes come before super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    private void startMainActivity() {
        Intent intent = new Intent(context, MainActivity.class);
        startActivity(intent);
        // Finishing here takes the splash off the back stack, so Back from MainActivity does not
        // return to it.
        finish();
    }

    @Override
    protected void onDestroy() {
        // Drops a pending start of the ads and MainActivity, and removes the ad view before the
        // activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        if (mSplashContainer != null) {
            mSplashContainer.removeAllViews();
        }
        super.onDestroy();
    }

    private void requestAdConfig() {
        r request = p.n(ApiConfig.queryConfigByKey);
        request.d("key", AdConfig.getAdType());
        request.b(AdConfigModel.class).g(h_2.c(this)).a(new a<AdConfigModel>() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable throwable) {
                // Errors resend the same request until retryCount passes 2. After that the app
                // goes on with whatever AdConfig already holds.
                if (retryCount > 2) {
                    proceedAfterConfig();
                } else {
                    retryCount++;
                    requestAdConfig();
                }
            }

            @Override
            public void d(AdConfigModel model) {
                // A response without the success code, or one with no data map, decides the ad
                // flag from getCloseAd() alone: 1 turns ads off, and any other value leaves them
                // on.
                if (model.getCode() == AdConfigModel.SUCCESSCODE) {
                    Map<String, String> data = model.getObj();
                    if (data != null) {
                        String status = data.get("status");
                        // Status "0" together with a channel entry equal to "1.1" (case ignored)
                        // turns ads off outright and skips the channel rules below.
                        if ("0".equals(status) && "1.1".equalsIgnoreCase(data.get(getString(R.string.channel)))) {
                            AdConfig.adDisabled = true;
                        } else {
                            String channel = getString(R.string.channel);
                            boolean adEnabled = "1.1".equalsIgnoreCase(data.get(getString(R.string.channel)));
                            // When getCloseAd() is not -1 and the channel is one of the two named
                            // here, the flag follows getCloseAd() == 1. In every other case the
                            // flag is set true exactly when the channel's entry equals "1.1".
                            if (model.getCloseAd() != -1) {
                                if ("huawei".equals(channel) || "vivo".equals(channel)) {
                                    AdConfig.adDisabled = model.getCloseAd() == 1;
                                } else {
                                    AdConfig.adDisabled = adEnabled;
                                }
                            } else {
                                AdConfig.adDisabled = adEnabled;
                            }
                        }
                        // The download type starts from getVacation(). Status "0" forces type 0
                        // with cycles 10 and 8. Otherwise type 1 gives 3 and 3, type 2 gives 1 and
                        // 1, type 0 gives 10 and 8, and any other value leaves both cycles as they
                        // were.
                        AdConfig.downloadType = model.getVacation();
                        if ("0".equals(status)) {
                            AdConfig.downloadType = 0;
                            AdConfig.interstitialCycle = 10;
                            AdConfig.videoCycle = 8;
                        } else {
                            switch (AdConfig.downloadType) {
                                case 1:
                                    AdConfig.interstitialCycle = 3;
                                    AdConfig.videoCycle = 3;
                                    break;
                                case 2:
                                    AdConfig.interstitialCycle = 1;
                                    AdConfig.videoCycle = 1;
                                    break;
                                case 0:
                                    AdConfig.interstitialCycle = 10;
                                    AdConfig.videoCycle = 8;
                                    break;
                            }
                        }
                        // Two entries, when present, override the interstitial and video cycles
                        // with their integer values. A value that does not parse is printed and
                        // ignored, keeping the cycle set above.
                        String inteCount = data.get("meizu");
                        if (!TextUtils.isEmpty(inteCount)) {
                            try {
                                AdConfig.interstitialCycle = Integer.parseInt(inteCount);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                        String videoCount = data.get("baidu");
                        if (!TextUtils.isEmpty(videoCount)) {
                            try {
                                AdConfig.videoCycle = Integer.parseInt(videoCount);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                        // This entry is applied last, so "1" or "2" here overrides the download
                        // type and both cycles set above, even in the status "0" case. For
                        // example, status "0" with this entry set to "2" ends with type 2 and
                        // cycles 1 and 1.
                        String vacation = data.get("wandoujia");
                        if ("1".equals(vacation)) {
                            AdConfig.downloadType = 1;
                            AdConfig.interstitialCycle = 3;
                            AdConfig.videoCycle = 3;
                        } else if ("2".equals(vacation)) {
                            AdConfig.downloadType = 2;
                            AdConfig.interstitialCycle = 1;
                            AdConfig.videoCycle = 1;
                        }
                    } else {
                        AdConfig.adDisabled = model.getCloseAd() == 1;
                    }
                } else {
                    AdConfig.adDisabled = model.getCloseAd() == 1;
                }
                // Every delivered response, whatever its code, continues to the delayed
                // navigation.
                proceedAfterConfig();
            }
        });
    }

    private void proceedAfterConfig() {
        // The splash slot is built from the banner code id, so without one ads are turned off
        // whatever the config said.
        if (TextUtils.isEmpty(AdConfig.getBannerCodeId())) {
            AdConfig.adDisabled = true;
        }
        // Posting through the handler lets onDestroy cancel this step if the activity goes away
        // during the one-second wait.
        handler.postDelayed(() -> {
            initAdAndNavigate();
        }, 1000);
    }

    private void initAnalytics() {
        // Analytics starts only when ads are on.
        UMConfigure.init(this, AdConfig.appId, getString(R.string.channel), UMConfigure.DEVICE_TYPE_PHONE, "");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    /**
     * With ads off, analytics and the SDK are skipped and MainActivity opens at once. If the SDK
     * is already initialised the ad loads immediately; otherwise AdSdkManager.init is awaited, and
     * a failed init turns ads off before moving on.
     */
    private void initAdAndNavigate() {
        if (!AdConfig.adDisabled) {
            initAnalytics();
            Log.i("广告TAG", "开始初始化");
            if (TTAdSdk.isInitSuccess()) {
                Log.i("广告TAG", "初始化成功1");
                loadSplashAd();
            } else {
                AdSdkManager.init(new TTAdSdk.InitCallback() {
                    @Override
                    public void success() {
                        Log.i("广告TAG", "初始化成功");
                        loadSplashAd();
                    }

                    @Override
                    public void fail(int i, String s) {
                        Log.i("广告TAG", "初始化失败");
                        AdConfig.adDisabled = true;
                        startMainActivity();
                    }
                });
            }
        } else {
            startMainActivity();
        }
    }

    /**
     * Sizes the ad area through AdDisplayHelper, builds an AdSlot and requests a splash ad. Every
     * outcome is handled in the listener passed to loadSplashAd.
     */
    private void loadSplashAd() {
        DisplayMetrics realMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getRealMetrics(realMetrics);
        float realWidth = AdDisplayHelper.getExpressWidth(this);
        int imageWidth = AdDisplayHelper.getImageWidth(this);
        int imageHeight = AdDisplayHelper.getImageHeight(this);
        float realHeight = AdDisplayHelper.getExpressHeight(this, imageHeight);
        // Example: an express height of 1000 becomes 800, and an image height of 1920 becomes
        // (int) 1536.0 = 1536.
        if (scaleAdSize) {
            realHeight = realHeight * 4.0f / 5;
            imageHeight = (int) (imageHeight * 4 / 5.0f);
        }
        splashAdNative = AdSdkManager.getAdManager().createAdNative(this);
        // An AdConfig.downloadType of 0 maps to a slot download type of 1, and types 1 and 2 both
        // map to 0.
        int downloadType = AdConfig.downloadType == 0 ? 1 : 0;
        AdSlot slot = new AdSlot.Builder().setCodeId(AdConfig.getBannerCodeId())
                .setExpressViewAcceptedSize(realWidth, realHeight)
                .setImageAcceptedSize(imageWidth, imageHeight)
                .setDownloadType(downloadType)
                .build();
        // The final argument, 3000, is the load timeout in milliseconds; once it passes, onTimeout
        // opens MainActivity.
        splashAdNative.loadSplashAd(slot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int i, String s) {
                Log.d("广告TAG", String.valueOf(s));
                startMainActivity();
            }

            @Override
            public void onTimeout() {
                startMainActivity();
            }

            @Override
            public void onSplashAdLoad(TTSplashAd splashAd) {
                Log.d("广告TAG", "开屏广告请求成功");
                if (splashAd == null) {
                    return;
                }
                View view = splashAd.getSplashView();
                // The ad view is attached only while it exists, the container is still bound and
                // the activity is not finishing. Otherwise the user goes straight on to
                // MainActivity.
                if (view != null && mSplashContainer != null && !LauncherActivity.this.isFinishing()) {
                    mSplashContainer.removeAllViews();
                    mSplashContainer.addView(view);
                    mSplashContainer.setVisibility(View.VISIBLE);
                    // If ads have been turned off by the time the ad arrives, the ad is still
                    // displayed, but neither the container nor the ad view takes clicks.
                    if (AdConfig.adDisabled) {
                        mSplashContainer.setClickable(false);
                        mSplashContainer.setEnabled(false);
                        view.setClickable(false);
                        view.setEnabled(false);
                    }
                } else {
                    startMainActivity();
                }
                // A skip and the end of the ad's display time both open MainActivity; clicks and
                // shows are only logged.
                splashAd.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int i) {
                        Log.d("广告TAG", "onAdClicked");
                    }

                    @Override
                    public void onAdShow(View view, int i) {
                        Log.d("广告TAG", "onAdShow");
                    }

                    @Override
                    public void onAdSkip() {
                        Log.d("广告TAG", "onAdSkip");
                        startMainActivity();
                    }

                    @Override
                    public void onAdTimeOver() {
                        Log.d("广告TAG", "onAdTimeOver");
                        startMainActivity();
                    }
                });
                // 开屏广告下载监听
                if (splashAd.getInteractionType() == 4) {
                    splashAd.setDownloadListener(new TTAppDownloadListener() {
                        // Set by the first active-download callback, and it stays true for the
                        // life of this listener.
                        boolean hasShowDownloadActive = false;

                        @Override
                        public void onIdle() {
                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            if (!hasShowDownloadActive) {
                                hasShowDownloadActive = true;
                            }
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {
                        }
                    });
                }

            }
        }, 3000);
        
    }
    /**
     * Fallback lookup with a fixed key. On success it first stores the ad type and code ids from
     * the returned map. It then applies the same ad flag, download type and cycle rules as
     * requestAdConfig, except that it lacks the status "0" shut-off rule, and download type 1 sets
     * the interstitial cycle to 4 rather than 3. It retries through the same retryCount.
     */
    private void requestFallbackConfig() {
        r request = p.n(ApiConfig.queryConfigByKey);
        request.d("key", "charge.woefao.chongdian");
        request.b(AdConfigModel.class).g(h_2.c(this)).a(new a<AdConfigModel>() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable throwable) {
                if (retryCount > 2) {
                    proceedAfterConfig();
                } else {
                    retryCount++;
                    requestFallbackConfig();
                }
            }

            @Override
            public void d(AdConfigModel model) {
                if (model.getCode() == AdConfigModel.SUCCESSCODE) {
                    Map<String, String> data = model.getObj();
                    if (data != null) {
                        // A key missing from the map passes null to its setter. The banner code id
                        // stored here is what proceedAfterConfig checks next.
                        AdConfig.setAdType(data.get("appName"));
                        AdConfig.setBannerCodeId(data.get("huawei"));
                        AdConfig.setSplashCodeId(data.get("vivo"));
                        AdConfig.setFullScreenCodeId(data.get("xiaomi"));
                        AdConfig.setFeedCodeId(data.get("oppo"));
                        AdConfig.setReserved(data.get("three"));

                        String channel = getString(R.string.channel);
                        boolean adEnabled = "1.1".equalsIgnoreCase(data.get(getString(R.string.channel)));
                        if (model.getCloseAd() != -1) {
                            if ("huawei".equals(channel) || "vivo".equals(channel)) {
                                AdConfig.adDisabled = model.getCloseAd() == 1;
                            } else {
                                AdConfig.adDisabled = adEnabled;
                            }
                        } else {
                            AdConfig.adDisabled = adEnabled;
                        }
                        AdConfig.downloadType = model.getVacation();
                        if ("0".equals(data.get("status"))) {
                            AdConfig.downloadType = 0;
                            AdConfig.interstitialCycle = 10;
                            AdConfig.videoCycle = 8;
                        } else {
                            switch (AdConfig.downloadType) {
                                case 1:
                                    AdConfig.interstitialCycle = 4;
                                    AdConfig.videoCycle = 3;
                                    break;
                                case 2:
                                    AdConfig.interstitialCycle = 1;
                                    AdConfig.videoCycle = 1;
                                    break;
                                case 0:
                                    AdConfig.interstitialCycle = 10;
                                    AdConfig.videoCycle = 8;
                                    break;
                            }
                        }
                        // As in requestAdConfig, the two numeric overrides apply next, and the
                        // last entry wins over both the overrides and the type rules.
                        String inteCount = data.get("meizu");
                        if (!TextUtils.isEmpty(inteCount)) {
                            try {
                                AdConfig.interstitialCycle = Integer.parseInt(inteCount);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                        String videoCount = data.get("baidu");
                        if (!TextUtils.isEmpty(videoCount)) {
                            try {
                                AdConfig.videoCycle = Integer.parseInt(videoCount);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                        String vacation = data.get("wandoujia");
                        if ("1".equals(vacation)) {
                            AdConfig.downloadType = 1;
                            AdConfig.interstitialCycle = 3;
                            AdConfig.videoCycle = 3;
                        } else if ("2".equals(vacation)) {
                            AdConfig.downloadType = 2;
                            AdConfig.interstitialCycle = 1;
                            AdConfig.videoCycle = 1;
                        }
                    } else {
                        AdConfig.adDisabled = model.getCloseAd() == 1;
                    }
                } else {
                    AdConfig.adDisabled = model.getCloseAd() == 1;
                }
                proceedAfterConfig();
            }
        });
        
    }

}
