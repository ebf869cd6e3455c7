/*
 * Exercises the launcher's config request against the mock server. Each test scripts one JSON
 * reply with serve, then launches through run with a stored ad type and banner id. It then checks
 * the posted request bodies and what the reply left in AdConfig: code ids, adDisabled and the
 * three cycles. AdConfig and the SDK statics persist across launches within a test, so each step
 * sees the values the previous step left behind.
 */
package charge.woefao.chongdian.activty;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.FrameLayout;

import charge.woefao.chongdian.AppTest;
import charge.woefao.chongdian.MainActivity;
import charge.woefao.chongdian.R;
import charge.woefao.chongdian.ad.AdConfig;
import charge.woefao.chongdian.ad.AdSdkManager;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.umeng.commonsdk.UMConfigure;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.MockResponse;

import org.junit.Test;

public class LauncherActivityTest extends AppTest {
  /**
   * Holds every request body, in arrival order, so retries can be counted. It is filled from the
   * answer callback and read by the assertions, and run clears it, so it only ever covers one
   * launch.
   */
  private final List<String> keys = new CopyOnWriteArrayList<>();

  /** Serves {code, closeAd, vacation, obj} with obj's entries given as name, value pairs. */
  private void serve(int code, int closeAd, int vacation, String... obj) {
    StringBuilder map = new StringBuilder();
    // Walks obj two entries at a time as name, value pairs, so an odd count fails on obj[i + 1].
    // Example: serve(200, 0, 0, "official", "1.0") yields
    // {"code":200,"closeAd":0,"vacation":0,"obj":{"official":"1.0"}}.
    for (int i = 0; i < obj.length; i += 2) {
      map.append(i == 0 ? "" : ",").append('"').append(obj[i]).append("\":\"").append(obj[i + 1]).append('"');
    }
    String body = "{\"code\":" + code + ",\"closeAd\":" + closeAd + ",\"vacation\":" + vacation + ",\"obj\":{" + map + "}}";
    // The body is fixed before the callback is built, so every request, retries included, gets the
    // same reply.
    answer = request -> {
      keys.add(request.getBody().readUtf8());
      return new MockResponse().setBody(body);
    };
  }

  /** Launches with the stored ad type and banner id, cycles unset, and waits for MainActivity. */
  private LauncherActivity run(String adType, String banner) throws InterruptedException {
    keys.clear();
    AdConfig.setAdType(adType);
    AdConfig.setBannerCodeId(banner);
    // Sets the cycles to -1 so cycles() can tell whether this launch wrote them;
    // otherCodeHearsOnlyCloseAd relies on them staying -1.
    AdConfig.interstitialCycle = AdConfig.videoCycle = AdConfig.downloadType = -1;
    LauncherActivity activity = launch(LauncherActivity.class);
    // Advances the main looper two seconds at a time until an activity start is queued, which lets
    // delays and retries play out before the assertions.
    waitFor(() -> {
      shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
      return shadowOf(activity).peekNextStartedActivity() != null;
    });
    assertEquals(MainActivity.class.getName(), started(activity).getComponent().getClassName());
    assertTrue(activity.isFinishing());
    return activity;
  }

  private static void cycles(int downloadType, int interstitial, int video) {
    assertEquals(Arrays.asList(downloadType, interstitial, video),
        Arrays.asList(AdConfig.downloadType, AdConfig.interstitialCycle, AdConfig.videoCycle));
  }

  private static void set(Class<?> type, String name, Object value) throws Exception {
    Field field = type.getDeclaredField(name);
    field.setAccessible(true);
    field.set(null, value);
  }

  @Test
  public void fallbackStoresCodeIdsAndShowsSplashBeforeMain() throws Exception {
    set(AdSdkManager.class, "initialized", false);
    set(TTAdSdk.class, "adManager", null);
    serve(200, 1, 0, "official", "1.0", "appName", "5001", "huawei", "b1", "vivo", "s1", "xiaomi", "f1", "oppo", "n1");
    LauncherActivity activity = run("1", "");
    // The request key is the package name here because the stored type was "1" with no banner. In
    // storedTypeRules, stored type "7" with banner "b1" posts key=7 instead.
    assertEquals(Arrays.asList("key=charge.woefao.chongdian"), keys);
    // The reply's appName, huawei, vivo, xiaomi and oppo values become the ad type and the banner,
    // splash, full-screen and feed code ids, in that order.
    assertEquals(Arrays.asList("5001", "b1", "s1", "f1", "n1"), Arrays.asList(AdConfig.getAdType(),
        AdConfig.getBannerCodeId(), AdConfig.getSplashCodeId(), AdConfig.getFullScreenCodeId(), AdConfig.getFeedCodeId()));
    assertFalse(AdConfig.adDisabled);
    cycles(0, 10, 8);
    assertTrue(TTAdSdk.isInitSuccess());
    assertTrue(UMConfigure.getInitStatus());
    FrameLayout splash = activity.findViewById(R.id.splash_container);
    assertEquals(1, splash.getChildCount());
    assertEquals(View.VISIBLE, splash.getVisibility());
  }

  @Test
  public void fallbackRules() throws Exception {
    // Each block is one launch. This one has a stored type other than "1" and an empty banner, and
    // it still posts the package-name key.
    serve(200, 0, 1, "official", "1.1", "huawei", "b1", "meizu", "abc", "baidu", "6");
    AdConfig.adDisabled = false;
    run("5001", "");
    assertEquals(Arrays.asList("key=charge.woefao.chongdian"), keys);
    assertTrue(AdConfig.adDisabled);
    cycles(1, 4, 6);

    serve(200, 0, 1, "official", "1.0", "huawei", "b1", "meizu", "9", "wandoujia", "2");
    // adDisabled is not reset here, yet the test expects false, so this launch clears the flag
    // itself.
    run("1", "b1");
    assertEquals(Arrays.asList("key=charge.woefao.chongdian"), keys);
    assertFalse(AdConfig.adDisabled);
    cycles(2, 1, 1);

    // A reply with only "official" leaves ads disabled.
    serve(200, 0, 0, "official", "1.0");
    run("1", "");
    assertTrue(AdConfig.adDisabled);
  }

  @Test
  public void storedTypeRules() throws Exception {
    serve(200, 0, 2, "status", "0", "official", "1.1");
    AdConfig.adDisabled = false;
    run("7", "b1");
    assertEquals(Arrays.asList("key=7"), keys);
    assertTrue(AdConfig.adDisabled);
    cycles(0, 10, 8);

    // With code 200 and closeAd 1, the launch ends with ads enabled.
    serve(200, 1, 1, "official", "1.0");
    run("7", "b1");
    assertFalse(AdConfig.adDisabled);
    cycles(1, 3, 3);

    serve(200, 0, 2, "official", "1.1", "meizu", "5", "baidu", "x");
    AdConfig.adDisabled = false;
    run("7", "b1");
    assertTrue(AdConfig.adDisabled);
    cycles(2, 5, 1);

    // Here obj has no "official" entry. The cycles still come out 1, 3, 3.
    serve(200, 0, 2, "meizu", "9", "baidu", "9", "wandoujia", "1");
    run("7", "b1");
    cycles(1, 3, 3);
  }

  @Test
  public void otherCodeHearsOnlyCloseAd() throws Exception {
    // With a code other than 200 only closeAd is heard: closeAd 1 disables ads, closeAd 0 enables
    // them, and the cycles keep run's -1.
    serve(500, 1, 2, "official", "1.0");
    AdConfig.adDisabled = false;
    run("7", "b1");
    assertTrue(AdConfig.adDisabled);
    cycles(-1, -1, -1);

    serve(0, 0, 2, "official", "1.1");
    run("7", "b1");
    assertFalse(AdConfig.adDisabled);
    cycles(-1, -1, -1);
  }

  @Test
  public void triesThreeTimesThenGoesOn() throws Exception {
    // Every request fails with status 500.
    answer = request -> {
      keys.add(request.getBody().readUtf8());
      return new MockResponse().setResponseCode(500);
    };
    String key = "t" + System.nanoTime();
    run(key, "b1");
    // Three identical bodies means three attempts, and run still asserts that MainActivity starts
    // afterwards.
    assertEquals(Arrays.asList("key=" + key, "key=" + key, "key=" + key), keys);
  }
}
