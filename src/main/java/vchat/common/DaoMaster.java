/*
 * Sets up a greenDAO schema at version 7 with sixteen entity tables. createAllTables issues each
 * DAO's CREATE TABLE, and the OpenHelper runs it when Android first creates the database file. The
 * constructor registers each DAO class so its config lands in daoConfigMap. newSession hands that
 * map to a DaoSession, which clones its own configs from it.
 */
package vchat.common;

import android.content.Context;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed both to the open helper and to AbstractDaoMaster; raising it makes Android call
     * onUpgrade on databases stored at a lower version.
     */
    public static final int SCHEMA_VERSION = 7;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        CallHistoryDao.createTable(db, ifNotExists);
        DayCountDao.createTable(db, ifNotExists);
        EmojiDbHistoryDao.createTable(db, ifNotExists);
        StickerDbFavoriteDao.createTable(db, ifNotExists);
        StickerDbHistoryDao.createTable(db, ifNotExists);
        FaceBeanDao.createTable(db, ifNotExists);
        StrangerChatRecordBeanDao.createTable(db, ifNotExists);
        InviteFriendBeanDao.createTable(db, ifNotExists);
        PayNotificationDao.createTable(db, ifNotExists);
        RewardCountDao.createTable(db, ifNotExists);
        ContactBaseDao.createTable(db, ifNotExists);
        ContactCacheDao.createTable(db, ifNotExists);
        UserBaseDao.createTable(db, ifNotExists);
        UserSayHiDao.createTable(db, ifNotExists);
        UserSourceDao.createTable(db, ifNotExists);
        VisitorDao.createTable(db, ifNotExists);
    }

    /**
     * Abstract because only onCreate is supplied here, so a subclass must provide onUpgrade, where
     * schema version changes are handled.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Passes false, so no IF NOT EXISTS is added; onCreate runs only on a new database
            // file, where none of the tables exist yet.
            createAllTables(db, false);
        }
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Each registration builds the DaoConfig kept in daoConfigMap; a class left out here makes
        // DaoSession's daoConfigMap.get return null and its clone call throw.
        registerDaoClass(CallHistoryDao.class);
        registerDaoClass(DayCountDao.class);
        registerDaoClass(EmojiDbHistoryDao.class);
        registerDaoClass(StickerDbFavoriteDao.class);
        registerDaoClass(StickerDbHistoryDao.class);
        registerDaoClass(FaceBeanDao.class);
        registerDaoClass(StrangerChatRecordBeanDao.class);
        registerDaoClass(InviteFriendBeanDao.class);
        registerDaoClass(PayNotificationDao.class);
        registerDaoClass(RewardCountDao.class);
        registerDaoClass(ContactBaseDao.class);
        registerDaoClass(ContactCacheDao.class);
        registerDaoClass(UserBaseDao.class);
        registerDaoClass(UserSayHiDao.class);
        registerDaoClass(UserSourceDao.class);
        registerDaoClass(VisitorDao.class);
    }

    public DaoSession newSession() {
        // Session scope caches loaded entities per session, so repeated loads of one key return
        // the same object; the overload below picks another scope type.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

}
