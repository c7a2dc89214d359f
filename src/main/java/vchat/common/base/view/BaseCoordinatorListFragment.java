package vchat.common.base.view;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import vchat.common.R;
import vchat.common.mvp.ForegroundFragment;
import vchat.common.mvp.ForegroundPresenter;

/**
 * A list page: pull-to-refresh around a RecyclerView, a container for the page's own empty view
 * and a cover laid over the list while a row's popup is open. Subclasses give the adapter and load
 * the data; initFinish runs once the views are set up.
 */
public abstract class BaseCoordinatorListFragment<P extends ForegroundPresenter<?>, A extends BaseQuickAdapter>
        extends ForegroundFragment<P> {

    protected RecyclerView mRecyclerView;
    protected SmartRefreshLayout mRefreshLayout;
    protected ViewGroup mCustomEmptyView;
    protected View mCoverView;
    protected A mAdapter;

    public abstract A getAdapter();

    public abstract void initFinish();

    public abstract void refresh();

    public abstract void loadMore();

    /** Whether the page pads its top by the status bar height. */
    public boolean setImmersionStatusBarPadding() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.common_fragment_coordinator_list;
    }

    @Override
    protected void init(View view) {
        mRecyclerView = view.findViewById(R.id.common_list_recycler);
        mRefreshLayout = view.findViewById(R.id.common_list_refresh);
        mCustomEmptyView = view.findViewById(R.id.common_list_empty);
        mCoverView = view.findViewById(R.id.common_list_cover);
        mCoverView.setOnClickListener(v -> v.setVisibility(View.GONE));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = getAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mRefreshLayout.setOnRefreshListener(layout -> refresh());
        mRefreshLayout.setOnLoadMoreListener(layout -> loadMore());
        initFinish();
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public ViewGroup getCustomEmptyView() {
        return mCustomEmptyView;
    }

    public void enableRefresh(boolean enable) {
        mRefreshLayout.setEnableRefresh(enable);
    }

    public void enableLoadMore(boolean enable) {
        mRefreshLayout.setEnableLoadMore(enable);
    }

    public void setOnItemClickListener(BaseQuickAdapter.OnItemClickListener listener) {
        mAdapter.setOnItemClickListener(listener);
    }

    public void setOnLongItemClickListener(BaseQuickAdapter.OnItemLongClickListener listener) {
        mAdapter.setOnItemLongClickListener(listener);
    }

    /** Ends a running refresh or load-more. */
    public void completeLoad() {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
        }
    }

    @SuppressWarnings("unchecked")
    public void setData(List<?> data) {
        if (mAdapter != null) {
            mAdapter.setNewData(data);
        }
    }
}
