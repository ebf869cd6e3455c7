/*
 * Runs on the UI thread to tell the download listener of the failure, then shows a long toast on
 * the activity.
 */
package charge.woefao.chongdian.d;

import android.widget.Toast;

final class DownloadFailureRunnable implements Runnable {
    final DownloadCallback downloadCallback;

    DownloadFailureRunnable(DownloadCallback downloadCallback) {
        this.downloadCallback = downloadCallback;
    }

    @Override
    public final void run() {
        downloadCallback.permissionCallback.listener.onError();
        Toast.makeText(downloadCallback.permissionCallback.activity, "下载失败", Toast.LENGTH_LONG).show();
    }
}
