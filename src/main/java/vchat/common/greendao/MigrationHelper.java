/*
 * Works through the DAO classes in the order given, each through a table named with a _TEMP
 * suffix. columns() supplies the old and new column names, isPrimitive() decides which new columns
 * are filled with 0, and createTable() calls the DAO's static createTable by reflection.
 */
package vchat.common.greendao;

import android.database.Cursor;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Brings a DAO's table to the DAO's current columns while keeping its rows: the rows are copied
 * aside, the table is created again by the DAO, and the columns both shapes share are copied back.
 */
public final class MigrationHelper {

    private MigrationHelper() {
    }

    /**
     * Each class must declare a public static createTable(Database, boolean), or
     * IllegalStateException is thrown. A failure stops the loop, and the tables handled before it
     * stay migrated.
     */
    @SafeVarargs
    public static void migrate(Database db, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            DaoConfig config = new DaoConfig(db, daoClass);
            String table = config.tablename;
            String temp = table + "_TEMP";
            // An empty list means the table is missing or could not be read; the DAO's table is
            // then only created, with nothing copied.
            List<String> oldColumns = columns(db, table);
            // Drops a _TEMP table left behind earlier, so the rename below cannot collide with it.
            db.execSQL("DROP TABLE IF EXISTS \"" + temp + "\"");
            if (!oldColumns.isEmpty()) {
                db.execSQL("ALTER TABLE \"" + table + "\" RENAME TO \"" + temp + "\"");
            }
            createTable(db, daoClass);
            if (oldColumns.isEmpty()) {
                continue;
            }
            List<String> kept = new ArrayList<>();
            List<String> values = new ArrayList<>();
            // Walks the new table's columns. A shared column copies its value, and a new column of
            // primitive type gets 0, e.g. old (A,B) and new (A,B,C int) give INSERT (A,B,C) SELECT
            // A,B,0. A new non-primitive column is left out, and old columns missing from the new
            // shape are dropped.
            for (String column : columns(db, table)) {
                if (oldColumns.contains(column)) {
                    kept.add("\"" + column + "\"");
                    values.add("\"" + column + "\"");
                } else if (isPrimitive(config, column)) {
                    kept.add("\"" + column + "\"");
                    values.add("0");
                }
            }
            // With no column to copy, the INSERT is skipped and the old rows go away with the temp
            // table.
            if (!kept.isEmpty()) {
                String list = String.join(",", kept);
                String select = String.join(",", values);
                db.execSQL("INSERT INTO \"" + table + "\" (" + list + ") SELECT " + select + " FROM \"" + temp + "\"");
            }
            // Runs only after the copy, so a failing INSERT throws first and leaves the old rows
            // in _TEMP.
            db.execSQL("DROP TABLE \"" + temp + "\"");
        }
    }

    private static List<String> columns(Database db, String table) {
        // LIMIT 0 yields the column names without fetching rows; try-with-resources closes the
        // cursor.
        try (Cursor cursor = db.rawQuery("SELECT * FROM \"" + table + "\" LIMIT 0", null)) {
            return new ArrayList<>(Arrays.asList(cursor.getColumnNames()));
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    /**
     * Matches the SQL column name against the DAO's properties; a name with no property counts as
     * non-primitive.
     */
    private static boolean isPrimitive(DaoConfig config, String column) {
        for (Property property : config.properties) {
            if (property.columnName.equals(column)) {
                return property.type.isPrimitive();
            }
        }
        return false;
    }

    private static void createTable(Database db, Class<? extends AbstractDao<?, ?>> daoClass) {
        try {
            Method create = daoClass.getMethod("createTable", Database.class, boolean.class);
            // Passes a null receiver because createTable is static. Reflection failures, including
            // an exception thrown inside createTable, become IllegalStateException with the cause
            // kept.
            create.invoke(null, db, false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create the table of " + daoClass.getName(), e);
        }
    }
}
