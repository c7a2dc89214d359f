/*
 * Backend stand-in endpoints for messaging, calls and pay (part "im"): the wallet and VIP state of
 * each user, WeChat orders (created unpaid: no payment service answers here, so no order is ever
 * paid and no diamonds are added), call charge info, free-call chances and RTC tokens. IM tokens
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

    private static String userId(Backend.Request request) {
        if (request.session == null) {
            throw new Backend.ApiError(2500, "not signed in");
        }
        return request.session.userId;
    }

    @Override
    public void register(Backend backend) {
        backend.route("/pay/payCenterApi/getVipAndDiamond", request -> {
            JsonObject wallet = wallet(backend, userId(request));
            JsonObject data = new JsonObject();
            data.add("is_vip", wallet.get("is_vip"));
            data.add("vip_expire_time", wallet.get("vip_expire_time"));
            data.add("diamond", wallet.get("diamond"));
            data.add("bonus_diamond", wallet.get("bonus_diamond"));
            data.addProperty("is_enjoy_free_vip", 0);
            data.addProperty("one_dollar_diamonds", 0);
            return data;
        });
        backend.route("/pay/payCenterApi/getChargeInfoAndDiamond", request -> {
            JsonObject wallet = wallet(backend, userId(request));
            JsonObject data = new JsonObject();
            data.add("diamond", wallet.get("diamond"));
            data.add("bonus_diamond", wallet.get("bonus_diamond"));
            data.add("is_vip", wallet.get("is_vip"));
            data.addProperty("is_paid", 0);
            data.addProperty("free_message_count", 0);
            data.addProperty("normal_message_charge_num", 0);
            data.addProperty("image_charge_num", 0);
            data.addProperty("voice_charge_num", 0);
            data.addProperty("video_charge_num", 0);
            return data;
        });
        backend.route("/user/userApi/UserFreeChanceShow", request -> {
            userId(request);
            JsonObject data = new JsonObject();
            data.addProperty("free_chance_show", 0);
            data.addProperty("free_text", "");
            return data;
        });
        backend.route("/pay/payCenterApi/quickPay", request -> {
            String userId = userId(request);
            if (request.string("product_id") == null) {
                throw new Backend.ApiError(1001, "product_id missing");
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
        backend.route("/msg/messageApi/GetAgoraToken", request -> {
            userId(request);
            JsonObject data = new JsonObject();
            data.addProperty("token", request.string("channel_id") + ":" + UUID.randomUUID());
            return data;
        });
    }
}
