/*
 * Holds one call-history record (a count, an ryId, the other user's id, an update time, a duration
 * and two integer type codes) and lazily resolves the user that userId points to. The record must
 * first be bound to a DaoSession through attach; getUser then loads the UserBase through that
 * session's user DAO. It caches the result together with the key it was loaded for.
 */
package vchat.common.greendao.call;

import org.greenrobot.greendao.DaoException;

import vchat.common.DaoSession;
import vchat.common.greendao.user.UserBase;

public class CallHistory {

    private long count = 0;

    private String ryId;

    private long userId = 0;

    private long updateTime = 0;

    private long callDuration = 0;

    private int type = 0;

    private int callType = 0;//呼叫方式

    /**
     * Cached result of getUser; it is only current while user__resolvedKey equals userId.
     */
    UserBase user;

    /**
     * The userId the cached user was loaded for; null until the first getUser call, so that first
     * call always queries the DAO.
     */
    private transient Long user__resolvedKey;

    /**
     * Used to resolve relations
     */
    private transient DaoSession daoSession;

    public CallHistory(long count, String ryId, long userId, long updateTime, long callDuration, int type,
            int callType) {
        this.count = count;
        this.ryId = ryId;
        this.userId = userId;
        this.updateTime = updateTime;
        this.callDuration = callDuration;
        this.type = type;
        this.callType = callType;
    }

    public CallHistory() {
    }

    public long getUserId() {
        return userId;
    }

    /**
     * Must run before getUser, since getUser throws DaoException while daoSession is null; passing
     * null detaches the record again.
     */
    public void attach(DaoSession daoSession) {
        this.daoSession = daoSession;
        if (daoSession != null) {
            daoSession.getCallHistoryDao();
        }
    }

    public int getCallType() {
        return callType;
    }

    public long getCallDuration() {
        return callDuration;
    }

    public long getCount() {
        return count;
    }

    public int getType() {
        return type;
    }

    public String getRyId() {
        return ryId;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    /** To-one relationship, resolved on first access. */
    public UserBase getUser() {
        long __key = this.userId;
        // The cache is checked against the current userId, so changing userId invalidates it. For
        // example, if the user was loaded for key 7 and setUserId(9) follows, 7 differs from 9 and
        // the user is loaded again for 9.
        if (user__resolvedKey == null || !user__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            UserBase userNew = daoSession.getUserBaseDao().load(__key);
            // The DAO load runs outside the lock; only the two cache fields are assigned under it,
            // so they change together.
            synchronized (this) {
                user = userNew;
                user__resolvedKey = __key;
            }
        }
        return user;
    }

    public void setCallType(int callType) {
        this.callType = callType;
    }

    public void setCallDuration(long callDuration) {
        this.callDuration = callDuration;
    }

    public void setCount(long count) {
        this.count = count;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setRyId(String ryId) {
        this.ryId = ryId;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * This does not clear the cached user; getUser notices the new id through the key comparison.
     */
    public void setUserId(long userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        // Prints the cached user field as it stands without calling getUser, so it shows null
        // before the first resolution.
        return "CallHistory{" +
                "count=" + count +
                ", ryId='" + ryId + '\'' +
                ", userId=" + userId +
                ", updateTime=" + updateTime +
                ", call_duration=" + callDuration +
                ", type=" + type +
                ", callType=" + callType +
                ", user=" + user +
                '}';
    }
}
