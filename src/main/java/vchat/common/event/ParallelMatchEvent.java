/*
 * Carries a match outcome type and a user id. Each is-check compares type with one of the four
 * TYPE constants, so a type left at 0 or set to any other number makes every check return false.
 */
package vchat.common.event;

public class ParallelMatchEvent {
    private int type;
    private long userId;

    /**
     * Outcome codes stored in type; each code has exactly one matching is-check, e.g. type 2 makes
     * only isFailed true.
     */
    public static final int TYPE_MATCHED = 1;
    public static final int TYPE_FAILED = 2;
    public static final int TYPE_USER_CANCELED = 3;
    public static final int TYPE_OTHER_ACCEPTED = 4;

    public boolean isMatched() {
        return type == TYPE_MATCHED;
    }

    public boolean isFailed() {
        return type == TYPE_FAILED;
    }

    public boolean isUserCanceled() {
        return type == TYPE_USER_CANCELED;
    }

    public boolean isOtherAccepted() {
        return type == TYPE_OTHER_ACCEPTED;
    }

    @Override
    public String toString() {
        // Shows type as its raw number, e.g. type 4 with user 10 prints as type=4, userId=10.
        return "ParallelMatchEvent{type=" + type + ", userId=" + userId + "}";
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
