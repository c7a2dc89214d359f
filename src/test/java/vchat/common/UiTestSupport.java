package vchat.common;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import org.robolectric.Robolectric;

import com.kevin.core.http.net.config.ClientConfigKeys;
import com.kevin.core.http.net.config.RestClientConfigurator;

import java.util.function.BooleanSupplier;

import backend.Backend;
import vchat.common.entity.response.UserInfo;
import vchat.common.manager.UserManager;

/** Signs a user in against the backend stand-in and waits for the app's background requests. */
public final class UiTestSupport {
    private UiTestSupport() {
    }

    /** The backend stand-in as the API host, and a signed-in user with the given id. */
    public static Backend signIn(long userId, int isVip) throws Exception {
        Backend backend = Backend.local();
        RestClientConfigurator.getInstance().withConfiguration(ClientConfigKeys.API_HOST, backend.url());
        Backend.Session session = backend.openSession(String.valueOf(userId));
        UserInfo user = new UserInfo();
        user.userId = userId;
        user.token = session.token;
        user.setAesKey("12345" + session.aesKey);
        user.is_vip = isVip;
        UserManager.getInstance().updateUserInfo(user);
        return backend;
    }

    /** A screen of the app in front, as the dialogs and pickers are opened from. */
    public static AppCompatActivity home() {
        return Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /** Runs the main looper until the condition holds (requests run on other threads). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }
}
