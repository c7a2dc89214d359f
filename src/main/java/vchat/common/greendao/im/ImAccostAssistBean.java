package vchat.common.greendao.im;

import io.rong.imlib.MessageTag;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

import vchat.common.greendao.im.base.BaseMessageBean;

/**
 * Tells the client that its accost assistant's state changed; it carries no data.
 * Sent under the "ACCOST_ASSIST" tag; the JSON keys are the field names.
 */
@MessageTag(value = "ACCOST_ASSIST", flag = MessageTag.NONE)
public class ImAccostAssistBean extends BaseMessageBean {

    public ImAccostAssistBean() {
    }

    public ImAccostAssistBean(byte[] data) {
    }

    @Override
    public byte[] encode() {
        return new JSONObject().toString().getBytes(StandardCharsets.UTF_8);
    }
}
