/*
 * Records its own creation time as a lazily created singleton; block reports true until
 * finishLaunch is called or 4000 ms have passed, whichever comes first, and REST exceptions passed
 * to it are ignored.
 */
package vchat.faceme.application;

import com.kevin.core.IRestProxy;
import com.kevin.core.http.net.exception.RestException;

import javax.annotation.Nonnull;

public class LaunchTimeKeeper implements IRestProxy {
    private final long launchStartTime;
    /**
     * Volatile so a finishLaunch call on one thread is seen by block on another.
     */
    private volatile boolean launchFinish;
    private static LaunchTimeKeeper sInstance;

    public static LaunchTimeKeeper getInstance() {
        if (sInstance == null) {
            synchronized (LaunchTimeKeeper.class) {
                if (sInstance == null) {
                    sInstance = new LaunchTimeKeeper();
                }
            }
        }
        return sInstance;
    }

    private LaunchTimeKeeper() {
        launchStartTime = System.currentTimeMillis();
        launchFinish = false;
    }

    @Override
    public boolean block() {
        return !launchFinish && Math.abs(System.currentTimeMillis() - launchStartTime) < 4000;
    }

    public void finishLaunch() {
        launchFinish = true;
    }

    public long getLaunchStartTime() {
        return launchStartTime;
    }

    @Override
    public void onException(@Nonnull RestException e) {

    }
}
