/*
 * Part of the backend stand-in (see Backend.java): the endpoints of the contacts screens (user
 * detail, block list, the users' and hosts' home lists, random match). What is answered comes from
 * the tables, which hold what was stored:
 *   user        userId -> a user (AccountEndpoints keeps it); the lists below are made of these
 *   relation    "<me>:<other>" -> {"relation": bits of UserBase.Relation*; 8 = I blocked them}
 *   favor       "<me>:<other>" -> {} while I like them
 *   accost      "<me>:<other>" -> {"time": seconds} once I greeted them
 *   filter      any id -> one filter of the home list, as FilterData reads it
 *   paid_user   userId -> {"paid": 1} for a user who paid lately (the hosts' "paid users" tab)
 *   online      userId -> {"online": 1} for a user online now
 *   match       match key -> {"user_id", "match_type"} of a random match in progress
 *   mcn_active  "current" -> the hosts' activity float, as McnEnterActiveResponse reads it
 *   female_task userId -> the host's daily tasks, as FemaleTaskData reads it
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ContactsEndpoints implements Backend.Endpoints {

    private static final int PAGE_SIZE = 20;
    private static final int BLOCKED = 8;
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
            for (Map.Entry<String, JsonObject> e : backend.table("relation").entrySet()) {
                if (e.getKey().startsWith(me + ":")) {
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
        backend.route("/user/userApi/GetRecommendUsers", request -> {
            String me = me(backend, request);
            List<JsonObject> users = others(backend, me, null);
            JsonObject answer = new JsonObject();
            answer.add("list", page(users, intParam(request, "page", 1)));
            answer.addProperty("free_chance_show", 0);
            return answer;
        });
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

    /** The other user as I see them: their stored record with my relation bits to them. */
    private static JsonObject userWithRelation(Backend backend, String me, String other) {
        JsonObject stored = backend.table("user").get(other);
        if (stored == null) {
            return null;
        }
        JsonObject user = stored.deepCopy();
        JsonObject relation = backend.table("relation").get(pair(me, other));
        user.addProperty("relation", relation == null ? 0 : relation.get("relation").getAsInt());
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
        return userWithRelation(backend, me, other);
    }

    private static Object accost(Backend backend, Backend.Request request) {
        String me = me(backend, request);
        String other = request.string("target_user_id");
        if (other == null || !backend.table("user").containsKey(other)) {
            throw new Backend.ApiError(404, "no such user");
        }
        JsonObject accost = new JsonObject();
        accost.addProperty("time", System.currentTimeMillis() / 1000);
        backend.table("accost").put(pair(me, other), accost);
        JsonObject answer = new JsonObject();
        answer.addProperty("is_vip_toast", 0);
        return answer;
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
        int sent = 0;
        for (String key : backend.table("accost").keySet()) {
            if (key.startsWith(me + ":")) {
                sent++;
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("list", page(users, intParam(request, "page", firstPage) - firstPage + 1));
        answer.addProperty("remain_accost_times", Math.max(0, 20 - sent));
        answer.addProperty("remain_cold_time", 0);
        return answer;
    }
}
