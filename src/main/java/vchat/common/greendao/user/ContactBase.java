/*
 * Persists a phone-book contact (global id, telephone number and an optional contact nickname)
 * linked by userId to a UserBase, and orders contacts by nickname. compareTo() hands the two
 * nicknames to contactCompare(), which walks them character by character, placing names by their
 * first letter and sending names that start with a symbol to the end. The UserBase is loaded
 * lazily by userId, and the delete/refresh/update helpers need __setDaoSession() to have attached
 * a session first.
 */
package vchat.common.greendao.user;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import org.greenrobot.greendao.DaoException;

import vchat.common.ContactBaseDao;
import vchat.common.DaoSession;
import vchat.common.util.CharUtil;

public class ContactBase implements Comparable<ContactBase> {
    /**
     * contactAlias may be null; it becomes the nickname that compareTo sorts by.
     */
    public ContactBase(String globalId, String phone, @Nullable String contactAlias, long userId) {

        this.globalId = globalId;
        this.telephone = phone;
        this.contactNickname = contactAlias;
        this.userId = userId;
    }

    private String globalId;
    private String telephone;
    @Nullable
    private String contactNickname;
    private long userId = 0;
    private UserBase user = null;

    private transient DaoSession daoSession;

    private transient ContactBaseDao myDao;

    private transient Long user__resolvedKey;

    /**
     * Empty or null names sort first, and two empty names are equal. When both first characters
     * fall in the same bucket (the same uppercase character, or both "#"), the rest of each name
     * is compared recursively. Otherwise a "#" bucket sorts after any other, and two other buckets
     * compare by character. If CharUtil.isValidNickname accepts letters, "amy" vs "Anna" tie on
     * "A", then "my" vs "nna" puts M before N. "Am" vs "Amy" reaches "" vs "y", so the shorter
     * name comes first.
     */
    private int contactCompare(String name1, String name2) {
        if (TextUtils.isEmpty(name1) && TextUtils.isEmpty(name2)) {
            return 0;
        } else if (TextUtils.isEmpty(name1)) {
            return -1;
        } else if (TextUtils.isEmpty(name2)) {
            return 1;
        }

        String firstEnglishName1 = getFirstEnglishName(name1);
        String firstEnglishName2 = getFirstEnglishName(name2);

        if (firstEnglishName1.equals(firstEnglishName2)) {
            return contactCompare(name1.substring(1), name2.substring(1));
        }

        boolean firstName1IsSymbol = firstEnglishName1.startsWith("#");
        boolean firstName2IsSymbol = firstEnglishName2.startsWith("#");

        if (firstName1IsSymbol ^ firstName2IsSymbol) {
            return firstName1IsSymbol ? 1 : -1;
        } else {
            return firstEnglishName1.substring(0, 1).compareTo(firstEnglishName2.substring(0, 1));
        }
    }

    private String getFirstEnglishName(String name) {
        String firstName = getFirstName(name);
        return firstName.toUpperCase().substring(0, 1);
    }

    /**
     * Returns the first character, or "#" when CharUtil.isValidNickname rejects it. It returns
     * null for an empty string, but contactCompare never passes one because it checks for
     * emptiness first.
     */
    private String getFirstName(String nickname) {
        if (nickname.length() > 0) {
            String firstWord = nickname.substring(0, 1);
            if (!CharUtil.isValidNickname(firstWord)) firstWord = "#";
            return firstWord;
        }
        return null;
    }

    /**
     * The nickname is the only value used for ordering; the telephone number and the linked user
     * play no part.
     */
    private String getShowName() {
        return contactNickname;
    }

    public ContactBase() {
    }

    public String getGlobalId() {
        return this.globalId;
    }

    public void setGlobalId(String globalId) {
        this.globalId = globalId;
    }

    public String getTelephone() {
        return this.telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getContactNickname() {
        return this.contactNickname;
    }

    public void setContactNickname(String contactNickname) {
        this.contactNickname = contactNickname;
    }

    public long getUserId() {
        return this.userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    @Override
    public int compareTo(ContactBase o) {
        return contactCompare(getShowName(), o.getShowName());
    }

    /**
     * To-one relationship, resolved on first access.
     */
    public UserBase getUser() {
        long __key = this.userId;
        // Queries again only when userId differs from the key last resolved, so changing userId
        // through setUserId makes the next call reload.
        if (user__resolvedKey == null || !user__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException(
                        "Entity is detached from DAO context");
            }
            UserBase userNew = daoSession.getUserBaseDao().load(__key);
            synchronized (this) {
                user = userNew;
                user__resolvedKey = __key;
            }
        }
        return user;
    }

    /**
     * Sets the to-one relationship, assigning a primary key to the target
     * entity.
     */
    public void setUser(UserBase user) {
        if (user == null) {
            throw new DaoException(
                    "To-one property 'userId' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.user = user;
            // Keeps userId and the cached key in step with the assigned user.
            userId = user.getUserId();
            user__resolvedKey = userId;
        }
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
        // A null session detaches the entity, and the DAO helpers then throw DaoException.
        myDao = daoSession != null ? daoSession.getContactBaseDao() : null;
    }
}
