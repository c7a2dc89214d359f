package vchat.contacts;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import backend.Backend;

/** Users at the backend stand-in, and provider calls off the main thread. */
public final class ContactsTestSupport {
    private ContactsTestSupport() {
    }

    /** A user record at the stand-in, as the user lists and getOtherUserInfo answer it. */
    public static void user(Backend backend, long userId, String nickname, int sex) {
        JsonObject user = JsonParser.parseString("{\"user_id\":" + userId + ",\"userId\":" + userId + ",\"nickname\":\""
                + nickname + "\",\"sex\":" + sex + ",\"ry_id\":\"ry" + userId + "\",\"global_id\":\"g" + userId + "\",\"avatar\":\"\"}").getAsJsonObject();
        backend.table("user").put(String.valueOf(userId), user);
    }

    /** Runs a provider call off the main thread, as the app's presenters do (the database refuses the main thread). */
    public static <T> T offMain(Callable<T> call) throws Exception {
        return Executors.newSingleThreadExecutor().submit(call).get();
    }
}
