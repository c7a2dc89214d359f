/*
 * Part of the backend stand-in (see Backend.java): the endpoints of the contacts screens (user
 * detail, block list, the users' and hosts' home lists, random match). What is answered comes from
 * the tables, which hold what was stored:
 *   user        userId -> a user (AccountEndpoints keeps it); the lists below are made of these
 *   relation    "<me>:<other>" -> {"relation": bits of UserBase.Relation*; 8 = I blocked them, "time": seconds
 *               of the last change, which GetFriendsByTime pages by}
 *   favor       "<me>:<other>" -> {} while I like them
 *   accost      "<me>:<other>" -> {"time": seconds} once I greeted them
 *   filter      any id -> one filter of the home list, as FilterData reads it; its type names the
 *               user field it tests, each item's option a value of that field
 *   home_channel "<channel>:<userId>" -> {} for a user on that tab of the men's home (1 holds everyone)
 *   paid_user   userId -> {"paid": 1} for a user who paid lately (the hosts' "paid users" tab)
 *   online      userId -> {"online": 1} for a user online now
 *   match       match key -> {"user_id", "match_type"} of a random match in progress
 *   mcn_active  "current" -> the hosts' activity float, as McnEnterActiveResponse reads it
 *   female_task userId -> the host's daily tasks, as FemaleTaskData reads it
 *   gift_broadcast "texts" -> {"roll_content", "tip_content"}: the gift broadcast's wording
 *   free_chance userId -> {"free_text"} while the user holds a free call chance (used by the next call)
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ContactsEndpoints implements Backend.Endpoints {

    private static final int PAGE_SIZE = 20;
    private static final int BLOCKED = 8;
    private static final int LOOP_GIFTS = 20;
    private static final int DAILY_ACCOSTS = 20;
    private static final SecureRandom random = new SecureRandom();

    @Override
    public void register(Backend backend) {
        backend.route("/user/userApi/addBlock", request -> setBlocked(backend, request, true));
        backend.route("/user/userApi/DelBlock", request -> setBlocked(backend, request, false));
        backend.route("/user/userApi/favor", request -> {
            backend.table("favor").put(pair(me(backend, request), request.string("target_uid")), new JsonObject());
            return new JsonObject();
        });
        backend.route("/user/userApi/disfavor", request -> {
            backend.table("favor").remove(pair(me(backend, request), request.string("target_uid")));
            return new JsonObject();
        });
        backend.route("/user/userApi/sendChatMsg", request -> accost(backend, request));
        backend.route("/user/userApi/SendChatMsgToFemale", request -> accost(backend, request));
        backend.route("/user/userApi/GetFriendsByTime", request -> {
            String me = me(backend, request);
            JsonArray users = new JsonArray();
            long since = (long) Double.parseDouble(request.string("unix_time") == null ? "0" : request.string("unix_time"));
            for (Map.Entry<String, JsonObject> e : backend.table("relation").entrySet()) {
                if (e.getKey().startsWith(me + ":") && (!e.getValue().has("time") || e.getValue().get("time").getAsLong() >= since)) {
                    JsonObject user = userWithRelation(backend, me, e.getKey().substring(me.length() + 1));
                    if (user != null) {
                        users.add(user);
                    }
                }
            }
            JsonObject answer = new JsonObject();
            answer.add("relation_info", users);
            answer.addProperty("update_time", System.currentTimeMillis() / 1000);
            return answer;
        });
        backend.route("/user/userApi/GetRecommendUsers", request -> recommendUsers(backend, request));
        backend.route("/msg/messageApi/GetLoopGiftList", request -> loopGifts(backend));
        backend.route("/user/userApi/CheckCallPermission", request -> callPermission(backend, request));
        backend.route("/common/commonApi/GetFilterItems", request -> {
            JsonArray list = new JsonArray();
            backend.table("filter").values().forEach(list::add);
            JsonObject answer = new JsonObject();
            answer.add("list", list);
            return answer;
        });
        backend.route("/user/userApi/getLatestPaidUsers", request -> hostList(backend, request, "paid_user", 0));
        backend.route("/user/userApi/GetOnlineUsers", request -> hostList(backend, request, "online", 1));
        backend.route("/user/userApi/startRandomMatch", request -> {
            me(backend, request);
            String key = Long.toHexString(random.nextLong());
            JsonObject match = new JsonObject();
            match.addProperty("user_id", request.session.userId);
            match.addProperty("match_type", request.string("match_type"));
            backend.table("match").put(key, match);
            JsonObject answer = new JsonObject();
            answer.addProperty("match_key", key);
            return answer;
        });
        backend.route("/user/userApi/cancelRandomMatchCall", request -> {
            backend.table("match").remove(String.valueOf(request.string("match_key")));
            return new JsonObject();
        });
        backend.route("/user/userApi/getMcnEnterActivityInfo", request -> {
            JsonObject active = backend.table("mcn_active").get("current");
            return active == null ? new JsonObject() : active;
        });
        backend.route("/user/userApi/WomanTranslateTask", request -> {
            JsonObject task = backend.table("female_task").get(me(backend, request));
            return task == null ? new JsonObject() : task;
        });
    }

    private static String me(Backend backend, Backend.Request request) {
        if (request.session == null) {
            throw new Backend.ApiError(2500, "not signed in");
        }
        return request.session.userId;
    }

    private static String pair(String me, String other) {
        return me + ":" + other;
    }

    private static int intParam(Backend.Request request, String name, int fallback) {
        String value = request.string(name);
        try {
            return value == null ? fallback : (int) Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** The other user as I see them (me null: no one signed in): their stored record with my relation bits to them. */
    static JsonObject userWithRelation(Backend backend, String me, String other) {
        JsonObject stored = backend.table("user").get(other);
        return stored == null ? null : withRelation(backend, me, other, stored);
    }

    /** A copy of the stored user record of other, as me sees it. */
    static JsonObject withRelation(Backend backend, String me, String other, JsonObject stored) {
        JsonObject user = stored.deepCopy();
        // the server's user answer carries the IM id and the global id (UserBase.globalId)
        if (!user.has("ry_id")) {
            user.addProperty("ry_id", user.has("ryId") ? user.get("ryId").getAsString() : other);
        }
        if (!user.has("global_id")) {
            user.addProperty("global_id", "g" + other);
        }
        user.addProperty("relation", relationBits(backend, me, other));
        // The app reads the relation bits under "weight" (UserBase.relation).
        user.add("weight", user.get("relation"));
        user.addProperty("is_favor", backend.table("favor").containsKey(pair(me, other)) ? 1 : 0);
        user.addProperty("is_chat", backend.table("accost").containsKey(pair(me, other)) ? 1 : 0);
        return user;
    }

    private static Object setBlocked(Backend backend, Backend.Request request, boolean blocked) {
        String me = me(backend, request);
        String other = request.string("slave_user_id");
        if (other == null || !backend.table("user").containsKey(other)) {
            throw new Backend.ApiError(404, "no such user");
        }
        JsonObject relation = backend.table("relation").computeIfAbsent(pair(me, other), k -> {
            JsonObject r = new JsonObject();
            r.addProperty("relation", 0);
            return r;
        });
        int bits = relation.get("relation").getAsInt();
        relation.addProperty("relation", blocked ? bits | BLOCKED : bits & ~BLOCKED);
        relation.addProperty("time", System.currentTimeMillis() / 1000);
        return userWithRelation(backend, me, other);
    }

    /**
     * The men's home list: users of the channel (1: everyone, n: those marked in "home_channel")
     * that match every filter chosen, limit a page. A load-more (page > 1) that names the users
     * already shown answers the next users not among them; a first page shows those first.
     */
    private static Object recommendUsers(Backend backend, Backend.Request request) {
        String me = me(backend, request);
        int channel = intParam(request, "channel", 1);
        int page = intParam(request, "page", 1);
        int limit = intParam(request, "limit", PAGE_SIZE);
        List<String> shown = new ArrayList<>();
        JsonElement exposed = request.params.get("exposure_user_ids");
        if (exposed != null && exposed.isJsonArray()) {
            exposed.getAsJsonArray().forEach(id -> shown.add(String.valueOf(id.getAsLong())));
        }
        List<JsonObject> users = new ArrayList<>();
        for (JsonObject user : others(backend, me, null)) {
            String id = user.get("user_id").getAsString();
            if ((channel == 1 || backend.table("home_channel").containsKey(channel + ":" + id)) && matchesFilters(backend, request, user)) {
                users.add(user);
            }
        }
        users.sort((a, b) -> Boolean.compare(shown.contains(a.get("user_id").getAsString()), shown.contains(b.get("user_id").getAsString())));
        if (page > 1 && !shown.isEmpty()) {
            users.removeIf(user -> shown.contains(user.get("user_id").getAsString()));
            page = 1;
        }
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * limit; i >= 0 && i < Math.min(users.size(), page * limit); i++) {
            list.add(users.get(i));
        }
        JsonObject answer = new JsonObject();
        answer.add("list", list);
        answer.addProperty("free_chance_show", backend.table("free_chance").containsKey(me) ? 1 : 0);
        return answer;
    }

    /**
     * filter_conf {"filter_items": [{"type", "options": [indexes into the filter's items]}]}: a
     * filter of the "filter" table names by its type the user field it tests; index 0 is any value,
     * else the user's field must equal the option of one chosen item.
     */
    private static boolean matchesFilters(Backend backend, Backend.Request request, JsonObject user) {
        JsonElement conf = request.params.get("filter_conf");
        if (conf != null && conf.isJsonPrimitive()) {
            conf = JsonParser.parseString(conf.getAsString());
        }
        if (conf == null || !conf.isJsonObject() || !conf.getAsJsonObject().has("filter_items")) {
            return true;
        }
        for (JsonElement chosen : conf.getAsJsonObject().getAsJsonArray("filter_items")) {
            String type = chosen.getAsJsonObject().get("type").getAsString();
            JsonObject filter = backend.table("filter").values().stream()
                    .filter(f -> type.equals(f.get("type").getAsString())).findFirst().orElse(null);
            JsonArray options = chosen.getAsJsonObject().getAsJsonArray("options");
            if (filter == null || options == null || options.size() == 0 || options.contains(new JsonPrimitive(0))) {
                continue;
            }
            JsonArray items = filter.getAsJsonArray("items");
            boolean match = false;
            for (JsonElement index : options) {
                int i = index.getAsInt();
                match |= i < items.size() && user.has(type)
                        && user.get(type).getAsString().equals(items.get(i).getAsJsonObject().get("option").getAsString());
            }
            if (!match) {
                return false;
            }
        }
        return true;
    }

    /**
     * The gift broadcast of the home pages: the newest gifts sent (MessageEndpoints keeps them in
     * "gift_sent"), each with its sender, receiver and gift name, and the roll template that puts
     * those three in turn, with the on-TV page text ("gift_broadcast" "texts" may set both).
     */
    private static Object loopGifts(Backend backend) {
        List<JsonObject> sent = new ArrayList<>(backend.table("gift_sent").values());
        sent.sort((a, b) -> Long.compare(b.get("time").getAsLong(), a.get("time").getAsLong()));
        JsonArray list = new JsonArray();
        for (JsonObject record : sent.subList(0, Math.min(LOOP_GIFTS, sent.size()))) {
            JsonObject from = backend.table("user").get(record.get("from_user_id").getAsString());
            JsonObject to = backend.table("user").get(record.get("to_user_id").getAsString());
            JsonObject gift = backend.table("gift").get(record.get("gift_id").getAsString());
            if (from == null || to == null || gift == null) {
                continue;
            }
            JsonObject item = new JsonObject();
            item.add("user_id", record.get("from_user_id"));
            item.addProperty("user_nickname", text(from, "nickname"));
            item.addProperty("user_avatar", text(from, "avatar"));
            item.addProperty("target_nickname", text(to, "nickname"));
            item.addProperty("target_user_avatar", text(to, "avatar"));
            item.addProperty("gift_name", text(gift, "gitfName"));
            list.add(item);
        }
        JsonObject texts = backend.table("gift_broadcast").get("texts");
        JsonObject answer = new JsonObject();
        answer.add("gift_list", list);
        answer.addProperty("roll_content", texts == null ? "%s送给%s%s" : text(texts, "roll_content"));
        answer.addProperty("tip_content", texts == null ? "" : text(texts, "tip_content"));
        return answer;
    }

    private static String text(JsonObject record, String name) {
        return record.has(name) && !record.get(name).isJsonNull() ? record.get(name).getAsString() : "";
    }

    /**
     * Whether I may call to_user_id: not while either blocks the other (reason 0), the callee's
     * account is banned (reason 3) or the callee is offline (reason 2, no session and not marked
     * online). A granted call uses up my free call chance when I hold one.
     */
    private static Object callPermission(Backend backend, Backend.Request request) {
        String me = me(backend, request);
        String other = request.string("to_user_id");
        JsonObject callee = other == null ? null : backend.table("user").get(other);
        if (callee == null) {
            throw new Backend.ApiError(404, "no such user");
        }
        JsonObject answer = new JsonObject();
        int reason = 0;
        String message = "";
        if (((relationBits(backend, me, other) | relationBits(backend, other, me)) & BLOCKED) != 0) {
            message = "对方已被拉黑";
        } else if (callee.has("telephone") && backend.table("ban").containsKey(callee.get("telephone").getAsString())) {
            reason = 3;
            message = "对方账号已被封禁";
        } else if (!backend.hasSession(other) && !backend.table("online").containsKey(other)) {
            reason = 2;
            message = "对方不在线";
        }
        boolean granted = message.isEmpty();
        JsonObject chance = granted ? backend.table("free_chance").remove(me) : null;
        answer.addProperty("call_permission", granted ? 1 : 0);
        answer.addProperty("reason_type", reason);
        answer.addProperty("message", message);
        answer.addProperty("free_chance_show", chance == null ? 0 : 1);
        answer.addProperty("free_text", chance == null || !chance.has("free_text") ? "" : chance.get("free_text").getAsString());
        return answer;
    }

    private static int relationBits(Backend backend, String me, String other) {
        JsonObject relation = backend.table("relation").get(pair(me, other));
        return relation == null ? 0 : relation.get("relation").getAsInt();
    }

    /**
     * A greeting: a host (sendChatMsg) has DAILY_ACCOSTS a day (51003 once they are used); a man
     * who is not VIP is offered VIP (is_vip_toast) once his greetings today reach that number.
     */
    private static Object accost(Backend backend, Backend.Request request) {
        String me = me(backend, request);
        String other = request.string("target_user_id");
        if (other == null || !backend.table("user").containsKey(other)) {
            throw new Backend.ApiError(404, "no such user");
        }
        boolean host = request.path.endsWith("/sendChatMsg");
        if (host && accostsToday(backend, me) >= DAILY_ACCOSTS) {
            throw new Backend.ApiError(51003, "今日搭讪次数已用完");
        }
        JsonObject accost = new JsonObject();
        accost.addProperty("time", System.currentTimeMillis() / 1000);
        backend.table("accost").put(pair(me, other), accost);
        boolean vip = ImEndpoints.wallet(backend, me).get("is_vip").getAsInt() == 1;
        JsonObject answer = new JsonObject();
        answer.addProperty("is_vip_toast", !host && !vip && accostsToday(backend, me) >= DAILY_ACCOSTS ? 1 : 0);
        return answer;
    }

    /** The users I greeted since midnight (this machine's time zone). */
    private static int accostsToday(Backend backend, String me) {
        long midnight = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
        int sent = 0;
        for (Map.Entry<String, JsonObject> e : backend.table("accost").entrySet()) {
            if (e.getKey().startsWith(me + ":") && e.getValue().get("time").getAsLong() >= midnight) {
                sent++;
            }
        }
        return sent;
    }

    /** Every other user not blocked by me, optionally only those marked in a table. */
    private static List<JsonObject> others(Backend backend, String me, String markTable) {
        List<JsonObject> users = new ArrayList<>();
        for (String id : backend.table("user").keySet()) {
            if (id.equals(me) || (markTable != null && !backend.table(markTable).containsKey(id))) {
                continue;
            }
            JsonObject user = userWithRelation(backend, me, id);
            if (user != null && (user.get("relation").getAsInt() & BLOCKED) == 0) {
                users.add(user);
            }
        }
        users.sort((a, b) -> Long.compare(b.get("user_id").getAsLong(), a.get("user_id").getAsLong()));
        return users;
    }

    private static JsonArray page(List<JsonObject> users, int page) {
        JsonArray list = new JsonArray();
        int from = Math.max(0, (page - 1) * PAGE_SIZE);
        for (int i = from; i < Math.min(users.size(), from + PAGE_SIZE); i++) {
            list.add(users.get(i));
        }
        return list;
    }

    /**
     * The hosts' home lists: users marked paid or online, with the host's accosts left today. The
     * paid users' pages count from 0 (PaidUserFragment), the online users' from 1 (ActiveUserFragment).
     */
    private static Object hostList(Backend backend, Backend.Request request, String markTable, int firstPage) {
        String me = me(backend, request);
        List<JsonObject> users = others(backend, me, markTable);
        for (JsonObject user : users) {
            user.addProperty("is_online", backend.table("online").containsKey(user.get("user_id").getAsString()) ? 1 : 0);
        }
        int remaining = Math.max(0, DAILY_ACCOSTS - accostsToday(backend, me));
        JsonObject answer = new JsonObject();
        answer.add("list", page(users, intParam(request, "page", firstPage) - firstPage + 1));
        answer.addProperty("remain_accost_times", remaining);
        // with none left, greetings come back at the next midnight (epoch seconds)
        answer.addProperty("remain_cold_time", remaining > 0 ? 0
                : LocalDate.now().plusDays(1).atStartOfDay(ZoneId.systemDefault()).toEpochSecond());
        return answer;
    }
}
