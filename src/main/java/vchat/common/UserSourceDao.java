/*
 * Maps UserSource entities to the USER_SOURCE table, keyed by a caller-supplied userId with one
 * required int source column. Because the key is a primitive long, every non-null entity has a key
 * and inserts bind it directly instead of letting SQLite generate one. Bind indices 1 and 2 and
 * cursor offsets 0 and 1 follow the same column order as the schema and Properties.
 */
package vchat.common;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import vchat.common.greendao.user.UserSource;

/**
 * DAO for table "USER_SOURCE".
*/
public class UserSourceDao extends AbstractDao<UserSource, Long> {

    public static final String TABLENAME = "USER_SOURCE";

    /**
     * Properties of entity UserSource.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * userId serves both as the primary key and as an ordinary user field, so there is no
         * separate id column.
         */
        public final static Property UserId = new Property(0, long.class, "userId", true, "userId");
        public final static Property Source = new Property(1, int.class, "source", false, "source");
    }


    public UserSourceDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"USER_SOURCE\" (" + //
                "\"userId\" INTEGER PRIMARY KEY NOT NULL ," + // 0: userId
                "\"source\" INTEGER NOT NULL );"); // 1: source
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_SOURCE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserSource entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getUserId());
        // The int source is widened to long for binding, and getInt in readEntity returns the same
        // value.
        stmt.bindLong(2, entity.getSource());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserSource entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getUserId());
        stmt.bindLong(2, entity.getSource());
    }

    @Override
    public Long getKey(UserSource entity) {
        if(entity != null) {
            // Autoboxing the primitive userId means a non-null entity never yields a null key, so
            // hasKey is false only for a null entity.
            return entity.getUserId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserSource entity) {
        return getKey(entity) != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    @Override
    public UserSource readEntity(Cursor cursor, int offset) {
        UserSource entity = new UserSource( //
            cursor.getLong(offset + 0), // userId
            cursor.getInt(offset + 1) // source
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, UserSource entity, int offset) {
        entity.setUserId(cursor.getLong(offset + 0));
        entity.setSource(cursor.getInt(offset + 1));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(UserSource entity, long rowId) {
        // Because userId is the row id, rowId here equals the userId that was bound, so writing it
        // back leaves the entity unchanged.
        entity.setUserId(rowId);
        return rowId;
    }
    
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key column is NOT NULL, so no null check is made before reading it.
        return cursor.getLong(offset + 0);
    }
}
