/*
 * An ImageDisplayer that renders a list as a five-column grid instead of a single image.
 * createImageView builds a full-width, wrap-height RecyclerView with spacing between items.
 * displayImage then installs a new HomeFunctionAdapter for the list passed as configs and routes
 * item clicks to the listener given at construction.
 */
package kt.imageloader;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kt.adapter.BaseBannerAdapter;
import kt.decoration.GridSpacingItemDecoration;
import kt.home2.HomeFunctionAdapter;
import app.image.DimenUtils;

public class GridImageDisplayer implements ImageDisplayer<RecyclerView> {
    private final BaseBannerAdapter.OnItemClickListener onItemClickListener;

    public GridImageDisplayer(BaseBannerAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView createImageView(Context context, Object configs) {
        RecyclerView recyclerView = new RecyclerView(context);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        recyclerView.setLayoutParams(layoutParams);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 5));
        // The 10 dp DECORATION_SPAN is converted to pixels for the spacing passed to the grid
        // decoration.
        int gap = DimenUtils.dpToPx(context, DECORATION_SPAN);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(gap, 0, false));
        return recyclerView;
    }

    @Override
    public void displayImage(Context context, Object configs, RecyclerView target) {
        // Configs that are not a List leave the target untouched; each list call replaces the
        // previous adapter.
        if (configs instanceof List) {
            List data = (List) configs;
            HomeFunctionAdapter homeFunctionAdapter = new HomeFunctionAdapter(data);
            homeFunctionAdapter.itemClickListener = onItemClickListener;
            target.setAdapter(homeFunctionAdapter);
        }
    }
    public static final int DECORATION_SPAN = 10;
}
