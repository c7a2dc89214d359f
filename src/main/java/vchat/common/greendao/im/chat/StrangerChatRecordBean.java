/*
 * Holds one stored record per peer: its IM id, a count of messages sent, and a nullable row id.
 */
package vchat.common.greendao.im.chat;

/** A row of the StrangerChatRecordBeanDao table, fields in the DAO's column order. */
public class StrangerChatRecordBean {
    private Long id;
    public String ryId;
    public int sentCounts;

    public StrangerChatRecordBean() {
    }

    /**
     * The arguments follow the table's column order. The id is a boxed Long so it may be null,
     * unlike the int count.
     */
    public StrangerChatRecordBean(Long id, String ryId, int sentCounts) {
        this.id = id;
        this.ryId = ryId;
        this.sentCounts = sentCounts;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getRyId() {
        return ryId;
    }

    public void setRyId(String ryId) {
        this.ryId = ryId;
    }

    public int getSentCounts() {
        return sentCounts;
    }

    public void setSentCounts(int sentCounts) {
        this.sentCounts = sentCounts;
    }
}
