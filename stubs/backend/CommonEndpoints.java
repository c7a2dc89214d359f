/*
 * Part of the backend stand-in (see Backend.java), part "common": the app's start configuration,
 * the signed-in user's own profile, and the heartbeat and foreground/background reports. What it
 * answers is what the tables hold, which is what was stored before:
 *   config       "app_start" -> the start configuration (the JSON of the app's ConfigInfo)
 *   user         userId -> the user (as ShellEndpoints has it)
 *   heart_front  userId -> {"status": 1 foreground | 2 background, "count": n, "time": seconds}
 *   user_status  userId -> {"status": 1 | 2, "time": seconds}, the last report
 *   tracker_report  n -> a batch of analytics events as the tracker posted it to its report
 *                address (POST /report on its outside host): {"app_package","tracker_tag","data":[...]}
 */
package backend;

import com.google.gson.JsonObject;

public final class CommonEndpoints implements Backend.Endpoints {

    @Override
    public void register(Backend backend) {
        backend.route("/common/commonApi/AppStart", request -> {
            JsonObject config = backend.table("config").get("app_start");
            return config == null ? new JsonObject() : config;
        });
        backend.route("/user/userApi/getSelfInfo", request -> {
            JsonObject user = backend.table("user").get(signedIn(request));
            if (user == null) {
                throw new Backend.ApiError(404, "用户不存在");
            }
            return user;
        });
        backend.route("/common/commonApi/heartFront", request -> {
            String userId = signedIn(request);
            JsonObject last = backend.table("heart_front").get(userId);
            JsonObject beat = status(request);
            beat.addProperty("count", last == null ? 1 : last.get("count").getAsInt() + 1);
            backend.table("heart_front").put(userId, beat);
            return null;
        });
        backend.route("/report", request -> {
            synchronized (backend) {
                backend.table("tracker_report").put(String.valueOf(backend.table("tracker_report").size()), request.params);
            }
            return null;
        });
        backend.route("/user/userApi/reportUserStatus", request -> {
            backend.table("user_status").put(signedIn(request), status(request));
            return null;
        });
    }

    private static String signedIn(Backend.Request request) {
        if (request.session == null) {
            throw new Backend.ApiError(2500, "请先登录");
        }
        return request.session.userId;
    }

    private static JsonObject status(Backend.Request request) {
        JsonObject status = new JsonObject();
        status.addProperty("status", Integer.parseInt(request.string("status")));
        status.addProperty("time", System.currentTimeMillis() / 1000);
        return status;
    }
}
