/*
 * Lists one user's dynamic content, paging through loadContentList with that user's id. The user
 * may arrive before or after the view exists, and the viewCreated and userLoaded flags let the
 * first page load once, as soon as both a user and a view are present.
 */
package vchat.square.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import vchat.common.greendao.user.User;
import vchat.square.R;

public class UserDynamicListFragment extends BaseDynamicListFragment {
    private User user;
    private boolean viewCreated;
    /**
     * Set after the first load and never cleared, so a recreated view does not load again through
     * setUser.
     */
    private boolean userLoaded;

    public void setUser(User user) {
        this.user = user;
        // Before the view exists the user is only stored; onViewCreated calls back here.
        if (!viewCreated) {
            return;
        }
        if (!userLoaded && user != null) {
            mPresenter.loadContentList(user.getUserId(), 0);
            userLoaded = true;
        }
    }

    @Override
    public void refresh() {
        // Needs setUser to have given a non-null user first, as does loadMore.
        mPresenter.loadContentList(user.getUserId(), 0);
    }

    @Override
    public void loadMore() {
        mPresenter.loadContentList(user.getUserId(), cursor);
    }

    @Override
    public int getListType() {
        return 2;
    }

    @Override
    public View createEmptyView(ViewGroup container) {
        // Inflated without attaching, so it has no parent and the base class adds it to the
        // container.
        return LayoutInflater.from(container.getContext()).inflate(R.layout.user_no_dynamic_view, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Later setUser calls only store the user until a new view is created.
        viewCreated = false;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
        if (user != null) {
            setUser(user);
        }
    }
}
