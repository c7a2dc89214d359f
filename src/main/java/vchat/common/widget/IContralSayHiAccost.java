package vchat.common.widget;

/**
 * Sends a greeting picked in SayHiAccostView; true when it was sent.
 */
public interface IContralSayHiAccost {
    boolean onAccostMessageSend(String content);
}
