/*
 * Backend stand-in endpoints for messaging, calls and pay (part "im"): the wallet and VIP state of
 * each user, WeChat orders (created unpaid: no payment service answers here, so no order is ever
 * paid and no diamonds are added), call charge info (message price and bonus messages as
 * MessageEndpoints charges them, the other user's call prices curr_voice_price/curr_video_price,
 * is_paid from paid "recharge_order" rows, free messages), free-call chances ("free_chance":
 * userId -> {free_text}), red packets ("red_packet": red_packet_id -> {"user_id": whose it is, "x_coin":
 * diamonds it holds, "expire_at": seconds}; opening one credits the wallet once) and RTC tokens. IM tokens
 * come from the in-process IM stand-in: the sign-in endpoints give a user's ryId the token of
 * imToken(ryId).
 */
package backend;

import com.google.gson.JsonObject;

import java.util.Map;
import java.util.UUID;

import io.rong.imlib.InProcessImServer;

public final class ImEndpoints implements Backend.Endpoints {

    /** The IM token for a user's IM id, registered with the in-process IM server. */
    public static String imToken(String ryId) {
        return InProcessImServer.get().issueToken(ryId);
    }

    /** The user's wallet record: diamond, bonus_diamond, is_vip, vip_expire_time (all 0 at first). */
    static JsonObject wallet(Backend backend, String userId) {
        return backend.table("wallet").computeIfAbsent(userId, id -> {
            JsonObject wallet = new JsonObject();
            wallet.addProperty("diamond", 0L);
            wallet.addProperty("bonus_diamond", 0L);
            wallet.addProperty("is_vip", 0);
            wallet.addProperty("vip_expire_time", 0L);
            return wallet;
        });
    }

    /** Whether the user has a paid recharge order ("recharge_order": user_id, paid_at). */
    static boolean hasPaid(Backend backend, String userId) {
        for (JsonObject order : backend.table("recharge_order").values()) {
            if (order.has("paid_at") && order.has("user_id") && userId.equals(order.get("user_id").getAsString())) {
                return true;
            }
        }
        return false;
    }

    private static String userId(Backend.Request request) {
        if (request.session == null) {
            throw new Backend.ApiError(2500, "请先登录");
        }
        return request.session.userId;
    }

    @Override
    public void register(Backend backend) {
        backend.route("/pay/payCenterApi/getVipAndDiamond", request -> {
            String userId = userId(request);
            JsonObject wallet = wallet(backend, userId);
            JsonObject data = new JsonObject();
            data.add("is_vip", wallet.get("is_vip"));
            data.add("vip_expire_time", wallet.get("vip_expire_time"));
            data.add("diamond", wallet.get("diamond"));
            data.add("bonus_diamond", wallet.get("bonus_diamond"));
            // VIP that no payment of the user's bought
            data.addProperty("is_enjoy_free_vip", wallet.get("is_vip").getAsInt() == 1 && !hasPaid(backend, userId) ? 1 : 0);
            long oneDollar = 0;
            for (JsonObject product : backend.table("product").values()) {
                if (product.has("real_price") && product.get("real_price").getAsDouble() == 1.0 && product.has("diamond")) {
                    oneDollar = product.get("diamond").getAsLong();
                }
            }
            data.addProperty("one_dollar_diamonds", oneDollar);
            return data;
        });
        backend.route("/pay/payCenterApi/getChargeInfoAndDiamond", request -> {
            String userId = userId(request);
            String toUserId = request.string("to_user_id");
            JsonObject wallet = wallet(backend, userId);
            long price = MessageEndpoints.messagePrice(backend, toUserId);
            long bonusMessages = price > 0 ? wallet.get("bonus_diamond").getAsLong() / price : 0;
            JsonObject data = new JsonObject();
            data.add("diamond", wallet.get("diamond"));
            data.add("bonus_diamond", wallet.get("bonus_diamond"));
            data.add("is_vip", wallet.get("is_vip"));
            data.addProperty("is_paid", hasPaid(backend, userId) ? 1 : 0);
            data.addProperty("free_message_count", MessageEndpoints.freeMessages(backend, userId));
            data.addProperty("normal_message_charge_num", price);
            data.addProperty("image_charge_num", price);
            data.addProperty("voice_charge_num", MessageEndpoints.userNumber(backend, toUserId, "curr_voice_price"));
            data.addProperty("video_charge_num", MessageEndpoints.userNumber(backend, toUserId, "curr_video_price"));
            data.addProperty("total_bonus_msg_num", bonusMessages);
            data.addProperty("remain_bonus_msg_num", bonusMessages);
            return data;
        });
        backend.route("/user/userApi/UserFreeChanceShow", request -> {
            JsonObject chance = backend.table("free_chance").get(userId(request));
            JsonObject data = new JsonObject();
            data.addProperty("free_chance_show", chance == null ? 0 : 1);
            data.addProperty("free_text", chance != null && chance.has("free_text") ? chance.get("free_text").getAsString() : "");
            return data;
        });
        backend.route("/pay/payCenterApi/quickPay", request -> {
            String userId = userId(request);
            if (request.string("product_id") == null) {
                throw new Backend.ApiError(1001, "缺少参数 product_id");
            }
            Map<String, JsonObject> orders = backend.table("order");
            String orderId = UUID.randomUUID().toString().replace("-", "");
            JsonObject order = new JsonObject();
            order.addProperty("user_id", userId);
            order.addProperty("product_id", request.string("product_id"));
            order.addProperty("scene_id", request.string("scene_id"));
            order.addProperty("status", "unpaid");
            orders.put(orderId, order);
            JsonObject voucher = new JsonObject();
            voucher.addProperty("appId", request.string("app_id"));
            voucher.addProperty("partnerId", "standin");
            voucher.addProperty("prepayId", orderId);
            voucher.addProperty("package", "Sign=WXPay");
            voucher.addProperty("nonceStr", UUID.randomUUID().toString().replace("-", ""));
            voucher.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            voucher.addProperty("sign", "unsigned");
            JsonObject data = new JsonObject();
            data.addProperty("voucher", voucher.toString());
            return data;
        });
        backend.route("/pay/payCenterApi/openRedPacket", request -> {
            String userId = userId(request);
            JsonObject packet = backend.table("red_packet").get(request.string("red_packet_id"));
            if (packet == null || !userId.equals(packet.get("user_id").getAsString())) {
                throw new Backend.ApiError(404, "红包不存在");
            }
            synchronized (packet) {
                long now = System.currentTimeMillis() / 1000;
                if (packet.has("opened_at") || (packet.has("expire_at") && packet.get("expire_at").getAsLong() < now)) {
                    throw new Backend.ApiError(1001, "红包已领取或已过期");
                }
                packet.addProperty("opened_at", now);
                JsonObject wallet = wallet(backend, userId);
                wallet.addProperty("diamond", wallet.get("diamond").getAsLong() + packet.get("x_coin").getAsLong());
            }
            JsonObject data = new JsonObject();
            data.add("x_coin", packet.get("x_coin"));
            return data;
        });
        backend.route("/msg/messageApi/GetAgoraToken", request -> {
            userId(request);
            JsonObject data = new JsonObject();
            data.addProperty("token", request.string("channel_id") + ":" + UUID.randomUUID());
            return data;
        });
    }
}
