/*
 * A process-wide key-value cache with two independent tiers: a persistent store created lazily
 * through SecLogger, and an in-memory HashMap. Persisted access is serialized on dbLock and
 * in-memory access on mapLock, so the tiers do not block each other and no values are copied
 * between them. Storing null in either tier removes the key. A read returns the caller's default
 * when the key is absent or the lookup throws.
 */
package com.mob.secverify.helper;

import com.mob.secverify.SecLogger;

import java.util.HashMap;

public class SpCache {

    /**
     * Declared volatile so the double-checked locking in getInstance publishes a fully built
     * instance.
     */
    private static volatile SpCache instance;

    /**
     * An opaque handle from SecLogger.createStore; it stays null until the first persisted access.
     */
    private Object store;
    private Object dbLock = new Object();
    private Object mapLock = new Object();
    private HashMap<String, Object> memCache = new HashMap<>();
    private String storeName;

    private SpCache(String storeName) {
        this.storeName = storeName;
    }

    public static SpCache getDefault() {
        return SpCache.getInstance("SecVerify_SPDB_V2");
    }


    /**
     * The cast to T is unchecked, so a stored value of another type fails at the caller's use, not
     * here.
     */
    public <T> T getPersisted(String key, T defValue) {
        synchronized (dbLock) {
            ensureStore();
            Object obj = null;
            try {
                obj = SecLogger.getInstance().getStoreValue(store, key);
            } catch (Throwable ignored) {
            }
            if (obj != null) {
                defValue = (T) obj;
            }
            return defValue;
        }
    }

    public void putPersisted(String key, Object val) {
        synchronized (dbLock) {
            ensureStore();
            if (val == null) {
                SecLogger.getInstance().removeStoreValue(store, key);
            } else {
                SecLogger.getInstance().putStoreValue(store, key, val);
            }
        }
    }

     public void putCached(String key, Object val) {
        synchronized (mapLock) {
            if (val == null) {
                memCache.remove(key);
            } else {
                memCache.put(key, val);
            }
        }
    }

    public <T> T getCached(String key, T defValue) {
        synchronized (mapLock) {
            Object obj = null;
            try {
                obj = memCache.get(key);
            } catch (Throwable ignored) {
            }
            if (obj != null) {
                defValue = (T) obj;
            }
            return defValue;
        }
    }

    /**
     * Only the first storeName is ever used. A later call with a different name returns the
     * instance bound to the first name.
     */
    public static SpCache getInstance(String storeName) {
        if (instance == null) {
            synchronized (SpCache.class) {
                if (instance == null) {
                    instance = new SpCache(storeName);
                }
            }
        }
        return instance;
    }

    /**
     * Called only while dbLock is held, so the store is created and opened at most once, with
     * version 1.
     */
    private void ensureStore() {
        if (store == null) {
            store = SecLogger.getInstance().createStore();
            SecLogger.getInstance().openStore(store, storeName, 1);
        }
    }
}
