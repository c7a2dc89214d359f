/*
 * Maps Visitor entities to the VISITOR table, keyed by a caller-supplied userId, with required
 * access time, read flag and age columns and one nullable text profile. Rows are written by
 * bindValues, which puts the columns in schema order at one-based indices 1 to 5, and read by
 * readEntity from cursor offsets 0 to 4 past the given start. The DaoSession passed at
 * construction is kept and handed to each entity greenDAO attaches, so those entities hold a
 * reference to the same session.
 */
package vchat.common;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import vchat.common.greendao.user.Visitor;

/**
 * DAO for table "VISITOR".
 */
public class VisitorDao extends AbstractDao<Visitor, Long> {

    public static final String TABLENAME = "VISITOR";

    /**
     * Properties of entity Visitor.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property UserId = new Property(0, long.class, "userId", true, "userId");
        public final static Property AccessTime = new Property(1, long.class, "accessTime", false, "accessTime");
        public final static Property IsRead = new Property(2, int.class, "isRead", false, "isRead");
        public final static Property Age = new Property(3, int.class, "age", false, "age");
        /**
         * Profile is the only property of a reference type, matching the only column declared
         * without NOT NULL.
         */
        public final static Property Profile = new Property(4, String.class, "profile", false, "profile");
    }

    /**
     * Kept in its own field because attachEntity passes it to every entity it attaches.
     */
    private DaoSession daoSession;


    public VisitorDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"VISITOR\" (" + //
                "\"userId\" INTEGER PRIMARY KEY NOT NULL ," + // 0: userId
                "\"accessTime\" INTEGER NOT NULL ," + // 1: accessTime
                "\"isRead\" INTEGER NOT NULL ," + // 2: isRead
                "\"age\" INTEGER NOT NULL ," + // 3: age
                "\"profile\" TEXT);"); // 4: profile
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VISITOR\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Visitor entity) {
        // Clearing is needed because a null profile skips index 5: a statement bound for an
        // earlier entity would otherwise keep that entity's profile, while an unbound index
        // inserts NULL.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getUserId());
        stmt.bindLong(2, entity.getAccessTime());
        // isRead and age are ints widened to long for binding; no range is checked here.
        stmt.bindLong(3, entity.getIsRead());
        stmt.bindLong(4, entity.getAge());

        String profile = entity.getProfile();
        if (profile != null) {
            stmt.bindString(5, profile);
        }
    }

    @Override
    protected final void attachEntity(Visitor entity) {
        // The superclass attach runs first, then the entity receives this DAO's session.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Visitor entity) {
        // Mirrors the SQLiteStatement overload above, so a change to either binding must be made
        // in both.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getUserId());
        stmt.bindLong(2, entity.getAccessTime());
        stmt.bindLong(3, entity.getIsRead());
        stmt.bindLong(4, entity.getAge());

        String profile = entity.getProfile();
        if (profile != null) {
            stmt.bindString(5, profile);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(Visitor entity, long rowId) {
        // userId is declared INTEGER PRIMARY KEY, so the row id SQLite returns is the userId that
        // was bound.
        entity.setUserId(rowId);
        return rowId;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public Long getKey(Visitor entity) {
        // Autoboxing the primitive userId means only a null entity gives a null key, so hasKey is
        // false only then.
        if (entity != null) {
            return entity.getUserId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Visitor entity) {
        return getKey(entity) != null;
    }

    @Override
    public Visitor readEntity(Cursor cursor, int offset) {
        // A NULL profile column becomes a null String, not an empty one; the other columns are NOT
        // NULL and are read without checks.
        Visitor entity = new Visitor( //
                cursor.getLong(offset + 0), // userId
                cursor.getLong(offset + 1), // accessTime
                cursor.getInt(offset + 2), // isRead
                cursor.getInt(offset + 3), // age
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // profile
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Visitor entity, int offset) {
        entity.setUserId(cursor.getLong(offset + 0));
        entity.setAccessTime(cursor.getLong(offset + 1));
        entity.setIsRead(cursor.getInt(offset + 2));
        entity.setAge(cursor.getInt(offset + 3));
        entity.setProfile(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

}
