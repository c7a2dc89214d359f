package vchat.common.greendao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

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
import vchat.faceme.BackendTest;

/** One greenDAO database per user, with the schema DaoMaster creates. */
@RunWith(RobolectricTestRunner.class)
public class DbManagerTest extends BackendTest {

    @Test
    public void rowsStoredForOneUserStayInThatUsersDatabase() throws Exception {
        // Database calls refuse the main thread, as the app's run on its IO scheduler.
        Executors.newSingleThreadExecutor().submit(this::roundTrip).get();
    }

    private void roundTrip() {
        Context context = RuntimeEnvironment.getApplication();
        DbManager first = DbManager.getUserInstance(context, 101);
        DbManager second = DbManager.getUserInstance(context, 202);
        assertNotEquals(first.getDbName(), second.getDbName());

        first.insertList(Collections.singletonList(new DayCount(20261216L, "match", 3)));
        first.update(new RewardCount("task", 2));

        List<DayCount> days = first.queryBuilder(DayCount.class).where(DayCountDao.Properties.Model.eq("match")).list();
        assertEquals(1, days.size());
        assertEquals(3, days.get(0).getCount());
        // update replaces the row of the same key.
        first.update(new RewardCount("task", 5));
        assertEquals(5, first.loadAll(RewardCount.class).get(0).getCount());
        assertEquals(1, first.loadAll(RewardCount.class).size());

        assertTrue(second.loadAll(DayCount.class).isEmpty());
        assertTrue(second.loadAll(RewardCount.class).isEmpty());
        assertEquals(first, DbManager.getUserInstance(context, 101));
    }
}
