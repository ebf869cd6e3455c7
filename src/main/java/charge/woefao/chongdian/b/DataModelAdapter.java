/*
 * Shows each DataModel as one item_tab3 row by copying its title, name and duration fields into
 * the views with the same ids; the list passed to the constructor becomes the adapter's data.
 */
package charge.woefao.chongdian.b;

import charge.woefao.chongdian.R;
import charge.woefao.chongdian.entity.DataModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class DataModelAdapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {

    public DataModelAdapter(List<DataModel> data) {
        super(R.layout.item_tab3, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, DataModel item) {
        holder
                .setText(R.id.title, item.title)
                .setText(R.id.name, item.name)
                .setText(R.id.duration, item.duration);
    }
}
