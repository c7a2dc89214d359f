package vchat.faceme;

import org.junit.AfterClass;
import org.junit.BeforeClass;

import java.io.IOException;

import backend.Backend;
import vchat.faceme.tasks.RestClientTask;

/**
 * Runs the backend stand-in for a test class and points the app's API host setting at it before
 * the app starts.
 */
public abstract class BackendTest {
    protected static Backend backend;

    @BeforeClass
    public static void startBackend() throws IOException {
        backend = Backend.start(0);
        System.setProperty(RestClientTask.HOST_SETTING, backend.url());
    }

    @AfterClass
    public static void stopBackend() {
        System.clearProperty(RestClientTask.HOST_SETTING);
        backend.stop();
    }
}
