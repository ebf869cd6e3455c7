/*
 * Wires the home fragment's views by hand: it looks up both RecyclerViews in the inflated root and
 * routes clicks on R.id.more to onClick. unbind clears those references so that the fragment no
 * longer points at the destroyed views.
 */
package charge.woefao.chongdian.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import charge.woefao.chongdian.R;

public class HomeFrament_ViewBinding implements Unbinder {
    private HomeFrament target;

    public HomeFrament_ViewBinding(HomeFrament target, View view) {
        this.target = target;
        target.list = Utils.findRequiredViewAsType(view, R.id.list, "field 'list'", RecyclerView.class);
        target.list1 = Utils.findRequiredViewAsType(view, R.id.list1, "field 'list1'", RecyclerView.class);
        // findRequiredView fails if R.id.more is absent from the layout. The debouncing listener
        // ignores repeat clicks that arrive in quick succession.
        Utils.findRequiredView(view, R.id.more, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        target.list = null;
        target.list1 = null;
        target = null;
    }
}
