/*
 * Keeps one StorageContext per user id in a process-wide singleton, creating each lazily and using
 * the current user's context when a caller passes none.
 */
package vchat.common.provider

import java.util.concurrent.ConcurrentHashMap
import vchat.common.manager.UserManager
import vchat.common.mvp.StorageContext

/**
 * 多用户存储上下文
 */
class StorageProvider private constructor() {

    companion object {
        private val holder : StorageProvider by lazy(LazyThreadSafetyMode.SYNCHRONIZED){
            StorageProvider()
        }

        @JvmStatic
        fun getInstance(): StorageProvider = holder
    }

    //缓存各个用户的存储上下文
    private val contexts = ConcurrentHashMap<Long,StorageContext>()

    fun getContext(userId:Long): StorageContext {
        // With putIfAbsent, callers that race share whichever context was stored first, and the
        // other new instance is dropped.
        return contexts.get(userId)?:StorageContext(userId).let { contexts.putIfAbsent(userId, it) ?: it }
    }

    fun resolveContext(context: StorageContext?):StorageContext{
        return context?:getContext(UserManager.getInstance().userInfo.userId)
    }
}
