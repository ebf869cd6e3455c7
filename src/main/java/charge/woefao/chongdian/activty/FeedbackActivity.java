/*
 * Feedback form screen. Its back button closes it, and tapping submit shows a success message,
 * clears the text box and finishes the activity.
 */
package charge.woefao.chongdian.activty;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import charge.woefao.chongdian.R;
import charge.woefao.chongdian.ad.AdActivity;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class FeedbackActivity extends AdActivity {

  @BindView(R.id.topbar)
  QMUITopBarLayout topBar;
  @BindView(R.id.etContent)
  EditText etContent;
  @BindView(R.id.bannerView)
  FrameLayout bannerView;

  private void onBackClick(View v) {
    finish();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_feedback;
  }

  @Override
  protected void initViews() {
    topBar.setTitle("问题反馈");
    topBar.addLeftBackImageButton().setOnClickListener(v -> onBackClick(v));


  }

  @OnClick
  public void onViewClick(View v) {
    // The binding class wires only btnSubmit to this method, so any other id falls through the
    // switch with no effect.
    switch (v.getId()) {
      case R.id.btnSubmit:
        showSuccessDialogWithDelay(etContent, "提交成功");
        etContent.setText("");
        finish();
        break;
    }

  }
}
