/*
 * Maps DayCount entities to the keyless DAY_COUNT table, which holds a count per day for each
 * model value. createTable builds the table plus a unique index on (day, model). bindValues writes
 * an entity into a statement in column order, and the readEntity methods read it back from a
 * cursor starting at a column offset. With no primary key, every key method returns null or false.
 */
package vchat.common;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import vchat.common.greendao.count.DayCount;

/**
 * DAO for counting by day.
 **/
public class DayCountDao extends AbstractDao<DayCount, Void> {

    public static final String TABLENAME = "DAY_COUNT";

    /**
     * Properties of entity DayCount.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 2 match the column order in createTable and the cursor offsets in
         * readEntity; the false flag marks none of them as primary key.
         */
        public final static Property Day = new Property(0, long.class, "day", false, "day");
        public final static Property Model = new Property(1, String.class, "model", false, "model");
        public final static Property Count = new Property(2, int.class, "count", false, "count");
    }


    public DayCountDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"DAY_COUNT\" (" + //
                "\"day\" INTEGER NOT NULL ," + // 0: day
                "\"model\" TEXT," + // 1: model
                "\"count\" INTEGER NOT NULL );"); // 2: count
        // The unique index makes a second row with the same day and model fail on insert, e.g. day
        // 3 with model m twice; SQLite treats NULLs as distinct in unique indexes, so rows with a
        // null model never collide.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_DAY_COUNT_day_model ON \"DAY_COUNT\"" + //
                " (\"day\" ASC,\"model\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DAY_COUNT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DayCount entity) {
        // Statements are reused across entities, so bindings are cleared first; otherwise a null
        // model would keep the previous entity's model bound at index 2 instead of NULL.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getDay());

        String model = entity.getModel();
        if (model != null) {
            stmt.bindString(2, model);
        }
        stmt.bindLong(3, entity.getCount());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DayCount entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getDay());

        String model = entity.getModel();
        if (model != null) {
            stmt.bindString(2, model);
        }
        stmt.bindLong(3, entity.getCount());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    /** @inheritdoc */
    @Override
    public DayCount readEntity(Cursor cursor, int offset) {
        // offset is the first column of this entity in the cursor row, nonzero when its columns
        // follow others in a joined query; a NULL model comes back as null instead of going
        // through getString.
        DayCount entity = new DayCount( //
                cursor.getLong(offset + 0), // day
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // model
                cursor.getInt(offset + 2) // count
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DayCount entity, int offset) {
        entity.setDay(cursor.getLong(offset + 0));
        entity.setModel(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCount(cursor.getInt(offset + 2));
    }

    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(DayCount entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    /** @inheritdoc */
    @Override
    public Void getKey(DayCount entity) {
        return null;
    }

    @Override
    public boolean hasKey(DayCount entity) {
        // The table has no key column.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
