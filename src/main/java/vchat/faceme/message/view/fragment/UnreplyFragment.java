/*
 * Lists the conversations held by UnreplyManager on top of BaseConversationFragment, with refresh
 * and load-more turned off. The box, push, new-message and record hooks do nothing, so the list
 * changes only through dataHandle and oneDataHandle. Opening a conversation removes it from the
 * manager, and the unread count is always reported as zero.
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
import vchat.common.manager.UnreplyManager;
import vchat.faceme.message.R;

public class UnreplyFragment extends BaseConversationFragment {

    EmptyView mEmptyView;

    @Override
    void addBoxConversation(DisplayConversation conversation) {

    }

    @Override
    public boolean setImmersionStatusBarPadding() {
        return false;
    }

    @Override
    void recordEnterItem(DisplayConversation conversation) {

    }

    @Override
    void removeBoxFriendConversation(String SDKFriendsBoxId) {

    }

    @Override
    void newMessageComing(String targetId) {

    }

    @Override
    void updateBoxUnreadCount(String noReadBoxId) {

    }

    @Override
    void updateUnreplyUnreadCount() {

    }

    @Override
    void pushConversation(DisplayConversation conversation) {

    }


    @Override
    public void noDataShow() {
        // The EmptyView is created and added to the custom empty container only once; later calls
        // just show it again, leaving the list visible too.
        ViewGroup emptyView = getCustomEmptyView();
        if (mEmptyView == null) {
            mEmptyView = new EmptyView(mContext);
            mEmptyView.setImageResource(R.mipmap.message_empty_icon);
            mEmptyView.setHintText(getString(R.string.no_message));
            emptyView.addView(mEmptyView);
        }
        getRecyclerView().setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void setViewAttrs() {
        enableRefresh(false);
        enableLoadMore(false);
    }

    @Override
    void dataHandle(ArrayList<DisplayConversation> conversations, IRequestCallBack requestCallBack) {
        // Calls back only when the manager holds at least one conversation, so an empty manager
        // never invokes the callback; the list passed in is not used.
        if (UnreplyManager.Companion.getInstanceLazy().getConversations().size() > 0) {
            requestCallBack.onSuccess(UnreplyManager.Companion.getInstanceLazy().getConversations());
        }
    }

    @Override
    void oneDataHandle(DisplayConversation conversation, IRequestCallBack requestCallBack) {
        if (UnreplyManager.Companion.getInstanceLazy().getConversations().size() > 0) {
            // Removes the conversation from the manager by target id, then reports a new empty
            // DisplayConversation instead of the one passed in.
            UnreplyManager.Companion.getInstanceLazy().removeConversation(conversation.getTargetId());
        }
        DisplayConversation unReplyBean = new DisplayConversation();
        requestCallBack.onSuccess(unReplyBean);
    }

    /**
     * Always posts a count of 0, whatever the manager holds.
     */
    @Override
    void setUnreadMsgCounts() {
        //通知消息未读变化
        EventBus.getDefault().post(new MessageCountEvent(0));
    }
}
