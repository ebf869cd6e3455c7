/*
 * About screen showing a title and a fixed version label, with a top-bar button that closes the
 * activity.
 */
package charge.woefao.chongdian.activty;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import charge.woefao.chongdian.R;
import charge.woefao.chongdian.base.BaseActivity;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class AboutActivity extends BaseActivity {

  @BindView(R.id.topbar)
  QMUITopBarLayout topBar;
  @BindView(R.id.version)
  TextView version;

  private void onBackClick(View v) {
    finish();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.about_ui;
  }

  @Override
  protected void initViews() {
    topBar.setTitle("关于我们");
    // The right-side button carries the back icon and acts as the back control by finishing the
    // activity.
    topBar.addRightImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(v -> onBackClick(v));

    version.setText("V1.1");
  }
}
