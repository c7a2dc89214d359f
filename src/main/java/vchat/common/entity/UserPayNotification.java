package vchat.common.entity;

/**
 * A payment notice of the messages page (SpenderContract.View.onGetCallList); its callers read no
 * field of it.
 */
public class UserPayNotification {
}
