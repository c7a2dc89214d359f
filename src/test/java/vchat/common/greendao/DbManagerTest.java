/*
 * Checks DbManager's per-user databases: two user ids get different database names, rows written
 * for one are absent from the other, and getUserInstance returns the same manager for the same id.
 * A second test writes a version 6 database by hand, with a VISITOR table that lacks the age
 * column, then opens it through DbManager so its upgrade runs. Database work runs on a
 * single-thread executor, and get rethrows an assertion failure from that thread as an
 * ExecutionException, which fails the test.
 */
package vchat.common.greendao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;

import vchat.common.DayCountDao;
import vchat.common.greendao.count.DayCount;
import vchat.common.greendao.reward.RewardCount;
import vchat.common.greendao.user.Visitor;
import vchat.faceme.BackendTest;

/** One greenDAO database per user, with the schema DaoMaster creates. */
@RunWith(RobolectricTestRunner.class)
public class DbManagerTest extends BackendTest {

    @Test
    public void rowsStoredForOneUserStayInThatUsersDatabase() throws Exception {
        // Database calls refuse the main thread, as the app's run on its IO scheduler.
        Executors.newSingleThreadExecutor().submit(this::roundTrip).get();
    }

    @Test
    public void visitorsStoredBeforeTheAgeColumnSurviveTheUpgrade() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // A version 6 database: its VISITOR table has no age column yet.
        SQLiteDatabase old = context.openOrCreateDatabase("user_db_303.db", Context.MODE_PRIVATE, null);
        old.execSQL("CREATE TABLE \"VISITOR\" (\"userId\" INTEGER PRIMARY KEY NOT NULL, \"accessTime\" INTEGER NOT NULL, \"isRead\" INTEGER NOT NULL, \"profile\" TEXT)");
        old.execSQL("INSERT INTO \"VISITOR\" VALUES (?, ?, ?, ?)", new Object[]{7, 1000, 1, "hi"});
        // Version 6 makes the later open see an older schema and upgrade it.
        old.setVersion(6);
        old.close();

        // Loads on another thread, since database calls refuse the main thread; the row inserted
        // with profile "hi" must have survived the upgrade.
        List<Visitor> visitors = Executors.newSingleThreadExecutor().submit(() -> DbManager.getUserInstance(context, 303).loadAll(Visitor.class)).get();
        assertEquals(1, visitors.size());
        assertEquals("hi", visitors.get(0).getProfile());
    }

    private void roundTrip() {
        Context context = RuntimeEnvironment.getApplication();
        DbManager first = DbManager.getUserInstance(context, 101);
        DbManager second = DbManager.getUserInstance(context, 202);
        assertNotEquals(first.getDbName(), second.getDbName());

        first.insertList(Collections.singletonList(new DayCount(20261216L, "match", 3)));
        // The first update stores the row with count 2.
        first.update(new RewardCount("task", 2));

        List<DayCount> days = first.queryBuilder(DayCount.class).where(DayCountDao.Properties.Model.eq("match")).list();
        assertEquals(1, days.size());
        assertEquals(3, days.get(0).getCount());
        // update replaces the row of the same key.
        first.update(new RewardCount("task", 5));
        // After the second update the only row has count 5, not 2.
        assertEquals(5, first.loadAll(RewardCount.class).get(0).getCount());
        assertEquals(1, first.loadAll(RewardCount.class).size());

        assertTrue(second.loadAll(DayCount.class).isEmpty());
        assertTrue(second.loadAll(RewardCount.class).isEmpty());
        // The same user id gives back the same manager instance.
        assertEquals(first, DbManager.getUserInstance(context, 101));
    }
}
