package vchat.common.im.bean;

/**
 * The "visitors" entry of the conversation list: how many users looked at the profile, and how
 * many of them are new.
 */
public class VisitorsConversation extends DisplayConversation {
    private Long unReadMsgCount = 0L;
    private Long totalMsgCount = 0L;

    public Long getUnReadMsgCount() {
        return unReadMsgCount;
    }

    public void setUnReadMsgCount(Long unReadMsgCount) {
        this.unReadMsgCount = unReadMsgCount;
    }

    public Long getTotalMsgCount() {
        return totalMsgCount;
    }

    public void setTotalMsgCount(Long totalMsgCount) {
        this.totalMsgCount = totalMsgCount;
    }
}
