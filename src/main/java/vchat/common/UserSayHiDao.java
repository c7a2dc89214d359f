/*
 * Maps UserSayHi entities to rows of the USER_SAY_HI table for greenDAO, with a nullable Long id
 * that SQLite fills through AUTOINCREMENT and two required long columns. The column order is fixed
 * across the schema, the Properties ordinals, the one-based statement bind indices 1 to 3 and the
 * zero-based cursor offsets 0 to 2, so a column added or moved must change all four together.
 * After an insert, the row id SQLite generated is written back into the entity.
 */
package vchat.common;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import vchat.common.greendao.user.UserSayHi;

/**
 * DAO for table "USER_SAY_HI".
*/
public class UserSayHiDao extends AbstractDao<UserSayHi, Long> {

    public static final String TABLENAME = "USER_SAY_HI";

    /**
     * Properties of entity UserSayHi.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Id is the only property flagged as primary key, and its boxed Long type is what lets an
         * entity carry no id before it is inserted.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        public final static Property UserId = new Property(1, long.class, "userId", false, "userId");
        public final static Property HiUserId = new Property(2, long.class, "hiUserId", false, "hiUserId");
    }


    public UserSayHiDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"USER_SAY_HI\" (" + //
                "\"id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"userId\" INTEGER NOT NULL ," + // 1: userId
                "\"hiUserId\" INTEGER NOT NULL );"); // 2: hiUserId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_SAY_HI\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserSayHi entity) {
        // Clearing first matters because a null id skips binding index 1: a statement bound for an
        // earlier entity would otherwise still carry that entity's id, while an unbound index goes
        // in as NULL and lets SQLite choose the next id.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getUserId());
        stmt.bindLong(3, entity.getHiUserId());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserSayHi entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getUserId());
        stmt.bindLong(3, entity.getHiUserId());
    }

    @Override
    public Long getKey(UserSayHi entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserSayHi entity) {
        // A null entity, or one whose id is still null, counts as having no key.
        return getKey(entity) != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    @Override
    public UserSayHi readEntity(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns begin; with offset 3, id comes
        // from column 3, userId from 4 and hiUserId from 5, and a NULL id column becomes a null
        // Long rather than 0.
        UserSayHi entity = new UserSayHi( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // userId
            cursor.getLong(offset + 2) // hiUserId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, UserSayHi entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.getLong(offset + 1));
        entity.setHiUserId(cursor.getLong(offset + 2));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(UserSayHi entity, long rowId) {
        // The id column is INTEGER PRIMARY KEY, so rowId is the id SQLite assigned to the new row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }
}
