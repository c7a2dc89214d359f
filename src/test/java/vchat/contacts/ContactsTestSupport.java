package vchat.contacts;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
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

    /** Gives the user a solid red PNG avatar, served by the stand-in. */
    public static void redAvatar(Backend backend, long userId) {
        Bitmap red = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        red.compress(Bitmap.CompressFormat.PNG, 100, png);
        backend.table("user").get(String.valueOf(userId)).addProperty("avatar", backend.storeFile("avatar/" + userId + ".png", png.toByteArray()));
    }

    /** Runs a provider call off the main thread, as the app's presenters do (the database refuses the main thread). */
    public static <T> T offMain(Callable<T> call) throws Exception {
        return Executors.newSingleThreadExecutor().submit(call).get();
    }
}
