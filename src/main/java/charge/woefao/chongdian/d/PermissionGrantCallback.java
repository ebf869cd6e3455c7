/*
 * Handles the storage permission result for one audio download. When every requested permission is
 * granted, it makes sure the download folder exists and names the file after the title. A file
 * already there is reported at once; otherwise a new OkHttpClient fetches sourceUrl and
 * DownloadCallback writes it. A partial grant or a denial ends in listener.onError on the UI
 * thread.
 */
package charge.woefao.chongdian.d;

import android.app.Activity;
import android.widget.Toast;

import charge.woefao.chongdian.App;

import com.hjq.permissions.OnPermissionCallback;

import java.io.File;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;

final class PermissionGrantCallback implements OnPermissionCallback {
    /**
     * DownloadCallback and its runnables read these fields to reach the activity and the listener.
     */
    final String title;
    final Activity activity;
    final DownloadListener listener;
    final String sourceUrl;

    PermissionGrantCallback(String title, Activity activity, DownloadListener listener, String sourceUrl) {
        this.title = title;
        this.activity = activity;
        this.listener = listener;
        this.sourceUrl = sourceUrl;
    }

    @Override
    public final void onGranted(List<String> list, boolean allGranted) {
        if (allGranted) {
            String downloadPath = App.getContext().getDownloadPath();
            File file = new File(downloadPath);
            if (!file.exists()) {
                file.mkdirs();
            }
            // For title "song" this gives "song.mp3"; the title is used as it is, so its
            // characters must be valid in a file name.
            String fileName = String.format("%s.mp3", title);
            // getDownloadPath returns the folder without a trailing separator, so one is added
            // before the name to put the file inside that folder.
            final String filePath = downloadPath + File.separator + fileName;
            // An existing file counts as downloaded and no request is made; it is still reported
            // through runOnUiThread, like a fresh download.
            if (new File(filePath).exists()) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        listener.onDownloaded(filePath);
                    }
                });
            } else {
                Request request = new Request.Builder()
                        .url(sourceUrl)
                        .build();
                // Each download builds a fresh OkHttpClient with default settings.
                OkHttpClient okHttpClient = new OkHttpClient();
                okHttpClient.newCall(request).enqueue(new DownloadCallback(this, filePath));
            }

        } else {
            activity.runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    listener.onError();
                    Toast.makeText(activity, "无法访问本地文件夹", Toast.LENGTH_LONG).show();
                }
            });
        }
    }

    @Override
    public void onDenied(List<String> list, boolean isNever) {
        OnPermissionCallback.super.onDenied(list, isNever);
        // The listener learns of the denial too, so its caller stops waiting.
        activity.runOnUiThread(listener::onError);
    }
}
