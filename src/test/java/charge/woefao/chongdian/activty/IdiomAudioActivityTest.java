/*
 * Drives IdiomAudioActivity over Robolectric's ShadowMediaPlayer, with a 20-second clip registered
 * for each source before launch. The tests advance the main looper clock to move playback, read
 * the time labels and play icon, and press the skip, play and download buttons. Downloads go to
 * the local server, whose answer changes between presses to test writing, reuse and failure, and
 * all-files access is switched in AppOps to test the permission path.
 */
package charge.woefao.chongdian.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import charge.woefao.chongdian.App;
import charge.woefao.chongdian.AppTest;
import charge.woefao.chongdian.R;
import charge.woefao.chongdian.d.AudioDownloader;
import charge.woefao.chongdian.d.DownloadListener;
import charge.woefao.chongdian.entity.DataModel;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.PickerMediaContract;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Set;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.SocketPolicy;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.util.DataSource;

public class IdiomAudioActivityTest extends AppTest {
  private IdiomAudioActivity open(Intent intent, String source) {
    // MediaInfo(20000, 0) means 20000 ms long with no preparation delay, which is why tv_time2
    // reads 00:20; it is registered before launch.
    ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(source), new ShadowMediaPlayer.MediaInfo(20000, 0));
    return launch(IdiomAudioActivity.class, intent);
  }

  /**
   * The tests pair type 0 with DataModel.getTab3(), and "Position" indexes it.
   */
  private static Intent intent(int type, int position) {
    return new Intent(RuntimeEnvironment.getApplication(), IdiomAudioActivity.class).putExtra("type", type).putExtra("Position", position);
  }

  /**
   * The label may lag the clock, so the looper is idled until it shows the time.
   */
  private static void at(Activity a, String time) throws InterruptedException {
    TextView label = a.findViewById(R.id.tv_time1);
    waitFor(() -> time.equals(label.getText().toString()));
  }

  private static int icon(Activity a) {
    return shadowOf(((ImageView) a.findViewById(R.id.iv_play)).getDrawable()).getCreatedFromResId();
  }

  private static void click(Activity a, int id) {
    a.findViewById(id).performClick();
    idle();
  }

  @Test
  public void playsThePickedRingtoneWithControlsAndTimes() throws Exception {
    DataModel ring = DataModel.getTab3().get(1);
    IdiomAudioActivity a = open(intent(0, 1), ring.url);
    assertEquals(ring.title, ((QMUITopBarLayout) a.findViewById(R.id.topbar)).getTopBar().getTitle().toString());
    assertEquals("00:20", ((TextView) a.findViewById(R.id.tv_time2)).getText().toString());
    assertEquals(R.mipmap.ls_zt, icon(a));
    // Playback starts on launch: after 7 s the label shows 00:07, and one back skip takes it 5 s
    // to 00:02.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
    at(a, "00:07");
    click(a, R.id.qib_left);
    at(a, "00:02");
    // A second back skip from 00:02 would pass the start, so the position stays there, as the
    // 00:02 checked after the pause shows.
    click(a, R.id.qib_left);
    click(a, R.id.iv_play);
    assertEquals(R.mipmap.ls_bf, icon(a));
    // Five seconds while paused leave the label at 00:02.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    at(a, "00:02");
    // Three skips move 2 s to 17 s; the fourth would pass 20 s and is ignored.
    for (int i = 0; i < 4; i++) click(a, R.id.qib_right);
    at(a, "00:17");
    click(a, R.id.iv_play);
    assertEquals(R.mipmap.ls_zt, icon(a));
    // Resumed at 17 s, 4 s more reach the 20 s end, and the icon returns to ls_bf.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
    assertEquals(R.mipmap.ls_bf, icon(a));
  }

  @Test
  public void closingTheScreenStopsThePositionPolling() throws Exception {
    DataModel ring = DataModel.getTab3().get(0);
    ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(ring.url), new ShadowMediaPlayer.MediaInfo(20000, 0));
    // Threads alive before the screen opens are left out of the check.
    Set<Thread> before = Thread.getAllStackTraces().keySet();
    ActivityController<IdiomAudioActivity> screen = Robolectric.buildActivity(IdiomAudioActivity.class, intent(0, 0)).setup();
    idle();
    screen.pause().stop().destroy();
    // The polling threads (the default thread names of its executor) end with the screen.
    for (Thread thread : Thread.getAllStackTraces().keySet()) {
      if (!before.contains(thread) && thread.getName().startsWith("pool-")) {
        // Up to 2 s per thread to end after destroy.
        thread.join(2000);
        assertFalse(thread.getName(), thread.isAlive());
      }
    }
  }

  @Test
  public void aPickedFilePlaysWithoutSkipsOrDownload() {
    Intent data = new Intent().setData(Uri.parse("file:///sdcard/Music/song.mp3"));
    // The picked file reaches the screen as a "model" extra, through PickerMediaContract's own
    // parsing of a picker result, not as type and position.
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), IdiomAudioActivity.class)
        .putExtra("model", new PickerMediaContract().parseResult(Activity.RESULT_OK, data).getResultData().get(0));
    // Registered under the plain path, so the 20 s length shows only if the screen plays that
    // path.
    IdiomAudioActivity a = open(intent, "/sdcard/Music/song.mp3");
    assertEquals("song.mp3", ((QMUITopBarLayout) a.findViewById(R.id.topbar)).getTopBar().getTitle().toString());
    assertEquals("00:20", ((TextView) a.findViewById(R.id.tv_time2)).getText().toString());
    assertEquals(View.GONE, a.findViewById(R.id.qib_left).getVisibility());
    assertEquals(View.GONE, a.findViewById(R.id.qib_right).getVisibility());
    // A picked file gets no download button: topbar_right_btn is not in the view tree.
    assertNull(a.findViewById(R.id.topbar_right_btn));
  }

  @Test
  public void downloadWritesTheFileReusesItAndReportsFailure() throws Exception {
    DataModel ring = DataModel.getTab3().get(0);
    IdiomAudioActivity a = open(intent(0, 0), ring.url);
    String folder = App.getContext().getDownloadPath();
    File file = new File(folder + "/" + ring.name + ".mp3");
    String done = "可在文件夹" + folder + "中查看";
    // Ring 0 plays content/audio/1.mp3, so only that request gets the body "ring".
    answer = r -> new MockResponse().setBody(r.getPath().endsWith("/content/audio/1.mp3") ? "ring" : "");
    click(a, R.id.topbar_right_btn);
    waitFor(() -> done.equals(ShadowToast.getTextOfLatestToast()));
    assertEquals("ring", new String(Files.readAllBytes(file.toPath()), "UTF-8"));

    // A request now fails, so "done" again means the file was reused.
    answer = r -> new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AFTER_REQUEST);
    // Reset so the wait matches a new toast, not the one already shown.
    ShadowToast.reset();
    click(a, R.id.topbar_right_btn);
    waitFor(() -> done.equals(ShadowToast.getTextOfLatestToast()));
    assertEquals("ring", new String(Files.readAllBytes(file.toPath()), "UTF-8"));

    // With the file gone, the next press must fetch again, and the server still disconnects.
    file.delete();
    click(a, R.id.topbar_right_btn);
    waitFor(() -> "下载失败".equals(ShadowToast.getTextOfLatestToast()));
    assertFalse(file.exists());

    // An error page or a body cut off midway is a failure too, and leaves no file behind.
    for (MockResponse failure : new MockResponse[] {new MockResponse().setResponseCode(404).setBody("missing"),
        new MockResponse().setBody("ringringringring").setSocketPolicy(SocketPolicy.DISCONNECT_DURING_RESPONSE_BODY)}) {
      answer = r -> failure;
      ShadowToast.reset();
      click(a, R.id.topbar_right_btn);
      waitFor(() -> "下载失败".equals(ShadowToast.getTextOfLatestToast()));
      assertFalse(file.exists());
    }
  }

  @Test
  public void downloadAsksForAllFilesAccessAndGoesOnOnlyWhenGranted() throws Exception {
    allFilesAccess(false);
    DataModel ring = DataModel.getTab3().get(0);
    IdiomAudioActivity a = open(intent(0, 0), ring.url);
    answer = r -> new MockResponse().setBody("ring");
    // With access off, pressing download opens the system's all-files page; refusing it must start
    // nothing else and show no toast.
    click(a, R.id.topbar_right_btn);
    shadowOf(a).receiveResult(allFilesPage(a), Activity.RESULT_CANCELED, null);
    idle();
    assertNull(started(a));
    assertNull(ShadowToast.getLatestToast());
    boolean[] failed = {false};
    // A direct call to AudioDownloader asks the same way and reports refusal through onError.
    AudioDownloader.downloadAudio(a, ring.url, ring.name, new DownloadListener() {
      @Override public void onDownloaded(String path) {}
      @Override public void onError() { failed[0] = true; }
    });
    shadowOf(a).receiveResult(allFilesPage(a), Activity.RESULT_CANCELED, null);
    idle();
    assertTrue(failed[0]);

    click(a, R.id.topbar_right_btn);
    Intent page = allFilesPage(a);
    // Access is granted before the page's result arrives, as when the user allowed it on the
    // settings page.
    allFilesAccess(true);
    shadowOf(a).receiveResult(page, Activity.RESULT_OK, null);
    String folder = App.getContext().getDownloadPath();
    waitFor(() -> ("可在文件夹" + folder + "中查看").equals(ShadowToast.getTextOfLatestToast()));
    assertEquals("ring", new String(Files.readAllBytes(new File(folder, ring.name + ".mp3").toPath()), "UTF-8"));
  }
}
