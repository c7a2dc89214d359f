/*
 * A greenDAO data access object mapping CallHistory entities to the CALL_HISTORY SQLite table,
 * keyed by userId. It creates and drops the table, binds entity fields to statement parameters for
 * writes, and rebuilds entities from cursor rows for reads. The Property indexes, the column order
 * in createTable, the bind positions and the cursor offsets must all agree. Each entity the base
 * class attaches is given the session.
 */
package vchat.common;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import vchat.common.greendao.call.CallHistory;

/**
 * DAO for table "CALL_HISTORY".
*/
public class CallHistoryDao extends AbstractDao<CallHistory, Long> {

    public static final String TABLENAME = "CALL_HISTORY";

    /**
     * Properties of entity CallHistory.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument of each Property is its column index, matching the CREATE TABLE order
         * and the cursor offsets; only UserId is flagged as the primary key.
         */
        public final static Property Count = new Property(0, long.class, "count", false, "count");
        public final static Property RyId = new Property(1, String.class, "ryId", false, "ryId");
        public final static Property UserId = new Property(2, long.class, "userId", true, "userId");
        public final static Property UpdateTime = new Property(3, long.class, "updateTime", false, "updateTime");
        public final static Property Call_duration = new Property(4, long.class, "call_duration", false, "call_duration");
        public final static Property Type = new Property(5, int.class, "type", false, "type");
        public final static Property CallType = new Property(6, int.class, "callType", false, "callType");
    }

    /**
     * Kept so attachEntity can hand the session to each entity.
     */
    private DaoSession session;

    public CallHistoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.session = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With true, creating the table and its index does nothing when they already exist.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ryId has a unique index, so two rows cannot share a non-null ryId, while SQLite lets
        // several rows hold NULL there.
        db.execSQL("CREATE TABLE " + constraint + "\"CALL_HISTORY\" (" + //
                "\"count\" INTEGER NOT NULL ," + // 0: count
                "\"ryId\" TEXT," + // 1: ryId
                "\"userId\" INTEGER PRIMARY KEY NOT NULL ," + // 2: userId
                "\"updateTime\" INTEGER NOT NULL ," + // 3: updateTime
                "\"call_duration\" INTEGER NOT NULL ," + // 4: call_duration
                "\"type\" INTEGER NOT NULL ," + // 5: type
                "\"callType\" INTEGER NOT NULL );"); // 6: callType
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_CALL_HISTORY_ryId ON \"CALL_HISTORY\"" +
                " (\"ryId\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CALL_HISTORY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CallHistory entity) {
        // The statement is reused between rows, so bindings are cleared first; a null ryId then
        // stays unbound and is written as NULL instead of the previous row's value.
        stmt.clearBindings();
        // Bind positions are 1-based, one above each Property index: count goes to 1 and userId to
        // 3.
        stmt.bindLong(1, entity.getCount());
 
        String ryId = entity.getRyId();
        if (ryId != null) {
            stmt.bindString(2, ryId);
        }
        stmt.bindLong(3, entity.getUserId());
        stmt.bindLong(4, entity.getUpdateTime());
        stmt.bindLong(5, entity.getCallDuration());
        stmt.bindLong(6, entity.getType());
        stmt.bindLong(7, entity.getCallType());
    }

    @Override
    protected final void attachEntity(CallHistory entity) {
        super.attachEntity(entity);
        entity.attach(session);
    }

    /**
     * Same bindings as the SQLiteStatement overload; the two must change together when a column
     * changes.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, CallHistory entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getCount());
 
        String ryId = entity.getRyId();
        if (ryId != null) {
            stmt.bindString(2, ryId);
        }
        stmt.bindLong(3, entity.getUserId());
        stmt.bindLong(4, entity.getUpdateTime());
        stmt.bindLong(5, entity.getCallDuration());
        stmt.bindLong(6, entity.getType());
        stmt.bindLong(7, entity.getCallType());
    }

    @Override
    public Long getKey(CallHistory entity) {
        if(entity != null) {
            return entity.getUserId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CallHistory entity) {
        return getKey(entity) != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    @Override
    public CallHistory readEntity(Cursor cursor, int offset) {
        // offset marks where this entity's columns start in the cursor row, so column n is read at
        // offset + n; only ryId is nullable and becomes null for a NULL cell.
        CallHistory entity = new CallHistory( //
            cursor.getLong(offset + 0), // count
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // ryId
            cursor.getLong(offset + 2), // userId
            cursor.getLong(offset + 3), // updateTime
            cursor.getLong(offset + 4), // call_duration
            cursor.getInt(offset + 5), // type
            cursor.getInt(offset + 6) // callType
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, CallHistory entity, int offset) {
        entity.setCount(cursor.getLong(offset + 0));
        entity.setRyId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUserId(cursor.getLong(offset + 2));
        entity.setUpdateTime(cursor.getLong(offset + 3));
        entity.setCallDuration(cursor.getLong(offset + 4));
        entity.setType(cursor.getInt(offset + 5));
        entity.setCallType(cursor.getInt(offset + 6));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(CallHistory entity, long rowId) {
        // userId is the INTEGER PRIMARY KEY, which SQLite treats as the rowid, so the row id from
        // an insert is the user id and is copied back into the entity.
        entity.setUserId(rowId);
        return rowId;
    }
    
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Column 2 relative to offset is userId, the key.
        return cursor.getLong(offset + 2);
    }    

}
