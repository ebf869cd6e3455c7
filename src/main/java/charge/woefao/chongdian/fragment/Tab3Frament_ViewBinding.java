package charge.woefao.chongdian.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c;

import charge.woefao.chongdian.R;

public class Tab3Frament_ViewBinding implements Unbinder {
    public Tab3Frament_ViewBinding(Tab3Frament target, View view) {
       // Each menu view gets its own listener calling onClick. An id added to @OnClick also needs
       // a listener here, or its taps never reach the fragment.
       target.list = c.c(view, R.id.list, "field 'list'", RecyclerView.class);
      c.b(view, R.id.menu1, "method 'onClick'").setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.onClick(v);
            }
        });
      c.b(view, R.id.menu2, "method 'onClick'").setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.onClick(v);
            }
        });
       c.b(view, R.id.menu3, "method 'onClick'").setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.onClick(v);
            }
        });
        c.b(view, R.id.menu4, "method 'onClick'").setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.onClick(v);
            }
        });
    }
}
