/*
 * Maps StickerDbHistory objects to the STICKER_HISTORY SQLite table through greenDAO's
 * AbstractDao, using the text mediaUrl as primary key. The column layout matches the favorites
 * table except for the last column, send_time, which holds sendTime. Each Properties ordinal is
 * also the column's position in createTable, its cursor offset in readEntity and, plus one, its
 * bind slot, so any schema change has to touch all of them together. Because the key is mediaUrl,
 * getKey, readKey and updateKeyAfterInsert all return that URL, and the rowid is not used for
 * identity.
 */
package vchat.common;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import vchat.common.greendao.emotion.StickerDbHistory;

/**
 * DAO for table "STICKER_HISTORY".
*/
public class StickerDbHistoryDao extends AbstractDao<StickerDbHistory, String> {

    public static final String TABLENAME = "STICKER_HISTORY";

    /**
     * Properties of entity StickerDbHistory.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, int.class, "id", false, "id");
        /**
         * The only property whose primary-key flag is true, which is why the DAO's key type is
         * String.
         */
        public final static Property MediaUrl = new Property(1, String.class, "mediaUrl", true, "media_url");
        public final static Property Type = new Property(2, int.class, "type", false, "type");
        public final static Property Height = new Property(3, int.class, "height", false, "height");
        public final static Property Width = new Property(4, int.class, "width", false, "width");
        public final static Property Thum = new Property(5, String.class, "thum", false, "thum");
        public final static Property Display_size = new Property(6, String.class, "display_size", false, "display_size");
        /**
         * Ordinal 7 is the last column, so it is bound at slot 8 and read at offset + 7.
         */
        public final static Property SendTime = new Property(7, long.class, "sendTime", false, "send_time");
    }


    public StickerDbHistoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // An empty constraint makes a repeated call fail because the table already exists; IF NOT
        // EXISTS makes it a no-op.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // A TEXT primary key is a separate unique column rather than a rowid alias; inserting an
        // existing URL with a plain insert fails, while insertOrReplace replaces that row.
        db.execSQL("CREATE TABLE " + constraint + "\"STICKER_HISTORY\" (" +
                "\"id\" INTEGER NOT NULL ," + // 0: id
                "\"media_url\" TEXT PRIMARY KEY NOT NULL ," + // 1: mediaUrl
                "\"type\" INTEGER NOT NULL ," + // 2: type
                "\"height\" INTEGER NOT NULL ," + // 3: height
                "\"width\" INTEGER NOT NULL ," + // 4: width
                "\"thum\" TEXT," + // 5: thum
                "\"display_size\" TEXT," + // 6: display_size
                "\"send_time\" INTEGER NOT NULL );"); // 7: sendTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there throws instead of being ignored.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"STICKER_HISTORY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, StickerDbHistory entity) {
        // Clearing first matters because null strings are skipped below; without it a reused
        // statement would keep the previous entity's text in those slots.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
 
        // Skipping a null URL leaves slot 2 NULL, and the NOT NULL primary key then rejects the
        // row.
        String mediaUrl = entity.getMediaUrl();
        if (mediaUrl != null) {
            stmt.bindString(2, mediaUrl);
        }
        stmt.bindLong(3, entity.getType());
        stmt.bindLong(4, entity.getHeight());
        stmt.bindLong(5, entity.getWidth());
 
        String thum = entity.getThum();
        if (thum != null) {
            stmt.bindString(6, thum);
        }
 
        String display_size = entity.getDisplaySize();
        if (display_size != null) {
            stmt.bindString(7, display_size);
        }
        // sendTime is a long and goes in unchanged as the eighth parameter.
        stmt.bindLong(8, entity.getSendTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, StickerDbHistory entity) {
        // Keep in step with the DatabaseStatement overload above: same slots, same order, same
        // null handling.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
 
        String mediaUrl = entity.getMediaUrl();
        if (mediaUrl != null) {
            stmt.bindString(2, mediaUrl);
        }
        stmt.bindLong(3, entity.getType());
        stmt.bindLong(4, entity.getHeight());
        stmt.bindLong(5, entity.getWidth());
 
        String thum = entity.getThum();
        if (thum != null) {
            stmt.bindString(6, thum);
        }
 
        String display_size = entity.getDisplaySize();
        if (display_size != null) {
            stmt.bindString(7, display_size);
        }
        stmt.bindLong(8, entity.getSendTime());
    }

    @Override
    public String getKey(StickerDbHistory entity) {
        // Returns null for a null entity, so hasKey is false both for it and for an entity with no
        // URL yet.
        if(entity != null) {
            return entity.getMediaUrl();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(StickerDbHistory entity) {
        return getKey(entity) != null;
    }

    @Override
    public StickerDbHistory readEntity(Cursor cursor, int offset) {
        // All reads are relative to offset, so the mapping also works when these columns follow
        // others in a joined result; only the nullable text columns are checked with isNull.
        StickerDbHistory entity = new StickerDbHistory(
            cursor.getInt(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // mediaUrl
            cursor.getInt(offset + 2), // type
            cursor.getInt(offset + 3), // height
            cursor.getInt(offset + 4), // width
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // thum
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // display_size
            cursor.getLong(offset + 7) // sendTime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, StickerDbHistory entity, int offset) {
        // Fills an existing instance field by field from the same offsets as the constructor path
        // above.
        entity.setId(cursor.getInt(offset + 0));
        entity.setMediaUrl(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setType(cursor.getInt(offset + 2));
        entity.setHeight(cursor.getInt(offset + 3));
        entity.setWidth(cursor.getInt(offset + 4));
        entity.setThum(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDisplaySize(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSendTime(cursor.getLong(offset + 7));
     }
    
    @Override
    protected final String updateKeyAfterInsert(StickerDbHistory entity, long rowId) {
        // The rowid passed in is not used; the entity's own mediaUrl is already its key.
        return entity.getMediaUrl();
    }
    
    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the second column, so offset + 1 is read; a NULL there gives a null key.
        return cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
    }    

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao the entity has setters it may use to write values back.
        return true;
    }
    
}
