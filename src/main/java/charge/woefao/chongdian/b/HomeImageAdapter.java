/*
 * Fills the img view of each item_home row from one image URL string using Glide. Glide loads with
 * the hosting context and shows the launcher icon while a request is pending.
 */
package charge.woefao.chongdian.b;

import android.widget.ImageView;

import charge.woefao.chongdian.R;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class HomeImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public HomeImageAdapter(List<String> data) {
        super(R.layout.item_home, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String url) {
        // A null or empty URL loads nothing and clears what a recycled row last held or awaits.
        if (url != null && url.length() > 0) {
            // The placeholder also covers the moment when a recycled row would otherwise still
            // show its previous image.
            Glide.with(getContext()).load(url)
                    .placeholder(R.mipmap.ic_launcher)
                    .into((ImageView) holder.findView(R.id.img));
        } else {
            Glide.with(getContext()).clear((ImageView) holder.findView(R.id.img));
        }
    }
}
