/*
 * Records one pairing of userId with hiUserId, plus a nullable row id, with accessors only.
 */
package vchat.common.greendao.user;

/** A row of the UserSayHiDao table, fields in the DAO's column order. */
public class UserSayHi {
    private Long id;
    private long userId;
    private long hiUserId;

    public UserSayHi() {
    }

    /**
     * The id is a boxed Long that may be null. The two user ids are primitive longs that default
     * to 0.
     */
    public UserSayHi(Long id, long userId, long hiUserId) {
        this.id = id;
        this.userId = userId;
        this.hiUserId = hiUserId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getHiUserId() {
        return hiUserId;
    }

    public void setHiUserId(long hiUserId) {
        this.hiUserId = hiUserId;
    }
}
