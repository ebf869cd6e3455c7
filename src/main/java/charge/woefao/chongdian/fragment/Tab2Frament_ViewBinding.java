package charge.woefao.chongdian.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.b.c;

import charge.woefao.chongdian.R;

import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

public class Tab2Frament_ViewBinding implements Unbinder {
    /**
     * Only fields are bound. Taps are handled through the icon list adapter, not through view ids.
     */
    public Tab2Frament_ViewBinding(Tab2Frament target, View view) {
      target.viewPager = c.c(view, R.id.pager, "field 'viewPager'", QMUIViewPager.class);
        target.tabSegment = c.c(view, R.id.tabs, "field 'tabSegment'", QMUITabSegment.class);
        target.list1 = c.c(view, R.id.list1, "field 'list1'", RecyclerView.class);
    }
}
