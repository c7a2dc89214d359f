/*
 * Lists the current user's own dynamic content through loadMyContents, starting at cursor 0 when
 * the view is created and on each refresh, then paging with the stored cursor. A publish screen
 * opened with request code 1000 that returns RESULT_OK triggers a full refresh.
 */
package vchat.square.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;

import vchat.square.widget.NoDynamicView;

public class MyDynamicListFragment extends BaseDynamicListFragment {

    @Override
    public void refresh() {
        mPresenter.loadMyContents(0);
    }

    @Override
    public void loadMore() {
        mPresenter.loadMyContents(cursor);
    }

    @Override
    public int getListType() {
        // Passed to the adapter's setFrom by the base class.
        return 3;
    }

    @Override
    public View createEmptyView(ViewGroup container) {
        return new NoDynamicView(container.getContext());
    }

    public void openPublish() {
        // The route opens with request code 1000, the code onActivityResult checks for.
        ARouter.getInstance()
                .build("/square/publish_dynamic")
                .navigation(getActivity(), 1000);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only an OK result for request 1000 reloads the list from the first page.
        if (resultCode == Activity.RESULT_OK && requestCode == 1000) {
            refresh();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPresenter.loadMyContents(0);
    }
}
