package vchat.common.im.bean;

/**
 * What to do once a message is sent: a red-envelope reward tip or a phone-number reminder with
 * its text, or nothing (NORMAL).
 */
public class SendMessageFollowUpBean {
    private final RongMessageCustomType customType;
    private final String content;

    public SendMessageFollowUpBean(RongMessageCustomType customType, String content) {
        this.customType = customType;
        this.content = content;
    }

    public RongMessageCustomType getCustomType() {
        return customType;
    }

    public String getContent() {
        return content;
    }
}
