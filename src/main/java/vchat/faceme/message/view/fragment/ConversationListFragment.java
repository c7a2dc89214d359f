/*
 * Fills in the hooks of BaseConversationFragment for the conversation tab, with refresh and
 * load-more turned off. Loaded lists and single conversations reach the callback unchanged, except
 * that a null list becomes an empty one. The unread total of dataList is posted on EventBus as a
 * MessageCountEvent, and new message ids go to the presenter. The box hooks do nothing, and an
 * empty list shows an EmptyView that is built once.
 */
package vchat.faceme.message.view.fragment;

import android.view.View;
import android.view.ViewGroup;

import com.brinotia.deercommon.ui.EmptyView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import vchat.common.callback.IRequestCallBack;
import vchat.common.event.MessageCountEvent;
import vchat.common.im.bean.DisplayConversation;
import vchat.faceme.message.R;

/**
 * The conversation tab of the messages page: every conversation from the IM store, pinned ones
 * first. There is no message box here, so its hooks do nothing.
 */
public class ConversationListFragment extends BaseConversationFragment {

    EmptyView mEmptyView;

    @Override
    public void setViewAttrs() {
        enableRefresh(false);
        enableLoadMore(false);
    }

    @Override
    void recordEnterItem(DisplayConversation conversation) {
    }

    @Override
    void updateBoxUnreadCount(String targetId) {
    }

    @Override
    void updateUnreplyUnreadCount() {
        // The count is taken again from dataList; no separate unreplied total is kept here.
        setUnreadMsgCounts();
    }

    @Override
    void pushConversation(DisplayConversation conversation) {
        replaceConversation(conversation, true, false);
    }

    @Override
    void dataHandle(ArrayList<DisplayConversation> list, IRequestCallBack callBack) {
        // A null list is replaced with an empty one, so the callback never receives null.
        callBack.onSuccess(list == null ? new ArrayList<DisplayConversation>() : list);
    }

    @Override
    void oneDataHandle(DisplayConversation conversation, IRequestCallBack callBack) {
        callBack.onSuccess(conversation);
    }

    /** Posts the total unread count of the listed conversations (the tab's badge). */
    @Override
    void setUnreadMsgCounts() {
        // Example: unread counts of 2, 0 and 5 post 7, and an empty dataList posts 0.
        int count = 0;
        for (DisplayConversation conversation : dataList) {
            count += conversation.getUnreadMessageCount();
        }
        EventBus.getDefault().post(new MessageCountEvent(count));
    }

    @Override
    void newMessageComing(String targetId) {
        // If the presenter does not exist yet, the target id is dropped.
        if (mPresenter != null) {
            mPresenter.markNewMsgRyId(targetId);
        }
    }

    @Override
    void addBoxConversation(DisplayConversation conversation) {
    }

    @Override
    void removeBoxFriendConversation(String targetId) {
    }

    @Override
    public void noDataShow() {
        ViewGroup emptyView = getCustomEmptyView();
        // The EmptyView is created and added to the container only once; later calls just make the
        // container visible again.
        if (mEmptyView == null) {
            mEmptyView = new EmptyView(mContext);
            mEmptyView.setImageResource(R.mipmap.message_empty_icon);
            mEmptyView.setHintText(getString(R.string.no_message));
            emptyView.addView(mEmptyView);
        }
        getRecyclerView().setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.VISIBLE);
    }

    /** Marks every listed conversation read (the messages page's clear button). */
    public void clearMessageRead() {
        // Unlike newMessageComing, this does not check mPresenter for null, so it must only be
        // called once the presenter exists.
        mPresenter.readStatusClear(dataList);
    }
}
