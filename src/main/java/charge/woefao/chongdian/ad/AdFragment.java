/*
 * Fragment counterpart of AdActivity. showAd() goes through the shared AdManager using the hosting
 * activity, and the fragment's onAdClosed() runs when a matching AdCloseEvent arrives.
 */
package charge.woefao.chongdian.ad;

import android.os.Bundle;

import charge.woefao.chongdian.base.BaseFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class AdFragment extends BaseFragment {
    private boolean dialogShowing = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    protected void showAd() {
        if (AdConfig.adDisabled) {
            // With ads off, the continuation runs immediately and no event is involved.
            onAdClosed();
            return;
        }

        // This uses the same static slot as AdActivity, so only the most recent requester, whether
        // fragment or activity, gets onAdClosed.
        AdActivity.currentPage = getClass().getName();
        if (AdConfig.downloadType == 0) {
            // getActivity() supplies the context for the dialog and the video, and it returns null
            // while the fragment is detached.
            AdManager.getInstance().setActivity(getActivity()).showAdWithDialog();
        } else {
            AdManager.getInstance().setActivity(getActivity()).showVideoAdOrSkip();
        }
    }

    protected void requestAd() {
        showAd();
    }

    protected void onAdClosed() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adClose(AdCloseEvent event) {
        if (getClass().getName().equals(AdActivity.currentPage)) {
            AdActivity.currentPage = null;
            onAdClosed();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adDialogClose(AdDialogCloseEvent event) {
        if (dialogShowing) {
            dialogShowing = false;
        }
    }
}
