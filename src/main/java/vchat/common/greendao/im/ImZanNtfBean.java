package vchat.common.greendao.im;

import io.rong.imlib.MessageTag;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

import vchat.common.greendao.im.base.BaseMessageBean;

/**
 * Tells the client that one of its posts was liked; it carries no data.
 * Sent under the "ZAN_NTF" tag; the JSON keys are the field names.
 */
@MessageTag(value = "ZAN_NTF", flag = MessageTag.NONE)
public class ImZanNtfBean extends BaseMessageBean {

    public ImZanNtfBean() {
    }

    public ImZanNtfBean(byte[] data) {
    }

    @Override
    public byte[] encode() {
        return new JSONObject().toString().getBytes(StandardCharsets.UTF_8);
    }
}
