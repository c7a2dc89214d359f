package vchat.common.greendao.im;

import com.kevin.core.utils.GsonUtil;

import io.rong.imlib.MessageTag;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import vchat.common.greendao.im.base.BaseMessageBean;

/**
 * The intimacy between the user and a contact after a change: degree, its tag and description,
 * what is missing for the next level, and the levels. Sent under the "INTIMATE_DEGREE" tag as the
 * JSON of these fields.
 */
@MessageTag(value = "INTIMATE_DEGREE", flag = MessageTag.NONE)
public class IntimateDegreeBean extends BaseMessageBean {

    public static class Level {
        public float degree;
        public String text;
        public int status;
        public String tag = "";
    }

    public float degree;
    public String tag;
    public String desc;
    public String diffText;
    public List<Level> levelList = new ArrayList<>();

    public IntimateDegreeBean() {
    }

    public IntimateDegreeBean(byte[] data) {
        IntimateDegreeBean decoded = GsonUtil.fromJson(new String(data, StandardCharsets.UTF_8), IntimateDegreeBean.class);
        if (decoded != null) {
            degree = decoded.degree;
            tag = decoded.tag;
            desc = decoded.desc;
            diffText = decoded.diffText;
            if (decoded.levelList != null) {
                levelList = decoded.levelList;
            }
        }
    }

    public float getDegree() {
        return degree;
    }

    @Override
    public byte[] encode() {
        return GsonUtil.toJson(this).getBytes(StandardCharsets.UTF_8);
    }
}
