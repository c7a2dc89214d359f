package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Another signed-in user's request to the backend stand-in, sent as that user's app would send it. */
public final class BackendCalls {
    private BackendCalls() {
    }

    /** POSTs params (JSON) to path as the session's user; answers "data", or fails on an error answer (no data). */
    public static JsonElement call(Backend backend, Backend.Session session, String path, String params) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(backend.url() + path.substring(1)).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Token", session.token);
        JsonObject body = new JsonObject();
        body.addProperty("params", Backend.encrypt(params, session.aesKey));
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        JsonObject envelope = JsonParser.parseString(new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        if (!envelope.has("data")) {
            throw new AssertionError(path + ": " + envelope);
        }
        return JsonParser.parseString(Backend.decrypt(envelope.get("data").getAsString(), session.aesKey));
    }
}
