/*
 * A greenDAO data access object mapping ContactBase entities to the CONTACT_BASE table, keyed by
 * the text column globalId. Writes bind fields to 1-based statement positions, and reads take them
 * from 0-based cursor offsets. Both follow the column order in createTable and Properties.
 * Entities that the base class attaches receive the session through attachEntity.
 */
package vchat.common;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import vchat.common.greendao.user.ContactBase;

/**
 * DAO for table "CONTACT_BASE".
*/
public class ContactBaseDao extends AbstractDao<ContactBase, String> {

    public static final String TABLENAME = "CONTACT_BASE";

    /**
     * Properties of entity ContactBase.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * GlobalId is the only property flagged as primary key; each Property's first argument is
         * its column index.
         */
        public final static Property GlobalId = new Property(0, String.class, "globalId", true, "globalId");
        public final static Property Telephone = new Property(1, String.class, "telephone", false, "telephone");
        public final static Property ContactNickname = new Property(2, String.class, "contactNickname", false, "contactNickname");
        public final static Property UserId = new Property(3, long.class, "userId", false, "userId");
    }

    private DaoSession session;

    public ContactBaseDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.session = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // globalId is a TEXT primary key, so it is not the rowid and must already be set on the
        // entity when it is inserted.
        db.execSQL("CREATE TABLE " + constraint + "\"CONTACT_BASE\" (" + //
                "\"globalId\" TEXT PRIMARY KEY NOT NULL ," + // 0: globalId
                "\"telephone\" TEXT," + // 1: telephone
                "\"contactNickname\" TEXT," + // 2: contactNickname
                "\"userId\" INTEGER NOT NULL );"); // 3: userId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CONTACT_BASE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ContactBase entity) {
        // Cleared bindings leave a null string field as NULL; a null globalId therefore reaches
        // the NOT NULL key column as NULL and the insert is rejected, while userId is bound
        // unconditionally.
        stmt.clearBindings();
 
        String globalId = entity.getGlobalId();
        if (globalId != null) {
            stmt.bindString(1, globalId);
        }
 
        String telephone = entity.getTelephone();
        if (telephone != null) {
            stmt.bindString(2, telephone);
        }
 
        String contactNickname = entity.getContactNickname();
        if (contactNickname != null) {
            stmt.bindString(3, contactNickname);
        }
        stmt.bindLong(4, entity.getUserId());
    }

    @Override
    protected final void attachEntity(ContactBase entity) {
        // Besides the base class bookkeeping, the entity receives the session.
        super.attachEntity(entity);
        entity.__setDaoSession(session);
    }

    /**
     * Mirrors the SQLiteStatement overload; keep the two in step.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ContactBase entity) {
        stmt.clearBindings();
 
        String globalId = entity.getGlobalId();
        if (globalId != null) {
            stmt.bindString(1, globalId);
        }
 
        String telephone = entity.getTelephone();
        if (telephone != null) {
            stmt.bindString(2, telephone);
        }
 
        String contactNickname = entity.getContactNickname();
        if (contactNickname != null) {
            stmt.bindString(3, contactNickname);
        }
        stmt.bindLong(4, entity.getUserId());
    }

    @Override
    public String getKey(ContactBase entity) {
        if(entity != null) {
            return entity.getGlobalId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ContactBase entity) {
        return getKey(entity) != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    @Override
    public ContactBase readEntity(Cursor cursor, int offset) {
        // Column n is read at offset + n, and the three text columns become null wherever the cell
        // is NULL.
        ContactBase entity = new ContactBase( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // globalId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // telephone
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // contactNickname
            cursor.getLong(offset + 3) // userId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ContactBase entity, int offset) {
        entity.setGlobalId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setTelephone(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setContactNickname(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUserId(cursor.getLong(offset + 3));
     }
    
    @Override
    protected final String updateKeyAfterInsert(ContactBase entity, long rowId) {
        // The row id is ignored because the key is the globalId string the entity already carries.
        return entity.getGlobalId();
    }
    
    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads the key from column 0 relative to offset, giving null for a NULL cell.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

}
