package vchat.faceme.message.view.viewholder;

import android.content.Context;

/**
 * An adapter of conversation rows that hands its context to its row providers.
 */
public interface IConversationListDataGet {

    Context onGetContext();
}
