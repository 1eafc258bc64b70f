/*
 * A LinearLayoutManager that also keeps a reference to the GoodsShareFragment it was made for;
 * layout itself is unchanged.
 */
package kt.goodsdetail;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Layout manager of the share tab's picture row.
 */
public class ShareLayoutManager extends LinearLayoutManager {
    public final GoodsShareFragment fragment;

    public ShareLayoutManager(GoodsShareFragment fragment, Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        this.fragment = fragment;
    }
}
