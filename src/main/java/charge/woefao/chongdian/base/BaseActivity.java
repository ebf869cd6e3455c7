/*
 * Base for activities. onCreate sets the status-bar style and the push-in transition, then runs
 * the subclass hooks around setContentView and ButterKnife binding, and finish plays the back
 * transition. Subclasses supply the layout id and the view setup. The class also shows QMUI tip
 * dialogs that close after one second, plus one loading dialog. It routes request code 1025 to
 * onSystemPermissionBack, and on destroy it drops any EventBus registration and cancels the
 * dialogs.
 */
package charge.woefao.chongdian.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import charge.woefao.chongdian.R;

import com.qmuiteam.qmui.arch.b;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivity extends b {

    /**
     * Set to this same activity in onCreate, together with context, before any subclass hook runs.
     */
    protected BaseActivity activityRef;
    protected Context context;

    protected abstract int getLayoutId();

    protected abstract void initViews();

    protected void initBeforeContent() {
    }

    public boolean isImmersive() {
        return false;
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish, so the back animations replace the default exit transition.
        overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1025 reaches the onSystemPermissionBack hook; other codes go only to
        // super.
        if (requestCode == 1025) {
            onSystemPermissionBack();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Subclasses return true from isImmersive to take the translucent branch instead of setStatusBarLightMode.
        if (isImmersive()) {
            QMUIStatusBarHelper.translucent(this);
        } else {
            QMUIStatusBarHelper.setStatusBarLightMode(this);
        }

        context = this;
        activityRef = this;

        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);

        //这个方法必须在setContentView前面
        initBeforeContent();

        // ButterKnife.bind needs the inflated views, so it must follow setContentView; initViews
        // comes after it so that the bound fields are already set.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initViews();

    }

    @Override
    protected void onDestroy() {

        // Subclasses that registered with EventBus are unregistered here, so they need not do it
        // themselves.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        super.onDestroy();

        // The dialogs are cancelled and the references cleared, so neither is kept past the
        // destroyed activity.
        if (tipDialog != null) {
            tipDialog.cancel();
            tipDialog = null;
        }

        if (loadingDialog != null) {
            loadingDialog.cancel();
            loadingDialog = null;
        }
    }

    private QMUITipDialog tipDialog;
    private QMUITipDialog loadingDialog;

    private void dismissTipDialog() {
        // Only a dialog that is still showing gets dismissed, so the delayed call after a tip has
        // already closed does nothing.
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
    }

    /**
     * Each call dismisses the loading dialog before it, then builds a new one and keeps it in
     * loadingDialog.
     */
    protected void showLoadingDialog(String text) {
        dismissLoadingDialog();
        loadingDialog = null;
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord(text);
        loadingDialog = builder.create();
        loadingDialog.show();
    }

    /**
     * Dismisses without clearing the field, so loadingDialog still refers to the dialog until the
     * next show or onDestroy.
     */
    protected void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    protected void showFailDialogWithDelay(View view, String text) {
        dismissTipDialog();
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_FAIL);
        builder.setTipWord(text);
        tipDialog = builder.create();
        tipDialog.show();

        // Closes the tip 1000 ms later through the given view's message queue.
        view.postDelayed(this::dismissTipDialog, 1000);
    }

    /**
     * Same flow as showFailDialogWithDelay, with the success icon.
     */
    protected void showSuccessDialogWithDelay(View view, String text) {
        dismissTipDialog();
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_SUCCESS);
        builder.setTipWord(text);
        tipDialog = builder.create();
        tipDialog.show();

        view.postDelayed(this::dismissTipDialog, 1000);
    }


    /**
     * The default hook for a 1025 result only prints a line; subclasses override it to react.
     */
    protected void onSystemPermissionBack() {
        System.out.println("BaseActivity-turnSystemPermissionBack");
    }
}
