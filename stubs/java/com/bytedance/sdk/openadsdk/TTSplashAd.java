// Stand-in for the ad SDK's TTSplashAd (serves a blank splash), not the real library.
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class TTSplashAd {
    private final View view;
    private TTAppDownloadListener downloadListener;

    TTSplashAd(View view) {
        this.view = view;
    }

    public View getSplashView() {
        return view;
    }

    // 2: opens a landing page (4 would be an app download).
    public int getInteractionType() {
        return 2;
    }

    // The blank splash has no countdown to show: it reports its end as soon as the main looper runs.
    public void setSplashInteractionListener(final AdInteractionListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onAdTimeOver();
            }
        });
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        downloadListener = listener;
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }
}
