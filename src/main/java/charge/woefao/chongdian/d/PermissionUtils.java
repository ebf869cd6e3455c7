/*
 * Requests runtime permissions through XXPermissions and calls the listener only when all of them
 * are granted. A partial grant or a denial instead shows a dialog offering the system permission
 * page, at most once per request.
 */
package charge.woefao.chongdian.d;

import android.app.Activity;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import java.util.List;

public class PermissionUtils {

    public interface OnPermissionGrantedListener {
        void onGranted();
    }

    public static void requestPermissions(Activity activity, OnPermissionGrantedListener listener, String... permissions) {
        XXPermissions permissionRequest = XXPermissions.with(activity);
        permissionRequest.permission(permissions);
        permissionRequest.request(new OnPermissionCallback() {
                // Shared by both callbacks of this request, so if both fire, the dialog still
                // shows only once.
                boolean rationaleShown = false;

                @Override
                public void onGranted(List<String> granted, boolean isAll) {
                    if (isAll) {
                        // The listener may be null, in which case a full grant does nothing
                        // further.
                        if (listener != null) {
                            listener.onGranted();
                        }
                    } else {
                        if (!rationaleShown) {
                            // The dialog receives the list passed to this callback.
                            showPermissionRationale(activity, granted);
                            rationaleShown = true;
                        }
                    }

                }

                @Override
                public void onDenied(List<String> denied, boolean isNever) {
                    if (!rationaleShown) {
                        showPermissionRationale(activity, denied);
                        rationaleShown = true;
                    }
                }

            }
        );
    }

    /**
     * "是" opens the system permission page for these permissions. "否" only closes the dialog.
     */
    private static void showPermissionRationale(Activity activity, List<String> permissions) {
        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(activity);
        builder.setMessage("未授予相关权限，功能无法正常使用，是否去授权？");
        builder.addAction("否", (dialog, which) -> dialog.dismiss());
        builder.addAction("是", (dialog, which) -> {
            dialog.dismiss();
            // Opens the system permission page for the listed permissions; the outcome there is
            // not reported back to the listener.
            XXPermissions.startPermissionActivity(activity, permissions);

        });
        builder.show();
    }
}
