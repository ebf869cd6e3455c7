package charge.woefao.chongdian.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import charge.woefao.chongdian.R;
import charge.woefao.chongdian.activty.PrivacyActivity;

/**
 * Shows the privacy dialog until the user has agreed once. The agreement is kept in
 * SharedPreferences, so later launches skip the dialog.
 */
public class PrivacyDialogHelper {

    public interface PrivacyCallback {
        void onAgree();

        void onRefuse();
    }

    /**
     * Returns whether the dialog was shown. When it was, only the callback goes on from here.
     */
    public static boolean showIfNeeded(final Activity activity, final PrivacyCallback callback) {
        final SharedPreferences preferences = activity.getSharedPreferences("privacy", Context.MODE_PRIVATE);
        if (preferences.getBoolean("agreed", false)) {
            return false;
        }

        SpannableStringBuilder message = new SpannableStringBuilder();
        message.append("欢迎使用").append(activity.getString(R.string.app_name))
                .append("！我们非常重视您的个人信息和隐私保护。请您在使用前仔细阅读");
        appendLink(message, activity, "《隐私政策》", 0);
        message.append("和");
        appendLink(message, activity, "《用户协议》", 1);
        message.append("，点击“同意”即表示您已阅读并同意全部条款。");

        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("隐私政策和用户协议")
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("同意", (d, which) -> {
                    preferences.edit().putBoolean("agreed", true).apply();
                    callback.onAgree();
                })
                .setNegativeButton("不同意", (d, which) -> callback.onRefuse())
                .show();
        // The message view exists only once the dialog is shown; links need the movement method.
        ((TextView) dialog.findViewById(android.R.id.message)).setMovementMethod(LinkMovementMethod.getInstance());
        return true;
    }

    /**
     * Appends text that opens PrivacyActivity with the given type when tapped.
     */
    private static void appendLink(SpannableStringBuilder message, final Activity activity, String text, final int type) {
        int start = message.length();
        message.append(text);
        message.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                PrivacyActivity.start(activity, type);
            }
        }, start, message.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
