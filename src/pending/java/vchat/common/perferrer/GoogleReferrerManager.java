package vchat.common.perferrer;

/**
 * Reports the install referrer that the app store hands the app after a sign-in. No app store
 * answers here (the Play install referrer service can't be had), so there is no referrer and
 * nothing is reported.
 */
public class GoogleReferrerManager {

    private static final GoogleReferrerManager instance = new GoogleReferrerManager();

    public static GoogleReferrerManager getInstance() {
        return instance;
    }

    public void reportReferrer() {
    }
}
