/*
 * Maps StrangerChatRecordBean objects to the STRANGER_CHAT_RECORD table through greenDAO's
 * AbstractDao, keyed by a Long id stored in _id, an autoincrementing rowid alias. An entity with a
 * null id is inserted without binding slot 1, SQLite assigns the id, and updateKeyAfterInsert
 * copies it back into the entity. A unique index on RY_ID lets each non-null ryId appear in at
 * most one row, which holds its sentCounts value.
 */
package vchat.common;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import vchat.common.greendao.im.chat.StrangerChatRecordBean;

/**
 * DAO for table "STRANGER_CHAT_RECORD".
*/
public class StrangerChatRecordBeanDao extends AbstractDao<StrangerChatRecordBean, Long> {

    public static final String TABLENAME = "STRANGER_CHAT_RECORD";

    /**
     * Properties of entity StrangerChatRecordBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Declared as Long, not long, so an entity that has not been saved can carry a null id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property RyId = new Property(1, String.class, "ryId", false, "RY_ID");
        public final static Property SentCounts = new Property(2, int.class, "sentCounts", false, "SENT_COUNTS");
    }


    public StrangerChatRecordBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT keeps assigned ids from being reused after deletes; the unique index built
        // next makes a second insert with an existing ryId fail, while SQLite treats NULLs as
        // distinct, so several rows may have no ryId.
        db.execSQL("CREATE TABLE " + constraint + "\"STRANGER_CHAT_RECORD\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"RY_ID\" TEXT," + // 1: ryId
                "\"SENT_COUNTS\" INTEGER NOT NULL );"); // 2: sentCounts
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_STRANGER_CHAT_RECORD_RY_ID ON \"STRANGER_CHAT_RECORD\"" +
                " (\"RY_ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // In SQLite, dropping the table also drops IDX_STRANGER_CHAT_RECORD_RY_ID.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"STRANGER_CHAT_RECORD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, StrangerChatRecordBean entity) {
        stmt.clearBindings();
 
        // A null id leaves slot 1 NULL, so SQLite picks the id: if the largest id ever used is 7,
        // the new row gets 8.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String ryId = entity.getRyId();
        if (ryId != null) {
            stmt.bindString(2, ryId);
        }
        // sentCounts is NOT NULL and always bound, so a fresh record stores whatever count the
        // entity holds.
        stmt.bindLong(3, entity.getSentCounts());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, StrangerChatRecordBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String ryId = entity.getRyId();
        if (ryId != null) {
            stmt.bindString(2, ryId);
        }
        stmt.bindLong(3, entity.getSentCounts());
    }

    @Override
    public Long getKey(StrangerChatRecordBean entity) {
        if(entity != null) {
            // Before the first insert the id may be null, and then hasKey is false.
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(StrangerChatRecordBean entity) {
        return getKey(entity) != null;
    }

    @Override
    public StrangerChatRecordBean readEntity(Cursor cursor, int offset) {
        // Each column is read relative to offset; the id is nullable here, while SENT_COUNTS is
        // NOT NULL and read directly.
        StrangerChatRecordBean entity = new StrangerChatRecordBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // ryId
            cursor.getInt(offset + 2) // sentCounts
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, StrangerChatRecordBean entity, int offset) {
        // Reuses an existing instance, reading the same offsets as the constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRyId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSentCounts(cursor.getInt(offset + 2));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(StrangerChatRecordBean entity, long rowId) {
        // Because _id aliases the rowid, the rowid from the insert is the new key; storing it lets
        // later updates and deletes find the row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads column 0, the _id that holds the key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao write the assigned id back through setId.
        return true;
    }
    
}
