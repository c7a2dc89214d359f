package vchat.faceme;

import com.alibaba.android.arouter.core.TestRoutes;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;

import java.io.IOException;

import backend.Backend;
import vchat.faceme.tasks.RestClientTask;

/**
 * Points the app's API host setting at the backend stand-in before the app starts (the process's
 * one server: the REST client keeps the first host it is given), and gives each test a first
 * start of the app.
 */
public abstract class BackendTest {
    protected static Backend backend;

    @BeforeClass
    public static void startBackend() throws IOException {
        TestRoutes.restart();
        backend = Backend.local();
        System.setProperty(RestClientTask.HOST_SETTING, backend.url());
    }

    @AfterClass
    public static void clearHostSetting() {
        System.clearProperty(RestClientTask.HOST_SETTING);
    }

    @Before
    public void firstStart() {
        ShellTests.firstStart(backend);
    }

    @After
    public void closeScreens() {
        ShellTests.closeAll();
    }
}
