/*
 * Stores a visit record through greenDAO: a userId, an access time, a read flag, an age and a
 * profile string. The related UserBase is a to-one relation, loaded lazily by userId through the
 * attached DaoSession and cached until userId changes. The entity must be attached with
 * __setDaoSession before calling update, refresh, delete or an unresolved getUser; otherwise these
 * throw DaoException.
 */
package vchat.common.greendao.user;

import org.greenrobot.greendao.DaoException;

import vchat.common.DaoSession;
import vchat.common.VisitorDao;

public class Visitor {
    /**
     * Key of the to-one user relation; getUser compares it with user__resolvedKey to decide
     * whether to reload.
     */
    private long userId;

    /**
     * Cached related user, null until getUser or setUser fills it.
     */
    private UserBase user = null;
    /**
     * 访问的时间
     */
    private long accessTime = System.currentTimeMillis();
    private int age = 0;
    /**
     * 0未读，1已读
     */
    private int isRead = 0;
    private String profile;

    public Visitor(long userId, long accessTime, int isRead, int age,
                   String profile) {
        this.userId = userId;
        this.accessTime = accessTime;
        this.isRead = isRead;
        this.age = age;
        this.profile = profile;
    }

    public Visitor() {
    }

    public long getAccessTime() {
        return accessTime;
    }

    public int getAge() {
        return age;
    }

    public int getIsRead() {
        return isRead;
    }

    public String getProfile() {
        return profile;
    }

    /**
     * The userId the cached user was loaded for; null means nothing has been resolved yet.
     */
    private transient Long user__resolvedKey;

    public UserBase getUser() {
        long __key = this.userId;
        // Reloads on first access or after setUserId changes the key; otherwise returns the cache
        // without touching the session.
        if (user__resolvedKey == null || !user__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // The load runs outside the lock; only the two writes are synchronized, so user and
            // key change together.
            UserBase userNew = daoSession.getUserBaseDao().load(__key);
            synchronized (this) {
                user = userNew;
                user__resolvedKey = __key;
            }
        }
        return user;
    }

    public long getUserId() {
        return userId;
    }

    public void setAccessTime(long accessTime) {
        this.accessTime = accessTime;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    /**
     * After rejecting null, sets user, userId and the resolved key together, so a later getUser
     * returns this object with no database load.
     */
    public void setUser(UserBase user) {
        if (user == null) {
            throw new DaoException(
                    "To-one property 'userId' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.user = user;
            userId = user.getUserId();
            user__resolvedKey = userId;
        }
    }

    /**
     * Leaves the cached user in place; getUser notices the key mismatch and reloads.
     */
    public void setUserId(long userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        // Prints the cached user field as it is, so it shows null if the relation was never
        // resolved, and it triggers no load.
        return "Visitor{" +
                "userId=" + userId +
                ", accessTime=" + accessTime +
                ", isRead=" + isRead +
                ", user=" + user +
                ", age=" + age +
                ", profile='" + profile + '\'' +
                '}';
    }

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient VisitorDao myDao;

    /**
     * Updates this entity through its DAO. Entity must be attached to an entity context.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /**
     * Refreshes this entity through its DAO. Entity must be attached to an entity context.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /**
     * Deletes this entity through its DAO. Entity must be attached to an entity context.
     */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null detaches the entity, after which update, refresh and delete throw.
        myDao = daoSession != null ? daoSession.getVisitorDao() : null;
    }
}
