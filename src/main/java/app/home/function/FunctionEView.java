/*
 * Inflates the E-type layout and sets up its RecyclerView as a four-column grid with spacing
 * between items. The decoration is kept in a public field, and removeItemDecoration detaches only
 * that same instance.
 */
package app.home.function;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.shop.kt.R;
import kt.decoration.GridSpacingItemDecoration;
import app.image.DimenUtils;

/**
 * 功能区-E类型，四列网格
 */
public class FunctionEView extends FrameLayout {

    public FunctionActionListener functionInterface;

    public RecyclerView recyclerView;

    public RecyclerView.ItemDecoration itemDecoration;

    public FunctionEView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, null);
        initView(context);
    }

    public final void initView(Context context) {
        inflate(context, R.layout.kt_layout_function_e, this);
        // Both spacing values are converted from dp to pixels for the screen density before they
        // go to the decoration.
        int space = DimenUtils.dpToPx(getContext(), 8);
        int vSpace = DimenUtils.dpToPx(getContext(), 5);
        itemDecoration = new GridSpacingItemDecoration(space, vSpace, false);
        recyclerView = (RecyclerView) this.findViewById(R.id.recycler_view_e);
        // A span count of 4 puts items in rows of four, so eight items fill two rows.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.removeItemDecoration(itemDecoration);
        recyclerView.addItemDecoration(itemDecoration);
    }

    public void setFunctionInterface(FunctionActionListener functionInterface) {
        this.functionInterface = functionInterface;
    }
}
