/*
 * Application subclass that keeps a static reference to itself and installs MultiDex when the base
 * context is attached. In onCreate it turns on debug mode, then initializes the LitePal database,
 * e_2.d, HTTP, and analytics pre-initialization, in that order. It also builds an app-named folder
 * path under the public Downloads directory.
 */
package charge.woefao.chongdian;

import android.app.Application;
import android.content.Context;
import android.os.Environment;

import androidx.multidex.MultiDex;

import charge.woefao.chongdian.ad.AdConfig;
import charge.woefao.chongdian.d.HttpInitializer;

import com.qmuiteam.qmui.arch.e_2;
import com.quexin.pickmedialib.FileUtils;
import com.umeng.commonsdk.UMConfigure;

import lib.common.config.DebugConfig;

import org.litepal.LitePal;

public class App extends Application {
  private static App instance;

  public static App getContext() {
    return instance;
  }

  public String getDownloadPath() {
    String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/" + getText(R.string.app_name);
    // The mkdirs result is only printed, and the path is returned whether or not the folder
    // exists.
    System.out.println(FileUtils.mkdirs(path));
    return path;
  }

  /**
   * Runs before onCreate, so MultiDex.install completes before any of the initialization in
   * onCreate.
   */
  @Override
  protected void attachBaseContext(Context base) {
    super.attachBaseContext(base);
    MultiDex.install(this);
  }

  @Override
  public void onCreate() {
    super.onCreate();
    // getContext returns null until this assignment runs.
    instance = this;
    DebugConfig.setDebug(true);
    LitePal.initialize(this);

    e_2.d(this);

    HttpInitializer.init(this);

    UMConfigure.preInit(this, AdConfig.appId, getString(R.string.channel));
  }
}
