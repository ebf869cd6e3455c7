/*
 * Connects SettingFragment to its inflated layout. It finds the top bar and attaches one
 * debouncing listener to each of feedback, policy and layoutPrivacy. All three listeners forward
 * to viewClick, which then switches on the clicked view's id.
 */
package charge.woefao.chongdian.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import charge.woefao.chongdian.R;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class SettingFragment_ViewBinding implements Unbinder {
    private SettingFragment target;

    public SettingFragment_ViewBinding(SettingFragment target, View view) {
        this.target = target;
        target.topBar = Utils.findRequiredViewAsType(view, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
       // findRequiredView throws if the id is missing, so each of these three ids must exist in
       // fragment_setting_ui. Because all three listeners call the same method, viewClick must
       // keep a case for each id.
       Utils.findRequiredView(view, R.id.feedback, "method 'viewClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewClick(v);
            }
        });
        Utils.findRequiredView(view, R.id.policy, "method 'viewClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewClick(v);
            }
        });
        Utils.findRequiredView(view, R.id.layoutPrivacy, "method 'viewClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Clears the bound top bar so that the fragment drops its reference to the destroyed
        // layout, and then forgets the fragment itself.
        target.topBar = null;
        target = null;
    }
}
