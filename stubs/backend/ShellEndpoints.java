/*
 * Part of the backend stand-in (see Backend.java): the endpoints the app shell calls at start and
 * from the home dialogs. Everything answered comes from the server's own address or from the
 * tables, which hold what was stored before:
 *   user          userId -> a user as the app's UserBase has it (userId, nickname, avatar, sex, ...)
 *   accost        "<from>:<to>" -> a one-key accost sent
 *   task          id -> a daily task (name, desc, icon, btnText, btnLink, awardNum)
 *   sign_reward   "1".."7" -> {"diamond": n}, the reward of each day of the 7-day sign-in
 *   sign          userId -> {"days": n, "last": "yyyy-MM-dd"}, a user's sign-in run; a day's reward
 *                 goes to the user's wallet (ImEndpoints.wallet)
 *   newbie_award  "current" -> what a new user is granted (video_times, voice_times) and whether the
 *                 new-user match offers to turn itself off (shut_off_button 1); 0 where not set
 *   operation     id -> an entry of the user's operation list (title, jump_url)
 *   open_screen   "ad" -> the open-screen ad settings
 *   city          "all" -> the province/city list
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.Map;

public final class ShellEndpoints implements Backend.Endpoints {

    @Override
    public void register(Backend backend) {
        backend.route("/common/edgeApi/navi", request -> {
            JsonObject host = new JsonObject();
            host.addProperty("http_server", backend.url());
            return host;
        });
        backend.route("/user/userApi/OpenScreenConf", request -> backend.table("open_screen").get("ad"));
        backend.route("/common/commonApi/GetCityInfo", request -> backend.table("city").get("all"));
        backend.route("/user/userApi/userOptions", request -> list("vertical", backend.table("operation")));
        backend.route("/user/userApi/GetAccostUsers", request -> accostUsers(backend, signedIn(request)));
        backend.route("/user/userApi/OneKeyAccost", request -> oneKeyAccost(backend, request));
        backend.route("/user/userApi/GetTaskList", request -> taskList(backend, signedIn(request)));
        backend.route("/user/userApi/UserDoSign", request -> doSign(backend, signedIn(request)));
        backend.route("/user/userApi/GetNewUserInfo", request -> {
            signedIn(request);
            JsonObject award = backend.table("newbie_award").get("current");
            JsonObject answer = award == null ? new JsonObject() : award.deepCopy();
            for (String field : new String[]{"video_times", "voice_times", "shut_off_button"}) {
                if (!answer.has(field)) {
                    answer.addProperty(field, 0);
                }
            }
            return answer;
        });
    }

    private static String signedIn(Backend.Request request) {
        if (request.session == null) {
            throw new Backend.ApiError(2500, "请先登录");
        }
        return request.session.userId;
    }

    private static JsonObject list(Map<String, JsonObject> table) {
        return list("list", table);
    }

    private static JsonObject list(String name, Map<String, JsonObject> table) {
        JsonArray items = new JsonArray();
        table.values().forEach(items::add);
        JsonObject answer = new JsonObject();
        answer.add(name, items);
        return answer;
    }

    /** Up to six users of the other sex whom this user has not accosted yet. */
    private static JsonObject accostUsers(Backend backend, String userId) {
        Map<String, JsonObject> users = backend.table("user");
        JsonObject me = users.get(userId);
        int mySex = me != null && me.has("sex") ? me.get("sex").getAsInt() : 0;
        JsonArray list = new JsonArray();
        for (JsonObject user : users.values()) {
            String id = user.get("userId").getAsString();
            int sex = user.has("sex") ? user.get("sex").getAsInt() : 0;
            if (id.equals(userId) || sex == mySex || backend.table("accost").containsKey(userId + ":" + id)) {
                continue;
            }
            if (list.size() < 6) {
                list.add(user);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("list", list);
        answer.addProperty("showTime", System.currentTimeMillis() / 1000);
        return answer;
    }

    private static JsonObject oneKeyAccost(Backend backend, Backend.Request request) {
        String userId = signedIn(request);
        JsonElement ids = request.params.get("mcn_ids");
        if (ids == null || !ids.isJsonArray() || ids.getAsJsonArray().size() == 0) {
            throw new Backend.ApiError(1, "未选择用户");
        }
        for (JsonElement id : ids.getAsJsonArray()) {
            JsonObject accost = new JsonObject();
            accost.addProperty("from", userId);
            accost.addProperty("to", id.getAsString());
            backend.table("accost").put(userId + ":" + id.getAsString(), accost);
        }
        return null;
    }

    /** The sign-in run counts while each day follows the day before and stops after seven days. */
    static int daysInRun(JsonObject run, LocalDate today) {
        if (run == null) {
            return 0;
        }
        LocalDate last = LocalDate.parse(run.get("last").getAsString());
        int days = run.get("days").getAsInt();
        if (last.equals(today)) {
            return days;
        }
        return last.equals(today.minusDays(1)) && days < 7 ? days : 0;
    }

    private static JsonObject taskList(Backend backend, String userId) {
        LocalDate today = LocalDate.now();
        JsonObject run = backend.table("sign").get(userId);
        int days = daysInRun(run, today);
        boolean signedToday = run != null && LocalDate.parse(run.get("last").getAsString()).equals(today);
        int todayIndex = signedToday ? days : days + 1;
        JsonArray signList = new JsonArray();
        Map<String, JsonObject> rewards = backend.table("sign_reward");
        for (int day = 1; day <= 7 && rewards.containsKey(String.valueOf(day)); day++) {
            JsonObject item = new JsonObject();
            item.addProperty("day", day);
            item.addProperty("diamond", rewards.get(String.valueOf(day)).get("diamond").getAsInt());
            item.addProperty("hasSign", day <= days ? 1 : 0);
            item.addProperty("isToday", day == todayIndex ? 1 : 0);
            signList.add(item);
        }
        JsonObject answer = new JsonObject();
        answer.add("taskList", list(backend.table("task")).get("list"));
        answer.add("signList", signList);
        return answer;
    }

    static JsonObject doSign(Backend backend, String userId) {
        LocalDate today = LocalDate.now();
        JsonObject run = backend.table("sign").get(userId);
        if (run != null && LocalDate.parse(run.get("last").getAsString()).equals(today)) {
            throw new Backend.ApiError(1, "今日已签到");
        }
        int day = daysInRun(run, today) + 1;
        JsonObject reward = backend.table("sign_reward").get(String.valueOf(day));
        if (reward == null) {
            throw new Backend.ApiError(1, "第" + day + "天没有签到奖励");
        }
        JsonObject newRun = new JsonObject();
        newRun.addProperty("days", day);
        newRun.addProperty("last", today.toString());
        backend.table("sign").put(userId, newRun);
        JsonObject wallet = ImEndpoints.wallet(backend, userId);
        wallet.addProperty("diamond", wallet.get("diamond").getAsLong() + reward.get("diamond").getAsInt());
        JsonObject answer = new JsonObject();
        answer.addProperty("diamond", reward.get("diamond").getAsInt());
        return answer;
    }
}
