/*
 * Runs a one-off background initialization that fetches CDN and init configs and publishes them
 * through CacheManager, and lets callers wait for a config with a bounded timeout. startInit
 * checks privacy and network, then starts two concurrent tasks, initV2 and initCdn, and each of
 * them ends in runInitTask. There pendingState lets only the second finisher act: it fetches the
 * full init config if either task failed, then clears initRunning. getConfigWithTimeout starts
 * init when none is running, polls the memory cache, then falls back to the file and local configs
 * before a second wait. initRunning is static, so the running state is shared across instances.
 */
package com.mob.secverify.cache2;

import com.mob.commons.SECVERIFY;
import com.mob.secverify.ConfigProvider;
import com.mob.secverify.DHelper;
import com.mob.secverify.SecLogger;
import com.mob.secverify.cache.EventReporter;
import com.mob.secverify.common.exception.ErrorCode;
import com.mob.secverify.common.exception.VerifyException;
import com.mob.secverify.verify.VerifySession;
import com.mob.secverify.helper.CarrierHelper;
import com.mob.secverify.helper.TimeoutTask;
import com.mob.secverify.helper.WifiHelper;
import com.mob.secverify.model.InitConfig;
import com.mob.secverify.net.ConfigFetcher;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class InitManager {
    private int cdnSwitch;
    /**
     * Stays 0 until the first of the two init tasks finishes, then holds 1 if the latest finisher
     * got a config or 2 if it failed; runInitTask reads the previous value to learn which finisher
     * it is.
     */
    private AtomicInteger pendingState = new AtomicInteger();
    private ConfigProvider provider;

    /**
     * True from startInit until init ends, either by an early quit or by the second finisher in
     * runInitTask; waitForConfig polls it and getConfigWithTimeout claims it before starting init.
     */
    public static AtomicBoolean initRunning = new AtomicBoolean();

    /**
     * Takes the provider's init config when a provider is set, else fetches it, and lets the
     * provider post-process the result. A non-null config is saved to all four caches via
     * CacheManager.saveConfig and ends the report; a null config is returned without saving or
     * reporting.
     */
    private InitConfig fetchInitConfig(final EventReporter reporter) throws VerifyException {
        InitConfig config = null;
        if(provider != null) {
            config = provider.getInitConfig();
        }
        if(config == null) {
            config = ConfigFetcher.getInstance().fetchInitConfig();
        }
        if(provider != null) {
            config = provider.processInitConfig(config);
        }
        if (config != null) {
            SecLogger.getInstance().log("INIT result init = " + config.describe());
            CacheManager.saveConfig(config);
            if (reporter != null) {
                // Null options count as not mobile, giving flag 0.
                boolean isMobileNetwork = config.getOptions() != null && config.getOptions().isMobileNetwork();
                reporter.addEvent(reporter.createEvent("init_sec").setFlag(isMobileNetwork ? 1 : 0));
                reporter.finish(reporter.createEvent(reporter.getName()).setFlag(isMobileNetwork ? 1 : 0));
            }
        }
        return config;
    }

    /**
     * canInitCdnV2 is passed through to initCdn, where it enables the Wi-Fi reconnect and
     * pre-verify steps.
     */
    public void startInit(final boolean canInitCdnV2) {
        initRunning.set(true);
        new TimeoutTask() {
            @Override
            public void safeRun() {
                SecLogger.getInstance().log("initstart");
                // Every early return must clear initRunning, or waiters would spin until their
                // timeout and getConfigWithTimeout's compareAndSet could never start init again.
                if (SecLogger.getInstance().isPrivacyForbidden()) {
                    SecLogger.getInstance().log("INIT privacy is forbidden, quit");
                    initRunning.set(false);
                    return;
                }
                final EventReporter reporter = new EventReporter("init");

                DHelper.collectDeviceInfo(new TimeoutTask() {
                    @Override
                    public void safeRun() {
                        // Without a network neither task is started, so nothing would reach
                        // runInitTask; the failure is reported and initRunning cleared right here.
                        if (!CarrierHelper.isNetworkAvailable(SecLogger.getInstance().getContext())) {
                            reporter.finish(reporter
                                    .createEvent(reporter.getName())
                                    .setError(true)
                                    .setCode(ErrorCode.C_INIT_UNEXPECTED_ERROR.getCode())
                                    .setMessage(ErrorCode.C_INIT_UNEXPECTED_ERROR
                                            .getMessage())
                                    .setInnerCode(ErrorCode.INNER_INIT_NO_NETWORK_ERROR.getCode())
                                    .setInnerMessage(ErrorCode.INNER_INIT_NO_NETWORK_ERROR
                                            .getMessage()));
                            SecLogger.getInstance().logWarning("INIT no network");
                            initRunning.set(false);
                            return;
                        }

                        // Thread for cdn v2 init
                        new TimeoutTask() {
                            @Override
                            public void safeRun() {
                                initV2(reporter);
                            }
                        }.start();

                        // Thread for operator init
                        new TimeoutTask() {
                            @Override
                            public void safeRun() {
                                initCdn(reporter, canInitCdnV2);
                            }
                        }.start();
                    }
                }, reporter);
            }
        }.start();
    }

    // The second finished init thread fetches the full init config when needed
    private void runInitTask(final boolean canReportFailure,
                             final boolean isSuc, final EventReporter reporter) {
        // getAndSet records this task's outcome and returns the other's: 0 means this task
        // finished first and does nothing, and any value above 0 means this is the second
        // finisher.
        final int previous = pendingState
                .getAndSet(isSuc ? 1 : 2);
        if (previous > 0) {
            CarrierHelper.execute(new TimeoutTask() {
                @Override
                public void safeRun() {
                    // Fetches only if either task failed. Example: initCdn succeeds first (state
                    // 1) and initV2 then fails, so previous is 1 and isSuc false and the fetch
                    // runs; if both succeed, previous is 1 and isSuc true, so nothing is fetched.
                    if (!isSuc || previous == 2) {
                        try {
                            fetchInitConfig(reporter);
                        } catch (Throwable t) {
                            // Throwables that are not VerifyException are wrapped as the generic
                            // init error so they still carry a code and message to report.
                            VerifyException e = !(t instanceof VerifyException)
                                    ? new VerifyException(ErrorCode.C_INIT_UNEXPECTED_ERROR) : (VerifyException) t;
                            // Only initV2 passes true, so this failure is reported only when
                            // initV2 is the second finisher.
                            if (reporter != null && canReportFailure) {
                                reporter.finish(reporter
                                        .createEvent(reporter.getName())
                                        .setError(true)
                                        .setCode(ErrorCode.C_INIT_UNEXPECTED_ERROR.getCode())
                                        .setMessage(ErrorCode.C_INIT_UNEXPECTED_ERROR.getMessage())
                                        .setInnerCode(e.getCode())
                                        .setInnerMessage(e.getMessage()));
                            }
                        }
                    }
                    // Cleared whether or not a fetch ran, which ends the polling in waitForConfig.
                    initRunning.set(false);
                    SecLogger.getInstance().log("initend");
                }
            });
        }
    }

    /**
     * Returns the memory config at once if present. Otherwise it waits a first time (150 ms, or
     * the wait time in the cached config's options), then tries the file and local configs, and
     * only if both are absent waits again for up to timeout ms; returns null if all of these fail.
     */
    public InitConfig getConfigWithTimeout(int timeout) {
        if (SecLogger.getInstance().isPrivacyForbidden()) {
            SecLogger.getInstance().log("INIT privacy is forbidden, quit");
            return null;
        }

        // Check memory config
        InitConfig cache = CacheManager.getMemoryOperatorConfig();
        if (cache != null) {
            return cache;
        }

        // Start init if needed
        if (cache == null && initRunning.compareAndSet(false, true)) {
            // True only when SECVERIFY.hasInit is false.
            boolean canInitCdnV2 = !SECVERIFY.hasInit.get();
            startInit(canInitCdnV2);
        }

        // Wait first time
        int timePer = 150;
        InitConfig configCache = CacheManager.getConfigCache();
        if (configCache != null && configCache.getOptions() != null) {
            Integer time = configCache.getOptions().getWaitTime();
            if (time != null) {
                timePer = time;
            }
        }
        SecLogger.getInstance().log("INITwait first time");
        cache = waitForConfig(timePer);
        if (cache != null) {
            SecLogger.getInstance().log("INITget config before first timeout");
            // Stage 1 marks a config obtained within the first wait; stage 2 below marks one
            // obtained in the second.
            cache.setWaitStage(1);
            return cache;
        }

        // Get from persistence or local
        if (cache == null) {
            cache = CacheManager.getFileOperatorConfig();
        }
        if (cache == null) {
            // getLocalConfig also merges the local config into the caches when localState is 1.
            cache = CacheManager.getLocalConfig();
        }

        // Wait second time
        if (cache == null) {
            SecLogger.getInstance().log("INITwait second time");
            cache = waitForConfig(timeout);
            if (cache != null) {
                SecLogger.getInstance().log("INITget config before second timeout");
                cache.setWaitStage(2);
            }
        }
        return cache;
    }

    /**
     * Fetches the non-v2 CDN config while cdnSwitch is 0 and merges it into the caches. A failure
     * is recorded as a cdn_failure event instead of being thrown, and the outcome goes to
     * runInitTask with failure reporting off.
     */
    private void initCdn(final EventReporter reporter, final boolean canInitCdnV2) {
        InitConfig cdnConfig = null;
        if (cdnSwitch == 0) {
            try {
                cdnConfig = fetchConfigV2(false, reporter);
                if (reporter != null) {
                    reporter.addStage("cdn");
                }
            } catch (Throwable t) {
                VerifyException e = (t instanceof VerifyException ? ((VerifyException) t)
                        : new VerifyException(
                        ErrorCode.C_INIT_UNEXPECTED_ERROR));
                if (reporter != null) {
                    reporter.addEvent(reporter.createEvent("cdn_failure")
                            .setCode(e.getCode()).setMessage(e.getMessage()));
                }
            }
        }
        if (cdnConfig != null) {
            // Merges with any cached operator config and writes the result to the operator caches
            // and to the config caches.
            CacheManager.mergeOperatorConfig(cdnConfig);
            if (canInitCdnV2) {
                WifiHelper.checkAndReconnectWifi();
                if (cdnConfig.getOptions() != null && cdnConfig.getOptions().isMobileNetwork()) {
                    VerifySession session = new VerifySession();
                    session.preVerify(null);
                }
            }
        }
        runInitTask(false, cdnConfig != null, reporter);
    }

    /**
     * fetchConfigV2 with true merges and reports a fetched config itself, so this method only
     * records failures and hands the outcome to runInitTask with failure reporting on.
     */
    private void initV2(final EventReporter reporter) {
        InitConfig cdnV2Config = null;
        try {
            cdnV2Config = fetchConfigV2(true, reporter);
        } catch (Throwable t) {
            VerifyException e = (t instanceof VerifyException ? ((VerifyException) t)
                    : new VerifyException(
                    ErrorCode.C_INIT_UNEXPECTED_ERROR));
            if (reporter != null) {
                reporter.addEvent(reporter.createEvent("cdnv2_failure")
                        .setCode(e.getCode()).setMessage(e.getMessage()));
            }
        }
        runInitTask(true, cdnV2Config != null, reporter);
    }

    /**
     * Polls in 50 ms steps until initRunning clears or waitTime/50 steps pass, then returns
     * whatever the memory cache holds. Example: 150 ms gives 3 steps. A waitTime under 50 gives 0
     * steps, which i never equals after its first increment, so the loop then lasts until init
     * ends. Interrupts are ignored and still count as a step.
     */
    private InitConfig waitForConfig(int waitTime) {
        int per = 50;
        int num = waitTime / per;
        int i = 0;
        while (initRunning.get()) {
            try {
                Thread.sleep(per);
            } catch (InterruptedException e) {
            }
            i++;
            if (i == num) {
                break;
            }
        }
        return CacheManager.getMemoryOperatorConfig();
    }

    /**
     * Uses the same provider-then-fetch-then-post-process order as fetchInitConfig. The flag picks
     * which CDN config ConfigFetcher fetches; when it is true, this method also merges the result
     * into the caches and finishes the report at stage cdnv2, and when it is false the caller
     * saves the result.
     */
    private InitConfig fetchConfigV2(boolean canInitCdnV2, EventReporter reporter)
            throws VerifyException {
        InitConfig config = null;
        if(provider != null) {
            config = provider.getCdnConfig();
        }
        if(config == null){
            config = ConfigFetcher.getInstance().fetchCdnConfig(canInitCdnV2);
        }
        if(provider != null) {
            config = provider.processCdnConfig(config);
        }
        if (config != null) {
            SecLogger.getInstance().log("INIT result v2 = " + canInitCdnV2 + ", = " + config.describe());
            if (canInitCdnV2) {
                CacheManager.mergeConfig(config);
                if (reporter != null) {
                    reporter.addStage("cdnv2");
                    reporter.finish(reporter.createEvent(reporter.getName()));
                }
            }
        }
        return config;
    }
}
