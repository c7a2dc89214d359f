/*
 * Round-trips a voice message made from text through UTF-8 JSON and a parcel. Duration, text and
 * extra use keys of the same names, while the media URL travels as the string key remoteUrl and is
 * parsed back into a Uri.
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
 * A voice message made from text by the server, under the "VOICE_BY_TEXT" tag: the voice file's
 * URL, its duration in seconds, the text it says and the extra payload.
 */
@MessageTag(value = "VOICE_BY_TEXT", flag = MessageTag.ISPERSISTED | MessageTag.ISCOUNTED)
public class ImAutoVoiceBean extends BaseVoiceMessageBean {
    public String text;

    public ImAutoVoiceBean() {
    }

    /**
     * On a parse failure the error is logged and the fields keep their defaults; a missing
     * remoteUrl leaves the media URL untouched.
     */
    public ImAutoVoiceBean(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            duration = json.optInt("duration");
            text = json.has("text") ? json.optString("text") : null;
            extra = json.has("extra") ? json.optString("extra") : null;
            if (json.has("remoteUrl")) {
                setMediaUrl(Uri.parse(json.optString("remoteUrl")));
            }
        } catch (Exception e) {
            Logger.e(e, "qchat");
        }
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            json.put("duration", duration);
            json.put("text", text);
            json.put("extra", extra);
            // remoteUrl is written only when a media URL exists, so decoding a payload without it
            // never calls setMediaUrl.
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
        // Parcel layout: int duration, text, extra, then the media Uri as a parcelable, which may
        // be null.
        dest.writeInt(duration);
        dest.writeString(text);
        dest.writeString(extra);
        dest.writeParcelable(getMediaUrl(), flags);
    }
}
