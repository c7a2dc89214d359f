/*
 * Holds one diamond-purchase notification record: who bought, how many diamonds, when, and whether
 * it has been read. It is a plain data holder with getters, setters and a toString that lists all
 * five fields.
 */
package vchat.common.greendao.pay;

import vchat.common.DaoSession;

public class PayNotification {

    private Long id;
    private long userId = 0L;
    private int buyDiamonds;
    private long createTime = 0L;
    /**
     * Boxed so it can hold null; it defaults to false for a record built with the no-argument
     * constructor.
     */
    private Boolean read = false;//是否已读

    public PayNotification(Long id, long userId, int buyDiamonds, long createTime, Boolean read) {
        this.id = id;
        this.userId = userId;
        this.buyDiamonds = buyDiamonds;
        this.createTime = createTime;
        this.read = read;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public PayNotification() {
    }

    /**
     * Ignores a null session. With a session it only asks for the PayNotification DAO and keeps no
     * reference to it on this object.
     */
    public void resetSession(DaoSession session) {
        if(session!=null){
            session.getPayNotificationDao();
        }
    }

    public int getBuyDiamonds() {
        return buyDiamonds;
    }

    public long getCreateTime() {
        return createTime;
    }

    public Long getId() {
        return id;
    }

    public long getUserId() {
        return userId;
    }

    public Boolean getRead() {
        return read;
    }

    public void setBuyDiamonds(int buyDiamonds) {
        this.buyDiamonds = buyDiamonds;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setRead(Boolean read) {
        this.read = read;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        return "PayNotification{" +
                "id=" + id +
                ", userId=" + userId +
                ", buyDiamonds=" + buyDiamonds +
                ", createTime=" + createTime +
                ", read=" + read +
                '}';
    }
}
