/*
 * Base for carrier-specific number fetching: subclasses supply the URL, the request body and the
 * network call, and the base runs a shared flow around them. preVerify and verify both reach
 * doVerify. It first tries a cached result; otherwise it clears the cache, refreshes network
 * state, moves from Wi-Fi to cellular if allowed, sends the request and reports events. A
 * preVerify success is persisted as JSON under operatorName, and verify consumes it once and then
 * clears it, so a verify after a preVerify can answer from cache. setCredentials should come
 * first, because the cache key and the client id check read operatorName and clientId.
 */
package com.mob.secverify.ope;

import android.content.Context;
import android.net.Network;
import android.os.Looper;
import android.os.SystemClock;

import com.mob.secverify.DHelper;
import com.mob.secverify.SecLogger;
import com.mob.secverify.model.OperatorInfo;
import com.mob.secverify.cache.EventReporter;
import com.mob.secverify.callback.VerifyCallback2;
import com.mob.secverify.common.exception.ErrorCode;
import com.mob.secverify.common.exception.VerifyException;
import com.mob.secverify.helper.CarrierHelper;
import com.mob.secverify.helper.CellularSwitcher;
import com.mob.secverify.helper.SpCache;
import com.mob.secverify.helper.TimeoutTask;

public abstract class AbstractOperator {
    /* 运营商SDK Id */
    public abstract String getOperatorId();

    /**
     * The id and secret are trimmed when stored, but onCredentialsSet receives the untrimmed
     * arguments. A null clientId or clientSecret throws NullPointerException at trim.
     */
    public void setCredentials(String clientId, String clientSecret, String operatorName) {
        this.clientId = clientId.trim();
        this.clientSecret = clientSecret.trim();
        this.operatorName = operatorName;
        onCredentialsSet(clientId, clientSecret);
    }

    public abstract void onCredentialsSet(String clientId, String clientSecret);

    public abstract void sendRequest(Network network, String url, Object data, VerifyCallback2<OperatorInfo> callback,
                                     boolean isPreVerify);

    public abstract String buildUrl(boolean isPreVerify);

    public abstract Object buildParams(boolean isPreVerify);


    public long timeoutMillis = 4000L;

    /**
     * Cache entries are keyed by operatorName, so each operator keeps one entry; null means none
     * is stored.
     */
    protected String readCache() {
        return SpCache.getDefault().getPersisted(operatorName, null);
    }

    protected void saveCache(String cacheTextValue) {
        SpCache.getDefault().putPersisted(operatorName, cacheTextValue);
    }

    /**
     * A cached entry is returned only if three checks pass. It must be stored for the current
     * subscription id, its client id must match this operator's clientId when one is set, and its
     * expire time must still be ahead of the current wall-clock millis. Otherwise the reason is
     * logged and null is returned, without deleting the entry.
     */
    public OperatorInfo loadValidCache() {
        String cache = readCache();
        if (cache != null) {
            OperatorInfo operatorInfo = SecLogger.getInstance().fromJson(cache, OperatorInfo.class);
            // Source 2 marks the result as coming from cache before it is handed to callers.
            operatorInfo.setSource(2);
            if (operatorInfo.getSubId() == CarrierHelper.getSubscriptionId()) {
                boolean idValid = true;
                if (clientId != null && operatorInfo != null && !clientId.equals(operatorInfo.getClientId())) {
                    idValid = false;
                }
                // Example: an expire time 500 ms before now fails here and logs "expired = true",
                // while a client id mismatch alone logs "expired = false".
                boolean expiredValid = operatorInfo.getExpireTime() > System.currentTimeMillis();
                if (idValid && expiredValid) {
                    return operatorInfo;
                } else {
                    SecLogger.getInstance().log(getOperatorTag() + " " + "cache invalid, expired = " + !expiredValid);
                }
            } else {
                SecLogger.getInstance().log(getOperatorTag() + " " + "subid changed, cache invalid");
            }
        }
        return null;
    }

    protected String getOperatorTag() {
        return this.operatorName;
    }

    /**
     * Hook for subclasses; the base holds nothing to free.
     */
    public void release() {
        //do nothing
    }

    @Override
    public String toString() {
        return "AbstractOpe{" +
                "clientId='" + clientId + '\'' +
                ", clientSecret='" + clientSecret + '\'' +
                ", operator='" + operatorName + '\'' +
                '}';
    }


    /**
     * Subclasses return false to send requests over the current Wi-Fi instead of switching to
     * cellular.
     */
    protected boolean shouldSwitchNetwork() {
        return true;
    }

    /**
     * The callback is stored in a field and the state is set before any work. The response
     * handlers below can then check whether the stored callback has since been set to null, and
     * drop the result if so.
     */
    protected void doVerify(final VerifyCallback2<OperatorInfo> callback, final boolean isPreVerify) {
        if (isPreVerify) {
            preVerifyCallback = callback;
            verifyState = 0;
        } else {
            verifyCallback = callback;
            verifyState = 3;
        }
        OperatorInfo cacheInfo = loadValidCache();
        // On a cache hit no request is made. verify clears the entry after using it, so a cached
        // result serves one verify only, while preVerify leaves it for a later verify.
        if (cacheInfo != null) {
            SecLogger.getInstance().log(getOperatorTag() + " use cache, " + cacheInfo.toJson());
            if (callback != null) {
                callback.onSuccess(cacheInfo);
            }
            if (!isPreVerify) {
                SecLogger.getInstance().log(getOperatorTag() + " clear cache after verify");
                clearCache();
            }
        } else {
            SecLogger.getInstance().log(getOperatorTag() + " cache maybe expired, clear cache");
            // The entry is removed even when the miss came from a subscription or client id
            // mismatch, so a stale entry is not tried again.
            clearCache();
            // The Boolean result of the network refresh is not used; the request always proceeds
            // from this callback.
            DHelper.refreshNetworkState(new DHelper.OnResultListener<Boolean>() {
                @Override
                public void onResult(Boolean aBoolean) {
                    Network network = null;
                    // Switching happens only when the network type reads as Wi-Fi. If switching
                    // throws, the error is logged and reported, and the request still goes out
                    // with a null network.
                    if (shouldSwitchNetwork() && "wifi".equalsIgnoreCase(SecLogger.getInstance().getNetworkType())) {
                        try {
                            // 当前为 wifi 时切换到数据网络
                            network = new CellularSwitcher().switchToCellular();
                            if (reporter != null) {
                                reporter.report(
                                        reporter.newEvent("switch_e")
                                                .setOperator(operatorName)
                                                .setClientId(clientId));
                            }
                        } catch (VerifyException e) {
                            SecLogger.getInstance().logError(getOperatorTag() + " switch cell fail, " + e);
                            if (reporter != null) {
                                reporter.report(
                                        reporter.newEvent("switch_e")
                                                .setOperator(operatorName)
                                                .setClientId(clientId)
                                                .setCode(e.getCode())
                                                .setMessage(e.getMessage()));
                            }
                        }
                    }
                    // The URL and body come from the subclass and differ between pre-fetch and
                    // fetch.
                    String url = buildUrl(isPreVerify);
                    Object data = buildParams(isPreVerify);
                    SecLogger.getInstance().log(getOperatorTag() + " request, url = " + url + " ,params = " + data);
                    try {
                        // The subscription id in use at send time is recorded in requestSubId.
                        requestSubId = CarrierHelper.getSubscriptionId();
                        SystemClock.elapsedRealtime();
                        sendRequest(network, url, data, new VerifyCallback2<OperatorInfo>() {
                            @Override
                            public void onFailure(VerifyException e) {
                                SecLogger.getInstance().logError(getOperatorTag() + " request fail " + e);
                                if (reporter != null) {
                                    reporter.report(reporter.newEvent(getRequestEndTag())
                                            .setOperator(operatorName).setClientId(clientId));//请求失败
                                }
                                CellularSwitcher.releaseNetwork();
                                if (isPreVerify) {
                                    verifyState = 2;
                                    if (preVerifyCallback == null) {
                                        return;
                                    }
                                }
                                if (!isPreVerify) {
                                    verifyState = 5;
                                    if (verifyCallback == null) {
                                        return;
                                    }
                                }
                                if (callback != null) {
                                    callback.onFailure(e);
                                }
                            }

                            @Override
                            public void onSuccess(final OperatorInfo data) {
                                // Success handling runs as a separate CarrierHelper task. The end
                                // event is reported only for preVerify, and a cleared stored
                                // callback drops the result before the network is released.
                                CarrierHelper.execute(new TimeoutTask() {
                                    @Override
                                    public void safeRun() {
                                        if (reporter != null && isPreVerify) {
                                            reporter.report(reporter.newEvent(getRequestEndTag())
                                                    .setOperator(operatorName).setClientId(clientId));
                                            //请求结束
                                        }
                                        if (isPreVerify && preVerifyCallback == null) {
                                            return;
                                        }
                                        if (!isPreVerify && verifyCallback == null) {
                                            return;
                                        }
                                        CellularSwitcher.releaseNetwork();
                                        // A successful preVerify saves the result JSON as the new
                                        // cache entry. A successful verify clears the cache, so
                                        // the next verify must fetch again.
                                        if (isPreVerify) {
                                            verifyState = 1;
                                            if (data != null) {
                                                saveCache(data.toJson());
                                                SecLogger.getInstance().log(getOperatorTag() + " " + "preverify success, update cache " + data.toJson());
                                            }
                                        } else {//verify success
                                            verifyState = 4;
                                            clearCache();
                                            SecLogger.getInstance().log(getOperatorTag() + " " + "verify success " + (data != null ? data.toJson() : ""));
                                        }
                                        if (callback != null) {
                                            // A null result is still reported as success. It is
                                            // replaced by an OperatorInfo built from clientId and
                                            // operatorName, with the other fields null, 0 or -1.
                                            if (data == null) {
                                                callback.onSuccess(new OperatorInfo(clientId, null, operatorName, null, 0L, 0, -1));
                                            } else {
                                                callback.onSuccess(data);
                                            }
                                        }
                                    }
                                });
                            }
                        }, isPreVerify);
                    } catch (Throwable e) {
                        // Any throwable from building or sending the request becomes an
                        // INNER_PREVERIFY_OTHER or INNER_VERIFY_OTHER failure, carrying the
                        // message from CarrierHelper.getErrorMessage.
                        SecLogger.getInstance().logError(e);
                        if (callback != null) {
                            callback.onFailure(new VerifyException(
                                            isPreVerify ? ErrorCode.INNER_PREVERIFY_OTHER.getCode()
                                                    : ErrorCode.INNER_VERIFY_OTHER.getCode(), CarrierHelper.getErrorMessage(e)
                                    )
                            );
                        }
                    }

                }
            });
        }
    }

    /**
     * 真实的取号
     */
    public void verify(final VerifyCallback2<OperatorInfo> callback) {
        // verify always hands doVerify to a CarrierHelper task. Any throwable escaping it reaches
        // handleException and becomes an INNER_VERIFY_OTHER failure.
        CarrierHelper.execute(new TimeoutTask() {
            @Override
            public void handleException(Throwable t) {
                if (callback != null) {
                    callback.onFailure(
                            new VerifyException(ErrorCode.INNER_VERIFY_OTHER.getCode(), CarrierHelper.getErrorMessage(t))
                    );
                }
            }

            @Override
            public void safeRun() {
                doVerify(callback, false);
            }
        });
    }


    /**
     * Writes null under operatorName; loadValidCache treats a null read as no cache.
     */
    public void clearCache() {
        SpCache.getDefault().putPersisted(operatorName, null);
    }


    public void preVerify(final VerifyCallback2<OperatorInfo> callback) {
        // On the main thread, the flow moves to a new TimeoutTask so the network work does not run
        // there. On any other thread, doVerify runs inline on the caller's thread and exceptions
        // are not converted into callback failures.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            new TimeoutTask() {
                @Override
                public void handleException(Throwable t) {
                    if (callback != null) {
                        callback.onFailure(
                                new VerifyException(ErrorCode.INNER_PREVERIFY_OTHER.getCode(), CarrierHelper.getErrorMessage(t))
                        );
                    }
                }

                @Override
                public void safeRun() {
                    doVerify(callback, true);
                }
            }.start();
        } else {
            doVerify(callback, true);
        }
    }

    /**
     * Optional: while it is null, no switch or request events are sent.
     */
    public EventReporter reporter;

    /**
     * Name of the event reported when a request ends; subclasses may override it.
     */
    protected String getRequestEndTag() {
        return "request_end";
    }

    public void setReporter(EventReporter reporter) {
        this.reporter = reporter;
    }

    public String clientId;
    public String clientSecret;
    /* 运营商名称（内部取值） */
    public String operatorName;
    // 0 预取号中，1 预取号成功，2 预取号失败，3 取号中，4 取号成功，5 取号失败
    protected int verifyState = 0;
    /**
     * Captured once from SecLogger when the operator is constructed.
     */
    public Context context = SecLogger.getInstance().getContext();
    public int sourceType;
    public String appId;
    public Integer extraId;
    /** The token of the operator's config entry. */
    public String token;

    /**
     * Kept separately for pre-fetch and fetch, so the response handlers can tell whether the
     * matching caller is still waiting.
     */
    VerifyCallback2<OperatorInfo> preVerifyCallback;
    VerifyCallback2<OperatorInfo> verifyCallback;

    /**
     * Stays -1 until a request is sent.
     */
    protected int requestSubId = -1;

}
