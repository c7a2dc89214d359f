/*
 * Operations behind the conversation list. These cover batch lookups of online status and intimacy
 * for a list of user ids, which report to the given view; conversation reads, which answer through
 * a callback; and visitor counts, permissions, navigation and read-state clearing.
 */
package vchat.faceme.message.presenter;

import java.util.List;

import vchat.common.callback.IRequestCallBack;
import vchat.common.im.bean.DisplayConversation;
import vchat.faceme.message.view.iv.IConversationListView;
import vchat.faceme.message.view.iv.IVisitorsConversationView;

/**
 * Conversation list operations.
 */
public interface IConversationListPresenter {

    void fetchBatchOnlineStatus(List<Long> userIdList, IConversationListView view);

    void getBatchIntimateDegree(List<Long> userIdList, IConversationListView view);

    void getConversation(DisplayConversation.DisplayConversationType conversationType, String targetId, IRequestCallBack requestCallBack);

    void getConversations(IRequestCallBack requestCallBack);

    void getStorageAndNotificationPermission();

    void getVisitorCount(IVisitorsConversationView visitorsConversationView);

    /**
     * Receives the whole list along with the chosen conversation.
     */
    void gotoConversationPage(DisplayConversation conversation, List<DisplayConversation> conversations);

    void markNewMsgRyId(String ryId);

    void readStatusClear(List<DisplayConversation> conversations);

    /**
     * The one synchronous query here; the other methods report through callbacks or views.
     */
    boolean isMessageBoxConversation(DisplayConversation conversation);
}
