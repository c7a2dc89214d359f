package vchat.faceme.message.view.iv;

import kotlin.Pair;

/**
 * Receives the visitor counts (unread, read) for the visitors row.
 */
public interface IVisitorsConversationView {

    void getVisitorCountSuccess(Pair<Long, Long> pair);
}
