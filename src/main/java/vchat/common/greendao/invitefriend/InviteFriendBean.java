/*
 * Persists a friend-invite record for one other user and builds it from an IM invite notification.
 * obtain() turns an incoming notice into a new record and packs its kind and time together into
 * the inviteStatus string, which getInviteStatusType() later parses back into an InviteStatus. The
 * related UserBase is loaded lazily through greenDAO by userId. Both that lazy load and
 * delete/refresh/update work only after __setDaoSession() has attached the entity to a session.
 */
package vchat.common.greendao.invitefriend;

import org.greenrobot.greendao.DaoException;

import vchat.common.DaoSession;
import vchat.common.InviteFriendBeanDao;
import vchat.common.greendao.im.ImInviteNtfMessageBean;
import vchat.common.greendao.user.UserBase;

public class InviteFriendBean {

    /**
     * Maps the numeric code kept at the front of inviteStatus to a kind; codes are matched by
     * their value, not by ordinal.
     */
    public enum InviteStatus {
        ACCEPT(10),
        APPLY(20);

        private int value = 10;

        InviteStatus(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Looks up the constant whose code equals value. Any unmatched code, such as 0 or 30,
         * falls back to ACCEPT.
         */
        public static InviteStatus setValue(int value) {
            InviteStatus[] allStatus = InviteStatus.values();
            for (InviteStatus status : allStatus) {
                if (value == status.getValue()) {
                    return status;
                }
            }
            return ACCEPT;
        }
    }

    /**
     * Only an operation of exactly "Request" yields APPLY with isRead 0; every other operation
     * yields ACCEPT with isRead 1. inviteTime is set before generateStatus because the instance
     * form reads it: an APPLY notice at time 5000 gives "20_5000", while the reverse order would
     * give "20_0".
     */
    public static InviteFriendBean obtain(ImInviteNtfMessageBean bean) {
        InviteFriendBean friendBean = new InviteFriendBean();
        friendBean.userId = bean.getOperationUser().getUserId();
        friendBean.inviteTime = bean.getInviteTime();
        friendBean.isRead = 0;

        if (bean.getOperation().equals("Request")) {
            friendBean.generateStatus(InviteStatus.APPLY);
        } else {
            friendBean.generateStatus(InviteStatus.ACCEPT);
            friendBean.isRead = 1;
        }
        friendBean.message = bean.getMessage();
        return friendBean;
    }

    public long userId;
    public String inviteStatus; // 邀请状态 10：接受 20：请求
    public long inviteTime;
    public int isRead = 0; // 接受方是0  申请方是1
    public String message; // 验证信息

    private UserBase contactBean;

    private transient DaoSession daoSession;

    /**
     * Used for active entity operations.
     */
    private transient InviteFriendBeanDao myDao;

    public InviteFriendBean(long userId, String inviteStatus, long inviteTime, int isRead, String message) {
        this.userId = userId;
        this.inviteStatus = inviteStatus;
        this.inviteTime = inviteTime;
        this.isRead = isRead;
        this.message = message;
    }

    public InviteFriendBean() {
    }

    public long getUserId() {
        return this.userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getInviteStatus() {
        return this.inviteStatus;
    }

    public void setInviteStatus(String inviteStatus) {
        this.inviteStatus = inviteStatus;
    }

    public long getInviteTime() {
        return this.inviteTime;
    }

    public void setInviteTime(long inviteTime) {
        this.inviteTime = inviteTime;
    }

    public int getIsRead() {
        return this.isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public String getMessage() {
        return this.message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Builds the "code_time" string from the current inviteTime, so inviteTime must already be
     * set; for example, ACCEPT with inviteTime 42 gives "10_42".
     */
    public void generateStatus(InviteStatus inviteStatus) {
        this.inviteStatus = inviteStatus.getValue() + "_" + inviteTime;
    }

    /**
     * Produces the same "code_time" format as the instance form, computed without an entity.
     */
    public static String generateStatus(InviteStatus inviteStatus, long inviteTime) {
        return inviteStatus.getValue() + "_" + inviteTime;
    }

    /**
     * Copies every persisted field except userId, so the target keeps its own identity and related
     * user.
     */
    public void copyData(InviteFriendBean newBean) {
        setIsRead(newBean.isRead);
        setMessage(newBean.message);
        setInviteTime(newBean.getInviteTime());
        setInviteStatus(newBean.getInviteStatus());
    }

    /**
     * Holds the userId for which contactBean was last loaded; it is null until the first load or
     * set.
     */
    private transient Long contactBean__resolvedKey;

    /**
     * To-one relationship, resolved on first access.
     */
    public UserBase getContactBean() {
        // Queries the UserBase DAO only when userId has changed since the last resolution. A
        // missing row leaves contactBean null but still records the key, so the same id is not
        // queried again.
        long __key = this.userId;
        if (contactBean__resolvedKey == null
                || !contactBean__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException(
                        "Entity is detached from DAO context");
            }
            UserBase contactBeanNew = daoSession.getUserBaseDao().load(__key);
            synchronized (this) {
                contactBean = contactBeanNew;
                contactBean__resolvedKey = __key;
            }
        }
        return contactBean;
    }

    /**
     * Sets the to-one relationship, assigning a primary key to the target
     * entity.
     */
    public void setContactBean(UserBase contactBean) {
        if (contactBean == null) {
            throw new DaoException(
                    "To-one property 'userId' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.contactBean = contactBean;
            // userId is taken from the given user so the key and the cached relation stay in step.
            userId = contactBean.getUserId();
            contactBean__resolvedKey = userId;
        }
    }

    public InviteStatus getInviteStatusType() {
        // Reads the code before the first underscore, so "20_5000" gives APPLY. Requires
        // inviteStatus to be non-null with a numeric prefix; otherwise split or parseInt throws.
        return InviteStatus.setValue(Integer.parseInt(inviteStatus.split("_")[0]));
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session detaches the entity. After that, delete, refresh and update throw
        // DaoException, and so does getContactBean whenever it needs a reload.
        myDao = daoSession != null ? daoSession.getInviteFriendBeanDao() : null;
    }
}
