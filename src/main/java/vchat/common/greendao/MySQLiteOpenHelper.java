/*
 * Opens the per-user database through greenDAO's generated helper and upgrades older schemas
 * stepwise. onUpgrade runs every block whose threshold exceeds the old version, in order, so a
 * version-2 database gets the steps for 3 through 7.
 */
package vchat.common.greendao;

import android.content.Context;

import org.greenrobot.greendao.database.Database;

import vchat.common.CallHistoryDao;
import vchat.common.DaoMaster;
import vchat.common.DayCountDao;
import vchat.common.RewardCountDao;
import vchat.common.UserBaseDao;
import vchat.common.VisitorDao;
import vchat.common.analytics.Analytics;

public class MySQLiteOpenHelper extends DaoMaster.OpenHelper {

    public MySQLiteOpenHelper(Context context, String name) {
        super(context, name);
    }

    // Reports a failed upgrade step and rethrows it
    private void runSafely(Runnable runnable) {
        // The exception propagates out of onUpgrade, so the remaining upgrade steps do not run.
        try {
            runnable.run();
        } catch (Exception e) {
            Analytics.getInstance().onError(e);
            throw e;
        }
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        super.onUpgrade(db, oldVersion, newVersion);

        if (oldVersion <= 1) {
            // Passing true creates the table only if it does not exist.
            runSafely(()-> VisitorDao.createTable(db, true));
        }
        if (oldVersion < 3) {
            // The user table is migrated again in the version-5 step, so databases older than 3
            // run this migration twice.
            runSafely(()-> MigrationHelper.migrate(db, UserBaseDao.class));
            runSafely(()-> DayCountDao.createTable(db, true));
        }
        if (oldVersion < 4) {
            runSafely(()-> RewardCountDao.createTable(db, true));
        }
        if (oldVersion < 5) {
            runSafely(()-> MigrationHelper.migrate(db, UserBaseDao.class));
        }
        if (oldVersion < 6) {
            runSafely(()-> CallHistoryDao.createTable(db, true));
        }
        if (oldVersion < 7) {
            runSafely(()-> MigrationHelper.migrate(db, VisitorDao.class));
        }
    }
}
