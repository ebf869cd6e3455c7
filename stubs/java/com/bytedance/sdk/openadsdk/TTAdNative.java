// Stand-in for the ad SDK's TTAdNative (serves blank ads), not the real library.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.List;

public class TTAdNative {
    private static final int ERROR_CODE_ID = 40006;
    private static final String ERROR_MESSAGE = "code id is empty";

    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    private View blankView() {
        View view = new View(context);
        view.setBackgroundColor(Color.LTGRAY);
        return view;
    }

    /**
     * The timeout is ignored and onTimeout is never called. The listener hears back before this
     * method returns, with a grey blank view rather than a fetched ad.
     */
    public void loadSplashAd(AdSlot slot, SplashAdListener listener, int timeout) {
        if (TextUtils.isEmpty(slot.codeId)) {
            listener.onError(ERROR_CODE_ID, ERROR_MESSAGE);
            return;
        }
        listener.onSplashAdLoad(new TTSplashAd(blankView()));
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        if (TextUtils.isEmpty(slot.codeId)) {
            listener.onError(ERROR_CODE_ID, ERROR_MESSAGE);
            return;
        }
        listener.onFullScreenVideoAdLoad(new TTFullScreenVideoAd());
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        if (TextUtils.isEmpty(slot.codeId)) {
            listener.onError(ERROR_CODE_ID, ERROR_MESSAGE);
            return;
        }
        View view = blankView();
        // The banner is as high as the slot's accepted express height (dp).
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (slot.expressHeight * context.getResources().getDisplayMetrics().density)));
        TTNativeExpressAd ad = new TTNativeExpressAd(view, slot.expressWidth, slot.expressHeight);
        listener.onNativeExpressAdLoad(Collections.singletonList(ad));
    }

    public interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();

        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }
}
