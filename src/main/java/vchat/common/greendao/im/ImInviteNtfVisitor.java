package vchat.common.greendao.im;

import com.kevin.core.utils.GsonUtil;

import io.rong.imlib.MessageTag;

import java.nio.charset.StandardCharsets;

import vchat.common.greendao.im.base.BaseMessageBean;
import vchat.common.greendao.user.UserBase;

/**
 * Someone visited the user's profile: the visitor, when (access_time), and the visitor's age and
 * profile line. Sent under the "VISITOR_NTF" tag as the JSON of these fields.
 */
@MessageTag(value = "VISITOR_NTF", flag = MessageTag.NONE)
public class ImInviteNtfVisitor extends BaseMessageBean {
    public UserBase visitor;
    public long access_time;
    public int age;
    public String profile;

    public ImInviteNtfVisitor() {
    }

    public ImInviteNtfVisitor(byte[] data) {
        ImInviteNtfVisitor decoded = GsonUtil.fromJson(new String(data, StandardCharsets.UTF_8), ImInviteNtfVisitor.class);
        if (decoded != null) {
            visitor = decoded.visitor;
            access_time = decoded.access_time;
            age = decoded.age;
            profile = decoded.profile;
        }
    }

    @Override
    public byte[] encode() {
        return GsonUtil.toJson(this).getBytes(StandardCharsets.UTF_8);
    }
}
