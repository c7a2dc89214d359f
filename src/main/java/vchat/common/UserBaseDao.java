/*
 * Maps UserBase objects to the USER_BASE table through greenDAO's AbstractDao, keyed by the long
 * userId column. The Properties ordinals fix each column's position in createTable, its offset in
 * readEntity and, plus one, its bind slot, so all of these change together. userId is declared
 * INTEGER PRIMARY KEY and therefore aliases the SQLite rowid, so the rowid that
 * updateKeyAfterInsert receives is the user's id. globalId and ryId are unique but nullable text
 * columns alongside the user's profile fields and a long updateTime.
 */
package vchat.common;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import vchat.common.greendao.user.UserBase;

/**
 * DAO for table "USER_BASE".
*/
public class UserBaseDao extends AbstractDao<UserBase, Long> {

    public static final String TABLENAME = "USER_BASE";

    /**
     * Properties of entity UserBase.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Primary-key flag set here, with a primitive long type, so the column is named exactly
         * like the field.
         */
        public final static Property UserId = new Property(0, long.class, "userId", true, "userId");
        public final static Property GlobalId = new Property(1, String.class, "globalId", false, "globalId");
        public final static Property RyId = new Property(2, String.class, "ryId", false, "ryId");
        public final static Property Relation = new Property(3, int.class, "relation", false, "relation");
        public final static Property Nickname = new Property(4, String.class, "nickname", false, "nickname");
        public final static Property Avatar = new Property(5, String.class, "avatar", false, "avatar");
        public final static Property Sex = new Property(6, int.class, "sex", false, "sex");
        public final static Property Remark = new Property(7, String.class, "remark", false, "remark");
        public final static Property Remarked = new Property(8, String.class, "remarked", false, "remarked");
        public final static Property Identity = new Property(9, int.class, "identity", false, "identity");
        /**
         * The Java field vip is stored in column is_vip; queries built from this Property get the
         * right column name, while hand-written SQL must use is_vip.
         */
        public final static Property Vip = new Property(10, int.class, "vip", false, "is_vip");
        public final static Property UpdateTime = new Property(11, long.class, "updateTime", false, "updateTime");
    }


    public UserBaseDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS is added only when asked, so a repeated call without it fails on the
        // existing table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // globalId and ryId are UNIQUE: a second user with the same non-null globalId or ryId
        // fails to insert, while NULLs count as distinct and may repeat; the NOT NULL integer
        // columns always receive a bound value.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_BASE\" (" +
                "\"userId\" INTEGER PRIMARY KEY NOT NULL ," + // 0: userId
                "\"globalId\" TEXT UNIQUE ," + // 1: globalId
                "\"ryId\" TEXT UNIQUE ," + // 2: ryId
                "\"relation\" INTEGER NOT NULL ," + // 3: relation
                "\"nickname\" TEXT," + // 4: nickname
                "\"avatar\" TEXT," + // 5: avatar
                "\"sex\" INTEGER NOT NULL ," + // 6: sex
                "\"remark\" TEXT," + // 7: remark
                "\"remarked\" TEXT," + // 8: remarked
                "\"identity\" INTEGER NOT NULL ," + // 9: identity
                "\"is_vip\" INTEGER NOT NULL ," + // 10: vip
                "\"updateTime\" INTEGER NOT NULL );"); // 11: updateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_BASE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserBase entity) {
        // Clearing before binding matters because null strings are skipped below and a reused
        // statement would otherwise keep the previous user's text.
        stmt.clearBindings();
        // userId is always bound, so the row gets the caller's id rather than one chosen by
        // SQLite.
        stmt.bindLong(1, entity.getUserId());
 
        // A null globalId or ryId leaves its slot NULL, which the UNIQUE constraint accepts any
        // number of times.
        String globalId = entity.getGlobalId();
        if (globalId != null) {
            stmt.bindString(2, globalId);
        }
 
        String ryId = entity.getRyId();
        if (ryId != null) {
            stmt.bindString(3, ryId);
        }
        stmt.bindLong(4, entity.getRelation());
 
        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(5, nickname);
        }
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(6, avatar);
        }
        stmt.bindLong(7, entity.getSex());
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(8, remark);
        }
 
        String remarked = entity.getRemarked();
        if (remarked != null) {
            stmt.bindString(9, remarked);
        }
        stmt.bindLong(10, entity.getIdentity());
        // getVip fills slot 11, the is_vip column.
        stmt.bindLong(11, entity.getVip());
        // updateTime is the twelfth and last parameter, matching ordinal 11.
        stmt.bindLong(12, entity.getUpdateTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserBase entity) {
        // Same slots and null handling as the DatabaseStatement overload; change both together.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getUserId());
 
        String globalId = entity.getGlobalId();
        if (globalId != null) {
            stmt.bindString(2, globalId);
        }
 
        String ryId = entity.getRyId();
        if (ryId != null) {
            stmt.bindString(3, ryId);
        }
        stmt.bindLong(4, entity.getRelation());
 
        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(5, nickname);
        }
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(6, avatar);
        }
        stmt.bindLong(7, entity.getSex());
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(8, remark);
        }
 
        String remarked = entity.getRemarked();
        if (remarked != null) {
            stmt.bindString(9, remarked);
        }
        stmt.bindLong(10, entity.getIdentity());
        stmt.bindLong(11, entity.getVip());
        stmt.bindLong(12, entity.getUpdateTime());
    }

    @Override
    public Long getKey(UserBase entity) {
        if(entity != null) {
            // Properties declares userId as primitive long, so for a non-null entity the key is
            // never null and hasKey is false only for a null entity.
            return entity.getUserId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserBase entity) {
        return getKey(entity) != null;
    }

    @Override
    public UserBase readEntity(Cursor cursor, int offset) {
        // Columns are read relative to offset so the mapping works inside a wider row; the
        // nullable text columns get an isNull check, while the NOT NULL numeric columns are read
        // directly.
        UserBase entity = new UserBase(
            cursor.getLong(offset + 0), // userId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // globalId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // ryId
            cursor.getInt(offset + 3), // relation
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // nickname
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // avatar
            cursor.getInt(offset + 6), // sex
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // remark
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // remarked
            cursor.getInt(offset + 9), // identity
            cursor.getInt(offset + 10), // vip
            cursor.getLong(offset + 11) // updateTime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, UserBase entity, int offset) {
        // Refills an existing instance in place from the same offsets as the constructor path
        // above.
        entity.setUserId(cursor.getLong(offset + 0));
        entity.setGlobalId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setRyId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRelation(cursor.getInt(offset + 3));
        entity.setNickname(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAvatar(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSex(cursor.getInt(offset + 6));
        entity.setRemark(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setRemarked(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setIdentity(cursor.getInt(offset + 9));
        entity.setVip(cursor.getInt(offset + 10));
        entity.setUpdateTime(cursor.getLong(offset + 11));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(UserBase entity, long rowId) {
        // Since userId aliases the rowid, the rowid equals the bound userId: inserting a user with
        // userId 42 returns rowId 42, and setUserId(42) leaves the entity as it was.
        entity.setUserId(rowId);
        return rowId;
    }
    
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // No isNull check is needed because the primary key column is NOT NULL.
        return cursor.getLong(offset + 0);
    }    

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao write values such as the key back into the entity.
        return true;
    }
    
}
