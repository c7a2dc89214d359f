/*
 * Part of the backend stand-in (see Backend.java): the endpoints of the square (users' posts).
 * What is answered comes from the tables, which hold what was stored:
 *   content       content id -> a post as DynamicContent reads it (id, user_id, nickname, avatar,
 *                 sex, age (from the birthday), ry_token (the poster's IM id), text, pics
 *                 [{origin_url, view_url, width, height (of the uploaded picture)}], create_time
 *                 (seconds), like_num, status, viewers [{user_id, avatar, nick_name}], viewer_num)
 *   content_like  "<userId>:<contentId>" -> {} while that user likes that post (a like of another's
 *                 post is told to its author over IM: ZAN_NTF)
 *   content_view  "<userId>:<contentId>" -> {} once that user has seen that post
 *   decoration    "share_dynamic" -> {"avatar_frame"}: the frame PresentDecoration gives a user who
 *                 shared a post (kept on the user record)
 *   sensitive_word word -> {}: a post whose text holds one fails review (status 3, else 2)
 * Posts are made by contentCreate from the signed-in user's record (the "user" table of
 * AccountEndpoints); lists are newest first and paged by create_time and id.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import javax.imageio.ImageIO;

public final class SquareEndpoints implements Backend.Endpoints {

    private static final AtomicLong nextContentId = new AtomicLong(1);

    @Override
    public void register(Backend backend) {
        backend.route("/interaction/interactionApi/contentCreate", request -> create(backend, request));
        backend.route("/interaction/interactionApi/ContentList", request ->
                list(backend, request, request.string("content_user_id")));
        backend.route("/interaction/interactionApi/MyContentList", request ->
                list(backend, request, me(request)));
        backend.route("/interaction/interactionApi/ContentLike", request -> like(backend, request, true));
        backend.route("/interaction/interactionApi/ContentUnLike", request -> like(backend, request, false));
        backend.route("/interaction/interactionApi/ContentDelete", request -> {
            JsonObject content = content(backend, request.string("content_id"));
            if (!content.get("user_id").getAsString().equals(me(request))) {
                throw new Backend.ApiError(403, "只能删除自己的动态");
            }
            backend.table("content").remove(content.get("id").getAsString());
            return new JsonObject();
        });
        backend.route("/pay/payCenterApi/PresentDecoration", request -> {
            JsonObject user = backend.table("user").get(me(request));
            JsonObject decoration = backend.table("decoration").get("share_dynamic");
            if (user == null || decoration == null) {
                throw new Backend.ApiError(404, "暂无可领取的装扮");
            }
            user.add("avatar_frame", decoration.get("avatar_frame"));
            return decoration;
        });
        backend.route("/interaction/interactionApi/createViewer", request -> {
            String me = me(request);
            JsonElement ids = request.params.get("content_ids");
            if (ids != null && ids.isJsonArray()) {
                for (JsonElement id : ids.getAsJsonArray()) {
                    JsonObject content = backend.table("content").get(id.getAsString());
                    if (content != null && backend.table("content_view").putIfAbsent(me + ":" + id.getAsString(), new JsonObject()) == null) {
                        content.addProperty("viewer_num", content.get("viewer_num").getAsInt() + 1);
                        JsonObject user = backend.table("user").get(me);
                        JsonObject viewer = new JsonObject();
                        viewer.addProperty("user_id", Long.parseLong(me));
                        viewer.addProperty("avatar", user != null && user.has("avatar") ? user.get("avatar").getAsString() : "");
                        viewer.addProperty("nick_name", user != null && user.has("nickname") ? user.get("nickname").getAsString() : "");
                        content.getAsJsonArray("viewers").add(viewer);
                    }
                }
            }
            return new JsonObject();
        });
    }

    private static String me(Backend.Request request) {
        if (request.session == null) {
            throw new Backend.ApiError(2500, "请先登录");
        }
        return request.session.userId;
    }

    private static JsonObject content(Backend backend, String id) {
        JsonObject content = id == null ? null : backend.table("content").get(String.valueOf((long) Double.parseDouble(id)));
        if (content == null) {
            throw new Backend.ApiError(404, "动态不存在");
        }
        return content;
    }

    private static Object create(Backend backend, Backend.Request request) {
        String me = me(request);
        JsonObject user = backend.table("user").get(me);
        if (user == null) {
            throw new Backend.ApiError(404, "用户不存在");
        }
        String text = request.string("text");
        JsonArray pics = new JsonArray();
        String picsJson = request.string("pics");
        if (picsJson != null && !picsJson.isEmpty()) {
            for (JsonElement url : JsonParser.parseString(picsJson).getAsJsonArray()) {
                JsonObject pic = new JsonObject();
                pic.addProperty("origin_url", url.getAsString());
                pic.addProperty("view_url", url.getAsString());
                int[] size = pictureSize(backend.file(url.getAsString()));
                pic.addProperty("width", size[0]);
                pic.addProperty("height", size[1]);
                pics.add(pic);
            }
        }
        if ((text == null || text.isEmpty()) && pics.size() == 0) {
            throw new Backend.ApiError(1001, "动态内容不能为空");
        }
        long id = nextContentId.getAndIncrement();
        JsonObject content = new JsonObject();
        content.addProperty("id", id);
        content.addProperty("user_id", Long.parseLong(me));
        content.addProperty("age", age(user));
        for (String key : new String[]{"nickname", "avatar", "sex", "ry_id"}) {
            if (user.has(key)) {
                content.add(key.equals("ry_id") ? "ry_token" : key, user.get(key));
            }
        }
        content.addProperty("text", text == null ? "" : text);
        content.add("pics", pics);
        content.addProperty("create_time", System.currentTimeMillis() / 1000);
        content.addProperty("update_time", String.valueOf(System.currentTimeMillis() / 1000));
        content.addProperty("like_num", 0);
        content.addProperty("status", passesReview(backend, text) ? 2 : 3);
        content.add("viewers", new JsonArray());
        content.addProperty("viewer_num", 0);
        backend.table("content").put(String.valueOf(id), content);
        JsonObject answer = new JsonObject();
        answer.addProperty("id", id);
        return answer;
    }

    /**
     * One page, newest first, below the cursor last_create_time when it is given (0: the first
     * page). The cursor is the key of the last post shown: its create_time and id, so that posts
     * made within one second stay apart.
     */
    private static Object list(Backend backend, Backend.Request request, String userId) {
        String me = me(request);
        long before = (long) Double.parseDouble(request.string("last_create_time") == null ? "0" : request.string("last_create_time"));
        int size = (int) Double.parseDouble(request.string("page_size") == null ? "10" : request.string("page_size"));
        long owner = userId == null ? 0 : (long) Double.parseDouble(userId);
        List<JsonObject> posts = new ArrayList<>();
        for (JsonObject content : backend.table("content").values()) {
            boolean mine = owner == 0 || content.get("user_id").getAsLong() == owner;
            if (mine && (before == 0 || key(content) < before)) {
                posts.add(content);
            }
        }
        posts.sort((a, b) -> Long.compare(key(b), key(a)));
        JsonArray list = new JsonArray();
        for (int i = 0; i < Math.min(size, posts.size()); i++) {
            JsonObject post = posts.get(i).deepCopy();
            post.addProperty("is_like", backend.table("content_like").containsKey(me + ":" + post.get("id").getAsString()) ? 1 : 0);
            list.add(post);
        }
        JsonObject answer = new JsonObject();
        answer.add("list", list);
        // The next page starts below the last post shown; 0 when this page was the last.
        answer.addProperty("last_create_time", posts.size() > size ? key(posts.get(size - 1)) : 0);
        return answer;
    }

    /** A post's place in the lists: by create_time, then by id (below a million). */
    private static long key(JsonObject content) {
        return content.get("create_time").getAsLong() * 1_000_000L + content.get("id").getAsLong() % 1_000_000L;
    }

    /** Age in whole years from the user's birthday (dd/MM/yyyy as the profile sends it), 0 without one. */
    static int age(JsonObject user) {
        String birthday = user.has("birthday") && !user.get("birthday").isJsonNull() ? user.get("birthday").getAsString() : "";
        try {
            LocalDate born = LocalDate.parse(birthday, DateTimeFormatter.ofPattern("dd/MM/yyyy"));
            return Period.between(born, LocalDate.now()).getYears();
        } catch (DateTimeParseException e) {
            return 0;
        }
    }

    /** Width and height of an uploaded picture; 1 by 1 (square) when the store holds none it can read. */
    private static int[] pictureSize(byte[] bytes) {
        try {
            BufferedImage image = bytes == null ? null : ImageIO.read(new ByteArrayInputStream(bytes));
            return image == null ? new int[]{1, 1} : new int[]{image.getWidth(), image.getHeight()};
        } catch (IOException e) {
            return new int[]{1, 1};
        }
    }

    /** A post fails review (status 3) when its text holds a word of the "sensitive_word" table. */
    private static boolean passesReview(Backend backend, String text) {
        return text == null || backend.table("sensitive_word").keySet().stream().noneMatch(text::contains);
    }

    private static Object like(Backend backend, Backend.Request request, boolean like) {
        String me = me(request);
        JsonObject content = content(backend, request.string("content_id"));
        String key = me + ":" + content.get("id").getAsString();
        boolean had = backend.table("content_like").containsKey(key);
        if (like && !had) {
            backend.table("content_like").put(key, new JsonObject());
            content.addProperty("like_num", content.get("like_num").getAsInt() + 1);
            String author = content.get("user_id").getAsString();
            if (!author.equals(me)) {
                // the author hears of it over IM (ZAN_NTF, no data): the square's notice badge counts it
                ContactsEndpoints.notice(backend, me, author, "ZAN_NTF", new JsonObject());
            }
        } else if (!like && had) {
            backend.table("content_like").remove(key);
            content.addProperty("like_num", Math.max(0, content.get("like_num").getAsInt() - 1));
        }
        return new JsonObject();
    }
}
