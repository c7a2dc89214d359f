/*
 * A greenDAO data access object mapping ContactCache entities to the CONTACT_CACHE table, keyed by
 * telephone. It stores the boolean syncFromServer as an INTEGER and converts it in both
 * directions. Unlike CallHistoryDao and ContactBaseDao, it keeps no session reference and does not
 * override attachEntity.
 */
package vchat.common;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import vchat.common.greendao.user.ContactCache;

/**
 * DAO for table "CONTACT_CACHE".
*/
public class ContactCacheDao extends AbstractDao<ContactCache, String> {

    public static final String TABLENAME = "CONTACT_CACHE";

    /**
     * Properties of entity ContactCache.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Telephone is the primary key, so the table holds at most one row per telephone string.
         */
        public final static Property Telephone = new Property(0, String.class, "telephone", true, "telephone");
        public final static Property SyncFromServer = new Property(1, boolean.class, "syncFromServer", false, "syncFromServer");
        public final static Property ContactNickname = new Property(2, String.class, "contactNickname", false, "contactNickname");
    }

    public ContactCacheDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // syncFromServer is declared INTEGER because SQLite has no boolean type.
        db.execSQL("CREATE TABLE " + constraint + "\"CONTACT_CACHE\" (" + //
                "\"telephone\" TEXT PRIMARY KEY NOT NULL ," + // 0: telephone
                "\"syncFromServer\" INTEGER NOT NULL ," + // 1: syncFromServer
                "\"contactNickname\" TEXT);"); // 2: contactNickname
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CONTACT_CACHE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ContactCache entity) {
        stmt.clearBindings();
 
        String telephone = entity.getTelephone();
        if (telephone != null) {
            stmt.bindString(1, telephone);
        }
        // The boolean is written as 1 or 0, so the NOT NULL column always gets a value, while a
        // null telephone or nickname stays unbound after clearBindings and is stored as NULL.
        stmt.bindLong(2, entity.getSyncFromServer() ? 1L: 0L);
 
        String contactNickname = entity.getContactNickname();
        if (contactNickname != null) {
            stmt.bindString(3, contactNickname);
        }
    }

    /**
     * Same mapping as the SQLiteStatement overload; change both together.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ContactCache entity) {
        stmt.clearBindings();
 
        String telephone = entity.getTelephone();
        if (telephone != null) {
            stmt.bindString(1, telephone);
        }
        stmt.bindLong(2, entity.getSyncFromServer() ? 1L: 0L);
 
        String contactNickname = entity.getContactNickname();
        if (contactNickname != null) {
            stmt.bindString(3, contactNickname);
        }
    }

    @Override
    public String getKey(ContactCache entity) {
        if(entity != null) {
            // A null entity gives a null key, which hasKey reports as false, and so does an entity
            // whose telephone is null.
            return entity.getTelephone();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ContactCache entity) {
        return getKey(entity) != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    @Override
    public ContactCache readEntity(Cursor cursor, int offset) {
        // Any non-zero value in column 1 reads as true, so the 1 or 0 written by bindValues
        // round-trips; column n is read at offset + n.
        ContactCache entity = new ContactCache( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // telephone
            cursor.getShort(offset + 1) != 0, // syncFromServer
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // contactNickname
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ContactCache entity, int offset) {
        entity.setTelephone(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setSyncFromServer(cursor.getShort(offset + 1) != 0);
        entity.setContactNickname(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    @Override
    protected final String updateKeyAfterInsert(ContactCache entity, long rowId) {
        // The rowid is not the key here; the telephone the entity was inserted with is returned
        // unchanged.
        return entity.getTelephone();
    }
    
    @Override
    public String readKey(Cursor cursor, int offset) {
        // Returns the telephone at column 0 relative to offset, or null for a NULL cell.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

}
