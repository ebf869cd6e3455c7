/*
 * Item decoration for a grid that splits the horizontal spacing among the columns and adds top
 * spacing to every row after the first.
 */
package charge.woefao.chongdian.c;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spanCount;
    private int topSpacing;
    private int spacing;

    public GridSpacingItemDecoration(int spanCount, int topSpacing, int spacing) {
        this.spanCount = spanCount;
        this.topSpacing = topSpacing;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view); // item position
        int column = position % spanCount; // item column

        // For spanCount 3 and spacing 30: column 0 gets left 0 and right 20, column 1 gets 10 and
        // 10, column 2 gets 20 and 0. Each item gives up 20 in total, and each gap between columns
        // is 30.
        outRect.left = column * spacing / spanCount;
        outRect.right = spacing - (column + 1) * spacing / spanCount;

        if (position >= spanCount) {
            outRect.top = topSpacing; // item top
        }
    }

}
