package charge.woefao.chongdian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import charge.woefao.chongdian.ad.AdActivity;
import charge.woefao.chongdian.ad.AdConfig;
import charge.woefao.chongdian.ad.AdSdkManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Function;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * Base of the tests: the app as its manifest joins it, under Robolectric, against a local server that
 * api.baseUrl points at (set before entity.ApiConfig is first read). Each test sets {@link #answer}.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
  protected static Function<RecordedRequest, MockResponse> answer;
  protected static final MockWebServer server = startServer();

  private static MockWebServer startServer() {
    MockWebServer webServer = new MockWebServer();
    webServer.setDispatcher(new Dispatcher() {
      @Override
      public MockResponse dispatch(RecordedRequest request) {
        return answer.apply(request);
      }
    });
    try {
      webServer.start();
    } catch (java.io.IOException e) {
      throw new IllegalStateException(e);
    }
    System.setProperty("api.baseUrl", webServer.url("/m/").toString());
    return webServer;
  }

  @Before
  public void resetApp() {
    // The installer makes the app's data folder, which DataModelDatabase opens by its device path.
    new File("/data/data/charge.woefao.chongdian/databases").mkdirs();
    // A device always has a primary external volume; Robolectric has none until one is added.
    ShadowEnvironment.addExternalDir("sdcard");
    answer = request -> new MockResponse().setResponseCode(404);
    AdConfig.adDisabled = true;
    AdConfig.downloadType = 0;
    AdConfig.interstitialCounter = 0;
    AdConfig.videoCounter = 0;
    AdConfig.interstitialCycle = 8;
    AdConfig.videoCycle = 6;
    AdActivity.currentPage = null;
  }

  /** Pages of earlier tests stay registered with the one EventBus; a new test starts without them. */
  @After
  @SuppressWarnings("unchecked")
  public void unregisterPages() throws Exception {
    java.lang.reflect.Field field = EventBus.class.getDeclaredField("typesBySubscriber");
    field.setAccessible(true);
    for (Object subscriber : ((Map<Object, ?>) field.get(EventBus.getDefault())).keySet().toArray()) {
      EventBus.getDefault().unregister(subscriber);
    }
  }

  /** Ads on, with blank ad code ids, and the ad SDK stand-in initialised as LauncherActivity does. */
  protected static void adsOn(int downloadType) {
    AdConfig.adDisabled = false;
    AdConfig.downloadType = downloadType;
    AdConfig.setBannerCodeId("blank-banner");
    AdConfig.setSplashCodeId("blank-splash");
    AdConfig.setFullScreenCodeId("blank-fullscreen");
    AdConfig.setFeedCodeId("blank-feed");
    AdSdkManager.init(null);
    idle();
  }

  protected static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** Runs the main looper until the condition holds (work on other threads posts back to it). */
  protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
    boolean met = false;
    for (int i = 0; i < 500 && !(met = condition.getAsBoolean()); i++) {
      idle();
      Thread.sleep(20);
    }
    if (!met) throw new AssertionError("timed out");
  }

  protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
    T activity = Robolectric.buildActivity(type, intent).setup().get();
    idle();
    return activity;
  }

  protected static <T extends Activity> T launch(Class<T> type) {
    return launch(type, new Intent(org.robolectric.RuntimeEnvironment.getApplication(), type));
  }

  /** Image addresses on the local server, as DataModel and data.db give them. */
  protected static List<String> images(int... numbers) {
    List<String> urls = new ArrayList<>();
    for (int n : numbers) urls.add(server.url("/m/content/img/" + n + ".png").toString());
    return urls;
  }

  /** Item count, and the address Glide was asked to load into each laid-out item. */
  protected static void assertBound(RecyclerView list, List<String> urls) {
    assertEquals(urls.size(), list.getAdapter().getItemCount());
    assertTrue(list.getChildCount() > 0);
    for (int i = 0; i < list.getChildCount(); i++) {
      View child = list.getChildAt(i);
      Object request = child.findViewById(R.id.img).getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
      assertTrue(String.valueOf(request).contains("[model=" + urls.get(list.getChildAdapterPosition(child)) + ","));
    }
  }

  /** The text of the dialog shown last (a tip dialog's word). */
  protected static String tipText() {
    return firstText(ShadowDialog.getLatestDialog().getWindow().getDecorView());
  }

  private static String firstText(View view) {
    if (view instanceof TextView) return ((TextView) view).getText().toString();
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        String found = firstText(((ViewGroup) view).getChildAt(i));
        if (found != null) return found;
      }
    }
    return null;
  }

  /** Grants or takes back the app's all-files access (MANAGE_EXTERNAL_STORAGE), which a device keeps in AppOps. */
  protected static void allFilesAccess(boolean allowed) {
    android.content.Context app = org.robolectric.RuntimeEnvironment.getApplication();
    shadowOf(app.getSystemService(android.app.AppOpsManager.class)).setMode("android:manage_external_storage",
        android.os.Process.myUid(), app.getPackageName(),
        allowed ? android.app.AppOpsManager.MODE_ALLOWED : android.app.AppOpsManager.MODE_ERRORED);
  }

  /** The next screen that the activity started: the system's all-files-access page for this app. */
  protected static Intent allFilesPage(Activity activity) {
    Intent page = started(activity);
    assertEquals(android.provider.Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, page.getAction());
    assertEquals("package:charge.woefao.chongdian", page.getDataString());
    return page;
  }

  /** The screen that the activity asked for last, as the system would be asked to start it. */
  protected static Intent started(Activity activity) {
    return shadowOf(activity).getNextStartedActivity();
  }
}
