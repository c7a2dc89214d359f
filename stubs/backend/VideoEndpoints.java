/*
 * Part of the backend stand-in (see Backend.java): the endpoints of the 1:1 call screen and the
 * after-call screens (part "video"). Tables:
 *   video_rules     "current" -> {"text", "rules_type"}: the call rules GetVideoChatRules answers
 *   call_charge     channel_id -> {"ticks": 6-second ticks charged, "keys": random_keys seen}
 *   free_call       channel_id -> any record: calls that are free (costBySecond answers 6011)
 *   agora_live      channel_id -> {"closed_by", "remote_user_id"} once CloseAgoraLive is called
 *   impression_tag  any id -> {"id", "tag_name", "type"} (1: tags on a host, 2: tags on a user)
 *   impression      to_user_id -> {"tags": [names given by others]}
 *   rec_mcn         userId -> the host recommended to that paying user (GetPaidUserRecMcn)
 * costBySecond: the host's side calls it every 6 s of a call; the other user (to_user_id) pays the
 * host's per-minute price (curr_video_price or curr_voice_price on the host's user record) spread
 * over ten ticks, so a whole minute costs exactly that price; a repeated random_key is not charged
 * twice; a short wallet answers MessageEndpoints.CODE_DIAMONDS_SHORT.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public final class VideoEndpoints implements Backend.Endpoints {

    static final int CODE_FREE_CALL = 6011;

    private static String signedIn(Backend.Request request) {
        if (request.session == null) {
            throw new Backend.ApiError(2500, "not signed in");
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
                throw new Backend.ApiError(1001, "channel_id missing");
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
                throw new Backend.ApiError(1001, "tag or to_user_id missing");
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
        backend.route("/user/userApi/GetPaidUserRecMcn", request -> {
            JsonObject recommended = backend.table("rec_mcn").get(signedIn(request));
            return recommended == null ? new JsonObject() : recommended;
        });
    }

    private static Object costBySecond(Backend backend, Backend.Request request) {
        String hostId = signedIn(request);
        String channelId = request.string("channel_id");
        String payerId = request.string("to_user_id");
        if (channelId == null || payerId == null) {
            throw new Backend.ApiError(1001, "channel_id or to_user_id missing");
        }
        // Only the server's own record makes a call free; the client's is_free is not trusted.
        if (backend.table("free_call").containsKey(channelId)) {
            throw new Backend.ApiError(CODE_FREE_CALL, "free call");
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
                throw new Backend.ApiError(MessageEndpoints.CODE_DIAMONDS_SHORT, "diamonds not enough");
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
