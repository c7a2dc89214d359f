package vchat.faceme;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.core.TestRoutes;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;

import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import backend.Backend;
import backend.ImEndpoints;

import vchat.common.call.CallManager;
import vchat.common.entity.response.UserInfo;
import vchat.common.manager.HeartManager;
import vchat.common.manager.UserManager;
import vchat.faceme.tasks.delayinittask.initRongyunTask;
import vchat.faceme.view.MainFragment;

/**
 * The shell tests' start and end of a test, and waits for the app's background work (presenters
 * run requests off the main thread and post the answer back) while running the main looper.
 */
public final class ShellTests {
    private static final List<ActivityController<?>> opened = new ArrayList<>();
    private static final Map<ComponentName, ServiceController<? extends Service>> services = new HashMap<>();
    private static int startId;

    private ShellTests() {
    }

    /**
     * The app's singletons (stored settings, the user, ARouter, the IM client) outlive a test in
     * this JVM. This gives a test what a first start of the app has: no stored settings, no user,
     * ARouter and IM on this test's application, and none of the shell's backend records.
     */
    public static void firstStart(Backend backend) {
        earlierRequestsDone();
        // utilcode's own start (its provider in the library's manifest) on this test's application
        Utils.init(RuntimeEnvironment.getApplication());
        SPUtils.getInstance().clear(true);
        // as the app's logout does: no heartbeat timer runs without a user
        HeartManager.Companion.getInstance().stopTimer();
        UserManager.getInstance().logout();
        // a call an earlier test left open keeps the app busy: CallManager refuses every new call
        CallManager.getInstance().reset();
        CallManager.getInstance().setCallingOut(false);
        mainPosterIdle();
        for (String table : new String[] {"user", "accost", "task", "sign_reward", "sign"}) {
            backend.table(table).clear();
        }
        TestRoutes.useApplication(RuntimeEnvironment.getApplication());
        // The IM client keeps the application it was started with; the app starts it once a
        // process (initSdk), so here it is started again on this test's application.
        new initRongyunTask().initRongyun();
    }

    /**
     * A request the app sent in an earlier test of this JVM (the profile sync waits up to 3 s for the
     * anti-fraud device id first; leaving the app reports the background status) would be answered
     * for this test's user, or refused (2500) while nobody is signed in, which logs the next user
     * out: a new process has none. Waits, up to 10 s, until no thread has been inside one for 200 ms.
     */
    private static void earlierRequestsDone() {
        long end = System.currentTimeMillis() + 10000;
        long quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() < end && System.currentTimeMillis() - quietSince < 200) {
            if (Thread.getAllStackTraces().values().stream().anyMatch(ShellTests::inRequest)) {
                quietSince = System.currentTimeMillis();
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static boolean inRequest(StackTraceElement[] stack) {
        for (StackTraceElement frame : stack) {
            if (frame.getClassName().equals("com.kevin.core.http.net.RestSyncClient") && frame.getMethodName().equals("execute")
                    || frame.getClassName().equals(UserManager.class.getName()) && frame.getMethodName().equals("requestSelfInfo")) {
                return true;
            }
        }
        return false;
    }

    /**
     * EventBus's main-thread poster outlives a test in this JVM: when a test ends with an event
     * still queued for the main thread, Robolectric drops its looper message but the poster stays
     * "active" and never posts again, so no later test would get a MAIN-thread event. A new
     * process starts with it idle.
     */
    private static void mainPosterIdle() {
        try {
            Field posterField = EventBus.class.getDeclaredField("mainThreadPoster");
            posterField.setAccessible(true);
            Object poster = posterField.get(EventBus.getDefault());
            Field active = poster.getClass().getDeclaredField("handlerActive");
            active.setAccessible(true);
            synchronized (poster) {
                active.setBoolean(poster, false);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts an activity as the system does (created, started, resumed); closeAll ends it. */
    public static <A extends Activity> A launch(Class<A> type, Intent intent) {
        ActivityController<A> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /**
     * Destroys the activities launch started, as leaving the app does: LaunchActivity keeps its
     * live instance in a static field until it is destroyed.
     */
    public static void closeAll() {
        for (ActivityController<?> controller : opened) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException alreadyGone) {
                // finished or destroyed by the app itself
            }
        }
        opened.clear();
        services.values().forEach(ServiceController::destroy);
        services.clear();
    }

    /**
     * The host's part while the app runs, for ms of real time: starts the services the app started,
     * as the system does (created once, then onStartCommand for each start; bound ones bind for real,
     * robolectric.bindRealServices), and runs the main looper with its clock moving as real time
     * does, so that delayed posts come due.
     */
    public static void settle(long ms) {
        System.setProperty("robolectric.bindRealServices", "true");
        long last = System.currentTimeMillis();
        long end = last + ms;
        while (true) {
            startServices();
            long now = System.currentTimeMillis();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - last));
            last = now;
            if (now >= end) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static void startServices() {
        Application app = RuntimeEnvironment.getApplication();
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
            ResolveInfo found = app.getPackageManager().resolveService(intent, 0);
            if (found == null) {
                throw new IllegalStateException("no service in the manifest for " + intent);
            }
            ComponentName name = new ComponentName(found.serviceInfo.packageName, found.serviceInfo.name);
            ServiceController<? extends Service> running = services.get(name);
            if (running != null && shadowOf(running.get()).isStoppedBySelf()) {
                running.destroy();
                running = null;
            }
            if (running == null) {
                try {
                    running = Robolectric.buildService(Class.forName(name.getClassName()).asSubclass(Service.class), intent).create();
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
                services.put(name, running);
            }
            running.withIntent(intent).startCommand(0, ++startId);
        }
    }

    /**
     * The colour at the view's centre once a loaded picture has faded in: Fresco starts the fade on the
     * first draw, and the main looper's clock is moved past it before the second.
     */
    public static int centreAfterFade(View view) {
        Bitmap drawn = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(drawn));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.draw(new Canvas(drawn));
        return drawn.getPixel(view.getWidth() / 2, view.getHeight() / 2);
    }

    /** Runs the main looper until the condition holds, for up to 30 s (a loaded machine meets it). */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out after 30 s");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static Intent launcherIntent() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
    }

    /**
     * A user who has logged in before: a session of the backend (token and AES key) kept by
     * UserManager, with a finished profile. sex 1 is a man, 2 a woman.
     */
    public static UserInfo logIn(Backend backend, long userId, int sex) {
        Backend.Session session = backend.openSession(String.valueOf(userId));
        JsonObject stored = new JsonObject();
        stored.addProperty("userId", userId);
        stored.addProperty("user_id", userId);
        stored.addProperty("nickname", "user" + userId);
        stored.addProperty("sex", sex);
        backend.table("user").put(String.valueOf(userId), stored);
        UserInfo user = new UserInfo();
        user.userId = userId;
        user.sex = sex;
        user.token = session.token;
        user.setAesKey("00000" + session.aesKey); // the sign-in answer carries it so: the client drops the first five
        user.firstSubmit = 0;
        UserManager.getInstance().updateUserInfo(user);
        return user;
    }

    /**
     * logIn with the user's IM account ("ry" + id) kept by the app and in the server's record: the
     * profile the app syncs from the server (at the IM sign-in, on the main tabs) carries it too.
     */
    public static UserInfo logInWithIm(Backend backend, long userId, int sex) {
        UserInfo user = logIn(backend, userId, sex);
        user.ryId = "ry" + userId;
        user.ryToken = ImEndpoints.imToken(user.ryId);
        JsonObject stored = backend.table("user").get(String.valueOf(userId));
        stored.addProperty("ryId", user.ryId);
        stored.addProperty("ry_id", user.ryId);
        stored.addProperty("ry_token", user.ryToken);
        UserManager.getInstance().updateUserInfo(user);
        return user;
    }

    /** The main tabs, as the start (LaunchActivity) shows them to a logged-in user who agreed to the terms. */
    public static LaunchActivity mainTabs() {
        SPUtils.getInstance().put("KEY_PRIVACY_DIALOG_AGREE", true);
        LaunchActivity activity = launch(LaunchActivity.class, launcherIntent());
        waitUntil(() -> find(activity, MainFragment.class) != null && !find(activity, MainFragment.class).getCurrTab().isEmpty());
        return activity;
    }

    /** Navigates to the route as the app does, and starts the screen it leads to (closed by closeAll). */
    @SuppressWarnings("unchecked")
    public static <A extends Activity> A open(Postcard postcard) {
        postcard.navigation();
        return launchStarted((Class<A>) postcard.getDestination());
    }

    /** Starts the screen of this type that the app asked for, as the system does. */
    public static <A extends Activity> A launchStarted(Class<A> type) {
        Intent intent;
        do {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent == null) {
                throw new AssertionError(type.getName() + " was not started");
            }
        } while (!type.getName().equals(intent.getComponent().getClassName()));
        return launch(type, intent);
    }

    public static <A extends Activity> A open(String path) {
        return open(ARouter.getInstance().build(path));
    }

    /** The first fragment of this type in the activity or any fragment below it, else null. */
    public static <T extends Fragment> T find(FragmentActivity activity, Class<T> type) {
        return find(activity.getSupportFragmentManager(), type);
    }

    private static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            T inner = find(f.getChildFragmentManager(), type);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** The class ARouter opens for a path, or null while no screen registers it. */
    public static Class<?> routeTarget(String path) {
        try {
            Postcard postcard = ARouter.getInstance().build(path);
            com.alibaba.android.arouter.core.LogisticsCenter.completion(postcard);
            return postcard.getDestination();
        } catch (RuntimeException noRoute) {
            return null;
        }
    }
}
