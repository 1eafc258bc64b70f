package home;

import android.view.View;

import com.shop.kt.KtFragment;

import app.cloud.config.CloudConfigLoader;
import app.cloud.config.Task;

/**
 * A tap on the home placeholder loads the cloud configs again and lays the home out anew.
 */
public class EmptyViewClickListener implements View.OnClickListener {
    public final KtFragment fragment;

    public EmptyViewClickListener(KtFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.dataManager == null) {
            fragment.dataManager = new CloudConfigLoader(fragment.getContext());
        }
        fragment.dataManager.loadAll(new Task() {
            @Override
            public void onComplete() {
                if (fragment.isAdded()) {
                    KtFragment.refreshData(fragment);
                }
            }
        });
    }
}
