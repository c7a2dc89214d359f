/*
 * Maps InviteFriendBean objects to the INVITE_FRIEND_BEAN table for greenDAO, keyed by userId. The
 * bindValues overloads write the five fields to parameters 1 to 5, and readEntity reads them back
 * from offset to offset+4, all in Property ordinal order. attachEntity then gives loaded entities
 * the session. Column names are the field names themselves, and inviteStatus has its own index.
 */
package vchat.common;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import vchat.common.greendao.invitefriend.InviteFriendBean;

public class InviteFriendBeanDao extends AbstractDao<InviteFriendBean, Long> {

    public static final String TABLENAME = "INVITE_FRIEND_BEAN";

    /**
     * Properties of entity InviteFriendBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Only UserId is flagged as the primary key; as a primitive long it is never null, so
         * every non-null entity has a key.
         */
        public final static Property UserId = new Property(0, long.class, "userId", true, "userId");
        public final static Property InviteStatus = new Property(1, String.class, "inviteStatus", false, "inviteStatus");
        public final static Property InviteTime = new Property(2, long.class, "inviteTime", false, "inviteTime");
        public final static Property IsRead = new Property(3, int.class, "isRead", false, "isRead");
        public final static Property Message = new Property(4, String.class, "message", false, "message");
    }

    /**
     * Kept so attachEntity can hand this session to each entity the DAO attaches.
     */
    private DaoSession daoSession;


    public InviteFriendBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // userId is an INTEGER PRIMARY KEY, which SQLite makes an alias of the rowid, so the id
        // bound at insert becomes the row id itself. The inviteStatus index is not unique, so many
        // rows may share a status.
        db.execSQL("CREATE TABLE " + constraint + "\"INVITE_FRIEND_BEAN\" (" + //
                "\"userId\" INTEGER PRIMARY KEY NOT NULL ," + // 0: userId
                "\"inviteStatus\" TEXT," + // 1: inviteStatus
                "\"inviteTime\" INTEGER NOT NULL ," + // 2: inviteTime
                "\"isRead\" INTEGER NOT NULL ," + // 3: isRead
                "\"message\" TEXT);"); // 4: message
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_INVITE_FRIEND_BEAN_inviteStatus" +
                " ON \"INVITE_FRIEND_BEAN\"" +
                " (\"inviteStatus\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"INVITE_FRIEND_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, InviteFriendBean entity) {
        stmt.clearBindings();
        // The key is always bound, so an insert never leaves SQLite to choose it; a userId of 0 is
        // stored as 0.
        stmt.bindLong(1, entity.getUserId());
 
        String inviteStatus = entity.getInviteStatus();
        // A null status or message is left unbound and, after clearBindings, is written as NULL.
        if (inviteStatus != null) {
            stmt.bindString(2, inviteStatus);
        }
        stmt.bindLong(3, entity.getInviteTime());
        stmt.bindLong(4, entity.getIsRead());
 
        String message = entity.getMessage();
        if (message != null) {
            stmt.bindString(5, message);
        }
    }

    @Override
    protected final void attachEntity(InviteFriendBean entity) {
        super.attachEntity(entity);
        // Runs after the base class's attach step so the entity holds the same session this DAO
        // was built with.
        entity.__setDaoSession(daoSession);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, InviteFriendBean entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getUserId());
 
        String inviteStatus = entity.getInviteStatus();
        if (inviteStatus != null) {
            stmt.bindString(2, inviteStatus);
        }
        stmt.bindLong(3, entity.getInviteTime());
        stmt.bindLong(4, entity.getIsRead());
 
        String message = entity.getMessage();
        if (message != null) {
            stmt.bindString(5, message);
        }
    }

    @Override
    public Long getKey(InviteFriendBean entity) {
        if(entity != null) {
            return entity.getUserId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(InviteFriendBean entity) {
        // True for any non-null entity, including one whose userId is still 0, because getKey
        // boxes the primitive.
        return getKey(entity) != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public InviteFriendBean readEntity(Cursor cursor, int offset) {
        InviteFriendBean entity = new InviteFriendBean( //
            cursor.getLong(offset + 0), // userId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // inviteStatus
            cursor.getLong(offset + 2), // inviteTime
            cursor.getInt(offset + 3), // isRead
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // message
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, InviteFriendBean entity, int offset) {
        entity.setUserId(cursor.getLong(offset + 0));
        entity.setInviteStatus(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setInviteTime(cursor.getLong(offset + 2));
        entity.setIsRead(cursor.getInt(offset + 3));
        entity.setMessage(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(InviteFriendBean entity, long rowId) {
        // Because userId aliases the rowid, rowId equals the bound userId: inserting userId 1234
        // returns rowId 1234, and the setter writes back the same value.
        entity.setUserId(rowId);
        return rowId;
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Read without an isNull check since the primary-key column is NOT NULL.
        return cursor.getLong(offset + 0);
    }
        
}
