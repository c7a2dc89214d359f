/*
 * Stand-in for the app's API server (the real one can't be had): a small HTTP server on
 * 127.0.0.1 that speaks the envelope of com.kevin.core.http.net.RestSyncClient and keeps what the
 * app stores in memory, so that what a later call asks for comes from what earlier calls stored.
 *
 * Envelope: the client POSTs JSON; when it has an AES key (from a session) and the path is not on
 * its white-list, the body is {"params": Base64(IV + AES/CBC(JSON of the params))} (other fields
 * are sent plain), with headers Token and Shumei_device_id. The answer is
 * {"code":0,"time":<seconds>,"data":...}, data last: encrypted the same way when the request was,
 * else a plain JSON object. A handler's ApiError answers {"code":N,"msg":"...","time":...},
 * encrypted params without a known Token answer code 2500 (sign in again), an unknown path HTTP 404.
 *
 * Files: it is also the object store that uploads go to (HostEndpoints hands out the grant): a PUT
 * keeps the body under its path, and a GET of that path serves it back. Requests for the app's fixed
 * outside hosts (names ending in ".example", sent here by the host's proxy setting) come here too: a
 * picture path there gets a plain placeholder picture, and a POST goes to its route by path.
 *
 * Start: in a test, Backend backend = Backend.local() (one server a process, on a free port), and
 * point the client at it with RestClientConfigurator.getInstance().withConfiguration(
 * ClientConfigKeys.API_HOST, backend.url()) before the first request (RestCreator reads it once).
 * From a shell: run backend.Backend [port]; it prints its URL, which the app takes as API host.
 *
 * Adding endpoints: a part writes one class stubs/backend/<Part>Endpoints.java in package backend
 * that implements Backend.Endpoints; start() finds every such class in this package and calls its
 * register(backend), where it adds backend.route("/user/userApi/Xxx", request -> result). Sessions
 * (openSession at sign-in, request.session after) give each user a token and AES key; table(name)
 * holds the stored records.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.jar.JarFile;

import javax.crypto.Cipher;
import javax.imageio.ImageIO;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class Backend {

    /** One part's endpoints; see the comment at the top. */
    public interface Endpoints {
        void register(Backend backend);
    }

    public interface Handler {
        /** The returned object becomes "data" (null: an empty object). */
        Object handle(Request request) throws Exception;
    }

    /** An answer with a non-zero code. */
    public static class ApiError extends RuntimeException {
        public final int code;

        public ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** A signed-in user: the Token header that names it and the AES key of its requests. */
    public static final class Session {
        public final String userId;
        public final String token;
        public final String aesKey;

        Session(String userId, String token, String aesKey) {
            this.userId = userId;
            this.token = token;
            this.aesKey = aesKey;
        }
    }

    public static final class Request {
        public final String path;
        /** The request's parameters, decrypted. */
        public final JsonObject params;
        /** The session of the Token header, or null. */
        public final Session session;
        public final String deviceId;
        /** Whether the parameters came AES-encrypted (else plain, as for white-listed paths). */
        public final boolean encrypted;

        Request(String path, JsonObject params, Session session, String deviceId, boolean encrypted) {
            this.path = path;
            this.params = params;
            this.session = session;
            this.deviceId = deviceId;
            this.encrypted = encrypted;
        }

        public String string(String name) {
            JsonElement value = params.get(name);
            return value == null || value.isJsonNull() ? null : value.getAsString();
        }
    }

    private static final Gson gson = new GsonBuilder().serializeNulls().create();
    private static final SecureRandom random = new SecureRandom();

    private final Map<String, Handler> routes = new ConcurrentHashMap<>();
    private final Map<String, Session> sessions = new ConcurrentHashMap<>();
    private final Map<String, Map<String, JsonObject>> tables = new ConcurrentHashMap<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final HttpServer server;

    private Backend(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
    }

    /** Starts a server on the given port (0: a free one) with every part's endpoints. */
    public static Backend start(int port) throws IOException {
        Backend backend = new Backend(port);
        for (Endpoints endpoints : findEndpoints()) {
            endpoints.register(backend);
        }
        backend.server.start();
        return backend;
    }

    private static Backend local;

    /** The one server of this process, started on a free port at the first call. */
    public static synchronized Backend local() throws IOException {
        if (local == null) {
            local = start(0);
        }
        return local;
    }

    public static void main(String[] args) throws IOException {
        Backend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(backend.url());
    }

    public void stop() {
        server.stop(0);
    }

    /** The API host to give the client: "http://127.0.0.1:port/". */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void route(String path, Handler handler) {
        routes.put(path.startsWith("/") ? path : "/" + path, handler);
    }

    private final Map<String, Integer> successCodes = new ConcurrentHashMap<>();

    /** A path whose successful answer carries this code instead of 0 (its caller reads it so). */
    public void successCode(String path, int code) {
        successCodes.put(path, code);
    }

    /** Signs a user in: a new token and a new 16-character AES key. */
    public Session openSession(String userId) {
        Session session = new Session(userId, randomText(32), randomText(16));
        sessions.put(session.token, session);
        return session;
    }

    public Session session(String token) {
        return token == null ? null : sessions.get(token);
    }

    /** Whether the user has signed in (holds a session). */
    public boolean hasSession(String userId) {
        return sessions.values().stream().anyMatch(session -> session.userId.equals(userId));
    }

    /** A stored collection of records by id, e.g. table("user"). */
    public Map<String, JsonObject> table(String name) {
        return tables.computeIfAbsent(name, n -> new ConcurrentHashMap<>());
    }

    /** Keeps a file in the object store and gives the URL that serves it, path "/key". */
    public String storeFile(String key, byte[] bytes) {
        files.put("/" + key, bytes);
        return url() + key;
    }

    /** The bytes kept under the path of a URL of this store (any host form the client gives it), else null. */
    public byte[] file(String url) {
        try {
            return url == null ? null : files.get(java.net.URI.create(url).getPath());
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** A picture's path asked of one of the app's fixed outside hosts (see the comment at the top). */
    private static boolean outsidePicture(HttpExchange exchange, String path) {
        String host = exchange.getRequestHeaders().getFirst("Host");
        return host != null && host.matches("[^:]+\\.example(:\\d+)?") && path.matches(".*\\.(png|jpe?g|webp|gif)");
    }

    /** A plain grey square as PNG. */
    private static byte[] placeholder() throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics graphics = image.getGraphics();
        graphics.setColor(java.awt.Color.LIGHT_GRAY);
        graphics.fillRect(0, 0, 64, 64);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if ("PUT".equals(exchange.getRequestMethod())) {
                storeFile(path.substring(1), exchange.getRequestBody().readAllBytes());
                exchange.getResponseHeaders().set("ETag", "\"" + Integer.toHexString(path.hashCode()) + "\"");
                exchange.sendResponseHeaders(200, -1);
                exchange.close();
                return;
            }
            if ("GET".equals(exchange.getRequestMethod()) && (files.containsKey(path) || outsidePicture(exchange, path))) {
                byte[] bytes = files.containsKey(path) ? files.get(path) : placeholder();
                String type = java.net.URLConnection.guessContentTypeFromName(path);
                exchange.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
                exchange.sendResponseHeaders(200, bytes.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(bytes);
                }
                return;
            }
            Handler handler = routes.get(path);
            if (handler == null || !"POST".equals(exchange.getRequestMethod())) {
                send(exchange, 404, "no such endpoint: " + path);
                return;
            }
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonObject params = body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
            Session session = session(exchange.getRequestHeaders().getFirst("Token"));
            JsonElement encrypted = params.remove("params");
            boolean isEncrypted = encrypted != null && encrypted.isJsonPrimitive() && session != null;
            if (isEncrypted) {
                JsonObject decrypted = JsonParser.parseString(decrypt(encrypted.getAsString(), session.aesKey)).getAsJsonObject();
                decrypted.entrySet().forEach(e -> params.add(e.getKey(), e.getValue()));
            } else if (encrypted != null && encrypted.isJsonPrimitive()) {
                send(exchange, 200, "{\"code\":2500,\"msg\":\"请先登录\",\"time\":" + System.currentTimeMillis() / 1000 + "}");
                return;
            } else if (encrypted != null) {
                params.add("params", encrypted);
            }
            Request request = new Request(path, params, session,
                    exchange.getRequestHeaders().getFirst("Shumei_device_id"), isEncrypted);
            JsonObject envelope = new JsonObject();
            try {
                Object result = handler.handle(request);
                JsonElement data = result == null ? new JsonObject() : gson.toJsonTree(result);
                envelope.addProperty("code", successCodes.getOrDefault(path, 0));
                envelope.addProperty("time", System.currentTimeMillis() / 1000);
                if (isEncrypted) {
                    envelope.addProperty("data", encrypt(gson.toJson(data), session.aesKey));
                } else {
                    envelope.add("data", data);
                }
            } catch (ApiError e) {
                envelope.addProperty("code", e.code);
                envelope.addProperty("msg", e.getMessage());
                envelope.addProperty("time", System.currentTimeMillis() / 1000);
            }
            send(exchange, 200, gson.toJson(envelope));
        } catch (Exception e) {
            send(exchange, 500, String.valueOf(e));
        }
    }

    private static void send(HttpExchange exchange, int status, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", status == 200 ? "application/json" : "text/plain");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Base64 of a random 16-byte IV followed by the AES/CBC/PKCS5 cipher text, as the client's. */
    static String encrypt(String text, String key) throws Exception {
        byte[] iv = new byte[16];
        random.nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"), new IvParameterSpec(iv));
        byte[] sealed = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
        byte[] out = new byte[iv.length + sealed.length];
        System.arraycopy(iv, 0, out, 0, iv.length);
        System.arraycopy(sealed, 0, out, iv.length, sealed.length);
        return Base64.getEncoder().encodeToString(out);
    }

    static String decrypt(String base64, String key) throws Exception {
        byte[] in = Base64.getMimeDecoder().decode(base64);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(in, 0, 16));
        return new String(cipher.doFinal(in, 16, in.length - 16), StandardCharsets.UTF_8);
    }

    private static String randomText(int length) {
        String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < length; i++) {
            text.append(chars.charAt(random.nextInt(chars.length())));
        }
        return text.toString();
    }

    /** Every class of this package whose name ends in "Endpoints", from a folder or a jar. */
    private static List<Endpoints> findEndpoints() throws IOException {
        List<String> names = new ArrayList<>();
        URL here = Backend.class.getResource("Backend.class");
        if ("jar".equals(here.getProtocol())) {
            String jar = here.getPath().substring("file:".length(), here.getPath().indexOf('!'));
            try (JarFile file = new JarFile(java.net.URLDecoder.decode(jar, "UTF-8"))) {
                for (Enumeration<java.util.jar.JarEntry> e = file.entries(); e.hasMoreElements(); ) {
                    String entry = e.nextElement().getName();
                    if (entry.startsWith("backend/") && entry.indexOf('/', 8) < 0) {
                        names.add(entry.substring(8));
                    }
                }
            }
        } else {
            String[] files = new File(java.net.URLDecoder.decode(here.getPath(), "UTF-8")).getParentFile().list();
            if (files != null) {
                names.addAll(java.util.Arrays.asList(files));
            }
        }
        List<Endpoints> found = new ArrayList<>();
        for (String name : names) {
            if (name.endsWith("Endpoints.class") && name.indexOf('$') < 0) {
                try {
                    found.add((Endpoints) Class.forName("backend." + name.substring(0, name.length() - 6))
                            .getDeclaredConstructor().newInstance());
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(name, e);
                }
            }
        }
        return found;
    }
}
