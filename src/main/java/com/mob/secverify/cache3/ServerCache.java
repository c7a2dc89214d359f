/*
 * Keeps a persisted map of server-side verification results, keyed by security phone plus carrier
 * type, and decides whether to reuse an entry or fetch a new one. useCache and queryCache act only
 * when the config's cache switch is on, and both read through getLocalCache. getLocalCache drops
 * an entry whose expireTime has passed or whose cacheVersion is below the configured version, then
 * writes the pruned map back. queryCache falls through to query, which runs requestServer on a
 * TimeoutTask; a response with hit set is stored under the same key so later reads find it. Most
 * branches report an event to the optional reporter, flagged 0 or 1, or 2 or 3 for cleared
 * entries.
 */
package com.mob.secverify.cache3;

import com.mob.secverify.SecLogger;
import com.mob.secverify.model.CachedResult;
import com.mob.secverify.model.InitConfig;
import com.mob.secverify.cache.EventReporter;
import com.mob.secverify.cache2.CacheManager;
import com.mob.secverify.callback.VerifyCallback2;
import com.mob.secverify.common.exception.VerifyException;
import com.mob.secverify.net.ConfigFetcher;
import com.mob.secverify.helper.CarrierHelper;
import com.mob.secverify.helper.SpCache;
import com.mob.secverify.helper.TimeoutTask;

import java.util.HashMap;

public class ServerCache {

    /**
     * Passes no callback, so the outcome is only visible through the persisted map and the
     * reporter.
     */
    public static void query(String operator, String securityPhone, EventReporter reporter) {
        requestServer(operator, securityPhone, null, reporter);
    }

    /**
     * Returns a usable cached result, or null when there is none or caching is switched off. A
     * null reporter is passed to getLocalCache, so only the single "use_cache" event with 1 or 0
     * is reported here, not the detailed "local_cache" events.
     */
    public static CachedResult useCache(String operator, String securityPhone, EventReporter reporter) {
        // 判断是否打开缓存功能
        if (isCacheEnabled()) {
            CachedResult result = getLocalCache(operator, securityPhone, null);
            // 查找缓存
            if (result != null) {
                if (reporter != null) {
                    reporter.report(reporter.createEvent("use_cache").addParam(operator).addParam(1));
                }
                // 存在缓存
                SecLogger.getInstance().log("SERVER_CACHE use cache");
                return result;
            } else {
                if (reporter != null) {
                    reporter.report(reporter.createEvent("use_cache").addParam(operator).addParam(0));
                }
                // 不存在缓存
                SecLogger.getInstance().log("SERVER_CACHE not use cache");
            }
        }
        return null;
    }

    /**
     * A network query starts only when caching is on and no usable entry exists; both other
     * branches report "query_cache" with 0, while the query path reports "query_cache" with 1
     * inside requestServer.
     */
    public static void queryCache(String operator, String securityPhone, EventReporter reporter) {
        // 判断是否打开缓存功能
        if (isCacheEnabled()) {
            // 判断是否有本地缓存，没有缓存，联网查询
            CachedResult result = getLocalCache(operator, securityPhone, reporter);
            if (result == null) {
                query(operator, securityPhone, reporter);
            } else {
                if (reporter != null) {
                    // 本地缓存存在，不查询
                    reporter.report(reporter.createEvent("query_cache").addParam(operator).addParam(0));
                }
            }
        } else {
            if (reporter != null) {
                // 缓存功能关闭，不查询
                reporter.report(reporter.createEvent("query_cache").addParam(operator).addParam(0));
            }
        }
    }

    /**
     * localAvailableSize stays 0 when the config or its options are missing, which turns off the
     * version check below. Example: config version 5 and entry cacheVersion 4 give cacheError
     * true, so the entry is removed and reported with type 3.
     */
    private static CachedResult getLocalCache(String operator, String securityPhone, EventReporter reporter) {
        long localAvailableSize = 0;
        InitConfig config = CacheManager.getConfigCache();
        if (config != null && config.getOptions() != null) {
            localAvailableSize = config.getOptions().getCacheVersion();
        }

        int carrierType = CarrierHelper.getCarrierType();
        Object cachesObj = SpCache.getDefault().getPersisted("cache_server_file", null);

        // A persisted value that is not a HashMap is treated the same as no cache at all.
        if (cachesObj == null || !(cachesObj instanceof HashMap)) {
            if (reporter != null) {
                // 无本地缓存
                reporter.report(reporter.createEvent("local_cache").addParam(operator).addParam(0));
            }
            SecLogger.getInstance().log("SERVER_CACHE no caches");
            return null;
        }

        // Any Throwable in this block, such as a ClassCastException if the map holds a value of
        // another type, is swallowed and the method falls through to return null.
        try {
            // 获取缓存数据
            CachedResult result = ((HashMap<String, CachedResult>) cachesObj).get(securityPhone + carrierType);
            boolean cacheExpired = false;
            boolean cacheError = false;
            if (result != null) {
                // 判断缓存是否在有效期内
                cacheExpired = System.currentTimeMillis() >= result.expireTime;
                // 判断是否为最新参数下发的缓存
                if (localAvailableSize > 0) {
                    // An entry whose cacheVersion equals the configured version still passes; only
                    // a strictly lower version is rejected.
                    cacheError = result.cacheVersion < localAvailableSize;
                }
            }

            // An entry is returned only when it exists, is not expired and is not outdated by
            // version.
            if (result != null && !cacheExpired && !cacheError) {
                // 存在可用缓存，不请求服务器
                if (reporter != null) {
                    reporter.report(reporter.createEvent("local_cache").addParam(result.operator).addParam(1).setDesc(result.message));
                }
                SecLogger.getInstance().log("SERVER_CACHE has local cache");
                return result;
            } else {
                // 有缓存，但是不可用
                if (result != null) {
                    // 删除不可用的数据
                    ((HashMap<String, CachedResult>) cachesObj).remove(securityPhone + carrierType);
                    // The pruned map is written back so the removed entry does not reappear on the
                    // next read.
                    SpCache.getDefault().putPersisted("cache_server_file", cachesObj);
                    int clearCacheType = 0; // 0无缓存，1缓存可用，2缓存过期，3缓存与配置参数不匹配，清除缓存
                    // When an entry is both expired and outdated, expiry takes precedence and type
                    // 2 is reported.
                    if (cacheExpired) {
                        clearCacheType = 2;
                    } else if (cacheError) {
                        clearCacheType = 3;
                    }
                    if (reporter != null) {
                        reporter.report(reporter.createEvent("local_cache").addParam(result.operator).addParam(clearCacheType));
                    }
                    SecLogger.getInstance().log("SERVER_CACHE clear cache " + clearCacheType);
                }
            }
        } catch (Throwable ignored) {

        }

        return null;
    }

    /**
     * The query runs inside a TimeoutTask that is started at once, so this method returns before
     * any response arrives and any result reaches callback2 asynchronously.
     */
    public static void requestServer(String operator, String securityPhone, VerifyCallback2<CachedResult> callback2, EventReporter reporter) {
        new TimeoutTask() {
            @Override
            public void safeRun() {
                SecLogger.getInstance().log("SERVER_CACHE request, securityPhone = " + securityPhone);
                String operatorName = operator;
                // The server is queried with "CUCC" for "CUXW", but the caller's operator value is
                // still used for reporting and stored on the result.
                if ("CUXW".equals(operatorName)) {
                    operatorName = "CUCC"; //如果是cuxw  需要转cucc查询
                }
                if (reporter != null) {
                    reporter.report(reporter.createEvent("query_cache").addParam(operator).addParam(1));
                }

                ConfigFetcher.getInstance().queryCache(operatorName, securityPhone, new VerifyCallback2<CachedResult>() {
                    @Override
                    public void onSuccess(CachedResult result) {
                        // 返回数据有效，更新本地数据
                        if (result != null && result.hit) {
                            // The stored result carries the caller's operator, for example "CUXW",
                            // not the translated name sent to the server.
                            result.operator = operator;
                            // The carrier type is read again when the response arrives, and the
                            // key is built from that value.
                            int carrierType = CarrierHelper.getCarrierType();
                            Object cachesObj = SpCache.getDefault().getPersisted("cache_server_file", null);
                            HashMap<String, CachedResult> map ;
                            // An existing map is reused so entries for other keys survive; a
                            // missing or non-map value is replaced by a new empty map.
                            if (cachesObj != null && cachesObj instanceof HashMap) {
                                map = (HashMap<String, CachedResult>) cachesObj;
                            } else {
                                map = new HashMap<String, CachedResult>();
                            }

                            map.put(securityPhone + carrierType, result);
                            SpCache.getDefault().putPersisted("cache_server_file", map);
                            if (reporter != null) {
                                reporter.report(reporter.createEvent("hit_cache").addParam(operator).addParam(1).setDesc(result.message));
                            }
                        } else {
                            if (reporter != null) {
                                // result may be null here, in which case the description is the
                                // literal string "null".
                                reporter.report(reporter.createEvent("hit_cache").addParam(operator).addParam(0).setDesc(result != null ? result.errorMessage : "null"));
                            }
                            SecLogger.getInstance().log("SERVER_CACHE response not hit");
                        }

                        SecLogger.getInstance().log("SERVER_CACHE response " + (result != null ? result.describe() : ""));

                        // The callback receives the result even when it is null or not a hit, so
                        // callers must check hit themselves.
                        if (callback2 != null) {
                            callback2.onSuccess(result);
                        }
                    }

                    @Override
                    public void onFailure(VerifyException e) {
                        SecLogger.getInstance().log("SERVER_CACHE response " + e);
                        // On failure nothing is persisted, so existing cache entries stay as they
                        // were.
                        if (callback2 != null) {
                            callback2.onFailure(e);
                        }

                        if (reporter != null) {
                            reporter.report(reporter.createEvent("hit_cache").addParam(operator).addParam(0).setDesc(e != null ? e.toString() : ""));
                        }
                    }
                });
            }
        }.start();
    }

    public static boolean isCacheEnabled() {
        // A missing config counts as switched off; any switch value above 0 turns caching on.
        return CacheManager.getConfigCache() != null && CacheManager.getConfigCache().getCacheSwitch() > 0;
    }
}
