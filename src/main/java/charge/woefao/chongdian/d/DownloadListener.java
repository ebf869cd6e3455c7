/*
 * Receives the outcome of one audio download, delivered on the UI thread.
 */
package charge.woefao.chongdian.d;

public interface DownloadListener {

    void onDownloaded(String path);

    void onError();
}
