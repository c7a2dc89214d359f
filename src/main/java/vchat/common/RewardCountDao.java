/*
 * Stores one count per model string in REWARD_COUNT for greenDAO, with model as the text primary
 * key. bindValues writes model and count to parameters 1 and 2, readEntity reads them from offset
 * and offset+1, and the key methods return the model string.
 */
package vchat.common;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import vchat.common.greendao.reward.RewardCount;

public class RewardCountDao extends AbstractDao<RewardCount, String> {

    public static final String TABLENAME = "REWARD_COUNT";

    /**
     * Properties of entity RewardCount.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * model is the primary key; count is a primitive int mapped to a NOT NULL column.
         */
        public final static Property Model = new Property(0, String.class, "model", true, "model");
        public final static Property Count = new Property(1, int.class, "count", false, "count");
    }


    public RewardCountDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // A TEXT primary key is not a rowid alias, so SQLite keeps a separate rowid and the key
        // has to come from the entity.
        db.execSQL("CREATE TABLE " + constraint + "\"REWARD_COUNT\" (" + //
                "\"model\" TEXT PRIMARY KEY NOT NULL ," + // 0: model
                "\"count\" INTEGER NOT NULL );"); // 1: count
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"REWARD_COUNT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RewardCount entity) {
        stmt.clearBindings();
 
        String model = entity.getModel();
        // A null model leaves parameter 1 NULL, which the NOT NULL primary key rejects, so each
        // stored entity needs its model set first.
        if (model != null) {
            stmt.bindString(1, model);
        }
        stmt.bindLong(2, entity.getCount());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RewardCount entity) {
        stmt.clearBindings();
 
        String model = entity.getModel();
        if (model != null) {
            stmt.bindString(1, model);
        }
        stmt.bindLong(2, entity.getCount());
    }

    @Override
    public String getKey(RewardCount entity) {
        if(entity != null) {
            return entity.getModel();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(RewardCount entity) {
        // True exactly when both the entity and its model are non-null.
        return getKey(entity) != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public RewardCount readEntity(Cursor cursor, int offset) {
        RewardCount entity = new RewardCount( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // model
            cursor.getInt(offset + 1) // count
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, RewardCount entity, int offset) {
        entity.setModel(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCount(cursor.getInt(offset + 1));
     }
    
    @Override
    protected final String updateKeyAfterInsert(RewardCount entity, long rowId) {
        // rowId is not used because the key is the model text, which the entity already holds;
        // that same string is returned as the key.
        return entity.getModel();
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads the same column that readEntity uses for model, so the key matches the loaded
        // entity's getModel().
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }
        
}
