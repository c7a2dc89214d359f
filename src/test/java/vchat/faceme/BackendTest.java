package vchat.faceme;

import com.alibaba.android.arouter.core.TestRoutes;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.List;

import backend.Backend;
import vchat.common.constant.Values;
import vchat.faceme.tasks.RestClientTask;

/**
 * Points the app's API host and media bucket settings at the backend stand-in before the app starts
 * (the process's one server: the REST client keeps the first host it is given), and gives each test
 * a first start of the app. The app's fixed outside addresses (plain HTTP to hosts named *.example,
 * which nothing here serves) go to the stand-in too: every HTTP stack of the app (OkHttp, Fresco's
 * OkHttp fetcher, HttpURLConnection) asks the default ProxySelector, and this one sends them there.
 */
public abstract class BackendTest {
    protected static Backend backend;

    @BeforeClass
    public static void startBackend() throws IOException {
        TestRoutes.restart();
        backend = Backend.local();
        System.setProperty(RestClientTask.HOST_SETTING, backend.url());
        System.setProperty(Values.OSS_BUCKET_SETTING, backend.url());
        Proxy toBackend = new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", URI.create(backend.url()).getPort()));
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                boolean outside = "http".equals(uri.getScheme()) && uri.getHost() != null && uri.getHost().endsWith(".example");
                return List.of(outside ? toBackend : Proxy.NO_PROXY);
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
    }

    @AfterClass
    public static void clearHostSetting() {
        System.clearProperty(RestClientTask.HOST_SETTING);
        System.clearProperty(Values.OSS_BUCKET_SETTING);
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
