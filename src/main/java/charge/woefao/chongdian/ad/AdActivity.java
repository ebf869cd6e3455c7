/*
 * Base screen that loads banner and full-screen ads through the shared AdManager and learns over
 * EventBus when an ad has finished. A subclass calls loadAds() while building its views and
 * showAd() before a gated action, then overrides onAdClosed() to continue. The static currentPage
 * records which class asked.
 */
package charge.woefao.chongdian.ad;

import android.os.Bundle;
import android.view.ViewGroup;

import charge.woefao.chongdian.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base activity with ad support
 */
public abstract class AdActivity extends BaseActivity {
    protected boolean adShowPending = false;
    /**
     * Shared with AdFragment. It holds the class name of the page waiting for an ad to close, or
     * null.
     */
    public static String currentPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    protected void loadInterstitial() {
        if (AdConfig.adDisabled || AdConfig.downloadType == 0) {
            return;
        }
        adShowPending = true;
        AdManager.getInstance().setActivity(this).loadFullScreenVideoCycle();
    }

    protected void loadAds(ViewGroup container) {
        loadInterstitial();
        loadBanner(container);
    }

    private void loadBanner(ViewGroup container) {
        if (AdConfig.adDisabled) {
            return;
        }
        AdManager.getInstance().setActivity(this).loadBannerAd(container);
    }

    protected void showAd() {
        showAdIfNeeded();
    }

    protected void showAdIfNeeded() {
        if (AdConfig.adDisabled) {
            // When ads are off, the continuation runs at once, without going through any event.
            onAdClosed();
            return;
        }

        currentPage = getClass().getName();
        if (AdConfig.downloadType == 0) {
            AdManager.getInstance().setActivity(this).showAdWithDialog();
        } else {
            AdManager.getInstance().setActivity(this).showVideoAdOrSkip();
        }
    }

    protected void onAdClosed() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adClose(AdCloseEvent event) {
        // Every registered page receives the event. Comparing class names lets only the requester
        // run onAdClosed, and clearing currentPage stops a second event from running it again.
        if (getClass().getName().equals(currentPage)) {
            currentPage = null;
            onAdClosed();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adDialogClose(AdDialogCloseEvent event) {
        if (adShowPending) {
            adShowPending = false;
        }
    }
}
