/*
 * One callback receiving the refresh layout; DetailRefreshListener reloads the goods detail from
 * it.
 */
package listener;

import androidx.annotation.NonNull;

import app.refresh2.RefreshLayoutProvider;

/**
 * Pull-to-refresh listener of KtRefreshLayout.
 */
public interface RebateListener {
    void onRefreshFinished(@NonNull RefreshLayoutProvider refreshLayout);
}
