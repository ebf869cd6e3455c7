// Stand-in for the ad SDK's TTNativeExpressAd (serves a blank banner), not the real library.
package com.bytedance.sdk.openadsdk;

import android.view.View;

import java.util.ArrayList;

public class TTNativeExpressAd {
    private final View view;
    private final float width;
    private final float height;
    private int slideIntervalTime;
    private ExpressAdInteractionListener listener;
    private TTDislikeDialogAbstract dislikeDialog;

    TTNativeExpressAd(View view, float width, float height) {
        this.view = view;
        this.width = width;
        this.height = height;
    }

    public void setSlideIntervalTime(int intervalTime) {
        slideIntervalTime = intervalTime;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public DislikeInfo getDislikeInfo() {
        return new DislikeInfo(new ArrayList<FilterWord>());
    }

    public void setDislikeDialog(TTDislikeDialogAbstract dialog) {
        dislikeDialog = dialog;
    }

    /**
     * Rendering succeeds at once, and only when a listener is set. onRenderFail, onAdShow and
     * onAdClicked are never called in this stub.
     */
    public void render() {
        if (listener != null) {
            listener.onRenderSuccess(view, width, height);
        }
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String message, int code);

        void onRenderSuccess(View view, float width, float height);
    }
}
