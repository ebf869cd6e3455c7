/*
 * Settings screen fragment that titles its top bar and sends three bound views straight to their
 * screens, without calling requestAd.
 */
package charge.woefao.chongdian.fragment;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import charge.woefao.chongdian.R;
import charge.woefao.chongdian.activty.FeedbackActivity;
import charge.woefao.chongdian.activty.PrivacyActivity;
import charge.woefao.chongdian.ad.AdFragment;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class SettingFragment extends AdFragment {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_ui;
    }

    @Override
    protected void initViews() {
        topBar.setTitle("个人中心");
    }

    /**
     * The feedback view opens FeedbackActivity. Policy and layoutPrivacy both open PrivacyActivity
     * and are told apart only by the number passed, 1 and 0 respectively, so swapping those
     * numbers swaps what the two views open.
     */
    @OnClick({R.id.feedback, R.id.policy, R.id.layoutPrivacy})
    public void viewClick(View v){
        switch (v.getId()){
            case R.id.feedback:
                startActivity(new Intent(getActivity(), FeedbackActivity.class));
                break;
            case  R.id.policy:
                PrivacyActivity.start(getContext(), 1);
                break;
            case  R.id.layoutPrivacy:
                PrivacyActivity.start(getContext(), 0);
                break;
        }
    }
}
