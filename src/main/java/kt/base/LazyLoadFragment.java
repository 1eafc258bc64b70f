/*
 * Delays a subclass's main data load until its view exists and the fragment is marked visible to
 * the user. initData runs on every view creation, and lazyLoad runs once per view lifetime.
 */
package kt.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 懒加载的 Fragment
 * setUserVisibleHint 当前Fragment是否可见
 */
public abstract class LazyLoadFragment extends BaseFragment2 {
    public boolean viewCreated = false;
    public boolean dataLoaded = false;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
        // The flag is set after initData, so a load never starts before setup finishes.
        viewCreated = true;
        tryLazyLoad();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCreated = false;
        // Resetting both flags makes a recreated view load its data again.
        dataLoaded = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        tryLazyLoad();
    }

    public final void tryLazyLoad() {
        // 如果页面创建完成并可见且未加载数据，则执行懒加载
        if (viewCreated && !dataLoaded && getUserVisibleHint()) {
            lazyLoad();
            dataLoaded = true;
        }
    }

    public abstract void initData();

    /**
     * 懒加载数据，子类实现
     */
    public abstract void lazyLoad();
}
