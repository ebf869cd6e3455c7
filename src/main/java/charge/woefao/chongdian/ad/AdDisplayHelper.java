package charge.woefao.chongdian.ad;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * Sizes for the splash slot, from the screen's real metrics (system bars included).
 */
public class AdDisplayHelper {

    private static DisplayMetrics getRealMetrics(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getRealMetrics(metrics);
        return metrics;
    }

    /**
     * The screen width in dp.
     */
    public static float getExpressWidth(Context context) {
        DisplayMetrics metrics = getRealMetrics(context);
        return metrics.widthPixels / metrics.density;
    }

    /**
     * The given height in px, converted to dp.
     */
    public static float getExpressHeight(Context context, int imageHeightPx) {
        return imageHeightPx / getRealMetrics(context).density;
    }

    /**
     * The screen width in px.
     */
    public static int getImageWidth(Context context) {
        return getRealMetrics(context).widthPixels;
    }

    /**
     * The screen height in px.
     */
    public static int getImageHeight(Context context) {
        return getRealMetrics(context).heightPixels;
    }
}
