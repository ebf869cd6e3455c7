/*
 * Binds Tab3Frament's category list and sends clicks on menu1 to menu4 through debouncing
 * listeners to its single onClick, which records the view for use after the ad. All four ids must
 * exist in the layout, since findRequiredView fails otherwise. unbind clears only the list field
 * and the target.
 */
package charge.woefao.chongdian.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import charge.woefao.chongdian.R;

public class Tab3Frament_ViewBinding implements Unbinder {
    private Tab3Frament target;

    public Tab3Frament_ViewBinding(Tab3Frament target, View view) {
        this.target = target;
       target.list = Utils.findRequiredViewAsType(view, R.id.list, "field 'list'", RecyclerView.class);
      // All four listeners call the same onClick, and the fragment tells them apart by view id in
      // onAdClosed. A new menu id therefore needs both a listener here and a case there.
      Utils.findRequiredView(view, R.id.menu1, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
      Utils.findRequiredView(view, R.id.menu2, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
       Utils.findRequiredView(view, R.id.menu3, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        Utils.findRequiredView(view, R.id.menu4, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        target.list = null;
        target = null;
    }
}
