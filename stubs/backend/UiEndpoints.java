/*
 * Stand-in for the app's API server, part "ui": the pay catalogue and recharge risk tip the
 * recharge dialog asks for (today's paid "order" rows, at their product's real_price), and the client settings: the privacy flags of /broadcast/ontv and the
 * message notification switches of /account/setting/news. Catalogue rows are what was stored in the
 * tables "product" and "pay_channel"; a user's settings are what updateUserClientSettings stored for
 * that user (privacy flags 0 and no notification switch until then; a switch is 1 on, 2 off). See
 * Backend.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class UiEndpoints implements Backend.Endpoints {

    @Override
    public void register(Backend backend) {
        backend.route("/pay/payCenterApiH5/getProductList", request -> {
            JsonObject answer = new JsonObject();
            JsonArray products = new JsonArray();
            String from = request.string("from_type");
            int defaultId = 0;
            for (JsonObject product : sorted(backend.table("product"))) {
                // A product named for some scenes (from_types) is offered only there.
                JsonElement scenes = product.get("from_types");
                if (scenes != null && from != null && !scenes.getAsJsonArray().contains(new com.google.gson.JsonPrimitive(Integer.parseInt(from)))) {
                    continue;
                }
                JsonObject row = product.deepCopy();
                row.remove("from_types");
                if (row.has("is_default") && row.get("is_default").getAsInt() == 1) {
                    defaultId = row.get("id").getAsInt();
                }
                row.remove("is_default");
                products.add(row);
            }
            answer.add("products", products);
            answer.addProperty("default_product_id", defaultId);
            return answer;
        });
        backend.route("/pay/payCenterApiH5/getPayChannelListV2", request -> {
            JsonObject answer = new JsonObject();
            JsonArray channels = new JsonArray();
            sorted(backend.table("pay_channel")).forEach(channels::add);
            answer.add("channel_list", channels);
            return answer;
        });
        backend.route("/pay/payCenterApi/RechargeRiskTip", request -> {
            String user = userOf(request);
            long dayStart = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
            int today = 0;
            for (JsonObject order : backend.table("order").values()) {
                // Paid orders of this user since the start of today count, at their product's price.
                JsonObject product = backend.table("product").get(text(order, "product_id"));
                if (user.equals(text(order, "user_id")) && "paid".equals(text(order, "status"))
                        && order.has("paid_at") && order.get("paid_at").getAsLong() >= dayStart && product != null) {
                    today += product.get("real_price").getAsInt();
                }
            }
            JsonObject config = backend.table("pay_config").get("recharge");
            JsonObject answer = new JsonObject();
            answer.addProperty("today_recharge", today);
            answer.addProperty("tip_threshold", config != null && config.has("tip_threshold") ? config.get("tip_threshold").getAsInt() : 0);
            return answer;
        });
        backend.route("/user/userApi/getUserClientSettings", request -> settingsOf(backend, userOf(request)));
        backend.route("/user/userApi/updateUserClientSettings", request -> {
            JsonObject settings = settingsOf(backend, userOf(request));
            // the privacy flags and the message notification switches each come nested in their group
            for (String group : new String[]{"privacy", "message"}) {
                JsonElement flags = request.params.get(group);
                if (flags != null && flags.isJsonObject()) {
                    flags.getAsJsonObject().entrySet().forEach(e -> settings.getAsJsonObject(group).add(e.getKey(), e.getValue()));
                }
            }
            backend.table("client_settings").put(userOf(request), settings);
            return settings;
        });
    }

    private static JsonObject settingsOf(Backend backend, String user) {
        JsonObject stored = backend.table("client_settings").get(user);
        if (stored != null) {
            return stored.deepCopy();
        }
        JsonObject privacy = new JsonObject();
        for (String flag : new String[]{"is_hide_user_level", "location_permission", "is_hide_in_gift_wall", "is_hide_in_rank", "is_hide_vip"}) {
            privacy.addProperty(flag, 0);
        }
        JsonObject settings = new JsonObject();
        settings.add("privacy", privacy);
        settings.add("message", new JsonObject());
        return settings;
    }

    /** The signed-in user, or the user_id parameter of an unencrypted request. */
    private static String userOf(Backend.Request request) {
        if (request.session != null) {
            return request.session.userId;
        }
        String user = request.string("user_id");
        if (user == null) {
            throw new Backend.ApiError(2500, "请先登录");
        }
        return user;
    }

    private static String text(JsonObject row, String name) {
        JsonElement value = row.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static List<JsonObject> sorted(Map<String, JsonObject> table) {
        List<JsonObject> rows = new ArrayList<>(table.values());
        rows.sort(Comparator.comparingInt(r -> r.has("id") ? r.get("id").getAsInt() : 0));
        return rows;
    }
}
