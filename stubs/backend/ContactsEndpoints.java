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
 *   home_served "<channel>:<me>:<userId>" -> {} for a user that tab of my home list served since its first page
 *   paid_user   userId -> {"paid": 1} for a user who paid lately (the hosts' "paid users" tab)
 *   online      userId -> {"online": 1} for a user online now
 *   match       match key -> a man's random match while it waits: {"user_id", "match_type",
 *               "hosts": the hosts it was offered to, "refused": those who refused, "accepted_by"}
 *   one_click   match key -> a host's one-click offer to a man: {"host", "user_id", "call_type"}
 *   one_click_tried "<host>:<man>" -> {} for the men a host's current round of tries has offered to
 *   mcn_active  "current" -> the hosts' activity float, as McnEnterActiveResponse reads it
 *   female_task userId -> the host's daily tasks, as FemaleTaskData reads it
 *   gift_broadcast "texts" -> {"roll_content", "tip_content"}: the gift broadcast's wording
 *   visitor     "<viewed>:<visitor>" -> the last visit, as VISITOR_NTF carries it
 *   free_chance userId -> {"free_text"} while the user holds a free call chance (used by the next call)
 */
package backend;

import io.rong.imlib.InProcessImServer;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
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
    /** identity bits of a host: MCN (1) or online master (0x40), as UserBase reads them */
    private static final int HOST_IDENTITY = 0x41;
    /** online_status of a user online now, as the app reads it (0 offline, 1 a minute ago, 2 online, 3 away) */
    private static final int ONLINE = 2;
    private static final String MATCH_NOTICE = "PARALLEL_VIDEO_MATCH_OBJ";
    /** PARALLEL_VIDEO_MATCH_OBJ types, as ParallelMatchEvent reads them */
    private static final int MATCHED = 1;
    private static final int FAILED = 2;
    private static final int USER_CANCELED = 3;
    private static final int OTHER_ACCEPTED = 4;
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
        backend.route("/user/userApi/startRandomMatch", request -> startRandomMatch(backend, request));
        backend.route("/user/userApi/acceptRandomMatchCall", request -> {
            String me = me(backend, request);
            JsonObject match = openMatch(backend, request, me);
            if (match.has("accepted_by")) {
                throw new Backend.ApiError(4001, "对方已被其他人接听");
            }
            match.addProperty("accepted_by", me);
            String man = match.get("user_id").getAsString();
            notice(backend, me, man, MATCH_NOTICE, parallelMatch(MATCHED, me, request.string("match_key")));
            for (JsonElement host : match.getAsJsonArray("hosts")) {
                if (!host.getAsString().equals(me)) {
                    notice(backend, man, host.getAsString(), MATCH_NOTICE, parallelMatch(OTHER_ACCEPTED, man, request.string("match_key")));
                }
            }
            return new JsonObject();
        });
        backend.route("/user/userApi/refuseRandomMatchCall", request -> {
            String me = me(backend, request);
            JsonObject match = openMatch(backend, request, me);
            match.getAsJsonArray("refused").add(me);
            if (match.getAsJsonArray("refused").size() == match.getAsJsonArray("hosts").size()) {
                backend.table("match").remove(request.string("match_key"));
                notice(backend, me, match.get("user_id").getAsString(), MATCH_NOTICE, parallelMatch(FAILED, 0, request.string("match_key")));
            }
            return new JsonObject();
        });
        backend.route("/user/userApi/cancelRandomMatchCall", request -> {
            String key = String.valueOf(request.string("match_key"));
            JsonObject match = backend.table("match").remove(key);
            if (match != null && !match.has("accepted_by")) {
                for (JsonElement host : match.getAsJsonArray("hosts")) {
                    notice(backend, match.get("user_id").getAsString(), host.getAsString(), MATCH_NOTICE,
                            parallelMatch(USER_CANCELED, match.get("user_id").getAsLong(), key));
                }
            }
            return new JsonObject();
        });
        backend.route("/msg/messageApi/MatchVideoCallWaitOut", request -> {
            me(backend, request);
            // the matched call rang out: the match between the two ends
            String a = String.valueOf(request.string("user_id"));
            String b = String.valueOf(request.string("to_user_id"));
            backend.table("match").values().removeIf(m -> m.has("accepted_by")
                    && (pair(m.get("user_id").getAsString(), m.get("accepted_by").getAsString()).equals(pair(a, b))
                    || pair(m.get("accepted_by").getAsString(), m.get("user_id").getAsString()).equals(pair(a, b))));
            return new JsonObject();
        });
        backend.route("/user/userApi/StartOneClickCall", request -> startOneClickCall(backend, request));
        backend.route("/user/userApi/AcceptOneClickCall", request -> answerOneClickCall(backend, request, 2));
        backend.route("/user/userApi/RejectOneClickCall", request -> answerOneClickCall(backend, request, 3));
        backend.route("/user/userApi/StopOneClickCall", request -> {
            String me = me(backend, request);
            backend.table("one_click").values().removeIf(call -> call.get("host").getAsString().equals(me));
            backend.table("one_click_tried").keySet().removeIf(key -> key.startsWith(me + ":"));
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
            throw new Backend.ApiError(2500, "请先登录");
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
        user.addProperty("online_status", onlineStatus(backend, other));
        return user;
    }

    private static Object setBlocked(Backend backend, Backend.Request request, boolean blocked) {
        String me = me(backend, request);
        String other = request.string("slave_user_id");
        if (other == null || !backend.table("user").containsKey(other)) {
            throw new Backend.ApiError(404, "用户不存在");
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
     * The men's home list: users of the other sex on the channel (1: everyone, n: those marked in
     * "home_channel") that match every filter chosen, limit a page. A first page starts over and
     * puts the users named as already shown (exposure_user_ids) last; a load-more (page > 1)
     * answers the next users not served to me on that channel since the first page.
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
        long mySex = MessageEndpoints.userNumber(backend, me, "sex");
        String served = channel + ":" + me + ":";
        if (page <= 1) {
            backend.table("home_served").keySet().removeIf(key -> key.startsWith(served));
        }
        List<JsonObject> users = new ArrayList<>();
        for (JsonObject user : others(backend, me, null)) {
            String id = user.get("user_id").getAsString();
            if ((channel == 1 || backend.table("home_channel").containsKey(channel + ":" + id)) && matchesFilters(backend, request, user)
                    && MessageEndpoints.userNumber(backend, id, "sex") != mySex
                    && !backend.table("home_served").containsKey(served + id)) {
                users.add(user);
            }
        }
        users.sort((a, b) -> Boolean.compare(shown.contains(a.get("user_id").getAsString()), shown.contains(b.get("user_id").getAsString())));
        JsonArray list = new JsonArray();
        for (int i = 0; i < Math.min(users.size(), limit); i++) {
            list.add(users.get(i));
            backend.table("home_served").put(served + users.get(i).get("user_id").getAsString(), new JsonObject());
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
     * A man's random match: every online host who neither blocks nor is blocked by him is offered
     * it (ACCOST_NTF); the first to accept gets him (PARALLEL_VIDEO_MATCH_OBJ "matched" to him,
     * "other accepted" to the rest). With no host to offer it to, the match fails at once.
     */
    private static Object startRandomMatch(Backend backend, Backend.Request request) {
        String me = me(backend, request);
        String key = Long.toHexString(random.nextLong());
        JsonObject man = userWithRelation(backend, me, me);
        JsonArray hosts = new JsonArray();
        for (String id : online(backend, me, true)) {
            hosts.add(id);
        }
        JsonObject match = new JsonObject();
        match.addProperty("user_id", me);
        match.addProperty("match_type", request.string("match_type"));
        match.add("hosts", hosts);
        match.add("refused", new JsonArray());
        JsonObject answer = new JsonObject();
        answer.addProperty("match_key", key);
        if (hosts.size() == 0) {
            notice(backend, me, me, MATCH_NOTICE, parallelMatch(FAILED, 0, key));
            return answer;
        }
        backend.table("match").put(key, match);
        JsonObject offer = new JsonObject();
        offer.addProperty("mUserID", Long.parseLong(me));
        offer.addProperty("mUserAvatar", man == null ? "" : text(man, "avatar"));
        offer.addProperty("nickname", man == null ? "" : text(man, "nickname"));
        offer.addProperty("match_type", intParam(request, "match_type", 1));
        offer.addProperty("matchKey", key);
        for (JsonElement host : hosts) {
            notice(backend, me, host.getAsString(), "ACCOST_NTF", offer);
        }
        return answer;
    }

    /** The match of match_key while it waits, offered to me. */
    private static JsonObject openMatch(Backend backend, Backend.Request request, String me) {
        JsonObject match = backend.table("match").get(String.valueOf(request.string("match_key")));
        if (match == null || !match.getAsJsonArray("hosts").contains(new JsonPrimitive(me))) {
            throw new Backend.ApiError(4002, "匹配已结束");
        }
        return match;
    }

    private static JsonObject parallelMatch(int type, long userId, String key) {
        JsonObject body = new JsonObject();
        body.addProperty("type", type);
        body.addProperty("user_id", userId);
        body.addProperty("match_key", key);
        return body;
    }

    private static JsonObject parallelMatch(int type, String userId, String key) {
        return parallelMatch(type, Long.parseLong(userId), key);
    }

    /**
     * A host's one-click call: the next online man not yet offered in this round of tries gets the
     * offer (ONE_CLICK_CALL msg_type 1); remainCount is how many men there are to try.
     */
    private static Object startOneClickCall(Backend backend, Backend.Request request) {
        String me = me(backend, request);
        if (intParam(request, "is_first", 0) == 1) {
            backend.table("one_click_tried").keySet().removeIf(key -> key.startsWith(me + ":"));
        }
        List<String> men = online(backend, me, false);
        men.removeIf(id -> backend.table("one_click_tried").containsKey(pair(me, id))
                || backend.table("one_click").values().stream().anyMatch(call -> call.get("user_id").getAsString().equals(id)));
        if (men.isEmpty()) {
            throw new Backend.ApiError(4003, "暂无用户接听");
        }
        String man = men.get(0);
        String key = Long.toHexString(random.nextLong());
        backend.table("one_click_tried").put(pair(me, man), new JsonObject());
        JsonObject call = new JsonObject();
        call.addProperty("host", me);
        call.addProperty("user_id", man);
        call.addProperty("call_type", intParam(request, "call_type", 1));
        backend.table("one_click").put(key, call);
        notice(backend, me, man, "ONE_CLICK_CALL", oneClick(1, me, key, call.get("call_type").getAsInt()));
        JsonObject answer = new JsonObject();
        answer.addProperty("matchKey", key);
        answer.addProperty("remainCount", men.size());
        return answer;
    }

    /** The man's answer to a one-click offer, passed on to the host (msg_type 2 accepted, 3 refused). */
    private static Object answerOneClickCall(Backend backend, Backend.Request request, int msgType) {
        String me = me(backend, request);
        String key = String.valueOf(request.string("match_key"));
        JsonObject call = backend.table("one_click").get(key);
        if (call == null || !call.get("user_id").getAsString().equals(me)) {
            throw new Backend.ApiError(4002, "匹配已结束");
        }
        backend.table("one_click").remove(key);
        notice(backend, me, call.get("host").getAsString(), "ONE_CLICK_CALL", oneClick(msgType, me, key, intParam(request, "call_type", 1)));
        return new JsonObject();
    }

    private static JsonObject oneClick(int msgType, String userId, String key, int callType) {
        JsonObject body = new JsonObject();
        body.addProperty("msg_type", msgType);
        body.addProperty("user_id", Long.parseLong(userId));
        body.addProperty("match_key", key);
        body.addProperty("call_type", callType);
        return body;
    }

    /** Users online now (signed in, or marked online), hosts or else men, who neither block me nor are blocked by me. */
    private static List<String> online(Backend backend, String me, boolean hosts) {
        List<String> found = new ArrayList<>();
        for (Map.Entry<String, JsonObject> e : backend.table("user").entrySet()) {
            String id = e.getKey();
            int identity = e.getValue().has("identity") ? e.getValue().get("identity").getAsInt() : 0;
            boolean host = (identity & HOST_IDENTITY) != 0;
            boolean man = !host && e.getValue().has("sex") && e.getValue().get("sex").getAsInt() == 1;
            if (!id.equals(me) && (hosts ? host : man) && onlineStatus(backend, id) == ONLINE
                    && ((relationBits(backend, me, id) | relationBits(backend, id, me)) & BLOCKED) == 0) {
                found.add(id);
            }
        }
        found.sort(null);
        return found;
    }

    /**
     * A user's online_status: online (2) while signed in or marked online, else offline (0); no
     * last-seen time is kept for "a minute ago" (1) or "away" (3).
     */
    static int onlineStatus(Backend backend, String userId) {
        return backend.hasSession(userId) || backend.table("online").containsKey(userId) ? ONLINE : 0;
    }

    /** A notice from the server to a user over IM, as if sent by senderId (users' ids; their IM ids are looked up). */
    static void notice(Backend backend, String senderId, String receiverId, String objectName, JsonObject body) {
        InProcessImServer.get().sendFromServer(imId(backend, senderId), imId(backend, receiverId), objectName,
                body.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static String imId(Backend backend, String userId) {
        JsonObject user = userWithRelation(backend, null, userId);
        return user == null ? userId : user.get("ry_id").getAsString();
    }

    /**
     * getOtherUserInfo from a profile page (is_visitor 1, or from 2: the detail screen) is a visit:
     * kept in "visitor" and told to the viewed user over IM (VISITOR_NTF), with me as they see me.
     */
    static void visit(Backend backend, Backend.Request request, String other) {
        String me = request.session == null ? null : request.session.userId;
        if (me == null || me.equals(other) || intParam(request, "is_visitor", 0) != 1 && intParam(request, "from", 0) != 2) {
            return;
        }
        JsonObject visitor = userWithRelation(backend, other, me);
        if (visitor == null) {
            return;
        }
        JsonObject visit = new JsonObject();
        visit.add("visitor", visitor);
        visit.addProperty("access_time", System.currentTimeMillis() / 1000);
        visit.addProperty("age", SquareEndpoints.age(visitor));
        visit.addProperty("profile", text(visitor, "profile"));
        backend.table("visitor").put(pair(other, me), visit);
        notice(backend, me, other, "VISITOR_NTF", visit);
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
            throw new Backend.ApiError(404, "用户不存在");
        }
        JsonObject answer = new JsonObject();
        int reason = 0;
        String message = "";
        if (((relationBits(backend, me, other) | relationBits(backend, other, me)) & BLOCKED) != 0) {
            message = "对方已被拉黑";
        } else if (callee.has("telephone") && backend.table("ban").containsKey(callee.get("telephone").getAsString())) {
            reason = 3;
            message = "对方账号已被封禁";
        } else if (onlineStatus(backend, other) != ONLINE) {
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
            throw new Backend.ApiError(404, "用户不存在");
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
