package vchat.common.mvp;

/**
 * A failure whose message is meant for the user; LocaleException gives it code -4.
 */
public class NotifyUserException extends RuntimeException {

    public NotifyUserException(String message) {
        super(message);
    }
}
