/*
 * Finds the RecyclerView with id list in an inflated view and assigns it to HomeChirldFragment's
 * list field; unbind sets both the field and the target to null.
 */
package charge.woefao.chongdian.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import charge.woefao.chongdian.R;

public class HomeChirldFragment_ViewBinding implements Unbinder {
    private HomeChirldFragment target;

    public HomeChirldFragment_ViewBinding(HomeChirldFragment target, View source) {
        this.target = target;
        // Fails with an exception when the layout has no RecyclerView under that id.
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        target.list = null;
        target = null;
    }
}
