/*
 * Part of the backend stand-in (see Backend.java), part "host": upload grants for the object store
 * that Backend itself serves, and the device media and camera configs. Tables:
 *   config  "media" -> the media config (the JSON of the app's ConfigInfo.MediaConfig: beauty and
 *                      shape levels, the video encoder), "camera" -> the camera config (RecordConfig)
 *
 * An upload grant names the endpoint "oss@localhost:<port>". The OSS client (2.9.5) puts to a host
 * that is neither an IP nor an OSS domain without the bucket, http://localhost:<port>/<key> (the
 * user part is left out; an IP endpoint would need a Host header setting the app doesn't make), and
 * the URL the app builds, "http://<bucket>.<endpoint>/<key>", reaches the same server with the
 * bucket and "oss" as its user part, so that a GET of /<key> serves the file.
 */
package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.UUID;

public final class HostEndpoints implements Backend.Endpoints {

    private static final String MEDIA = "{\"beauty\":{\"faceunity\":{\"red\":0.5,\"bright\":0.3,\"white\":0.5,\"tooth\":0.3,"
            + "\"skin\":0.7}},\"shape\":{\"faceunity\":{\"eye\":0.4,\"face\":0.4,\"nose\":0.3,\"jaw\":0.3}},"
            + "\"encoder\":{\"width\":640,\"height\":360,\"fps\":15,\"bitrate\":800,\"aprofile\":0,\"ascene\":0}}";

    @Override
    public void register(Backend backend) {
        backend.table("config").putIfAbsent("media", JsonParser.parseString(MEDIA).getAsJsonObject());
        backend.table("config").putIfAbsent("camera", new JsonObject());
        backend.route("/media/uploadApi/getUploadToken", request -> {
            if (request.session == null) {
                throw new Backend.ApiError(2500, "请先登录");
            }
            String folder = request.string("oss_type");
            JsonObject grant = new JsonObject();
            grant.addProperty("endpoint", "oss@localhost:" + java.net.URI.create(backend.url()).getPort());
            grant.addProperty("accessKeyId", UUID.randomUUID().toString());
            grant.addProperty("accessKeySecret", UUID.randomUUID().toString());
            grant.addProperty("securityToken", UUID.randomUUID().toString());
            grant.addProperty("bucket", "faceme");
            grant.addProperty("objectKey", (folder == null ? "upload" : folder) + "/" + request.session.userId + "/"
                    + UUID.randomUUID() + "." + request.string("file_type"));
            return grant;
        });
        backend.route("/common/commonApi/getMediaConfig", request -> backend.table("config").get("media"));
        backend.route("/common/commonApi/getCameraConfig", request -> backend.table("config").get("camera"));
    }
}
