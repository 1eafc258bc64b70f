/*
 * Placeholder tab page that hosts one HomeFeedFragment in its container and passes refresh
 * requests and visibility on to it.
 */
package kt.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.shop.kt.R;
import com.shop.kt.bean.HomeTabBean;

import hometab.Refreshable;

import kt.base.LazyLoadFragment;

public class HomeStubFragment extends LazyLoadFragment implements Refreshable {

    public Fragment contentFragment;

    @Override
    public void initData() {
        // A child already in the container, such as one the fragment manager restored, is reused
        // instead of being added a second time.
        Fragment existing = getChildFragmentManager().findFragmentById(R.id.container);
        if (existing != null) {
            contentFragment = existing;
            return;
        }
        Bundle bundle = getArguments();
        HomeTabBean bean = null;
        if (bundle != null) {
            bean = bundle.getParcelable("bean");
        }
        contentFragment = new HomeFeedFragment();
        bundle = new Bundle();
        // The tab bean is passed on under the same "bean" key and is null when this stub had no
        // arguments.
        bundle.putParcelable("bean", bean);
        contentFragment.setArguments(bundle);
        // The feed loads when this tab is first shown (lazyLoad), not when the pager creates it.
        contentFragment.setUserVisibleHint(getUserVisibleHint());
        // The child is added synchronously, so contentFragment is attached by the time initData
        // returns.
        getChildFragmentManager().beginTransaction().add(R.id.container, contentFragment).commitNowAllowingStateLoss();
    }

    @Override
    public void refreshList() {
        // Before initData runs, contentFragment is null and the refresh is dropped.
        if (contentFragment instanceof Refreshable) {
            ((Refreshable) contentFragment).refreshList();
        }
    }

    @Override
    public void lazyLoad() {
        // Marks the child visible once this stub lazily loads; before initData has set the child
        // it does nothing.
        if (contentFragment != null) {
            contentFragment.setUserVisibleHint(true);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.kt_fragment_home_stub, container, false);
    }
}
