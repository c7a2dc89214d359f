/*
 * Maps EmojiDbHistory entities to EMOJI_HISTORY, keyed by the text value column and storing a
 * send_time for each value. bindValues writes value and send time at statement indexes 1 and 2,
 * and readEntity and readKey read them back from a cursor offset. The key methods all take the key
 * from getValue, so the emoji value itself identifies a row.
 */
package vchat.common;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import vchat.common.greendao.emotion.EmojiDbHistory;

public class EmojiDbHistoryDao extends AbstractDao<EmojiDbHistory, String> {

    public static final String TABLENAME = "EMOJI_HISTORY";

    /**
     * Properties of entity EmojiDbHistory.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only value has the primary-key flag set; sendTime maps to the column named send_time,
         * which queries reach through this property.
         */
        public final static Property Value = new Property(0, String.class, "value", true, "value");
        public final static Property SendTime = new Property(1, long.class, "sendTime", false, "send_time");
    }


    public EmojiDbHistoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // value is the primary key, so inserting an existing value violates it unless greenDAO's
        // insertOrReplace is used, which replaces the row and so refreshes its send_time.
        db.execSQL("CREATE TABLE " + constraint + "\"EMOJI_HISTORY\" (" + //
                "\"value\" TEXT PRIMARY KEY NOT NULL ," + // 0: value
                "\"send_time\" INTEGER NOT NULL );"); // 1: sendTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"EMOJI_HISTORY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, EmojiDbHistory entity) {
        // Clearing first stops a null value from keeping the previous binding; a null then stays
        // NULL, and the NOT NULL primary key rejects the insert.
        stmt.clearBindings();

        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(1, value);
        }
        stmt.bindLong(2, entity.getSendTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, EmojiDbHistory entity) {
        stmt.clearBindings();

        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(1, value);
        }
        stmt.bindLong(2, entity.getSendTime());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public EmojiDbHistory readEntity(Cursor cursor, int offset) {
        EmojiDbHistory entity = new EmojiDbHistory( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // value
                cursor.getLong(offset + 1) // sendTime
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, EmojiDbHistory entity, int offset) {
        entity.setValue(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setSendTime(cursor.getLong(offset + 1));
    }

    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(EmojiDbHistory entity, long rowId) {
        // The key is the text value, not the SQLite rowid, so rowId is ignored and the entity's
        // own value is returned.
        return entity.getValue();
    }

    /** @inheritdoc */
    @Override
    public String getKey(EmojiDbHistory entity) {
        // A null entity yields null, so hasKey(null) returns false instead of throwing.
        if (entity != null) {
            return entity.getValue();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(EmojiDbHistory entity) {
        return getKey(entity) != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
