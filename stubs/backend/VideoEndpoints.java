/*
 * Part of the backend stand-in (see Backend.java): the endpoints of the 1:1 call screen and the
 * after-call screens (part "video"). Tables:
 *   video_rules     "current" -> {"text", "rules_type"}: the call rules GetVideoChatRules answers
 *   call_charge     channel_id -> {"ticks": 6-second ticks charged, "keys": random_keys seen}
 *   free_call       channel_id -> any record: calls that are free (costBySecond answers 6011)
 *   agora_live      channel_id -> {"closed_by", "remote_user_id"} once CloseAgoraLive is called
 *   impression_tag  any id -> {"id", "tag_name", "type"} (1: tags on a host, 2: tags on a user)
 *   impression      to_user_id -> {"tags": [names given by others]}
 *   rec_mcn         userId -> {"user": the host recommended to that paying user, "recommend_tips"}
 *   call_accept     channel_id -> {"accepted_by", "to_user_id", "is_video"}: acceptCall
 *   call_close      channel_id -> {"closed_by", "contact_time", ...}: closeFakeVideo, closeTransformCall
 *   server_message  a message the server sent on a transform call's behalf (sendMessage)
 *   task_reward     "<userId>:<task_id>" -> a task reward received (taskRewardReceive)
 * costByTime charges as costBySecond does; UserFreeCallSet marks a channel free or paid; ForbidUser
 * bans the signed-in user's phone (the sign-in refuses it, see AccountEndpoints); NewCheckIn signs in
 * for today through the 7-day sign-in of ShellEndpoints. Payout account binding and identity
 * verification (GetMerchantInfo, BindAli, bindWx, the Aliyun verify token and status) refuse.
 * costBySecond: the host's side calls it every 6 s of a call; the other user (to_user_id) pays the
 * host's per-minute price (curr_video_price or curr_voice_price on the host's user record) spread
 * over ten ticks, so a whole minute costs exactly that price; a repeated random_key is not charged
 * twice; a short wallet answers MessageEndpoints.CODE_DIAMONDS_SHORT.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.Map;

public final class VideoEndpoints implements Backend.Endpoints {

    static final int CODE_FREE_CALL = 6011;

    private static String signedIn(Backend.Request request) {
        if (request.session == null) {
            throw new Backend.ApiError(2500, "请先登录");
        }
        return request.session.userId;
    }

    @Override
    public void register(Backend backend) {
        backend.route("/common/commonApi/GetVideoChatRules", request -> {
            signedIn(request);
            JsonObject rules = backend.table("video_rules").get("current");
            return rules == null ? new JsonObject() : rules;
        });
        backend.route("/msg/messageApi/CloseAgoraLive", request -> {
            String userId = signedIn(request);
            String channelId = request.string("channel_id");
            if (channelId == null) {
                throw new Backend.ApiError(1001, "缺少参数 channel_id");
            }
            JsonObject closed = new JsonObject();
            closed.addProperty("closed_by", userId);
            closed.addProperty("remote_user_id", request.string("remote_user_id"));
            backend.table("agora_live").put(channelId, closed);
            return null;
        });
        backend.route("/pay/payCenterApi/costBySecond", request -> costBySecond(backend, request));
        backend.route("/user/userApi/GetImpressionTags", request -> {
            signedIn(request);
            String type = request.string("type");
            JsonArray list = new JsonArray();
            backend.table("impression_tag").values().stream()
                    .filter(tag -> type == null || type.equals(tag.get("type").getAsString()))
                    .forEach(list::add);
            JsonObject answer = new JsonObject();
            answer.add("list", list);
            return answer;
        });
        backend.route("/user/userApi/SetImpressionTag", request -> {
            signedIn(request);
            String toUserId = request.string("to_user_id");
            String tags = request.string("tag");
            if (toUserId == null || tags == null || tags.isEmpty()) {
                throw new Backend.ApiError(1001, "缺少参数 tag 或 to_user_id");
            }
            JsonObject impression = backend.table("impression").computeIfAbsent(toUserId, id -> {
                JsonObject record = new JsonObject();
                record.add("tags", new JsonArray());
                return record;
            });
            for (String tag : tags.split(",")) {
                impression.getAsJsonArray("tags").add(tag);
            }
            return null;
        });
        backend.route("/pay/payCenterApi/costByTime", request -> costBySecond(backend, request));
        backend.route("/msg/messageApi/acceptCall", request -> {
            JsonObject accept = new JsonObject();
            accept.addProperty("accepted_by", signedIn(request));
            accept.addProperty("to_user_id", required(request, "to_user_id"));
            accept.addProperty("is_video", request.string("is_video"));
            backend.table("call_accept").put(required(request, "channel_id"), accept);
            return null;
        });
        backend.route("/msg/messageApi/closeFakeVideo", request -> closeCall(backend, request, "to_user_id"));
        backend.route("/msg/messageApi/closeTransformCall", request -> closeCall(backend, request, "call_user_id"));
        backend.route("/msg/messageApi/sendMessage", request -> {
            JsonObject message = new JsonObject();
            message.addProperty("from_user_id", signedIn(request));
            for (String name : new String[]{"to_user_id", "transform_by_user_id", "content", "object_name"}) {
                message.addProperty(name, required(request, name));
            }
            Map<String, JsonObject> messages = backend.table("server_message");
            messages.put(String.valueOf(messages.size() + 1), message);
            return null;
        });
        backend.route("/pay/payCenterApi/setFakeChargeInfo", request -> {
            String payerId = signedIn(request);
            required(request, "channel_id");
            JsonObject host = backend.table("user").get(required(request, "to_user_id"));
            JsonObject wallet = ImEndpoints.wallet(backend, payerId);
            JsonObject info = new JsonObject();
            info.add("diamond", wallet.get("diamond"));
            info.add("bonus_diamond", wallet.get("bonus_diamond"));
            info.add("is_vip", wallet.get("is_vip"));
            info.addProperty("voice_charge_num", host != null && host.has("curr_voice_price") ? host.get("curr_voice_price").getAsLong() : 0L);
            info.addProperty("video_charge_num", host != null && host.has("curr_video_price") ? host.get("curr_video_price").getAsLong() : 0L);
            return info;
        });
        backend.route("/user/userApi/UserFreeCallSet", request -> {
            signedIn(request);
            String channelId = required(request, "channel_id");
            if ("1".equals(request.string("is_free"))) {
                backend.table("free_call").put(channelId, new JsonObject());
            } else {
                backend.table("free_call").remove(channelId);
            }
            return null;
        });
        backend.route("/user/userApi/ForbidUser", request -> {
            JsonObject user = backend.table("user").get(signedIn(request));
            if (user != null && user.has("telephone")) {
                JsonObject ban = new JsonObject();
                ban.addProperty("msg", "账号已被封禁：视频通话中未露脸");
                backend.table("ban").put(user.get("telephone").getAsString(), ban);
            }
            return null;
        });
        backend.route("/user/userApi/taskRewardReceive", request -> {
            String userId = signedIn(request);
            String taskId = required(request, "task_id");
            JsonObject task = backend.table("task").get(taskId);
            if (task == null) {
                throw new Backend.ApiError(1001, "任务不存在");
            }
            if (backend.table("task_reward").putIfAbsent(userId + ":" + taskId, task) != null) {
                throw new Backend.ApiError(1, "奖励已领取");
            }
            JsonObject wallet = ImEndpoints.wallet(backend, userId);
            long award = task.has("awardNum") ? task.get("awardNum").getAsLong() : 0L;
            wallet.addProperty("diamond", wallet.get("diamond").getAsLong() + award);
            return null;
        });
        // Binding a payout account and identity verification need Alipay, WeChat and Aliyun, which
        // no service answers here: each refuses.
        for (String path : new String[]{"/pay/payCenterApi/GetMerchantInfo", "/pay/payCenterApi/BindAli",
                "/pay/payCenterApi/bindWx", "/user/userApi/getAliyunVerifyToken", "/user/userApi/notifyAliyunVerifyStatus"}) {
            backend.route(path, request -> {
                signedIn(request);
                throw new Backend.ApiError(1, "暂不支持认证");
            });
        }
        backend.route("/pay/payCenterApi/NewCheckIn", request -> newCheckIn(backend, signedIn(request)));
        backend.route("/user/userApi/GetPaidUserRecMcn", request -> {
            JsonObject recommended = backend.table("rec_mcn").get(signedIn(request));
            return recommended == null ? new JsonObject() : recommended;
        });
    }

    private static String required(Backend.Request request, String name) {
        String value = request.string(name);
        if (value == null) {
            throw new Backend.ApiError(1001, "缺少参数 " + name);
        }
        return value;
    }

    private static Object closeCall(Backend backend, Backend.Request request, String remoteKey) {
        JsonObject closed = new JsonObject();
        closed.addProperty("closed_by", signedIn(request));
        closed.addProperty("remote_user_id", required(request, remoteKey));
        closed.addProperty("contact_time", request.string("contact_time"));
        closed.addProperty("is_bridge", request.string("is_bridge"));
        closed.addProperty("transform_by_user_id", request.string("transform_by_user_id"));
        backend.table("call_close").put(required(request, "channel_id"), closed);
        return null;
    }

    /** Signs in for today once, then answers the 7-day run as the sign-in task: one sub-task a day. */
    private static JsonObject newCheckIn(Backend backend, String userId) {
        LocalDate today = LocalDate.now();
        JsonObject run = backend.table("sign").get(userId);
        if (run == null || !LocalDate.parse(run.get("last").getAsString()).equals(today)) {
            ShellEndpoints.doSign(backend, userId);
        }
        int days = ShellEndpoints.daysInRun(backend.table("sign").get(userId), today);
        JsonArray subTasks = new JsonArray();
        Map<String, JsonObject> rewards = backend.table("sign_reward");
        for (int day = 1; day <= 7 && rewards.containsKey(String.valueOf(day)); day++) {
            String diamonds = "+" + rewards.get(String.valueOf(day)).get("diamond").getAsInt();
            JsonObject reward = new JsonObject();
            reward.addProperty("title", diamonds);
            reward.addProperty("icon", "");
            reward.addProperty("reward_title", diamonds);
            reward.addProperty("reward_icon", "");
            reward.addProperty("value", rewards.get(String.valueOf(day)).get("diamond").getAsInt());
            JsonObject sub = new JsonObject();
            sub.addProperty("sub_key", "day_" + day);
            sub.addProperty("sub_title", "Day " + day);
            sub.addProperty("status", day <= days ? 1 : 0);
            sub.add("reward", reward);
            subTasks.add(sub);
        }
        JsonObject task = new JsonObject();
        task.addProperty("key", "check_in");
        task.addProperty("is_alert", 0);
        task.addProperty("detail_title", "7-day sign-in");
        task.addProperty("detail_sub_title", "Signed in " + days + " days in a row");
        task.addProperty("index", days - 1);
        task.add("sub_task_list", subTasks);
        JsonObject answer = new JsonObject();
        answer.add("task_info", task);
        return answer;
    }

    private static Object costBySecond(Backend backend, Backend.Request request) {
        String hostId = signedIn(request);
        String channelId = request.string("channel_id");
        String payerId = request.string("to_user_id");
        if (channelId == null || payerId == null) {
            throw new Backend.ApiError(1001, "缺少参数 channel_id 或 to_user_id");
        }
        // Only the server's own record makes a call free; the client's is_free is not trusted.
        if (backend.table("free_call").containsKey(channelId)) {
            throw new Backend.ApiError(CODE_FREE_CALL, "免费通话");
        }
        JsonObject charge = backend.table("call_charge").computeIfAbsent(channelId, id -> {
            JsonObject record = new JsonObject();
            record.addProperty("ticks", 0);
            record.add("keys", new JsonArray());
            return record;
        });
        synchronized (charge) {
            String key = request.string("random_key");
            JsonArray keys = charge.getAsJsonArray("keys");
            if (key != null) {
                for (int i = 0; i < keys.size(); i++) {
                    if (key.equals(keys.get(i).getAsString())) {
                        return null;
                    }
                }
            }
            JsonObject host = backend.table("user").get(hostId);
            String priceKey = request.string("is_video") != null ? "curr_video_price" : "curr_voice_price";
            long price = host != null && host.has(priceKey) ? host.get(priceKey).getAsLong() : 0L;
            long ticks = charge.get("ticks").getAsLong() + 1;
            long due = price * ticks / 10 - price * (ticks - 1) / 10;
            JsonObject wallet = ImEndpoints.wallet(backend, payerId);
            long diamond = wallet.get("diamond").getAsLong();
            if (diamond < due) {
                throw new Backend.ApiError(MessageEndpoints.CODE_DIAMONDS_SHORT, "钻石不足");
            }
            wallet.addProperty("diamond", diamond - due);
            charge.addProperty("ticks", ticks);
            if (key != null) {
                keys.add(key);
            }
        }
        return null;
    }
}
