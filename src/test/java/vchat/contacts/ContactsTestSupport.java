package vchat.contacts;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.Postcard;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import backend.Backend;

/** Users at the backend stand-in, and the contacts screens opened from a screen in front by their routes. */
public final class ContactsTestSupport {
    private ContactsTestSupport() {
    }

    /** A user record at the stand-in, as the user lists and getOtherUserInfo answer it. */
    public static void user(Backend backend, long userId, String nickname, int sex) {
        JsonObject user = JsonParser.parseString("{\"user_id\":" + userId + ",\"userId\":" + userId + ",\"nickname\":\""
                + nickname + "\",\"sex\":" + sex + ",\"ry_id\":\"ry" + userId + "\",\"global_id\":\"g" + userId + "\",\"avatar\":\"\"}").getAsJsonObject();
        backend.table("user").put(String.valueOf(userId), user);
    }

    /** Navigates as the app does and starts the activity the route leads to. */
    @SuppressWarnings("unchecked")
    public static <A extends Activity> A open(AppCompatActivity home, Postcard postcard) {
        postcard.navigation(home);
        android.content.Intent intent = shadowOf(home).getNextStartedActivity();
        Class<A> type;
        try {
            type = (Class<A>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Runs a provider call off the main thread, as the app's presenters do (the database refuses the main thread). */
    public static <T> T offMain(Callable<T> call) throws Exception {
        return Executors.newSingleThreadExecutor().submit(call).get();
    }
}
