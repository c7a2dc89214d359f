/*
 * Builds a voice message either from a recording path or from its UTF-8 JSON payload, and writes
 * it back out as JSON or a parcel. The local path and the media URL travel as the string keys
 * localPath and remoteUrl. Each is written only when set, so a bean with no media URL yet carries
 * no remoteUrl.
 */
package vchat.common.greendao.im;

import android.net.Uri;
import android.os.Parcel;

import com.orhanobut.logger.Logger;

import io.rong.imlib.MessageTag;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

import vchat.common.greendao.im.base.BaseVoiceMessageBean;

/**
 * A recorded voice message under the "VOICE" tag. The recording is the local file; once sent, the
 * media URL points at the uploaded copy. isIllegalMsg travels as "illegal_content".
 */
@MessageTag(value = "VOICE", flag = MessageTag.ISPERSISTED | MessageTag.ISCOUNTED)
public class ImVoiceBean extends BaseVoiceMessageBean {
    public int isIllegalMsg = 0;

    public ImVoiceBean(String path, int seconds, String extra) {
        this.duration = seconds;
        this.extra = extra;
        if (path != null) {
            this.uri = Uri.parse(path);
            setLocalPath(Uri.parse(path.startsWith("/") ? "file://" + path : path));
        }
    }

    public ImVoiceBean(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            duration = json.optInt("duration");
            extra = json.has("extra") ? json.optString("extra") : null;
            // optInt yields 0 when illegal_content is absent, which matches the field's default.
            isIllegalMsg = json.optInt("illegal_content");
            // Each Uri is set only when its key is present, so an absent key leaves the path or
            // URL as it was; bad JSON is logged and stops parsing at the failing step.
            if (json.has("localPath")) {
                setLocalPath(Uri.parse(json.optString("localPath")));
            }
            if (json.has("remoteUrl")) {
                setMediaUrl(Uri.parse(json.optString("remoteUrl")));
            }
        } catch (Exception e) {
            Logger.e(e, "qchat");
        }
    }

    public void setIllegalMsg(int illegalMsg) {
        isIllegalMsg = illegalMsg;
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            json.put("duration", duration);
            json.put("extra", extra);
            json.put("illegal_content", isIllegalMsg);
            // Skipping a null Uri keeps the key out of the payload, so decoding mirrors the has
            // checks above.
            if (getLocalPath() != null) {
                json.put("localPath", getLocalPath().toString());
            }
            if (getMediaUrl() != null) {
                json.put("remoteUrl", getMediaUrl().toString());
            }
        } catch (Exception e) {
            Logger.e(e, "qchat");
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(duration);
        dest.writeString(extra);
        dest.writeInt(isIllegalMsg);
        // Parcel layout: int, string, int, then the local Uri and the media Uri, either of which
        // may be written as null.
        dest.writeParcelable(getLocalPath(), flags);
        dest.writeParcelable(getMediaUrl(), flags);
    }
}
