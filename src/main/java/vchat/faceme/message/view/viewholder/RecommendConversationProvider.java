package vchat.faceme.message.view.viewholder;

/**
 * Recommended-user row (ConversationListAdapter.RECOMMENDATION_CONVERSATION); the adapter gives no
 * item this type yet, so it is drawn like a plain row.
 */
public class RecommendConversationProvider extends NormalConversationProvider {

    @Override
    public int viewType() {
        return 2;
    }
}
