package vchat.account.login;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import backend.Backend;
import vchat.common.entity.response.UserInfo;
import vchat.common.manager.UserManager;
import vchat.common.util.ClickUtil;
import vchat.faceme.tasks.RestClientTask;

/**
 * The backend stand-in, a signed-in user, and the account screens opened by their routes. The app
 * starts as it does for its users (MyApplication from the manifest), with its API host setting
 * pointed at the stand-in.
 */
public abstract class AccountTest {

    @BeforeClass
    public static void pointTheAppAtTheBackend() throws IOException {
        System.setProperty(RestClientTask.HOST_SETTING, Backend.local().url());
    }

    /**
     * ARouter starts once a process and keeps the first test's application as the context it
     * starts screens from; here each test has its own application, so ARouter is given it.
     */
    @Before
    public void routeFromThisTestsApplication() throws ReflectiveOperationException {
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
        // utilcode's activity tracking (ActivityUtils.getTopActivity) likewise
        Utils.init(RuntimeEnvironment.getApplication());
    }

    /**
     * The click guards (the app's fast-click check, ButterKnife's debounce) keep their state in
     * static fields, which outlive a test here unlike an app start; an earlier click is forgotten.
     */
    @Before
    public void forgetEarlierClicks() throws ReflectiveOperationException {
        Field lastClickTime = ClickUtil.class.getDeclaredField("lastClickTime");
        lastClickTime.setAccessible(true);
        lastClickTime.setLong(null, 0L);
        Field debounced = DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounced.setAccessible(true);
        debounced.setBoolean(null, true);
    }

    /** Signs a user in at the backend stand-in and keeps it as the app's user. */
    static Backend signIn(long userId) throws Exception {
        Backend backend = Backend.local();
        Backend.Session session = backend.openSession(String.valueOf(userId));
        com.google.gson.JsonObject stored = new com.google.gson.JsonObject();
        stored.addProperty("userId", userId);
        stored.addProperty("user_id", userId);
        backend.table("user").put(String.valueOf(userId), stored);
        UserInfo user = new UserInfo();
        user.userId = userId;
        user.token = session.token;
        user.setAesKey("00000" + session.aesKey); // as the sign-in answer carries it: the client drops the first five
        UserManager.getInstance().updateUserInfo(user);
        return backend;
    }

    /** Starts the route's activity as ARouter would, and returns it once resumed. */
    @SuppressWarnings("unchecked")
    static <A extends Activity> A open(String path) {
        Postcard postcard = ARouter.getInstance().build(path);
        LogisticsCenter.completion(postcard);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), postcard.getDestination());
        return (A) Robolectric.buildActivity((Class<A>) postcard.getDestination(), intent).setup().get();
    }

    /** Runs the main looper until the condition holds (requests run on other threads). */
    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }
}
