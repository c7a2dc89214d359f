/*
 * Collects one report entry per call into a static list, keeps that list encrypted in persistent
 * storage under the key "ckl", and uploads it in one batch on request. appendLog and flushLogs
 * both hand their work to a single-worker executor, so every read and write of the static list,
 * key and cached values happens one task at a time on that worker. appendLog lazily reloads the
 * list from storage, turns a LogRecord into a flat parameter map, adds it and rewrites the whole
 * stored copy. flushLogs uploads the list and, only when the upload succeeds, drops both the
 * in-memory list and the stored copy.
 */
package com.mob.secverify.cache;

import android.text.TextUtils;

import com.mob.secverify.SecLogger;
import com.mob.secverify.helper.CarrierHelper;
import com.mob.secverify.helper.CryptoUtils;
import com.mob.secverify.helper.SpCache;
import com.mob.secverify.report.ReportClient;
import com.mob.tools.utils.DH;
import com.mob.tools.utils.Hashon;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 日志缓存类，用于缓存各接口调用结果及
 * 过程信息等内容
 */
public class LogCache {
    /**
     * Per-process memo of whether the marker file was missing at the first check; null until
     * checkFirstRun has run once.
     */
    private static Boolean firstPreFlag;
    /**
     * Pending report entries; null means not yet loaded from storage or just uploaded, so
     * ensureLogList must run before any use.
     */
    private static ArrayList<HashMap<String, Object>> logList;
    /**
     * Key generated once per process and reused for every cache write; it is stored beside the
     * ciphertext so readCache can decrypt data written by an earlier process.
     */
    private static byte[] cryptoKey;
    /**
     * Set to 1 once an append has waited the full duid timeout; after that, later appends skip the
     * wait entirely.
     */
    private static AtomicInteger timeoutFlag = new AtomicInteger();
    /**
     * Core size 0, max 1 and an unbounded queue give at most one worker thread, so queued tasks
     * run one at a time in submission order; the static fields depend on this instead of locking.
     */
    private static ExecutorService executor = new ThreadPoolExecutor(0, 1,
            0L, TimeUnit.MILLISECONDS,
            new LinkedBlockingQueue<Runnable>());
    /**
     * Filled on first use by buildLogParams and reused for every later entry in the process.
     */
    private static String cachedMd5;
    private static String cachedOperator;

    /**
     * Restores the list from the stored "hexKey&&ciphertext" value. Returns null when nothing is
     * stored or when decryption or parsing fails. A value that does not split into exactly two
     * parts is also erased; for example, a ciphertext containing "&&" yields three parts and is
     * dropped.
     */
    private static ArrayList<HashMap<String, Object>> readCache() {
        ArrayList<HashMap<String, Object>> list = null;
        try {
            String data = SpCache.getDefault().getPersisted("ckl", null);
            if (TextUtils.isEmpty(data)) {
                return null;
            }
            String[] strings = data.split("&&");
            if (strings.length != 2) {
                SpCache.getDefault().putPersisted("ckl", null);
                return null;
            }
            String key = strings[0];
            String contents = strings[1];
            // 读取解密缓存数据
            String json = CryptoUtils.decrypt(CryptoUtils.fromHex(key), contents);
            SecLogger.getInstance().logDebug("LogHandler read " + json);
            list = SecLogger.getInstance().fromJson(json.trim(), ArrayList.class);
        } catch (Throwable ignored) {
        }
        return list;
    }

    /**
     * Returns true when the marker file did not exist at this process's first call, and creates it
     * so later processes get false; a failed create is ignored, so this process still reports
     * true.
     */
    private static boolean checkFirstRun() {
        if (firstPreFlag == null) {
            File ff = new File(SecLogger.getInstance().getContext().getFilesDir(), ".preverfy_xhs");
            if (!ff.exists()) {
                try {
                    ff.createNewFile();
                } catch (IOException ignored) {
                }
                firstPreFlag = true;
            } else {
                firstPreFlag = false;
            }
        }

        return firstPreFlag;
    }

    /**
     * Runs on the worker before each use; after a successful flush the store is empty, so this
     * yields a new empty list.
     */
    private static void ensureLogList() {
        if (logList == null) { // 获取日志，如果不存在则初始化
            logList = readCache();
            if (logList == null) {
                logList = new ArrayList<HashMap<String, Object>>();
            }
        }
    }

    /**
     * Returns the process key, generating it on first use; if generation throws, null is returned
     * and the next call tries again.
     */
    private static byte[] loadKey() {
        if (cryptoKey == null) {
            try {
                cryptoKey = CryptoUtils.generateKey();
            } catch (Throwable t) {
                SecLogger.getInstance().logError(t);
            }
        }
        return cryptoKey;
    }

    /**
     * Overwrites the record's firstPre with the computed value before mapping, so any value the
     * caller set is replaced.
     */
    private static HashMap<String, Object> buildParams(LogRecord data, boolean firstPre) {
        data.setFirstPre(firstPre);
        return buildLogParams(data);
    }

    /**
     * Queues an upload of all pending entries; nothing is sent when the list is empty after
     * loading.
     */
    public static void flushLogs() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    ensureLogList();
                    if (logList.isEmpty()) {
                        return;
                    }

                    HashMap<String, Object> report = new HashMap<String, Object>();
                    report.put("list", logList);
                    String sign = ReportClient.getInstance().getSign();

                    try {
                        ReportClient.getInstance().upload(report, sign);
                        logList = null; // 上报成功清空数据，以便下次重新创建
                        // Removing the stored copy as well keeps readCache from reloading entries
                        // that were already uploaded; if upload throws, neither is cleared and the
                        // same entries go out on the next flush.
                        SpCache.getDefault().putPersisted("ckl", null);
                    } catch (Throwable t) {
                        SecLogger.getInstance().logError(t); // 上报异常，走下次上传
                    }
                } catch (Throwable t) {
                    SecLogger.getInstance().logError(t);
                }
            }
        });
    }

    /**
     * Queues the record to be mapped, appended and persisted; the record itself is changed later
     * on the worker thread (firstPre and possibly operator).
     */
    public static void appendLog(final com.mob.secverify.cache.LogRecord data) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // 等待获取设备ID，最多约3秒
                    int index = 0;
                    // Each pass sleeps 50 ms; index reaches 60 after 59 sleeps, about 2.95 s. The
                    // loop ends early when a duid is available or when an earlier append already
                    // timed out.
                    while (timeoutFlag.get() == 0 && SecLogger.getInstance().getDuid() == null) {
                        if (++index >= 60) {
                            break;
                        }
                        Thread.sleep(50);
                    }
                    // index is 60 only when the loop broke on its counter, so a duid found in time
                    // never sets the flag.
                    if (index >= 60) {
                        timeoutFlag.set(1);
                    }

                    ensureLogList();
                    HashMap<String, Object> info = buildParams(data, checkFirstRun());
                    logList.add(info);

                    try {
                        // The whole list is serialized and encrypted again on every append, so the
                        // stored value matches the in-memory list after each success.
                        String json = new Hashon().fromObject(logList);
                        if (!TextUtils.isEmpty(json)) {
                            // 进行缓存加密处理
                            String[] pairs = CryptoUtils.buildPair(loadKey(), json);
                            // Key and ciphertext are joined with "&&", the layout readCache splits
                            // apart.
                            SpCache.getDefault().putPersisted("ckl", pairs[0] + "&&" + pairs[1]);
                        }
                    } catch (Throwable t) {
                        // 序列化或加密失败时清空缓存
                        SpCache.getDefault().putPersisted("ckl", null);
                    }
                } catch (Throwable t) {
                    SecLogger.getInstance().logError(t);
                }
            }
        });
    }

    /**
     * Flattens one record plus device, app and carrier details into the map that gets uploaded.
     * Optional record fields are left out when null or empty. If any getter throws, the message is
     * logged and the partly filled map is still returned and appended.
     */
    private static HashMap<String, Object> buildLogParams(com.mob.secverify.cache.LogRecord data) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        try {
            params.put("serialId", data.getSerialId());
            params.put("isFirstPre", data.getFirstPre());
            params.put("type", data.getType());
            params.put("method", data.getMethod());
            params.put("appkey", SecLogger.getInstance().getAppKey());
            params.put("plat", "1");
            params.put("model", SecLogger.getInstance().getModel());
            params.put("deviceName", SecLogger.getInstance().getDeviceName());
            params.put("sys", String.valueOf(SecLogger.getInstance().getSysVersionCode()));
            String did = SecLogger.getInstance().getDuid();
            params.put("duid", did);
            // A record without an operator gets the carrier name looked up once per process; an
            // empty result or "-1" becomes "UNKNOWN", and the value is written back into the
            // record.
            if (TextUtils.isEmpty(data.getOperator())) {
                if (TextUtils.isEmpty(cachedOperator)) {
                    cachedOperator = CarrierHelper.getOperator();
                    if (TextUtils.isEmpty(cachedOperator) || cachedOperator.equals("-1")) {
                        cachedOperator = "UNKNOWN";
                    }
                }
                data.setOperator(cachedOperator);
            }
            params.put("operator", data.getOperator());
            params.put("sdkver", SecLogger.getInstance().getSdkVersion());
            params.put("pkg", SecLogger.getInstance().getPackageName());
            // Only a non-null md5 is cached, so a null result is fetched again for the next
            // record; an empty one is cached but never added.
            if (cachedMd5 == null) {
                cachedMd5 = SecLogger.getInstance().getMd5();
            }
            if (!TextUtils.isEmpty(cachedMd5)) {
                params.put("md5", cachedMd5);
            }
            params.put("time", data.getTime());
            params.put("sdkMode", SecLogger.getInstance().getSdkMode());
            params.put("romVersion", SecLogger.getInstance().getRomVersion());
            params.put("costTime", data.getCostTime());
            params.put("stepTime", data.getStepTime());
            if (!TextUtils.isEmpty(data.getAppId())) {
                params.put("appId", data.getAppId());
            }
            params.put("isError", data.isError());
            if (data.getResCode() != null) {
                params.put("resCode", data.getResCode());
            }
            if (!TextUtils.isEmpty(data.getResDesc())) {
                params.put("resDesc", data.getResDesc());
            }
            if (data.getInnerCode() != null) {
                params.put("innerCode", data.getInnerCode());
            }
            if (!TextUtils.isEmpty(data.getInnerDesc())) {
                params.put("innerDesc", data.getInnerDesc());
            }
            params.put("deviceId", SecLogger.getInstance().getDeviceId());
            params.put("oaid", SecLogger.getInstance().getOaid());
            params.put("slots", CarrierHelper.getSlots(false));
            params.put("subids", CarrierHelper.getSubIds(false));
            params.put("sysver", DH.SyncMtd.getOSVersionName());
            params.put("factory", DH.SyncMtd.getManufacturer());
            params.put("brand", DH.SyncMtd.getBrand());
            params.put("ui", data.getUi());
            if (data.getAuto() != null) {
                params.put("auto", data.getAuto());
            }
            if (data.getMultiFlag() != null) {
                params.put("multiFlag", data.getMultiFlag());
            }
            if (data.getNetStatus() != null) {
                params.put("net_status", data.getNetStatus());
            }

            if (data.getPrec() != null) {
                params.put("prec", data.getPrec());
            }

            SecLogger.getInstance().logDebug("LogHandler append: " +
                    "type = " + data.getType() +
                    ", method = " + data.getMethod() +
                    ", isError = " + data.isError() +
                    ", auto = " + data.getAuto() +
                    ", operator = " + data.getOperator() +
                    ", appid = " + data.getAppId() +
                    ", resCode = " + data.getResCode() +
                    " resDesc = " + data.getResDesc() +
                    ", innerCode = " + data.getInnerCode() +
                    ", innerDesc = " + data.getInnerDesc() +
                    ", serialId = " + data.getSerialId() +
                    ", duid = " + did + ", md5 = " + cachedMd5);
        } catch (Throwable t) {
            SecLogger.getInstance().logErrorMessage("buildLogParams" + t.getMessage());
        }
        return params;
    }
}
