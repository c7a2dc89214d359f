package vchat.faceme.message.view.iv;

import java.util.List;

import org.jetbrains.annotations.Nullable;

import vchat.common.entity.response.UserIntimateDegree;
import vchat.faceme.message.bean.MCNOnlineStatus;

/**
 * Conversation list screen: receives the intimacy and online status of the listed users.
 */
public interface IConversationListView {

    void showIntimateDegreeList(@Nullable List<UserIntimateDegree> data);

    void fillOnlineStatus(@Nullable List<MCNOnlineStatus.OnlineStatus> data);
}
