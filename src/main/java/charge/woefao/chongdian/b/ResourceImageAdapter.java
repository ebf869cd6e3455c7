/*
 * Sets each drawable resource id from the list into the img view of an item_home_ui row.
 */
package charge.woefao.chongdian.b;

import charge.woefao.chongdian.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class ResourceImageAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    public ResourceImageAdapter(List<Integer> data) {
        super(R.layout.item_home_ui, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, Integer assetsUrl) {
        // The Integer is unboxed here, so a null entry would throw.
        holder.setImageResource(R.id.img, assetsUrl);
    }
}
