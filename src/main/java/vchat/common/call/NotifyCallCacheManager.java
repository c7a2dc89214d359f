/*
 * Holds a concurrent map keyed by IM user id, with one shared instance. removeCache clears an id's
 * notification together with its entry, and clear empties the map without touching notifications.
 */
package vchat.common.call;

import android.text.TextUtils;

import com.kevin.core.utils.LogUtil;

import java.util.concurrent.ConcurrentHashMap;

import vchat.common.util.NotificationUtil;

/**
 * 收鈴（通知栏）铃声通话缓存
 */
public class NotifyCallCacheManager {

    ConcurrentHashMap<String,Object> cache = new ConcurrentHashMap<>();
    /**
     * The instance is built once, when getInstance first touches this holder class.
     */
    private static final class HOLDER {
        public static final NotifyCallCacheManager instance = new NotifyCallCacheManager();
    }

    public static NotifyCallCacheManager getInstance() {
        return HOLDER.instance;
    }

    public void clear() {
        cache.clear();
    }

    /**
     * Null or empty ids are ignored. The notification is cleared only when the id is present in
     * the map, so an id missing from the cache leaves its notification in place.
     */
    public void removeCache(String ryId) {
        if (TextUtils.isEmpty(ryId)) {
            return;
        }

        if (cache.containsKey(ryId)) {
            LogUtil.d("alex_callcache", "删除缓存 ryid:" + ryId);
            NotificationUtil.getInstance().clearNotification(ryId);
            cache.remove(ryId);
        }

    }
}
