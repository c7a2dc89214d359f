/*
 * Shows the square's dynamic content list, loading pages through the presenter with banners
 * requested and passing those banners to the adapter with each page. Page requests call
 * loadContentList with 0 as the first argument, where the user list passes a user id, and the
 * stored cursor as the second. Pull-down, pull-up and a scroll that stops near the end call
 * refresh or loadMore; showData and onLoadError receive the presenter's answers and keep the
 * cursor and spinner state. A returned cursor of 0 marks the last page. Item taps toggle likes,
 * and the per-item action opens a popup with a delete entry.
 */
package vchat.square.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import vchat.common.mvp.ForegroundFragment;
import vchat.common.widget.CommonToast;
import vchat.square.R;
import vchat.square.adapter.ContentStupidListAdapter;
import vchat.square.adapter.IContentListAdapterCallback;
import vchat.square.contract.ContentListContract;
import vchat.square.model.DynamicContent;
import vchat.square.model.DynamicContentData;
import vchat.square.presenter.ContentListPresenter;
import vchat.square.widget.NoDynamicView;

public class DynamicSquareStupidListFragment extends ForegroundFragment<ContentListPresenter> implements ContentListContract.View, IContentListAdapterCallback {
    private ContentStupidListAdapter adapter;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private PopupWindow popupWindow;
    /**
     * Tracks whether the last page's cursor was non-zero; only the near-end scroll trigger reads
     * it.
     */
    private boolean hasMore = true;
    /**
     * Cursor of the latest non-empty page; loadMore sends it and a refresh starts from 0.
     */
    protected long cursor;
    private ViewGroup noDynamicContainer;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_dynamic;
    }

    @Override
    protected void init(View view) {
        initNoDynamicContainer(view);
        initRefreshView(view);
    }

    @Override
    protected ContentListPresenter createPresenter() {
        return new ContentListPresenter();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Banner loading is switched on before the first request so the first page can come with
        // banners from getBanners.
        mPresenter.setLoadBanner(true);
        mPresenter.loadContentList(0, 0);
    }

    public View createNoDynamicView(View container) {
        // Empty state for the square, with its publish action hidden.
        NoDynamicView noDynamicView = new NoDynamicView(container.getContext());
        noDynamicView.setPublishDynamicVisible(false);
        return noDynamicView;
    }

    public void refresh() {
        mPresenter.loadContentList(0, 0);
    }
    public void loadMore() {
        mPresenter.loadContentList(0, cursor);
    }

    public int getListType() {
        // Given to the adapter through setFrom.
        return 1;
    }

    @Override
    public void onItemClick(int position, View view, DynamicContent item) {
        // Taps count only on the praise count and only while no like request is in flight, so
        // quick repeats send one request.
        if (view.getId() == R.id.praise_num && !mPresenter.isLiking()) {
            mPresenter.likeContent(position, item.getUserId(), item.getId(), !item.isLike());
            // The same toggled value updates the row at once; the view is null when that row is
            // not laid out.
            adapter.updateLikeState(position, item.getUserId(), item.getId(), !item.isLike(), recyclerView.getLayoutManager().findViewByPosition(position));
        }
    }

    public void deleteDynamic(int position, DynamicContent item) {
        mPresenter.deleteContent(item, position);
    }

    public void scrollToTop() {
        recyclerView.scrollToPosition(0);
        // autoRefresh triggers onRefresh, so the reload goes through refresh and restarts at
        // cursor 0.
        refreshLayout.autoRefresh();
    }

    private void initNoDynamicContainer(View view) {
        noDynamicContainer = view.findViewById(R.id.no_dynamic_container);
        View empty = createNoDynamicView(noDynamicContainer);
        // A view that already has a parent would make addView throw, so only a parentless view is
        // added.
        if(empty != null && empty.getParent() == null) {
            noDynamicContainer.addView(empty);
        }
    }

    private void initRefreshView(View view) {
        refreshLayout = view.findViewById(R.id.refresh_view);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                DynamicSquareStupidListFragment.this.loadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                DynamicSquareStupidListFragment.this.refresh();
            }
        });

        recyclerView = view.findViewById(R.id.recycler_view);
        layoutManager = new LinearLayoutManager(view.getContext());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ContentStupidListAdapter();
        // The list type is set before the adapter is attached.
        adapter.setFrom(getListType());
        adapter.setCallback(this);
        recyclerView.setAdapter(adapter);
        // Load the next page once scrolling stops within two items of the end
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == 0 && hasMore) {
                    // Counts rows after the last visible one: 15 rows with row 12 last visible
                    // gives 15 - 12 - 1 = 2, so a page loads; row 11 gives 3 and nothing happens.
                    // newState 0 is the idle state.
                    if (adapter.getItemCount() - layoutManager.findLastVisibleItemPosition() - 1 <= 2) {
                        DynamicSquareStupidListFragment.this.loadMore();
                    }
                }
            }
        });
    }

    @Override
    public void showData(DynamicContentData data, boolean refresh) {
        // An empty first page shows the empty container, hides the list and ends the refresh
        // spinner, leaving cursor and hasMore unchanged.
        if (refresh && (data.getContents() == null || data.getContents().size() == 0)) {
            noDynamicContainer.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
            refreshLayout.finishRefresh();
            return;
        }
        noDynamicContainer.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.VISIBLE);

        // The cursor is stored before the adapter update here, so it is already current while the
        // rows are replaced or appended.
        cursor = data.getCursor();
        if (refresh) {
            // Both paths pass the presenter's current banners with the page and the refresh flag.
            adapter.updateContents(data.getContents(), mPresenter.getBanners(), refresh);
            refreshLayout.finishRefresh();
            // A first page with cursor 0 is the only page, so load-more is closed with
            // no-more-data set.
            if (cursor == 0) {
                refreshLayout.finishLoadMore(0, true, true);
            }
        } else {
            adapter.updateContents(data.getContents(), mPresenter.getBanners(), refresh);
            // The footer finishes, and no-more-data is set only when the returned cursor is 0.
            refreshLayout.finishLoadMore(0, true, cursor == 0);
        }
        hasMore = cursor != 0;
    }

    @Override
    public void onLoadError(int errno, String errmsg) {
        // A failed refresh always ends; with a cursor left, a failed load-more ends too.
        if (cursor == 0) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        CommonToast.show(errmsg);
    }

    @Override
    public void onPraiseChanged(int position, long uid, long contentId, boolean like) {
    }

    @Override
    public void onPraiseResult(DynamicContent item, int position, boolean success, String msg) {
        if (success) {
            // On success the item is dropped from the adapter at its position; on failure the
            // message is shown.
            adapter.removeContent(item, position);
        } else {
            CommonToast.show(msg);
        }
    }

    @Override
    public void onItemAction(View anchor, DynamicContent item, int position) {
        View pop = LayoutInflater.from(anchor.getContext()).inflate(R.layout.more_pop_view, null);
        // Measuring with 0 specs lets the content take its natural width, which the popup then
        // uses.
        pop.measure(0, 0);
        int width = pop.getMeasuredWidth();

        // A new window is built for every call and replaces the one held in the field.
        popupWindow = new PopupWindow(anchor.getContext(), null, vchat.common.R.style.CommonBottomDialogTheme);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setContentView(pop);
        popupWindow.setWidth(width);

        int offsetX = SizeUtils.dp2px(24);
        int offsetY = SizeUtils.dp2px(2);
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        // The popup's top edge sits 2dp below the anchor's bottom on screen: an anchor at 300px
        // that is 90px high, with 2dp = 4px at density 2, gives y = 394. With Gravity.RIGHT,
        // offsetX counts from the right edge.
        int y = location[1] + anchor.getHeight() + offsetY;

        // Show just below the anchor, aligned to the right edge of the screen
        if (getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed()) {
            // Not shown once the activity is gone or finishing, though the delete listener is
            // still set.
            popupWindow.showAtLocation(anchor, Gravity.TOP | Gravity.RIGHT, offsetX, y);
        }

        pop.findViewById(R.id.delete_item).setOnClickListener(v -> {
            // Delete is requested before the popup closes, and the popup closes only while the
            // activity is alive.
            deleteDynamic(position, item);
            if (getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed()) {
                dismissPopup();
            }
        });
    }

    private void dismissPopup() {
        // The field is cleared only when a showing popup is dismissed.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The popup is closed along with the view.
        dismissPopup();
    }
}
