/*
 * Base for QMUI fragments. The N override inflates the subclass layout, binds ButterKnife to it
 * and calls initViews, and the Y override calls initData only on its first run for this instance.
 * The class also shows an info tip that closes after a second and routes request code 1025 to
 * onSystemPermissionBack. On destroy it unregisters from EventBus and cancels its dialogs.
 */
package charge.woefao.chongdian.base;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.arch.QMUIFragment;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment extends QMUIFragment {


    protected FragmentActivity activity;
    /**
     * Cleared after the first initData call, so later Y calls skip that step.
     */
    private boolean firstShow = true;

    protected abstract int getLayoutId();

    @Override
    protected View N() {
        // Taken here, so activity stays null until the view is built.
        activity = getActivity();
        // Inflated with no parent, so the root's own layout params from XML are not applied at
        // this point.
        View view = LayoutInflater.from(activity).inflate(getLayoutId(), null);
        ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    protected void initViews() {

    }

    @Override
    protected void Y(View view) {
        super.Y(view);
        if (firstShow) {
            initData();
            firstShow = false;
        }
    }

    protected void initData() {

    }

    private QMUITipDialog tipDialog;
    private QMUITipDialog loadingDialog;

    private void dismissTipDialog() {
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
    }

    /**
     * Replaces any tip still showing with an info tip and closes it 1000 ms later through the
     * given view.
     */
    protected void showTipDialog(View view, String text) {
        dismissTipDialog();
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(getActivity());
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_INFO);
        builder.setTipWord(text);
        tipDialog = builder.create();
        tipDialog.show();

        view.postDelayed(this::dismissTipDialog, 1000);
    }

    protected void onSystemPermissionBack() {
        System.out.println("BaseFragment-turnSystemPermissionBack");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1025) {
            onSystemPermissionBack();
        }
    }

    @Override
    public void onDestroy() {

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        super.onDestroy();

        // Cancelled and cleared so that no dialog is kept past the fragment.
        if (tipDialog != null) {
            tipDialog.cancel();
            tipDialog = null;
        }

        if (loadingDialog != null) {
            loadingDialog.cancel();
            loadingDialog = null;
        }

    }
}
