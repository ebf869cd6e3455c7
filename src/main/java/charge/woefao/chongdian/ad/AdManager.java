/*
 * Wraps the ad SDK in a lazily created singleton that loads bottom banners and full-screen video
 * ads for whichever activity was last passed to setActivity. Show requests are rationed by the
 * counters in AdConfig. Outcomes are reported by posting AdCloseEvent or AdDialogCloseEvent on
 * EventBus, which AdActivity and AdFragment turn into onAdClosed. After an ad shown through
 * showFullScreenAd or loadFullScreenVideo closes, the next one is preloaded into fullScreenAd so a
 * later show can start from the cache.
 */
package charge.woefao.chongdian.ad;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import charge.woefao.chongdian.App;
import charge.woefao.chongdian.R;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * Advertisement manager for loading and displaying ads
 */
public class AdManager {
    private static final String TAG = "广告TAG";

    private TTAdNative adNative;
    /**
     * Preloaded ad stored by loadFullScreenVideo(false) and consumed by showFullScreenAd, which
     * clears it when the ad closes.
     */
    private TTFullScreenVideoAd fullScreenAd;
    private static AdManager instance;
    /**
     * The last activity set here. Dialogs, the dislike dialog and ad displays all use it, so
     * callers chain setActivity before each request.
     */
    private Activity activity;

    private AdManager() {
        // AdSdkManager.init must have run first; otherwise getAdManager throws a RuntimeException.
        adNative = AdSdkManager.getAdManager().createAdNative(App.getContext());
    }

    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        // Rebuilds the native loader on an existing instance if it is null, so later callers still
        // get a loader.
        if (instance.adNative == null) {
            instance.adNative = AdSdkManager.getAdManager().createAdNative(App.getContext());
        }
        return instance;
    }

    private void postAdCloseEvent() {
        EventBus.getDefault().post(new AdCloseEvent());
    }

    private void postAdDialogCloseEvent() {
        EventBus.getDefault().post(new AdDialogCloseEvent());
    }

    public AdManager setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public void loadBannerAd(final ViewGroup container) {
        if (!AdConfig.adEnabled || AdConfig.adDisabled) {
            return;
        }

        // Banners use the feed code id. A downloadType of 0 in AdConfig maps to SDK download type
        // 1, and any other value maps to 0. Three ads are requested at an accepted size of 600 by
        // 90, but only the first one is shown.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getFeedCodeId())
                .setSupportDeepLink(true)
                .setDownloadType(AdConfig.downloadType == 0 ? 1 : 0)
                .setAdCount(3)
                .setExpressViewAcceptedSize(600.0F, 90.0F)
                .build();

        adNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d(TAG, "showBannerBottom code==" + code + ", message = " + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.isEmpty() || ads.get(0) == null) {
                    return;
                }
                TTNativeExpressAd ad = ads.get(0);
                // The banner rotates every 15000 ms, that is, every 15 seconds.
                ad.setSlideIntervalTime(15000);
                ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                    }

                    @Override
                    public void onRenderFail(View view, String message, int code) {
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        // The ad view is added only after rendering succeeds, and it replaces
                        // whatever the container held, so a failed render leaves the old content
                        // in place.
                        if (container != null) {
                            container.removeAllViews();
                            container.addView(view);
                        }
                    }
                });

                DislikeInfo dislikeInfo = ad.getDislikeInfo();
                if (dislikeInfo != null) {
                    // A custom dislike dialog is attached only when there are reasons to pick
                    // from. Choosing any reason empties the banner container.
                    if (dislikeInfo.getFilterWords() != null && !dislikeInfo.getFilterWords().isEmpty()) {
                        DislikeDialog dislikeDialog = new DislikeDialog(activity, dislikeInfo);
                        dislikeDialog.setListener(new DislikeDialog.FilterWordListener() {
                            @Override
                            public void onWordSelected(FilterWord word) {
                                container.removeAllViews();
                            }
                        });
                        dislikeDialog.setDismissListener(new DislikeDialog.DislikeDismissListener() {
                        });
                        ad.setDislikeDialog(dislikeDialog);
                    }
                }
                // render() starts the asynchronous rendering that ends in onRenderSuccess or
                // onRenderFail.
                ad.render();
            }
        });
    }

    public void loadFullScreenVideoCycle() {
        if (adNative == null || !AdConfig.adEnabled || AdConfig.adDisabled) {
            // The dialog-close event is posted even when nothing loads, which clears adShowPending
            // in AdActivity.
            postAdDialogCloseEvent();
            return;
        }

        // With videoCycle 6: call 1 sees 0, sets it to 1 and loads an ad. Calls 2 to 7 raise it to
        // 2 through 7, and the seventh resets it to 0. Call 8 loads again, so one call in seven
        // shows an ad.
        if (AdConfig.videoCounter == 0) {
            AdConfig.videoCounter++;

            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(AdConfig.getFullScreenCodeId())
                    .setDownloadType(AdConfig.downloadType == 0 ? 1 : 0)
                    .setExpressViewAcceptedSize(500, 500)
                    .setSupportDeepLink(true)
                    .setOrientation(1)
                    .build();

            adNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
                @Override
                public void onError(int code, String message) {
                    Log.i(TAG, "插屏广告，" + code + " : " + message);
                }

                @Override
                public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                    // The ad is shown as soon as it loads, with no interaction listener, so its
                    // closing posts no event from here.
                    ad.showFullScreenVideoAd(activity);
                }

                @Override
                public void onFullScreenVideoCached() {
                }

                @Override
                public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                }
            });
        } else {
            AdConfig.videoCounter++;
            if (AdConfig.videoCounter == AdConfig.videoCycle + 1) {
                AdConfig.videoCounter = 0;
            }
            postAdDialogCloseEvent();
        }
    }

    /**
     * Loads a full-screen video using the splash code id. With showWhenLoaded false, it only
     * caches the ad for a later showFullScreenAd. With true, it shows the ad at once and reports
     * its close.
     */
    public void loadFullScreenVideo(final boolean showWhenLoaded) {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getSplashCodeId())
                .setDownloadType(AdConfig.downloadType == 0 ? 1 : 0)
                .build();

        adNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.i(TAG, "全屏视频广告，" + code + " : " + message);
                // A waiting page gets AdCloseEvent even when loading fails, so its onAdClosed
                // still runs. A failed preload is only logged.
                if (showWhenLoaded) {
                    postAdCloseEvent();
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                if (!showWhenLoaded) {
                    fullScreenAd = ad;
                    return;
                }

                ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        Log.d(TAG, "Callback --> FullVideoAd show");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Log.d(TAG, "Callback --> FullVideoAd bar click");
                    }

                    @Override
                    public void onAdClose() {
                        Log.d(TAG, "Callback --> FullVideoAd close");
                        postAdCloseEvent();
                        // Preloads the next ad without showing it, so the following show can use
                        // the cache.
                        loadFullScreenVideo(false);
                    }

                    @Override
                    public void onVideoComplete() {
                        Log.d(TAG, "Callback --> FullVideoAd complete");
                    }

                    @Override
                    public void onSkippedVideo() {
                        Log.d(TAG, "Callback --> FullVideoAd skipped");
                    }
                });
                ad.showFullScreenVideoAd(activity);
            }

            @Override
            public void onFullScreenVideoCached() {
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
            }
        });
    }

    /**
     * Shows a full-screen ad on the first call of each interstitial cycle and otherwise posts
     * AdCloseEvent at once. With interstitialCycle 8, a counter of 0 shows an ad and becomes 1.
     * Later calls raise it to 2 through 9, and 9 resets it to 0, so one call in nine shows. With
     * ads off or no loader, each call just posts the close event.
     */
    public void showVideoAdOrSkip() {
        if (adNative != null && AdConfig.adEnabled && !AdConfig.adDisabled) {
            if (AdConfig.interstitialCounter == 0) {
                AdConfig.interstitialCounter++;
                // Returns without posting. The close event comes later from the ad's onAdClose or
                // from a load error.
                showFullScreenAd();
                return;
            }

            AdConfig.interstitialCounter++;
            if (AdConfig.interstitialCounter == AdConfig.interstitialCycle + 1) {
                AdConfig.interstitialCounter = 0;
            }
        }
        postAdCloseEvent();
    }

    /**
     * Follows the same cycle as showVideoAdOrSkip, but at counter 0 the user is first asked in a
     * dialog that cannot be dismissed by tapping outside it.
     */
    public void showAdWithDialog() {
        if (adNative != null && AdConfig.adEnabled && !AdConfig.adDisabled) {
            if (AdConfig.interstitialCounter == 0) {
                new AlertDialog.Builder(activity)
                        .setTitle("提示")
                        .setMessage("观看广告可以解锁所有功能哦！")
                        .setIcon(R.mipmap.ic_launcher)
                        .setCancelable(false)
                        .setPositiveButton("观看广告", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The counter advances only when the user agrees. Cancelling just
                                // closes the dialog, leaves the counter at 0 and posts no event,
                                // so the next call asks again.
                                AdConfig.interstitialCounter++;
                                showFullScreenAd();
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        })
                        .create()
                        .show();
                return;
            }

            AdConfig.interstitialCounter++;
            if (AdConfig.interstitialCounter == AdConfig.interstitialCycle + 1) {
                AdConfig.interstitialCounter = 0;
            }
        }
        postAdCloseEvent();
    }

    /**
     * Uses the preloaded ad when there is one; otherwise it loads one and shows it as soon as it
     * arrives.
     */
    private void showFullScreenAd() {
        if (fullScreenAd == null) {
            loadFullScreenVideo(true);
            return;
        }

        fullScreenAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            @Override
            public void onAdShow() {
                Log.d(TAG, "Callback --> FullVideoAd show");
            }

            @Override
            public void onAdVideoBarClick() {
                Log.d(TAG, "Callback --> FullVideoAd bar click");
            }

            @Override
            public void onAdClose() {
                Log.d(TAG, "Callback --> FullVideoAd close");
                // The cache is cleared before the next preload, so this ad object is never shown
                // twice.
                fullScreenAd = null;
                postAdCloseEvent();
                loadFullScreenVideo(false);
            }

            @Override
            public void onVideoComplete() {
                Log.d(TAG, "Callback --> FullVideoAd complete");
            }

            @Override
            public void onSkippedVideo() {
                Log.d(TAG, "Callback --> FullVideoAd skipped");
            }
        });
        fullScreenAd.showFullScreenVideoAd(activity);
    }
}
