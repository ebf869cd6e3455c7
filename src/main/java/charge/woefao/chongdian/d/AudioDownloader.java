/*
 * Entry point for saving an audio file. It asks XXPermissions for MANAGE_EXTERNAL_STORAGE for the
 * given activity. PermissionGrantCallback then either reports a file that is already saved or
 * starts the download, and the results reach the DownloadListener.
 */
package charge.woefao.chongdian.d;

import android.Manifest;
import android.app.Activity;

import com.hjq.permissions.XXPermissions;

/**
 * 下载音频
 */
public final class AudioDownloader {
    /**
     * The single shared instance; the private constructor keeps it the only one.
     */
    public final static Companion Companion = new Companion();

    /**
     * The form Kotlin callers use, AudioDownloader.downloadAudio(...), handed on to Companion.
     */
    public static void downloadAudio(Activity activity, String sourceUrl, String title, DownloadListener listener) {
        Companion.downloadAudio(activity, sourceUrl, title, listener);
    }

    public static final class Companion {
        private Companion() {
        }

        public final void downloadAudio(Activity activity, String sourceUrl, String title, DownloadListener listener) {
            XXPermissions permissionRequest = XXPermissions.with(activity);
            permissionRequest.permission(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            permissionRequest.request(new PermissionGrantCallback(title, activity, listener, sourceUrl));
        }
    }
}
