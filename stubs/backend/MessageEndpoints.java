/*
 * Backend stand-in endpoints for the message screens (part "message"): the text review that each
 * chat message passes before it goes out (it echoes the request's nonce and charges the sender the
 * message price in diamonds, bonus diamonds first; VIP users are not charged), gift charges, the
 * gift catalogue and backpacks, online state and intimacy of listed users, friends and chatted
 * lists. Intimacy grows by one with every reviewed message between two users. Tables: "gift"
 * (id -> gift: id, gitfName, giftUrl, giftPrice, isEffect, effectUrl, tab), "backpack"
 * (userId:giftId -> count), "friend" (userId:friendId -> {}), "intimacy" (low:high -> degree),
 * "message_price" ("normal" -> {price}), with wallets from ImEndpoints and users from "user".
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

public final class MessageEndpoints implements Backend.Endpoints {

    /** Diamonds one chat message costs when the "message_price" table sets none. */
    static final long DEFAULT_MESSAGE_PRICE = 10;

    /** The answer code of a chat message whose sender lacks the diamonds to pay for it. */
    static final int CODE_DIAMONDS_SHORT = 6024;

    /** The answer code of a gift whose sender lacks the diamonds to pay for it. */
    static final int CODE_GIFT_DIAMONDS_SHORT = 6000;

    private static String signedIn(Backend.Request request) {
        if (request.session == null) {
            throw new Backend.ApiError(2500, "not signed in");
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

    /**
     * Charges one chat message: VIP users pay nothing; others pay the price from bonus diamonds
     * when those cover it, else from diamonds; neither covering it answers CODE_DIAMONDS_SHORT.
     */
    static void chargeMessage(Backend backend, String userId) {
        JsonObject wallet = ImEndpoints.wallet(backend, userId);
        if (wallet.get("is_vip").getAsInt() == 1) {
            return;
        }
        JsonObject priceRecord = backend.table("message_price").get("normal");
        long price = priceRecord == null ? DEFAULT_MESSAGE_PRICE : priceRecord.get("price").getAsLong();
        long bonus = wallet.get("bonus_diamond").getAsLong();
        long diamond = wallet.get("diamond").getAsLong();
        if (bonus >= price) {
            wallet.addProperty("bonus_diamond", bonus - price);
        } else if (diamond >= price) {
            wallet.addProperty("diamond", diamond - price);
        } else {
            throw new Backend.ApiError(CODE_DIAMONDS_SHORT, "diamonds not enough");
        }
    }

    @Override
    public void register(Backend backend) {
        backend.route("/msg/messageApi/MessageReview", request -> {
            String userId = signedIn(request);
            String toUserId = request.string("to_user_id");
            if (toUserId == null || request.string("nonce") == null) {
                throw new Backend.ApiError(1001, "to_user_id or nonce missing");
            }
            chargeMessage(backend, userId);
            String key = pairKey(userId, toUserId);
            JsonObject intimacy = backend.table("intimacy").computeIfAbsent(key, k -> {
                JsonObject record = new JsonObject();
                record.addProperty("degree", 0f);
                return record;
            });
            intimacy.addProperty("degree", intimacy.get("degree").getAsFloat() + 1f);
            JsonObject chatted = new JsonObject();
            chatted.addProperty("time", System.currentTimeMillis() / 1000);
            backend.table("chatted").put(userId + ":" + toUserId, chatted);
            backend.table("chatted").put(toUserId + ":" + userId, chatted);
            JsonObject answer = new JsonObject();
            answer.addProperty("code", 1);
            answer.addProperty("nonce", request.string("nonce"));
            answer.addProperty("tip_msg", "");
            answer.addProperty("profit_price", "");
            return answer;
        });
        backend.route("/pay/payCenterApi/costDiamondByMessage", request -> {
            String userId = signedIn(request);
            String giftId = request.string("gift_id");
            JsonObject gift = giftId == null ? null : backend.table("gift").get(giftId);
            if (gift == null) {
                throw new Backend.ApiError(1002, "no such gift");
            }
            JsonObject wallet = ImEndpoints.wallet(backend, userId);
            if ("1".equals(request.string("gift_source"))) {
                JsonObject held = backend.table("backpack").get(userId + ":" + giftId);
                int count = held == null ? 0 : held.get("count").getAsInt();
                if (count <= 0) {
                    throw new Backend.ApiError(1003, "gift not in backpack");
                }
                held.addProperty("count", count - 1);
            } else {
                long price = gift.get("giftPrice").getAsLong();
                long diamond = wallet.get("diamond").getAsLong();
                if (diamond < price) {
                    throw new Backend.ApiError(CODE_GIFT_DIAMONDS_SHORT, "diamonds not enough");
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
                item.addProperty("online_status", backend.hasSession(id.trim()) ? 1 : 0);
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
