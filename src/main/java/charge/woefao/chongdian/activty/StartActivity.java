/*
 * Entry screen that puts a privacy prompt in front of the app, then hands off to LauncherActivity
 * and finishes itself on every path.
 */
package charge.woefao.chongdian.activty;

import android.content.Intent;

import charge.woefao.chongdian.R;
import charge.woefao.chongdian.base.BaseActivity;
import charge.woefao.chongdian.view.PrivacyDialogHelper;

public class StartActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_start_ui;
    }

    @Override
    protected void initViews() {
        // showIfNeeded returns true when it displays the dialog. The user's choice then arrives
        // through the callback: agreeing opens LauncherActivity, and refusing just closes this
        // screen.
        boolean firstShown = PrivacyDialogHelper.showIfNeeded(this, new PrivacyDialogHelper.PrivacyCallback(){
            @Override
            public void onAgree(){
                // 进入应用
                startActivity(new Intent(activityRef, LauncherActivity.class));
                finish();
            }

            @Override
            public void onRefuse(){
                finish();
            }
        });

        // 未显示对话框时直接进入应用
        if (!firstShown){
            startActivity(new Intent(this, LauncherActivity.class));
            finish();
        }
    }
}
