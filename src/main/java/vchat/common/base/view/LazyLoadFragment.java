/*
 * Holds back a fragment's data loading until its view exists, it is visible to the user, and any
 * LazyLoadFragment parent is visible. lazyLoad runs at most once per instance. onActivityCreated
 * and setUserVisibleHint each set a flag and call tryLazyLoad. After loading, visible
 * LazyLoadFragment children are tried again, because their own attempts fail while the parent is
 * not visible.
 */
package vchat.common.base.view;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.brinotia.deercommon.base.BaseFragment;
import com.brinotia.deercommon.basemvp.BasePresenter;

import java.util.List;

/**
 * 懒加载基类
 */
public abstract class LazyLoadFragment<T extends BasePresenter> extends BaseFragment<T> {
    private boolean isDataLoaded = false;
    private boolean isVisibleToUser = false;
    private boolean isViewCreated = false;

    /**
     * 加载子Fragment
     */
    private void loadChildFragments() {
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        if (fragments.isEmpty()) return;

        for (Fragment fragment : fragments) {
            if (fragment instanceof LazyLoadFragment) {
                LazyLoadFragment child = (LazyLoadFragment) fragment;
                // Only children already marked visible are tried; the rest load when their own
                // hint arrives.
                if (child.isVisibleToUser) {
                    child.tryLazyLoad();
                }
            }
        }
    }

    /**
     * 检查父Fragment状态
     */
    private boolean isParentReady() {
        Fragment parent = getParentFragment();
        if (parent == null) return true;

        // A parent that is not a LazyLoadFragment always counts as ready.
        return !(parent instanceof LazyLoadFragment) || ((LazyLoadFragment) parent).isVisibleToUser;
    }

    /**
     * 尝试加载数据
     */
    public void tryLazyLoad() {
        // Order does not matter. If setUserVisibleHint(true) arrives before onActivityCreated,
        // nothing loads until onActivityCreated calls this again.
        if (isViewCreated && isVisibleToUser && isParentReady() && !isDataLoaded) {
            lazyLoad();
            // The flag is never reset, so hiding and showing the fragment again does not reload.
            isDataLoaded = true;
            loadChildFragments();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isViewCreated = true;
        tryLazyLoad();
    }

    /**
     * ViewPager等容器控制Fragment显隐的方法
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A false hint is stored too, but it does not undo a load that already happened.
        this.isVisibleToUser = isVisibleToUser;
        tryLazyLoad();
    }

    /**
     * 子类实现具体加载逻辑
     */
    protected void lazyLoad() {
    }
}
