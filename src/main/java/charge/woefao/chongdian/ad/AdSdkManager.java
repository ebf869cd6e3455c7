/*
 * Initialises the ad SDK once per process and hands out its manager. getAdManager throws until
 * init has been called.
 */
package charge.woefao.chongdian.ad;

import charge.woefao.chongdian.App;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

public class AdSdkManager {
    private static boolean initialized;

    private static TTAdConfig buildConfig() {
        return new TTAdConfig.Builder()
                .appId(AdConfig.getAdType())
                .directDownloadNetworkType(4, 1)
                .useTextureView(true)
                .allowShowNotify(true)
                .debug(false)
                .supportMultiProcess(false)
                .needClearTaskReset()
                .build();
    }

    private static void initSdk(TTAdSdk.InitCallback callback) {
        if (!initialized) {
            // The flag is set right after TTAdSdk.init is called, without waiting for the
            // callback, so later init calls are ignored whatever the callback reports.
            TTAdSdk.init(App.getContext(), buildConfig(), callback);
            initialized = true;
        }
    }

    public static TTAdManager getAdManager() {
        if (!initialized) {
            // AdManager.getInstance depends on this check, so init must come first.
            throw new RuntimeException("TTAdSdk is not init, please check.");
        } else {
            return TTAdSdk.getAdManager();
        }
    }

    public static void init(TTAdSdk.InitCallback callback) {
        initSdk(callback);
    }
}
