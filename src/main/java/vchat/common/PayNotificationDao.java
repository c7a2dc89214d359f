/*
 * Maps PayNotification rows in PAY_NOTIFICATION for greenDAO, keyed by an auto-assigned id. A new
 * entity with a null id is inserted with that parameter left NULL, SQLite picks the id, and
 * updateKeyAfterInsert writes it back so getKey and hasKey then see it. The nullable read flag is
 * stored as 1, 0 or NULL. Several columns use snake_case names that differ from the field names,
 * so queries should use Properties rather than field names.
 */
package vchat.common;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import vchat.common.greendao.pay.PayNotification;

public class PayNotificationDao extends AbstractDao<PayNotification, Long> {

    public static final String TABLENAME = "PAY_NOTIFICATION";

    /**
     * Properties of entity PayNotification.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * A boxed Long, so an unsaved entity can have no id yet; it is the only Property flagged
         * as the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        public final static Property UserId = new Property(1, long.class, "userId", false, "user_id");
        public final static Property BuyDiamonds = new Property(2, int.class, "buyDiamonds", false, "buy_diamonds");
        public final static Property CreateTime = new Property(3, long.class, "createTime", false, "createTime");
        /**
         * Boolean rather than boolean, so the column keeps three states: true, false and NULL.
         */
        public final static Property Read = new Property(4, Boolean.class, "read", false, "read");
    }

    private DaoSession daoSession;


    public PayNotificationDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT makes SQLite assign ids larger than any used before, even after deletions.
        // read has no NOT NULL, unlike the other data columns.
        db.execSQL("CREATE TABLE " + constraint + "\"PAY_NOTIFICATION\" (" + //
                "\"id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"user_id\" INTEGER NOT NULL ," + // 1: userId
                "\"buy_diamonds\" INTEGER NOT NULL ," + // 2: buyDiamonds
                "\"createTime\" INTEGER NOT NULL ," + // 3: createTime
                "\"read\" INTEGER);"); // 4: read
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PAY_NOTIFICATION\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PayNotification entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        // Skipping the bind for a null id leaves parameter 1 NULL after clearBindings, which makes
        // SQLite assign the next id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getUserId());
        stmt.bindLong(3, entity.getBuyDiamonds());
        stmt.bindLong(4, entity.getCreateTime());
 
        Boolean read = entity.getRead();
        if (read != null) {
            // true is stored as 1 and false as 0; readEntity turns any nonzero value back into
            // true.
            stmt.bindLong(5, read ? 1L: 0L);
        }
    }

    @Override
    protected final void attachEntity(PayNotification entity) {
        super.attachEntity(entity);
        // Gives each attached entity this DAO's session through resetSession, after the base
        // class's attach step.
        entity.resetSession(daoSession);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PayNotification entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getUserId());
        stmt.bindLong(3, entity.getBuyDiamonds());
        stmt.bindLong(4, entity.getCreateTime());
 
        Boolean read = entity.getRead();
        if (read != null) {
            stmt.bindLong(5, read ? 1L: 0L);
        }
    }

    @Override
    public Long getKey(PayNotification entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PayNotification entity) {
        // False until the entity has an id, so a newly built notification reports no key until an
        // insert fills it in.
        return getKey(entity) != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public PayNotification readEntity(Cursor cursor, int offset) {
        // A NULL read column stays null rather than becoming false: stored values 1, 0 and NULL
        // read back as true, false and null.
        PayNotification entity = new PayNotification( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // userId
            cursor.getInt(offset + 2), // buyDiamonds
            cursor.getLong(offset + 3), // createTime
            cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0 // read
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, PayNotification entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.getLong(offset + 1));
        entity.setBuyDiamonds(cursor.getInt(offset + 2));
        entity.setCreateTime(cursor.getLong(offset + 3));
        entity.setRead(cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0);
     }
    
    @Override
    protected final Long updateKeyAfterInsert(PayNotification entity, long rowId) {
        // Stores the SQLite-assigned id on the entity: an insert that gets rowId 42 leaves getId()
        // returning 42.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }
        
}
