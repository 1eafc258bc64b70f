/*
 * Computes each cell's offsets by handing its adapter position, the column count and the two
 * spacings to SpacingItemDecoration.setGridOffsets, which fills outRect.
 */
package kt.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kt.widget.SpacingItemDecoration;

/**
 * Even gaps between the cells of a grid: horizontalSpacing between columns, verticalSpacing
 * between rows, and with includeEdge the same gaps around the outside.
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    public final int horizontalSpacing;
    public final int verticalSpacing;
    public final boolean includeEdge;

    public GridSpacingItemDecoration(int horizontalSpacing, int verticalSpacing, boolean includeEdge) {
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // Any layout manager that is not a GridLayoutManager, such as a LinearLayoutManager,
        // counts as a single column.
        int spanCount = layoutManager instanceof GridLayoutManager ? ((GridLayoutManager) layoutManager).getSpanCount() : 1;
        // getChildAdapterPosition can be NO_POSITION (-1) for a view being removed; it is passed
        // on unchanged.
        SpacingItemDecoration.setGridOffsets(outRect, parent.getChildAdapterPosition(view), spanCount, horizontalSpacing, verticalSpacing, includeEdge);
    }
}
