package vchat.common.greendao.emotion;

/** A row of the EmojiDbHistoryDao table, fields in the DAO's column order. */
public class EmojiDbHistory {
    private String value;
    private long sendTime;

    public EmojiDbHistory() {
    }

    public EmojiDbHistory(String value, long sendTime) {
        this.value = value;
        this.sendTime = sendTime;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public long getSendTime() {
        return sendTime;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }
}
