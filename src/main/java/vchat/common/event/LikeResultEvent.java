/*
 * Carries a user id and an int isLike, both given at construction.
 */
package vchat.common.event;

public class LikeResultEvent {
    public long userId;
    public int isLike;

    public LikeResultEvent(long userId, int isLike) {
        this.userId = userId;
        this.isLike = isLike;
    }
}
