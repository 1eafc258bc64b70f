/*
 * Computes per-item insets for a grid and paints the row gaps. getItemOffsets shifts each adapter
 * position back by skipCount and passes it to the static setGridOffsets. That method splits
 * horizontalSpacing among the columns so the gaps between columns are equal. onDraw then fills the
 * bands above and below each child that those offsets leave, using the paint's color.
 */
package kt.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spaces the items of a grid of spanCount columns: horizontalSpacing between columns,
 * verticalSpacing between rows, drawn in color (0 draws nothing). includeEdge also spaces the
 * outer edges; the first skipCount items get no spacing.
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    public final int spanCount;
    public final int orientation;
    public final int horizontalSpacing;
    public final int verticalSpacing;
    public final boolean includeEdge;
    public final int skipCount;
    public final Paint paint = new Paint();

    public SpacingItemDecoration(int spanCount, int orientation, int horizontalSpacing, int verticalSpacing, int color, boolean includeEdge, int skipCount) {
        // Clamped to at least 1, so the modulo and the divisions in setGridOffsets never divide by
        // zero.
        this.spanCount = Math.max(1, spanCount);
        this.orientation = orientation;
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
        this.includeEdge = includeEdge;
        this.skipCount = skipCount;
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // A view being removed reports NO_POSITION (-1); subtracting skipCount keeps it negative,
        // so it gets no offsets, like the first skipCount items.
        setGridOffsets(outRect, parent.getChildAdapterPosition(view) - skipCount, spanCount, horizontalSpacing, verticalSpacing, includeEdge);
    }

    /** The offsets of the item at position (none when negative) in a grid of spanCount columns. */
    public static void setGridOffsets(Rect outRect, int position, int spanCount, int horizontalSpacing, int verticalSpacing, boolean includeEdge) {
        if (position < 0) {
            return;
        }
        // Worked with 3 columns and a spacing of 30, with edges: the left/right insets are 30/10,
        // 20/20 and 10/30. Every gap between columns is 10 + 20 = 30, and both outer edges get 30.
        int column = position % spanCount;
        if (includeEdge) {
            // Integer division can put a column a pixel off when horizontalSpacing is not a
            // multiple of spanCount.
            outRect.left = horizontalSpacing - column * horizontalSpacing / spanCount;
            outRect.right = (column + 1) * horizontalSpacing / spanCount;
            // Only the first row gets a top inset and every row gets a bottom one, so rows sit
            // verticalSpacing apart and the grid has that space above and below.
            outRect.top = position < spanCount ? verticalSpacing : 0;
            outRect.bottom = verticalSpacing;
        } else {
            // Worked without edges, with 3 columns and a spacing of 30: the left/right insets are
            // 0/20, 10/10 and 20/0. The inner gaps are still 30 and the outer edges get nothing.
            outRect.left = column * horizontalSpacing / spanCount;
            outRect.right = horizontalSpacing - (column + 1) * horizontalSpacing / spanCount;
            // This branch never sets bottom; only rows after the first get a top inset.
            outRect.top = position >= spanCount ? verticalSpacing : 0;
        }
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Color 0 is fully transparent, so drawing is skipped altogether.
        if (paint.getColor() == 0) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            Rect offsets = new Rect();
            // These are the child's bounds grown by its decoration insets and margins. Only the
            // bands above and below the child are painted; the side insets stay unpainted.
            parent.getDecoratedBoundsWithMargins(child, offsets);
            if (offsets.top < child.getTop()) {
                canvas.drawRect(offsets.left, offsets.top, offsets.right, child.getTop(), paint);
            }
            if (offsets.bottom > child.getBottom()) {
                canvas.drawRect(offsets.left, child.getBottom(), offsets.right, offsets.bottom, paint);
            }
        }
    }
}
