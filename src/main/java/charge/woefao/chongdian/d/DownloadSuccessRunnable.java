/*
 * Posted to the UI thread after a complete download; it hands the listener the path the file was
 * written to.
 */
package charge.woefao.chongdian.d;

final class DownloadSuccessRunnable implements Runnable {
    final DownloadCallback downloadCallback;

    DownloadSuccessRunnable(DownloadCallback downloadCallback) {
        this.downloadCallback = downloadCallback;
    }

    @Override
    public final void run() {
        downloadCallback.permissionCallback.listener.onDownloaded(downloadCallback.path);
    }
}
