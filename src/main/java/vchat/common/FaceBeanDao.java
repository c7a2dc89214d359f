/*
 * Maps FaceBean objects to and from the FACE_BEAN table for greenDAO. createTable and dropTable
 * manage the schema, the two bindValues overloads copy an entity's 21 fields into statement
 * parameters 1 to 21, and the readEntity methods copy cursor columns offset to offset+20 back. All
 * three layouts follow one order, the Property ordinals 0 to 20, so column i, parameter i+1 and
 * cursor position offset+i refer to the same field and must be changed together. No field is a
 * primary key: the key type is Void and every key method returns null or false, so a row's
 * identity rests only on the unique index on TAG.
 */
package vchat.common;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import vchat.common.greendao.faceu.FaceBean;

public class FaceBeanDao extends AbstractDao<FaceBean, Void> {

    /**
     * Must match the quoted table name used in createTable, dropTable and the TAG index statement.
     */
    public static final String TABLENAME = "FACE_BEAN";

    /**
     * Each Property gives its ordinal, Java type, field name, a primary-key flag and the column
     * name. The flag is false for all 21 here. The ordinal is the column's position in createTable
     * and the position readEntity adds to offset.
     */
    public static class Properties {
        public final static Property Tag = new Property(0, String.class, "tag", false, "TAG");
        public final static Property MFilterLevel = new Property(1, float.class, "mFilterLevel", false, "M_FILTER_LEVEL");
        public final static Property FilterName = new Property(2, String.class, "filterName", false, "FILTER_NAME");
        public final static Property ResId = new Property(3, int.class, "resId", false, "RES_ID");
        public final static Property Description = new Property(4, int.class, "description", false, "DESCRIPTION");
        public final static Property FilterType = new Property(5, int.class, "filterType", false, "FILTER_TYPE");
        public final static Property MSkinDetect = new Property(6, float.class, "mSkinDetect", false, "M_SKIN_DETECT");
        public final static Property MHeavyBlur = new Property(7, float.class, "mHeavyBlur", false, "M_HEAVY_BLUR");
        public final static Property MBlurLevel = new Property(8, float.class, "mBlurLevel", false, "M_BLUR_LEVEL");
        public final static Property MColorLevel = new Property(9, float.class, "mColorLevel", false, "M_COLOR_LEVEL");
        public final static Property MRedLevel = new Property(10, float.class, "mRedLevel", false, "M_RED_LEVEL");
        public final static Property MEyeBright = new Property(11, float.class, "mEyeBright", false, "M_EYE_BRIGHT");
        public final static Property MToothWhiten = new Property(12, float.class, "mToothWhiten", false, "M_TOOTH_WHITEN");
        public final static Property MFaceShape = new Property(13, float.class, "mFaceShape", false, "M_FACE_SHAPE");
        public final static Property MFaceShapeLevel = new Property(14, float.class, "mFaceShapeLevel", false, "M_FACE_SHAPE_LEVEL");
        public final static Property MEyeEnlarging = new Property(15, float.class, "mEyeEnlarging", false, "M_EYE_ENLARGING");
        public final static Property MCheekThinning = new Property(16, float.class, "mCheekThinning", false, "M_CHEEK_THINNING");
        public final static Property MIntensityChin = new Property(17, float.class, "mIntensityChin", false, "M_INTENSITY_CHIN");
        public final static Property MIntensityForehead = new Property(18, float.class, "mIntensityForehead", false, "M_INTENSITY_FOREHEAD");
        public final static Property MIntensityNose = new Property(19, float.class, "mIntensityNose", false, "M_INTENSITY_NOSE");
        public final static Property MIntensityMouth = new Property(20, float.class, "mIntensityMouth", false, "M_INTENSITY_MOUTH");
    }


    /**
     * Passes config and session to the base class only: the session is not kept in a field, and no
     * attachEntity override hands it to loaded entities.
     */
    public FaceBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix goes into both the table and the index statement. Calling with
        // ifNotExists true on a database that already has them therefore leaves both untouched
        // instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Primitive fields map to NOT NULL columns (REAL for float, INTEGER for int), so
        // readEntity reads them without null checks; only TAG and FILTER_NAME, backed by String,
        // may hold NULL. The unique index on TAG rejects a second row with the same non-null tag,
        // while SQLite treats NULLs as distinct, so several rows without a tag may coexist.
        db.execSQL("CREATE TABLE " + constraint + "\"FACE_BEAN\" (" + //
                "\"TAG\" TEXT," + // 0: tag
                "\"M_FILTER_LEVEL\" REAL NOT NULL ," + // 1: mFilterLevel
                "\"FILTER_NAME\" TEXT," + // 2: filterName
                "\"RES_ID\" INTEGER NOT NULL ," + // 3: resId
                "\"DESCRIPTION\" INTEGER NOT NULL ," + // 4: description
                "\"FILTER_TYPE\" INTEGER NOT NULL ," + // 5: filterType
                "\"M_SKIN_DETECT\" REAL NOT NULL ," + // 6: mSkinDetect
                "\"M_HEAVY_BLUR\" REAL NOT NULL ," + // 7: mHeavyBlur
                "\"M_BLUR_LEVEL\" REAL NOT NULL ," + // 8: mBlurLevel
                "\"M_COLOR_LEVEL\" REAL NOT NULL ," + // 9: mColorLevel
                "\"M_RED_LEVEL\" REAL NOT NULL ," + // 10: mRedLevel
                "\"M_EYE_BRIGHT\" REAL NOT NULL ," + // 11: mEyeBright
                "\"M_TOOTH_WHITEN\" REAL NOT NULL ," + // 12: mToothWhiten
                "\"M_FACE_SHAPE\" REAL NOT NULL ," + // 13: mFaceShape
                "\"M_FACE_SHAPE_LEVEL\" REAL NOT NULL ," + // 14: mFaceShapeLevel
                "\"M_EYE_ENLARGING\" REAL NOT NULL ," + // 15: mEyeEnlarging
                "\"M_CHEEK_THINNING\" REAL NOT NULL ," + // 16: mCheekThinning
                "\"M_INTENSITY_CHIN\" REAL NOT NULL ," + // 17: mIntensityChin
                "\"M_INTENSITY_FOREHEAD\" REAL NOT NULL ," + // 18: mIntensityForehead
                "\"M_INTENSITY_NOSE\" REAL NOT NULL ," + // 19: mIntensityNose
                "\"M_INTENSITY_MOUTH\" REAL NOT NULL );"); // 20: mIntensityMouth
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_FACE_BEAN_TAG ON \"FACE_BEAN\"" +
                " (\"TAG\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // In SQLite, dropping the table also drops IDX_FACE_BEAN_TAG, so no separate index drop is
        // needed; with ifExists false a missing table makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FACE_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Fills a compiled statement's parameters in ordinal order, parameter n holding Property
     * ordinal n-1. This overload serves greenDAO's Database wrapper and must stay in step with the
     * SQLiteStatement overload below.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, FaceBean entity) {
        // Clearing first matters because compiled statements are reused. A null tag or filterName
        // skips its bind; without the clear, that parameter would keep the previous entity's
        // string instead of becoming NULL.
        stmt.clearBindings();
 
        String tag = entity.getTag();
        if (tag != null) {
            stmt.bindString(1, tag);
        }
        // bindDouble widens the float: for example 0.7f is stored as 0.699999988079071, and
        // getFloat in readEntity narrows it back to exactly 0.7f.
        stmt.bindDouble(2, entity.getMFilterLevel());
 
        String filterName = entity.getFilterName();
        if (filterName != null) {
            stmt.bindString(3, filterName);
        }
        // int fields go through bindLong, which widens them without loss, and getInt on read
        // returns the same value.
        stmt.bindLong(4, entity.getResId());
        stmt.bindLong(5, entity.getDescription());
        stmt.bindLong(6, entity.getFilterType());
        stmt.bindDouble(7, entity.getMSkinDetect());
        stmt.bindDouble(8, entity.getMHeavyBlur());
        stmt.bindDouble(9, entity.getMBlurLevel());
        stmt.bindDouble(10, entity.getMColorLevel());
        stmt.bindDouble(11, entity.getMRedLevel());
        stmt.bindDouble(12, entity.getMEyeBright());
        stmt.bindDouble(13, entity.getMToothWhiten());
        stmt.bindDouble(14, entity.getMFaceShape());
        stmt.bindDouble(15, entity.getMFaceShapeLevel());
        stmt.bindDouble(16, entity.getMEyeEnlarging());
        stmt.bindDouble(17, entity.getMCheekThinning());
        stmt.bindDouble(18, entity.getMIntensityChin());
        stmt.bindDouble(19, entity.getMIntensityForehead());
        stmt.bindDouble(20, entity.getMIntensityNose());
        stmt.bindDouble(21, entity.getMIntensityMouth());
    }

    /**
     * Same bindings as the DatabaseStatement overload, for paths that hand over an Android
     * SQLiteStatement directly; any column change has to be made in both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, FaceBean entity) {
        stmt.clearBindings();
 
        String tag = entity.getTag();
        if (tag != null) {
            stmt.bindString(1, tag);
        }
        stmt.bindDouble(2, entity.getMFilterLevel());
 
        String filterName = entity.getFilterName();
        if (filterName != null) {
            stmt.bindString(3, filterName);
        }
        stmt.bindLong(4, entity.getResId());
        stmt.bindLong(5, entity.getDescription());
        stmt.bindLong(6, entity.getFilterType());
        stmt.bindDouble(7, entity.getMSkinDetect());
        stmt.bindDouble(8, entity.getMHeavyBlur());
        stmt.bindDouble(9, entity.getMBlurLevel());
        stmt.bindDouble(10, entity.getMColorLevel());
        stmt.bindDouble(11, entity.getMRedLevel());
        stmt.bindDouble(12, entity.getMEyeBright());
        stmt.bindDouble(13, entity.getMToothWhiten());
        stmt.bindDouble(14, entity.getMFaceShape());
        stmt.bindDouble(15, entity.getMFaceShapeLevel());
        stmt.bindDouble(16, entity.getMEyeEnlarging());
        stmt.bindDouble(17, entity.getMCheekThinning());
        stmt.bindDouble(18, entity.getMIntensityChin());
        stmt.bindDouble(19, entity.getMIntensityForehead());
        stmt.bindDouble(20, entity.getMIntensityNose());
        stmt.bindDouble(21, entity.getMIntensityMouth());
    }

    /**
     * With Void as the key type there is nothing to return, so no FaceBean ever yields a key.
     */
    @Override
    public Void getKey(FaceBean entity) {
        return null;
    }

    @Override
    public boolean hasKey(FaceBean entity) {
        // The table has no key column.
        return false;
    }

    /**
     * True lets greenDAO refresh an existing FaceBean in place through the three-argument
     * readEntity instead of only building new ones.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Builds a new FaceBean from one cursor row via the 21-argument constructor, whose parameter
     * order must match the ordinals. offset is where this entity's columns start, 0 for a plain
     * select, so with offset 5 tag is read from column 5 and mIntensityMouth from column 25.
     */
    @Override
    public FaceBean readEntity(Cursor cursor, int offset) {
        // Only the two String columns are checked with isNull; the others are NOT NULL, so
        // getFloat and getInt always see a stored number.
        FaceBean entity = new FaceBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // tag
            cursor.getFloat(offset + 1), // mFilterLevel
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // filterName
            cursor.getInt(offset + 3), // resId
            cursor.getInt(offset + 4), // description
            cursor.getInt(offset + 5), // filterType
            cursor.getFloat(offset + 6), // mSkinDetect
            cursor.getFloat(offset + 7), // mHeavyBlur
            cursor.getFloat(offset + 8), // mBlurLevel
            cursor.getFloat(offset + 9), // mColorLevel
            cursor.getFloat(offset + 10), // mRedLevel
            cursor.getFloat(offset + 11), // mEyeBright
            cursor.getFloat(offset + 12), // mToothWhiten
            cursor.getFloat(offset + 13), // mFaceShape
            cursor.getFloat(offset + 14), // mFaceShapeLevel
            cursor.getFloat(offset + 15), // mEyeEnlarging
            cursor.getFloat(offset + 16), // mCheekThinning
            cursor.getFloat(offset + 17), // mIntensityChin
            cursor.getFloat(offset + 18), // mIntensityForehead
            cursor.getFloat(offset + 19), // mIntensityNose
            cursor.getFloat(offset + 20) // mIntensityMouth
        );
        return entity;
    }

    /**
     * Overwrites every field of an existing entity from the row at the same positions as the
     * constructor path, so a refreshed object ends up with the same values as a newly read one.
     */
    @Override
    public void readEntity(Cursor cursor, FaceBean entity, int offset) {
        entity.setTag(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setMFilterLevel(cursor.getFloat(offset + 1));
        entity.setFilterName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setResId(cursor.getInt(offset + 3));
        entity.setDescription(cursor.getInt(offset + 4));
        entity.setFilterType(cursor.getInt(offset + 5));
        entity.setMSkinDetect(cursor.getFloat(offset + 6));
        entity.setMHeavyBlur(cursor.getFloat(offset + 7));
        entity.setMBlurLevel(cursor.getFloat(offset + 8));
        entity.setMColorLevel(cursor.getFloat(offset + 9));
        entity.setMRedLevel(cursor.getFloat(offset + 10));
        entity.setMEyeBright(cursor.getFloat(offset + 11));
        entity.setMToothWhiten(cursor.getFloat(offset + 12));
        entity.setMFaceShape(cursor.getFloat(offset + 13));
        entity.setMFaceShapeLevel(cursor.getFloat(offset + 14));
        entity.setMEyeEnlarging(cursor.getFloat(offset + 15));
        entity.setMCheekThinning(cursor.getFloat(offset + 16));
        entity.setMIntensityChin(cursor.getFloat(offset + 17));
        entity.setMIntensityForehead(cursor.getFloat(offset + 18));
        entity.setMIntensityNose(cursor.getFloat(offset + 19));
        entity.setMIntensityMouth(cursor.getFloat(offset + 20));
     }
    
    /**
     * The rowId SQLite reports for the insert is dropped, since FaceBean has no key field to write
     * it into.
     */
    @Override
    protected final Void updateKeyAfterInsert(FaceBean entity, long rowId) {
        return null;
    }

    /**
     * There is no key column to read, so null is returned whatever the cursor holds.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }
        
}
