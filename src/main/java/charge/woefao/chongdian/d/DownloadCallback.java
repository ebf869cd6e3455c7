/*
 * OkHttp callback that streams a download response into the file at path and reports back on the
 * activity's UI thread. A network failure or an error HTTP status posts DownloadFailureRunnable,
 * and a complete read posts DownloadSuccessRunnable with the same path. Both reach the listener
 * held by PermissionGrantCallback.
 */
package charge.woefao.chongdian.d;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class DownloadCallback implements Callback {
    /**
     * Supplies the activity and the listener that this callback reports to.
     */
    final PermissionGrantCallback permissionCallback;
    /**
     * The absolute file path the body is written to, later handed to the listener.
     */
    final String path;

    DownloadCallback(PermissionGrantCallback permissionCallback, String path) {
        this.permissionCallback = permissionCallback;
        this.path = path;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // called on a background thread, so the error is reported on the UI thread
        permissionCallback.activity.runOnUiThread(new DownloadFailureRunnable(this));
    }

    @Override
    public void onResponse(Call call, Response response) {
        byte[] buffer = new byte[2048];
        File file = new File(path);
        InputStream inputStream = null;
        FileOutputStream outputStream = null;
        try {
            ResponseBody body = response.body();
            if (body != null) {
                inputStream = body.byteStream();
            } else {
                inputStream = null;
            }

            // An error status is a failure: its body is not saved as the file.
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            // The file is created or truncated only after the status check, so an error response
            // leaves an existing file untouched.
            outputStream = new FileOutputStream(file);

            // Each pass reads up to 2048 bytes and writes the count read; a read of -1 means the
            // end of the stream, so the file is flushed and success is posted before the loop
            // exits.
            while (true) {
                Integer read;
                if (inputStream != null) {
                    read = inputStream.read(buffer);
                } else {
                    read = null;
                }

                int length;
                if (read != null) {
                    length = read;
                } else {
                    length = 0;
                }

                if (read != null && read == -1) {
                    outputStream.flush();
                    permissionCallback.activity.runOnUiThread(new DownloadSuccessRunnable(this));
                    break;
                }

                outputStream.write(buffer, 0, length);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A partly written file would later pass for a finished download.
            file.delete();
            permissionCallback.activity.runOnUiThread(new DownloadFailureRunnable(this));
        } finally {
            // Both streams are closed on the success and failure paths; a close error is only
            // printed.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
