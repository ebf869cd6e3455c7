package charge.woefao.chongdian.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c;

import charge.woefao.chongdian.R;

public class HomeFrament_ViewBinding implements Unbinder {
    public HomeFrament_ViewBinding(HomeFrament target, View view) {
        target.list = c.c(view, R.id.list, "field 'list'", RecyclerView.class);
        target.list1 = c.c(view, R.id.list1, "field 'list1'", RecyclerView.class);
        // Clicks on R.id.more are forwarded to HomeFrament.onClick, which opens MoreActivity with
        // type 4 once the ad closes.
        c.b(view, R.id.more, "method 'onClick'").setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.onClick(v);
            }
        });
    }
}
