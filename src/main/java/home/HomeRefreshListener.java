/*
 * Reacts to the refresh layout by reloading every cloud config through the fragment's shared
 * loader. Once loading completes, it lays the home out again and posts event code 6 to EventBus.
 */
package home;

import androidx.annotation.NonNull;

import com.shop.kt.KtFragment;

import app.cloud.config.CloudConfigLoader;
import app.cloud.config.Task;
import app.refresh2.RefreshLayoutProvider;
import app.shop.bean.CodeDataResult;
import event.EventBus;
import listener.RebateListener;

/**
 * Pull to refresh on the home: the cloud configs load again, the layout follows them and event 6
 * reloads the home's lists.
 */
public class HomeRefreshListener implements RebateListener {
    public final KtFragment fragment;

    public HomeRefreshListener(KtFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefreshFinished(@NonNull RefreshLayoutProvider refreshLayout) {
        // Created lazily and stored on the fragment, so later refreshes and the placeholder tap
        // reuse one loader.
        if (fragment.dataManager == null) {
            fragment.dataManager = new CloudConfigLoader(fragment.getContext());
        }
        fragment.dataManager.loadAll(new Task() {
            @Override
            public void onComplete() {
                // Loading is asynchronous; if the fragment is no longer added, neither the
                // relayout nor the event happens.
                if (fragment.isAdded()) {
                    KtFragment.refreshData(fragment);
                    // Posted after refreshData, so handlers run against the new layout.
                    EventBus.getInstance().post(new CodeDataResult(6));
                }
            }
        });
    }
}
