package vchat.common.im;

/**
 * Values carried by IM tip messages.
 */
public class IMConstants {
    /** Tip data: the other user accepted the friend request. */
    public static final String ACCEPT_FRIEND_TIP = "accept_friend_tip";
    /** Tip data: a friend request was sent to the other user. */
    public static final String ADD_FRIEND_TIP = "add_friend_tip";
}
