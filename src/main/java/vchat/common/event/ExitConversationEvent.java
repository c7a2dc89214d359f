/*
 * Carries the id of one user, zero until setUserId runs.
 */
package vchat.common.event;

public class ExitConversationEvent {
    private long userId;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
