/*
 * Backend stand-in endpoints for the message screens (part "message"): the text review that each
 * chat message passes before it goes out (it echoes the request's nonce, refuses a text holding a
 * banned word, and charges the sender the message price: VIP users pay nothing, free messages go
 * first, then bonus diamonds, then diamonds; the price is the receiver's curr_normal_price, else
 * the "message_price" table's), gift charges, the
 * gift catalogue and backpacks, online state and intimacy of listed users, friends and chatted
 * lists. Intimacy grows by one with every reviewed message between two users; reaching a level of
 * "intimacy_level" sends the sender a like tip in that chat. Tables: "gift"
 * (id -> gift: id, gitfName, giftUrl, giftPrice, isEffect, effectUrl, tab), "backpack"
 * (userId:giftId -> count), "friend" (userId:friendId -> {}), "intimacy" (low:high -> degree),
 * "message_price" ("normal" -> {price}), "free_message" (userId -> {count}), "banned_word"
 * (word -> {}), "intimacy_level" (any id -> {degree, text, tag}), "male_accost_text" (any id ->
 * {text}), "pay_say_hi" (userId -> the last PayAutoSayHi report), "monitor_log" (userId:n ->
 * {log_url, status}), lucky-circle banners from
 * "banner" (location "lucky_circle"), with wallets from ImEndpoints and users from "user". The
 * say-hi endpoints send their IM messages through InProcessImServer.sendFromServer.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import io.rong.imlib.InProcessImServer;

public final class MessageEndpoints implements Backend.Endpoints {

    /** Diamonds one chat message costs when the "message_price" table sets none. */
    static final long DEFAULT_MESSAGE_PRICE = 10;

    /** The answer code of a chat message whose sender lacks the diamonds to pay for it. */
    static final int CODE_DIAMONDS_SHORT = 6024;

    /** The review's answer for a text that holds a banned word: not sent, shown as refused. */
    static final int CODE_REFUSED = 2;

    /** The answer code of a gift whose sender lacks the diamonds to pay for it. */
    static final int CODE_GIFT_DIAMONDS_SHORT = 6000;

    private static String signedIn(Backend.Request request) {
        if (request.session == null) {
            throw new Backend.ApiError(2500, "请先登录");
        }
        return request.session.userId;
    }

    private static String pairKey(String a, String b) {
        return a.compareTo(b) <= 0 ? a + ":" + b : b + ":" + a;
    }

    private static JsonObject list(JsonArray items) {
        JsonObject answer = new JsonObject();
        answer.add("list", items);
        return answer;
    }

    private static String text(JsonObject record, String name, String fallback) {
        JsonElement value = record == null ? null : record.get(name);
        return value == null || value.isJsonNull() ? fallback : value.getAsString();
    }

    private static float degree(Backend backend, String a, String b) {
        JsonObject record = backend.table("intimacy").get(pairKey(a, b));
        return record == null ? 0f : record.get("degree").getAsFloat();
    }

    /** A user as the friend and chatted lists show it. */
    private static JsonObject userItem(Backend backend, String me, String userId) {
        JsonObject user = backend.table("user").get(userId);
        JsonObject item = new JsonObject();
        item.addProperty("user_id", Long.parseLong(userId));
        item.addProperty("ry_id", text(user, "ryId", userId));
        item.addProperty("nickname", text(user, "nickname", ""));
        item.addProperty("avatar", text(user, "avatar", ""));
        item.addProperty("sex", user != null && user.has("sex") ? user.get("sex").getAsInt() : 0);
        item.addProperty("degree", degree(backend, me, userId));
        item.addProperty("online_status", ContactsEndpoints.onlineStatus(backend, userId));
        return item;
    }

    /** The ids of a parameter sent as a list or as "1,2,3". */
    private static String[] ids(Backend.Request request, String name) {
        JsonElement value = request.params.get(name);
        if (value == null || value.isJsonNull()) {
            return new String[0];
        }
        if (value.isJsonArray()) {
            JsonArray array = value.getAsJsonArray();
            String[] ids = new String[array.size()];
            for (int i = 0; i < ids.length; i++) {
                ids[i] = array.get(i).getAsString();
            }
            return ids;
        }
        String joined = value.getAsString();
        return joined.isEmpty() ? new String[0] : joined.split(",");
    }

    /** A user's number field, or 0 when the user or the field is missing. */
    static long userNumber(Backend backend, String userId, String name) {
        JsonObject user = userId == null ? null : backend.table("user").get(userId);
        return user != null && user.has(name) ? user.get(name).getAsLong() : 0L;
    }

    /**
     * Diamonds one chat message to toUserId costs: the receiver's own text price
     * (curr_normal_price, set on /account/charge) when set, else the "message_price" table's.
     */
    static long messagePrice(Backend backend, String toUserId) {
        long own = userNumber(backend, toUserId, "curr_normal_price");
        if (own > 0) {
            return own;
        }
        JsonObject priceRecord = backend.table("message_price").get("normal");
        return priceRecord == null ? DEFAULT_MESSAGE_PRICE : priceRecord.get("price").getAsLong();
    }

    /** Free messages the user has left ("free_message" table: userId -> {count}). */
    static int freeMessages(Backend backend, String userId) {
        JsonObject record = backend.table("free_message").get(userId);
        return record == null ? 0 : record.get("count").getAsInt();
    }

    /**
     * Charges one chat message and answers the diamonds taken: VIP users pay nothing; free
     * messages go first; then the price from bonus diamonds when those cover it, else from
     * diamonds; neither covering it answers CODE_DIAMONDS_SHORT.
     */
    static long chargeMessage(Backend backend, String userId, String toUserId) {
        JsonObject wallet = ImEndpoints.wallet(backend, userId);
        if (wallet.get("is_vip").getAsInt() == 1) {
            return 0;
        }
        int free = freeMessages(backend, userId);
        if (free > 0) {
            backend.table("free_message").get(userId).addProperty("count", free - 1);
            return 0;
        }
        long price = messagePrice(backend, toUserId);
        long bonus = wallet.get("bonus_diamond").getAsLong();
        long diamond = wallet.get("diamond").getAsLong();
        if (bonus >= price) {
            wallet.addProperty("bonus_diamond", bonus - price);
        } else if (diamond >= price) {
            wallet.addProperty("diamond", diamond - price);
        } else {
            throw new Backend.ApiError(CODE_DIAMONDS_SHORT, "钻石不足");
        }
        return price;
    }

    /** Whether a text holds a word of the "banned_word" table (word -> {}). */
    static boolean banned(Backend backend, String text) {
        if (text == null) {
            return false;
        }
        for (String word : backend.table("banned_word").keySet()) {
            if (text.toLowerCase().contains(word.toLowerCase())) {
                return true;
            }
        }
        return false;
    }

    /** A user's IM id: the record's ryId or ry_id, else the user id. */
    static String ryIdOf(Backend backend, String userId) {
        JsonObject user = backend.table("user").get(userId);
        return text(user, "ryId", text(user, "ry_id", userId));
    }

    /** Sends an IM text from one user to another, as the server does for its say-hi messages. */
    static void textFrom(Backend backend, String fromUserId, String toUserId, String content) {
        JsonObject text = new JsonObject();
        text.addProperty("content", content);
        InProcessImServer.get().sendFromServer(ryIdOf(backend, fromUserId), ryIdOf(backend, toUserId), "TEXT",
                text.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** The tip with a like button (ImTipBean tip_type 5) that a new intimacy level brings to the sender's chat. */
    static void likeTip(Backend backend, String fromUserId, String toUserId, String text) {
        JsonObject tip = new JsonObject();
        tip.addProperty("data", text);
        tip.addProperty("tip_type", 5);
        InProcessImServer.get().sendFromServer(ryIdOf(backend, fromUserId), ryIdOf(backend, toUserId), "TIP",
                tip.toString().getBytes(StandardCharsets.UTF_8));
    }

    /**
     * The intimacy of two users with the levels of the "intimacy_level" table (any id -> {degree,
     * text, tag}): a level is reached (status 1) at its degree; the tag is the highest level's
     * reached; diff_text tells what the next level needs.
     */
    static JsonObject intimacyDetail(Backend backend, String a, String b) {
        float degree = degree(backend, a, b);
        List<JsonObject> levels = new ArrayList<>(backend.table("intimacy_level").values());
        levels.sort(Comparator.comparingDouble(level -> level.get("degree").getAsFloat()));
        JsonArray list = new JsonArray();
        String tag = "";
        String diff = "";
        for (JsonObject level : levels) {
            float needed = level.get("degree").getAsFloat();
            JsonObject item = level.deepCopy();
            item.addProperty("status", degree >= needed ? 1 : 0);
            list.add(item);
            if (degree >= needed) {
                tag = text(level, "tag", "");
            } else if (diff.isEmpty()) {
                diff = String.valueOf(needed - degree);
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("degree", degree);
        answer.addProperty("tag", tag);
        answer.addProperty("diff_text", diff);
        answer.addProperty("desc", tag);
        answer.add("level_list", list);
        answer.addProperty("degree_explain", "");
        return answer;
    }

    @Override
    public void register(Backend backend) {
        backend.route("/msg/messageApi/MessageReview", request -> {
            String userId = signedIn(request);
            String toUserId = request.string("to_user_id");
            if (toUserId == null || request.string("nonce") == null) {
                throw new Backend.ApiError(1001, "缺少参数 to_user_id 或 nonce");
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("nonce", request.string("nonce"));
            answer.addProperty("tip_msg", "");
            if (banned(backend, request.string("text"))) {
                answer.addProperty("code", CODE_REFUSED);
                answer.addProperty("profit_price", "");
                return answer;
            }
            long charged = chargeMessage(backend, userId, toUserId);
            String key = pairKey(userId, toUserId);
            JsonObject intimacy = backend.table("intimacy").computeIfAbsent(key, k -> {
                JsonObject record = new JsonObject();
                record.addProperty("degree", 0f);
                return record;
            });
            float before = intimacy.get("degree").getAsFloat();
            intimacy.addProperty("degree", before + 1f);
            for (JsonObject level : backend.table("intimacy_level").values()) {
                float needed = level.get("degree").getAsFloat();
                if (before < needed && needed <= before + 1f) {
                    likeTip(backend, toUserId, userId, text(level, "text", ""));
                }
            }
            JsonObject chatted = new JsonObject();
            chatted.addProperty("time", System.currentTimeMillis() / 1000);
            backend.table("chatted").put(userId + ":" + toUserId, chatted);
            backend.table("chatted").put(toUserId + ":" + userId, chatted);
            answer.addProperty("code", 1);
            // what the receiver earns: the diamonds this message cost
            answer.addProperty("profit_price", charged > 0 ? String.valueOf(charged) : "");
            return answer;
        });
        backend.route("/pay/payCenterApi/costDiamondByMessage", request -> {
            String userId = signedIn(request);
            String giftId = request.string("gift_id");
            JsonObject gift = giftId == null ? null : backend.table("gift").get(giftId);
            if (gift == null) {
                throw new Backend.ApiError(1002, "礼物不存在");
            }
            JsonObject wallet = ImEndpoints.wallet(backend, userId);
            if ("1".equals(request.string("gift_source"))) {
                JsonObject held = backend.table("backpack").get(userId + ":" + giftId);
                int count = held == null ? 0 : held.get("count").getAsInt();
                if (count <= 0) {
                    throw new Backend.ApiError(1003, "背包里没有该礼物");
                }
                held.addProperty("count", count - 1);
            } else {
                long price = gift.get("giftPrice").getAsLong();
                long diamond = wallet.get("diamond").getAsLong();
                if (diamond < price) {
                    throw new Backend.ApiError(CODE_GIFT_DIAMONDS_SHORT, "钻石不足");
                }
                wallet.addProperty("diamond", diamond - price);
            }
            // each gift sent is kept for the home pages' gift broadcast (ContactsEndpoints GetLoopGiftList)
            JsonObject sent = new JsonObject();
            sent.addProperty("from_user_id", userId);
            sent.addProperty("to_user_id", request.string("to_user_id"));
            sent.addProperty("gift_id", giftId);
            sent.addProperty("time", System.currentTimeMillis());
            backend.table("gift_sent").put(java.util.UUID.randomUUID().toString(), sent);
            JsonObject answer = new JsonObject();
            answer.add("diamond", wallet.get("diamond"));
            answer.add("bonus_diamond", wallet.get("bonus_diamond"));
            return answer;
        });
        // the live-room gift panel takes only code 200 as charged
        backend.successCode("/pay/payCenterApi/costDiamondByMessage", 200);
        backend.route("/common/commonApi/GetGiftTools", request -> {
            String tab = request.string("type");
            JsonArray gifts = new JsonArray();
            for (JsonObject gift : backend.table("gift").values()) {
                if (tab == null || tab.equals(text(gift, "tab", null))) {
                    gifts.add(gift);
                }
            }
            return list(gifts);
        });
        backend.route("/common/commonApi/GetGiftBackpacks", request -> {
            String userId = signedIn(request);
            JsonArray gifts = new JsonArray();
            for (Map.Entry<String, JsonObject> held : backend.table("backpack").entrySet()) {
                String[] key = held.getKey().split(":");
                JsonObject gift = backend.table("gift").get(key[1]);
                if (key[0].equals(userId) && gift != null && held.getValue().get("count").getAsInt() > 0) {
                    gifts.add(gift);
                }
            }
            return list(gifts);
        });
        backend.route("/user/userApi/getMcnOnlineStatus", request -> {
            signedIn(request);
            JsonArray items = new JsonArray();
            for (String id : ids(request, "mcn_ids")) {
                JsonObject item = new JsonObject();
                item.addProperty("user_id", Long.parseLong(id.trim()));
                item.addProperty("online_status", ContactsEndpoints.onlineStatus(backend, id.trim()));
                items.add(item);
            }
            return list(items);
        });
        backend.route("/user/userApi/GetBatchIntimateDegree", request -> {
            String userId = signedIn(request);
            JsonArray items = new JsonArray();
            for (String id : ids(request, "to_user_ids")) {
                JsonObject item = new JsonObject();
                item.addProperty("user_id", Long.parseLong(id.trim()));
                item.addProperty("degree", degree(backend, userId, id.trim()));
                items.add(item);
            }
            return list(items);
        });
        backend.route("/user/userApi/GetIntimateList", request -> {
            String userId = signedIn(request);
            JsonArray items = new JsonArray();
            for (Map.Entry<String, JsonObject> pair : backend.table("intimacy").entrySet()) {
                String[] users = pair.getKey().split(":");
                if (users[0].equals(userId) || users[1].equals(userId)) {
                    items.add(userItem(backend, userId, users[0].equals(userId) ? users[1] : users[0]));
                }
            }
            return list(items);
        });
        backend.route("/user/userApi/GetFriendList", request -> {
            String userId = signedIn(request);
            int page = request.params.has("page") ? request.params.get("page").getAsInt() : 1;
            int limit = request.params.has("limit") ? request.params.get("limit").getAsInt() : 10;
            JsonArray all = new JsonArray();
            for (String key : backend.table("friend").keySet()) {
                String[] users = key.split(":");
                if (users[0].equals(userId)) {
                    all.add(userItem(backend, userId, users[1]));
                }
            }
            JsonArray pageItems = new JsonArray();
            for (int i = (page - 1) * limit; i < Math.min(all.size(), page * limit); i++) {
                pageItems.add(all.get(i));
            }
            return list(pageItems);
        });
        backend.route("/user/userApi/GetIntimateDegreeDetail", request ->
                intimacyDetail(backend, signedIn(request), request.string("to_user_id")));
        backend.route("/user/userApi/GetChatUserInfo", request -> {
            signedIn(request);
            JsonObject user = backend.table("user").get(request.string("to_user_id"));
            JsonArray tags = new JsonArray();
            JsonArray pics = new JsonArray();
            if (user != null && user.has("chat_tags")) {
                for (JsonElement tag : user.getAsJsonArray("chat_tags")) {
                    JsonObject item = new JsonObject();
                    item.add("id", tag.getAsJsonObject().get("id"));
                    item.add("tag_name", tag.getAsJsonObject().get("name"));
                    tags.add(item);
                }
            }
            if (user != null && user.has("background")) {
                for (JsonElement picture : user.getAsJsonArray("background")) {
                    JsonObject item = new JsonObject();
                    item.add("url", picture.getAsJsonObject().get("file"));
                    pics.add(item);
                }
            }
            JsonObject answer = new JsonObject();
            answer.add("tag_list", tags);
            answer.addProperty("profile", text(user, "profile", ""));
            answer.add("pic_list", pics);
            return answer;
        });
        backend.route("/user/userApi/GetLuckyCircleInfo", request -> {
            JsonArray banners = new JsonArray();
            for (JsonObject banner : backend.table("banner").values()) {
                if ("lucky_circle".equals(text(banner, "location", null))) {
                    banners.add(banner);
                }
            }
            return list(banners);
        });
        backend.route("/user/userApi/MaleAccostText", request -> {
            signedIn(request);
            JsonArray texts = new JsonArray();
            backend.table("male_accost_text").values().forEach(text -> texts.add(text.get("text")));
            JsonObject answer = new JsonObject();
            answer.add("texts", texts);
            return answer;
        });
        // The host (mcn_id) greets the user who opened a chat with them, with the host's first say-hi text.
        backend.route("/user/userApi/FirstOpenChatSayHi", request -> {
            String userId = signedIn(request);
            String hostId = request.string("mcn_id");
            JsonObject verify = hostId == null ? null : backend.table("verify").get(hostId);
            JsonArray texts = verify == null || !verify.has("say_hi_diy_text") ? new JsonArray() : verify.getAsJsonArray("say_hi_diy_text");
            if (texts.size() > 0) {
                textFrom(backend, hostId, userId, texts.get(0).getAsString());
            }
            return null;
        });
        // A host's voice greeting goes to each target user as a voice message from the host.
        backend.route("/user/userApi/McnAccost", request -> {
            String hostId = signedIn(request);
            JsonObject info = request.params.getAsJsonObject("accost_voice_info");
            JsonObject voice = new JsonObject();
            voice.add("duration", info.get("duration"));
            voice.add("remoteUrl", info.get("url"));
            for (String target : ids(request, "target_users")) {
                InProcessImServer.get().sendFromServer(ryIdOf(backend, hostId), ryIdOf(backend, target.trim()), "VOICE",
                        voice.toString().getBytes(StandardCharsets.UTF_8));
            }
            return null;
        });
        // The pay screen reports whether the payment behind an automatic say-hi went through (success 1 or 0).
        backend.route("/user/userApi/PayAutoSayHi", request -> {
            JsonObject record = new JsonObject();
            record.add("success", request.params.get("success"));
            record.addProperty("time", System.currentTimeMillis() / 1000);
            backend.table("pay_say_hi").put(signedIn(request), record);
            return null;
        });
        // The log monitor's uploaded logs: their URL and status, kept per user.
        backend.route("/user/userApi/monitorLog", request -> {
            JsonObject log = new JsonObject();
            log.addProperty("log_url", request.string("log_url"));
            log.addProperty("status", request.string("status"));
            backend.table("monitor_log").put(signedIn(request) + ":" + System.nanoTime(), log);
            return null;
        });
        backend.route("/user/userApi/userChatList", request -> {
            signedIn(request);
            String userId = request.string("user_id");
            JsonArray items = new JsonArray();
            for (String key : backend.table("chatted").keySet()) {
                String[] users = key.split(":");
                if (users[0].equals(userId)) {
                    items.add(userItem(backend, userId, users[1]));
                }
            }
            return list(items);
        });
    }
}
