/*
 * Part of the backend stand-in (see Backend.java): the endpoints of the account screens (sign-in,
 * profile fill, settings). What is answered comes from the tables, which hold what was stored:
 *   sms           telephone -> {"code": the last SMS code issued to it, "time": seconds}
 *   user          userId -> a user (user_id, telephone, nickname, avatar, sex, birthday, first_submit, ...);
 *                 the constellation follows the birthday stored; an avatar sent as an upload's
 *                 object key is kept as the URL of the stored file
 *   app_update    "latest" -> the newest app version on offer, as AppUpdateInfo reads it; the
 *                 answer's old_version is the app_version the client sends
 *   mcn_price     "tiers" -> {"normal_price": [...], "voice_price": [...], "video_price": [...]},
 *                 the call prices a host may choose from (price_id, price, is_enable, min_level);
 *                 a host's own choice is kept on the user (curr_normal/voice/video_price)
 *   ban           telephone -> {"msg": why the account is blocked}
 *   service       "kefu" -> {"url": the customer service page}
 *   verify        userId -> the host verification as getVerifyInfo answers it (videos, say-hi
 *                 media, texts and voices, is_bind, verify_status, organization_name)
 *   verify_code   invite code -> {"organization_name": the organisation the code binds to}
 *   accost_album  userId -> {"album": [the greeting photos, as UserBg]}
 *   banner        any id -> {"location": where it shows ("mine", "user"), "image_url", "go_url"}
 * No SMS gateway is reached: the code SendSms issues stays in the "sms" table, where a test reads it
 * as a phone would receive it; RegisterOrLoginUser accepts that code once.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.security.SecureRandom;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public final class AccountEndpoints implements Backend.Endpoints {

    private static final SecureRandom random = new SecureRandom();
    private static final AtomicLong nextUserId = new AtomicLong(100000);

    @Override
    public void register(Backend backend) {
        backend.route("/common/commonApi/SendSms", request -> sendSms(backend, request));
        backend.route("/user/userApi/RegisterOrLoginUser", request -> registerOrLogin(backend, request));
        backend.route("/user/userApi/UpdateUserInfo", request -> updateUserInfo(backend, request));
        backend.route("/user/userApi/getOtherUserInfo", request -> otherUser(backend, request));
        backend.route("/common/commonApi/AppUpdate", request -> {
            JsonObject latest = backend.table("app_update").get("latest");
            if (latest == null) {
                return null;
            }
            // the version the client runs, as it says in its common parameters
            JsonObject answer = latest.deepCopy();
            answer.addProperty("old_version", request.params.has("app_version") ? request.params.get("app_version").getAsInt() : 0);
            return answer;
        });
        backend.route("/pay/payCenterApi/McnPriceList", request -> mcnPriceList(backend, request));
        backend.route("/pay/payCenterApi/SetMcnPrice", request -> setMcnPrice(backend, request));
        backend.route("/user/RecommendCheck/getVerifyInfo", request -> verifyOf(backend, signedInUser(backend, request)));
        backend.route("/user/userApi/bindVerifyCode", request -> bindVerifyCode(backend, request));
        backend.route("/user/userApi/updateVerifyInfo", request -> updateVerifyInfo(backend, request));
        backend.route("/user/userApi/UpdateVerifyHiText", request -> updateVerifyHiText(backend, request));
        backend.route("/user/userApi/UserHelloVoiceSet", request -> {
            JsonObject verify = verifyOf(backend, signedInUser(backend, request));
            verify.add("say_hi_voice", JsonParser.parseString(request.string("say_hi_voice")));
            JsonObject answer = new JsonObject();
            answer.add("say_hi_voice", verify.get("say_hi_voice"));
            return answer;
        });
        backend.route("/user/userApi/GetAccostAlbum", request -> albumOf(backend, signedInUser(backend, request)));
        backend.route("/user/userApi/CommitAccostAlbum", request -> {
            JsonObject album = albumOf(backend, signedInUser(backend, request));
            JsonElement photos = request.params.get("album");
            album.add("album", photos != null && photos.isJsonArray() ? photos : new JsonArray());
            return album;
        });
        backend.route("/user/userApi/AccostMenu", request -> {
            JsonObject user = signedInUser(backend, request);
            JsonObject verify = verifyOf(backend, user);
            JsonObject menu = new JsonObject();
            menu.addProperty("custom_say_hi", verify.getAsJsonArray("say_hi_diy_text").size() > 0 ? 1 : 0);
            menu.addProperty("say_hi_album", albumOf(backend, user).getAsJsonArray("album").size() > 0 ? 1 : 0);
            menu.addProperty("say_hi_voice", verify.getAsJsonArray("say_hi_voice").size() > 0 ? 1 : 0);
            return menu;
        });
        backend.route("/common/commonApi/GetBannerList", request -> {
            JsonArray list = new JsonArray();
            backend.table("banner").values().stream()
                    .filter(b -> b.has("location") && b.get("location").getAsString().equals(request.string("location")))
                    .forEach(list::add);
            JsonObject answer = new JsonObject();
            answer.add("list", list);
            return answer;
        });
        backend.route("/user/userApi/GetCustomerServiceUrl", request -> {
            JsonObject kefu = backend.table("service").get("kefu");
            JsonObject answer = new JsonObject();
            answer.addProperty("customer_service", kefu == null ? "" : kefu.get("url").getAsString());
            return answer;
        });
    }

    private static Object sendSms(Backend backend, Backend.Request request) {
        String telephone = request.string("telephone");
        if (telephone == null || !telephone.matches("1\\d{10}")) {
            throw new Backend.ApiError(1001, "手机号不正确");
        }
        JsonObject sms = new JsonObject();
        sms.addProperty("code", String.format("%06d", random.nextInt(1000000)));
        sms.addProperty("time", System.currentTimeMillis() / 1000);
        backend.table("sms").put(telephone, sms);
        return null;
    }

    /** Stores the profile fields sent; the first submission marks the profile as filled. */
    private static JsonObject updateUserInfo(Backend backend, Backend.Request request) {
        if (request.session == null) {
            throw new Backend.ApiError(2500, "请先登录");
        }
        JsonObject user = backend.table("user").get(request.session.userId);
        if (user == null) {
            throw new Backend.ApiError(404, "用户不存在");
        }
        // the invite code the fill page sends binds the host as bindVerifyCode does; an unknown one fails the update
        if (request.string("verify_code") != null && !request.string("verify_code").isEmpty()) {
            bind(backend, user, request.string("verify_code"));
        }
        for (String field : new String[]{"nickname", "sex", "avatar", "birthday", "profile", "lan_key", "nation",
                "user_interests", "profession", "education", "figure", "province", "city", "area", "marital_status",
                "mating_type", "height", "weight", "label", "salary", "self_intro", "background"}) {
            if (request.params.has(field)) {
                user.add(field, request.params.get(field));
            }
        }
        // an avatar sent as the object key of an upload is kept as the URL of the file stored under it
        String avatarUrl = backend.url() + request.string("avatar");
        if (request.params.has("avatar") && backend.file(avatarUrl) != null) {
            user.addProperty("avatar", avatarUrl);
        }
        // the profile editor sends the self labels and mating types comma-joined; the user keeps lists
        for (String list : new String[]{"label", "mating_type"}) {
            JsonElement value = user.get(list);
            if (value != null && value.isJsonPrimitive()) {
                JsonArray items = new JsonArray();
                for (String item : value.getAsString().split(",")) {
                    if (!item.isEmpty()) {
                        items.add(item);
                    }
                }
                user.add(list, items);
            }
        }
        if (request.params.has("birthday")) {
            user.addProperty("constellation", constellation(request.string("birthday")));
        }
        if (request.params.has("first_submit")) {
            user.addProperty("first_submit", 0);
        }
        return user;
    }

    private static final String[] PRICE_KINDS = {"normal", "voice", "video"};

    private static JsonObject signedInUser(Backend backend, Backend.Request request) {
        if (request.session == null) {
            throw new Backend.ApiError(2500, "请先登录");
        }
        JsonObject user = backend.table("user").get(request.session.userId);
        if (user == null) {
            throw new Backend.ApiError(404, "用户不存在");
        }
        return user;
    }

    private static JsonObject mcnPriceList(Backend backend, Backend.Request request) {
        JsonObject user = signedInUser(backend, request);
        JsonObject tiers = backend.table("mcn_price").get("tiers");
        JsonObject answer = tiers == null ? new JsonObject() : tiers.deepCopy();
        for (String kind : PRICE_KINDS) {
            String key = "curr_" + kind + "_price";
            answer.addProperty(key, user.has(key) ? user.get(key).getAsInt() : 0);
        }
        return answer;
    }

    /** chat_type 1 text, 2 voice, 3 video; only a price on offer and enabled can be chosen. */
    private static Object setMcnPrice(Backend backend, Backend.Request request) {
        JsonObject user = signedInUser(backend, request);
        int chatType = request.params.get("chat_type").getAsInt();
        if (chatType < 1 || chatType > 3) {
            throw new Backend.ApiError(1003, "不支持该聊天类型");
        }
        String kind = PRICE_KINDS[chatType - 1];
        int price = request.params.get("price").getAsInt();
        JsonObject tiers = backend.table("mcn_price").get("tiers");
        boolean offered = false;
        if (tiers != null && tiers.has(kind + "_price")) {
            for (com.google.gson.JsonElement tier : tiers.getAsJsonArray(kind + "_price")) {
                JsonObject t = tier.getAsJsonObject();
                offered |= t.get("price").getAsInt() == price && (!t.has("is_enable") || t.get("is_enable").getAsBoolean());
            }
        }
        if (!offered) {
            throw new Backend.ApiError(1004, "该价格不可选");
        }
        user.addProperty("curr_" + kind + "_price", price);
        return null;
    }

    /** Signs in by phone and SMS code; a phone seen for the first time becomes a new user. */
    private static JsonObject registerOrLogin(Backend backend, Backend.Request request) {
        String telephone = request.string("login_account");
        JsonObject sms = telephone == null ? null : backend.table("sms").get(telephone);
        if (sms == null || !sms.get("code").getAsString().equals(request.string("code"))) {
            throw new Backend.ApiError(1002, "验证码错误");
        }
        JsonObject ban = backend.table("ban").get(telephone);
        if (ban != null) {
            throw new Backend.ApiError(80001, ban.get("msg").getAsString());
        }
        backend.table("sms").remove(telephone);
        Map<String, JsonObject> users = backend.table("user");
        JsonObject user = users.values().stream()
                .filter(u -> u.has("telephone") && telephone.equals(u.get("telephone").getAsString()))
                .findFirst().orElse(null);
        if (user == null) {
            user = new JsonObject();
            String userId = String.valueOf(nextUserId.incrementAndGet());
            user.addProperty("userId", Long.parseLong(userId));
            user.addProperty("user_id", Long.parseLong(userId));
            user.addProperty("telephone", telephone);
            user.addProperty("global_id", "g" + userId);
            user.addProperty("firstLogin", 1);
            // a new user fills the profile first
            user.addProperty("first_submit", 1);
            users.put(userId, user);
        }
        Backend.Session session = backend.openSession(user.get("userId").getAsString());
        JsonObject answer = user.deepCopy();
        answer.addProperty("token", session.token);
        // the client drops the first five characters of "s" (UserInfo.getAesKey)
        answer.addProperty("s", "00000" + session.aesKey);
        return answer;
    }

    /** The user's host verification, nothing submitted yet when first asked. */
    private static JsonObject verifyOf(Backend backend, JsonObject user) {
        return backend.table("verify").computeIfAbsent(user.get("userId").getAsString(), id -> {
            JsonObject verify = new JsonObject();
            verify.addProperty("is_bind", 0);
            verify.addProperty("verify_status", 0);
            verify.addProperty("organization_name", "");
            for (String list : new String[]{"say_hi_text_template", "say_hi_diy_template", "say_hi_diy_text",
                    "say_hi_text_left_num", "say_hi_diy_text_audit_field", "say_hi_text_v1_left_num", "say_hi_voice"}) {
                verify.add(list, new JsonArray());
            }
            return verify;
        });
    }

    private static JsonObject albumOf(Backend backend, JsonObject user) {
        return backend.table("accost_album").computeIfAbsent(user.get("userId").getAsString(), id -> {
            JsonObject album = new JsonObject();
            album.add("album", new JsonArray());
            return album;
        });
    }

    /** The day of each month (January first) on which the next sign begins, and the signs from Capricorn, named as the app names them. */
    private static final int[] SIGN_FIRST_DAYS = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};
    private static final String[] SIGNS = {"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座",
            "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座"};

    /** The zodiac sign of a birthday as the app writes it (dd/MM/yyyy, or yyyy-MM-dd), else "". */
    private static String constellation(String birthday) {
        String[] parts = birthday == null ? new String[0] : birthday.split("[^0-9]+");
        if (parts.length != 3) {
            return "";
        }
        boolean yearFirst = parts[0].length() == 4;
        int month = Integer.parseInt(parts[1]) - 1;
        int day = Integer.parseInt(yearFirst ? parts[2] : parts[0]);
        if (month < 0 || month > 11) {
            return "";
        }
        return SIGNS[day < SIGN_FIRST_DAYS[month] ? month : (month + 1) % 12];
    }

    /** An invite code on record binds the host to its organisation. */
    private static JsonObject bindVerifyCode(Backend backend, Backend.Request request) {
        return bind(backend, signedInUser(backend, request), request.string("verify_code"));
    }

    private static JsonObject bind(Backend backend, JsonObject user, String code) {
        JsonObject verify = verifyOf(backend, user);
        JsonObject organization = code == null ? null : backend.table("verify_code").get(code);
        if (organization == null) {
            throw new Backend.ApiError(3001, "邀请码无效");
        }
        verify.addProperty("is_bind", 1);
        verify.add("organization_name", organization.get("organization_name"));
        return organization;
    }

    /** The verification as submitted; it waits for review (verify_status 1). */
    private static JsonObject updateVerifyInfo(Backend backend, Backend.Request request) {
        JsonObject verify = verifyOf(backend, signedInUser(backend, request));
        for (String field : new String[]{"recommend_video", "recommend_video_thumb", "verify_video", "verify_video_thumb",
                "say_hi_file", "say_hi_thumb", "say_hi_type", "say_hi_duration", "say_hi_size", "signature", "background"}) {
            if (request.params.has(field)) {
                verify.add(field, request.params.get(field));
            }
        }
        verify.addProperty("verify_status", 1);
        return verify;
    }

    /** hi_text_type 1: the templates chosen; 2: the user's own texts, each under review. */
    private static Object updateVerifyHiText(Backend backend, Backend.Request request) {
        JsonObject verify = verifyOf(backend, signedInUser(backend, request));
        JsonElement texts = request.params.get("say_hi_text");
        JsonArray list = texts != null && texts.isJsonArray() ? texts.getAsJsonArray() : new JsonArray();
        if ("1".equals(request.string("hi_text_type"))) {
            verify.add("say_hi_diy_template", list);
            return null;
        }
        JsonArray audit = new JsonArray();
        JsonArray leftNum = new JsonArray();
        for (JsonElement text : list) {
            JsonObject entry = new JsonObject();
            entry.add("content", text);
            entry.addProperty("status", 1);
            audit.add(entry);
            leftNum.add(0);
        }
        verify.add("say_hi_diy_text", list);
        verify.add("say_hi_diy_text_audit_field", audit);
        verify.add("say_hi_text_v1_left_num", leftNum);
        return null;
    }

    /**
     * Another user by id (slave_id) or by IM id (slave_ry_id: the record's ryId/ry_id, else its id);
     * the answer carries ry_id and global_id as the server's does.
     */
    private static JsonObject otherUser(Backend backend, Backend.Request request) {
        Map<String, JsonObject> users = backend.table("user");
        String id = request.string("slave_id");
        JsonObject user = id == null ? null : users.get(id);
        String ryId = request.string("slave_ry_id");
        if (user == null && ryId != null) {
            user = users.values().stream()
                    .filter(u -> u.has("ryId") && ryId.equals(u.get("ryId").getAsString())
                            || u.has("ry_id") && ryId.equals(u.get("ry_id").getAsString()))
                    .findFirst().orElse(users.get(ryId));
        }
        if (user == null) {
            throw new Backend.ApiError(404, "用户不存在");
        }
        String userId = user.has("user_id") ? user.get("user_id").getAsString()
                : user.has("userId") ? user.get("userId").getAsString() : String.valueOf(id != null ? id : ryId);
        ContactsEndpoints.visit(backend, request, userId);
        // one user answer for every part: the record with the caller's relation to it (ContactsEndpoints)
        return ContactsEndpoints.withRelation(backend, request.session == null ? null : request.session.userId, userId, user);
    }
}
