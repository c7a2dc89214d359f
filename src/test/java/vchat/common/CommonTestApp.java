package vchat.common;

import com.kevin.core.CoreTestApp;
import com.kevin.core.imageloader.FaceImage;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * The start the app's MyApplication does for vchat.common (KlCore, utilcode, FaceImage, ARouter
 * with the app's generated routes, among them the /core/configinfo provider that hands
 * RestSyncClient the session's keys), until MyApplication compiles.
 */
public class CommonTestApp extends CoreTestApp {
    private static final String ROUTES = "com.alibaba.android.arouter.routes.ARouter$$";

    @Override
    protected Set<String> routeClasses() {
        return new HashSet<>(Arrays.asList(ROUTES + "Root$$app", ROUTES + "Providers$$app",
                ROUTES + "Root$$arouterapi", ROUTES + "Providers$$arouterapi"));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        FaceImage.init(this);
    }
}
