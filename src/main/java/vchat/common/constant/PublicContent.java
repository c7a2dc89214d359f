/*
 * Integer codes 0-3 naming the kinds of profile media a user uploads.
 */
package vchat.common.constant;

/** Kinds of media a profile uploads. */
public final class PublicContent {

    public static final int hostType = 0;
    public static final int recommendVideoType = 1;
    public static final int verifyVideoType = 2;
    public static final int sayHiType = 3;

    private PublicContent() {
    }
}
