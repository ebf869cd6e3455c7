/*
 * Holds process-wide ad settings as static fields: the code ids used to request each ad format,
 * the on/off switches, and the counters AdManager uses to ration full-screen ads.
 */
package charge.woefao.chongdian.ad;

/**
 * Ad configuration holder
 */
public class AdConfig {
    public static String appId = "YOUR_APP_KEY";

    private static String adType = "1";
    private static String bannerCodeId = "";
    private static String splashCodeId = "";
    private static String fullScreenCodeId = "";
    private static String feedCodeId = "";

    /**
     * AdManager serves ads only while adEnabled is true and adDisabled is false. AdActivity and
     * AdFragment check only adDisabled.
     */
    public static boolean adEnabled = true;
    public static boolean adDisabled;

    /**
     * With 8, the interstitial counter returns to 0 after nine calls, so one call in nine shows an
     * ad. A videoCycle of 6 likewise gives one call in seven.
     */
    public static int interstitialCycle = 8;
    public static int interstitialCounter;

    public static int videoCycle = 6;
    public static int videoCounter;

    public static int downloadType = 0;

    public static String getAdType() {
        return adType;
    }

    public static void setAdType(String value) {
        adType = value;
    }

    public static String getFeedCodeId() {
        return feedCodeId;
    }

    public static void setFeedCodeId(String value) {
        feedCodeId = value;
    }

    public static String getFullScreenCodeId() {
        return fullScreenCodeId;
    }

    public static void setFullScreenCodeId(String value) {
        fullScreenCodeId = value;
    }

    public static void setReserved(String value) {
    }

    public static String getBannerCodeId() {
        return bannerCodeId;
    }

    public static String getSplashCodeId() {
        return splashCodeId;
    }

    public static void setBannerCodeId(String value) {
        bannerCodeId = value;
    }

    public static void setSplashCodeId(String value) {
        splashCodeId = value;
    }
}
