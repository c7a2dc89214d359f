/*
 * Pairs a user id with an integer favour result code.
 */
package vchat.common.event;

public class FavourResultEvent {
    public long userId;
    public int favourResult;
}
