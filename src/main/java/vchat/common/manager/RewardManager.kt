/*
 * Keeps a running reward count per model in a greenDAO table. Each call adds a signed delta,
 * clamps the result at zero and saves it, then optionally posts the old and new counts on the
 * default EventBus.
 */
package vchat.common.manager

import com.kevin.core.utils.LogUtil
import org.greenrobot.eventbus.EventBus
import vchat.common.RewardCountDao
import vchat.common.greendao.reward.RewardCount
import vchat.common.mvp.StorageContext

class RewardManager private constructor() {
    companion object {
        @JvmStatic
        val instance: RewardManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            RewardManager()
        }
    }

    /**
     * Posted after a save, carrying the count before and after the change.
     */
    data class CountEvent(val model: String, val oldCount: Int, val count: Int)

    private fun queryRewardCount(model: String, context: StorageContext) : RewardCount? {
        val daoSession = context.dbManager.daoSession
        val builder = daoSession.rewardCountDao.queryBuilder()
        builder.where(RewardCountDao.Properties.Model.eq(model))
        /**
         * Returns null when no row matches the model.
         */
        return builder.build().unique()
    }

    private fun getOrCreateRewardCount(model: String, context: StorageContext) : RewardCount {
        // A new record starts at zero and is only stored once updateRewardCount writes it.
        return queryRewardCount(model, context) ?: RewardCount(model, 0)
    }

    /**
     * Synchronized so concurrent read-modify-write calls on the shared instance do not lose
     * updates. count is a delta: stored 5 with count -8 gives -3, which is clamped to 0, and the
     * event carries (model, 5, 0).
     */
    @Synchronized
    fun updateRewardCount(model: String, count: Int, context: StorageContext, needPostEvent: Boolean) {
        val rewardCount = getOrCreateRewardCount(model, context)
        val oldCount = rewardCount.count
        LogUtil.i("alexdoe",  model + " " + count + " " + oldCount)
        rewardCount.count += count
        if (rewardCount.count < 0) {
            rewardCount.count = 0
        }
        val daoSession = context.dbManager.daoSession
        daoSession.rewardCountDao.insertOrReplace(rewardCount)
        if (needPostEvent) {
            EventBus.getDefault().post(
                CountEvent(
                    model,
                    oldCount,
                    rewardCount.count
                )
            )
        }
    }
}
