package charge.woefao.chongdian.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.b.c;

import charge.woefao.chongdian.R;

public class HomeChirldFragment_ViewBinding implements Unbinder {
    public HomeChirldFragment_ViewBinding(HomeChirldFragment target, View source) {
        target.list = c.c(source, R.id.list, "field 'list'", RecyclerView.class);
    }
}
