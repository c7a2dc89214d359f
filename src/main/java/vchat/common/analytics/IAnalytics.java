package vchat.common.analytics;

/**
 * The analytics session: open from the given login time until logout.
 */
public interface IAnalytics {

    boolean isLoggedIn();

    void login(long time);
}
