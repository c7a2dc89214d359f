/*
 * Shows one category's recommended users in a vertical pull-to-refresh list, loads them page by
 * page through the presenter, and sends the users shown to analytics in batches. init reads the
 * category from the arguments, wires the adapter, refresh and load-more callbacks and click
 * handlers, then starts an automatic refresh. refresh and loadMore ask the presenter for a page
 * and set isLoading. The presenter answers through showUsers or showEmpty, which clear the flag,
 * stop the refresh animations and show or hide the empty view. The adapter calls onUserAdded on
 * each row bind, and users not seen before are queued and flushed at 50 or when the fragment is
 * hidden.
 */
package vchat.contacts.recommended;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.brinotia.deercommon.ui.EmptyView;
import com.kevin.core.utils.GsonUtil;
import com.kevin.core.utils.LogUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import vchat.common.analytics.Analytics;
import vchat.common.constant.Values;
import vchat.common.entity.RecommendCategory;
import vchat.common.entity.RecommendUser;
import vchat.common.mvp.ForegroundFragment;
import vchat.contacts.R;
import vchat.contacts.recommended.adapter.TagRecommendedAdapter;
import vchat.contacts.recommended.contract.TagRecommendedContract;

public class TagRecommendFragment extends ForegroundFragment<TagRecommendedContract.Presenter> implements TagRecommendedContract.View, TagRecommendedAdapter.ITagUserReport {

    /**
     * Read from the "recommended_category" argument, passed to every presenter load, and used as
     * the analytics page tag and event prefix.
     */
    RecommendCategory category;
    TagRecommendedAdapter adapter;
    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;
    EmptyView emptyView;
    /**
     * Blocks overlapping requests: it is set after each presenter call and cleared only in
     * showUsers or showEmpty.
     */
    boolean isLoading = false;
    /**
     * Users waiting to be sent in the next analytics batch, emptied after each send.
     */
    Set<RecommendUser> pendingReportUsers;
    /**
     * Every user ever queued while this view exists is kept here and never removed, so a user is
     * queued at most once even when its row is bound again while scrolling.
     */
    Set<RecommendUser> reportedUsers;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tagrecommended;
    }

    @Override
    protected void init(View view) {
        Bundle data = getArguments();
        if (data != null) {
            category = data.getParcelable("recommended_category");
        }
        if (category != null) {
            LogUtil.debug("kevin_recommended", "category:" + category.getTag());
        }
        refreshLayout = view.findViewById(R.id.refreshlayout);
        recyclerView = view.findViewById(R.id.recommend_rv);
        adapter = createAdapter();
        // The sets are created before the listener is attached, so the first bind that reaches
        // onUserAdded finds them ready.
        pendingReportUsers = new HashSet<>();
        reportedUsers = new HashSet<>();
        adapter.setReportListener(this);
        setLayoutManager();
        recyclerView.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(refreshlayout -> {
            refresh();
        });

        refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            loadMore();
        });
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);

        // Opens the contact detail page for the tapped user and tracks a click named after the
        // tag, e.g. tag "hot" gives event "hot_1".
        adapter.setOnItemClickListener((adapter, view1, position) -> {
            RecommendUser user = (RecommendUser) adapter.getData().get(position);
            if (user != null) {
                Postcard postcard = ARouter.getInstance().build("/contacts/detail");
                postcard.withLong("user_id", user.getUserId());
                postcard.navigation(getActivity());
                HashMap<String, String> values = new HashMap<>();
                values.put("page",category.getTag());
                values.put("user",String.valueOf(user.getUserId()));
                Analytics.getInstance().trackClick(category.getTag()+"_1",values);
            }
        });

        setupChildClicks();
        // The empty view is attached to the adapter but hidden at first, so it does not show
        // before the first load answers.
        emptyView = new EmptyView(getActivity());
        emptyView.setImageResource(R.mipmap.list_empty);
        emptyView.setHintText(getString(R.string.common_text_no_data));
        emptyView.setGravity(Gravity.CENTER);
        adapter.setEmptyView(emptyView);
        emptyView.setVisibility(View.GONE);
        // This fires the refresh listener, so the first page is fetched through refresh() with
        // page reset to 1.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onUserAdded(RecommendUser user) {
        // Binds while the fragment is not visible are ignored entirely, not even marked as
        // reported, so those users can still be queued later.
        if (this.isVisible()) {
            LogUtil.info("kevin_tag", category.getTag()+" add user");
            if (!reportedUsers.contains(user)) {
                pendingReportUsers.add(user);
                reportedUsers.add(user);
                // Sends in batches of 50: the 50th new user flushes users 1 to 50, and user 51
                // starts a fresh batch.
                if (pendingReportUsers.size() >= 50) {
                    LogUtil.debug("kevin_tag", category.getTag()+" report");
                    reportUsers();
                    pendingReportUsers.clear();
                }
            } else {
                LogUtil.debug("kevin_tag", "这用户已经上报过了");
            }
        }
    }


    private void loadMore() {
        emptyView.setVisibility(View.GONE);
        if (!isLoading) {
            // With no rows, a load-more becomes a refresh so the presenter restarts at page 1
            // instead of moving past a page that never loaded.
            if (adapter.getData() == null || adapter.getData().size() <= 0) {
                refresh();
            } else {
                mPresenter.loadRecommendUsers(false, category);
                isLoading = true;
            }
        }
    }

    /**
     * Sends the pending users as one JSON string under "users". An empty or missing set sends
     * nothing.
     */
    private void reportUsers() {
        if (pendingReportUsers!=null&&pendingReportUsers.size()>0) {
            HashMap<String, String> values = new HashMap<>();
            values.put("users", GsonUtil.toJson(pendingReportUsers));
            Analytics.getInstance().trackAction("27", "report", values);
        }
    }

    /**
     * Does nothing while a load is in flight, apart from hiding the empty view.
     */
    private void refresh() {
        emptyView.setVisibility(View.GONE);
        if (!isLoading) {
            mPresenter.loadRecommendUsers(true, category);
            isLoading = true;
        }
    }

    @Override
    public void showUsers(boolean isRefresh, ArrayList<RecommendUser> users) {
        isLoading = false;
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (isRefresh) {
            if (users != null) {
                adapter.setNewData(users);
            }
        } else {
            if (users != null) {
                if (adapter.getData() != null) {
                    adapter.addData(users);
                } else {
                    adapter.setNewData(users);
                }
            }
        }
        checkEmpty();
    }

    protected void checkEmpty() {
        if (adapter.getData() == null || adapter.getData().size() <= 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Called once from init before the adapter is used. Subclasses can override it, together with
     * getItemLayoutId, to change the rows.
     */
    protected TagRecommendedAdapter createAdapter() {
        return new TagRecommendedAdapter(getItemLayoutId());
    }



    protected int getItemLayoutId() {
        return R.layout.item_tagrecommenduser;
    }

    @Override
    protected TagRecommendedContract.Presenter createPresenter() {
        return new TagRecommendedPresenter();
    }


    protected void setupChildClicks() {
        // The adapter registers child clicks on the chat icon and, when present, the bottom
        // layout. Both open a private conversation keyed by the user's Ry id and track an event
        // ending in "_2".
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            RecommendUser user = (RecommendUser) adapter.getData().get(position);
            if (user != null) {
                ARouter.getInstance().build("/message/conversation/detail")
                        .withString("targetId", user.getRyId()) // 目标id
                        .withInt("type", Values.PRIVATE_CONVERSATION_TYPE) // 会话类型
                        .navigation(getActivity());

                HashMap<String, String> values = new HashMap<>();
                values.put("page",category.getTag());
                values.put("user",String.valueOf(user.getUserId()));
                Analytics.getInstance().trackClick(category.getTag()+"_2",values);
            }

        });
    }




    @Override
    public void showEmpty() {
        isLoading = false;
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        checkEmpty();
    }




    protected void setLayoutManager() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser && pendingReportUsers != null) {
            LogUtil.info("kevin_tag", category.getTag()+" invisible");
            reportUsers();
            pendingReportUsers.clear();
        }
    }
}
