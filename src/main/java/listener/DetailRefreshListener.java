package listener;

import androidx.annotation.NonNull;

import app.refresh2.RefreshLayoutProvider;
import kt.goodsdetail.GoodsDetailFragment;

/**
 * Pull to refresh on the goods detail loads the goods again.
 */
public class DetailRefreshListener implements RebateListener {
    public final GoodsDetailFragment fragment;

    public DetailRefreshListener(GoodsDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefreshFinished(@NonNull RefreshLayoutProvider refreshLayout) {
        fragment.loadGoodsDetail();
    }
}
