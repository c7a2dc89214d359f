/*
 * Each preVerify or verify call makes a fresh VerifyChecker, stops early when checkPrivacy
 * refuses, and then resolves the operator in a fixed order: getConfig, checkOperatorClosed,
 * resolveOperator. A VerifyException thrown while resolving reaches the same callbacks as a
 * failure the operator reports. Shared state sits in volatile fields and concurrent maps, so a
 * provider, listener or operator set on one thread is seen by callbacks on another.
 */
package com.mob.secverify.verify;

import com.mob.secverify.ConfigProvider;
import com.mob.secverify.cache.EventReporter;
import com.mob.secverify.callback.VerifyCallback2;
import com.mob.secverify.common.exception.VerifyException;
import com.mob.secverify.model.ConfigEntry;
import com.mob.secverify.model.InitConfig;
import com.mob.secverify.model.OperatorInfo;
import com.mob.secverify.model.PageOpenedListener;
import com.mob.secverify.ope.AbstractOperator;

import java.util.concurrent.ConcurrentHashMap;

/**
 * One sign-in attempt through the SDK's configuration: VerifyChecker finds the SIM operator's
 * config entry in the init config and the operator for it, which then pre-verifies or verifies.
 * A verify's answer goes to the config provider first (it may show the sign-in page and answer
 * later), and its outcome to both the caller and the page-opened listener. Event reporters and
 * page listeners are kept by key.
 */
public class VerifySession {
    /**
     * One reporter per key, built on first use with the key as its constructor argument; later
     * calls return that same instance.
     */
    private final ConcurrentHashMap<String, EventReporter> reporters = new ConcurrentHashMap<>();
    /**
     * Public and filled from outside; getPageListener returns null for a key nobody added.
     */
    public final ConcurrentHashMap<String, PageOpenedListener> pageListeners = new ConcurrentHashMap<>();
    /**
     * Read when the operator answers, not when verify starts, so a provider set in between is
     * still consulted.
     */
    private volatile ConfigProvider configProvider;
    private volatile VerifyCallback2 pageOpenedListener;
    private volatile AbstractOperator operator;

    public EventReporter getReporter(String key) {
        return reporters.computeIfAbsent(key, EventReporter::new);
    }

    public PageOpenedListener getPageListener(String key) {
        return pageListeners.get(key);
    }

    public AbstractOperator getOperator() {
        return operator;
    }

    public void setConfigProvider(ConfigProvider configProvider) {
        this.configProvider = configProvider;
    }

    public void setPageOpenedListener(VerifyCallback2 listener) {
        this.pageOpenedListener = listener;
    }

    /**
     * The timeout depends on pre-verify versus verify. The operator is stored only after all three
     * steps succeed, so a throw leaves the previous operator in place.
     */
    private AbstractOperator resolve(VerifyChecker checker, boolean isPreVerify) throws VerifyException {
        InitConfig config = checker.getConfig(checker.getTimeout(isPreVerify));
        ConfigEntry entry = checker.checkOperatorClosed(isPreVerify, null, config);
        AbstractOperator resolved = checker.resolveOperator(null, entry);
        operator = resolved;
        return resolved;
    }

    public void preVerify(final VerifyCallback2<OperatorInfo> callback) {
        VerifyChecker checker = new VerifyChecker();
        // A false result ends the call here, before any config is fetched.
        if (!checker.checkPrivacy(callback)) {
            return;
        }
        try {
            // A null callback is swapped for an empty one so the operator always has something to
            // answer; the result is then dropped.
            resolve(checker, true).preVerify(callback != null ? callback : new VerifyCallback2<OperatorInfo>() {
                @Override
                public void onSuccess(OperatorInfo info) {
                }

                @Override
                public void onFailure(VerifyException e) {
                }
            });
        } catch (VerifyException e) {
            // With no callback the exception is swallowed.
            if (callback != null) {
                callback.onFailure(e);
            }
        }
    }

    public void verify(final VerifyCallback2 callback) {
        // Fans every outcome out to the caller first and then the page-opened listener, skipping
        // whichever is null.
        final VerifyCallback2<OperatorInfo> outcome = new VerifyCallback2<OperatorInfo>() {
            @Override
            public void onSuccess(OperatorInfo info) {
                if (callback != null) callback.onSuccess(info);
                if (pageOpenedListener != null) pageOpenedListener.onSuccess(info);
            }

            @Override
            public void onFailure(VerifyException e) {
                if (callback != null) callback.onFailure(e);
                if (pageOpenedListener != null) pageOpenedListener.onFailure(e);
            }
        };
        VerifyChecker checker = new VerifyChecker();
        // Given outcome, not callback, so both receivers hear anything checkPrivacy reports.
        if (!checker.checkPrivacy(outcome)) {
            return;
        }
        try {
            final AbstractOperator resolved = resolve(checker, false);
            // Every verify shares the same "VERIFY" reporter instance.
            resolved.setReporter(getReporter("VERIFY"));
            resolved.verify(new VerifyCallback2<OperatorInfo>() {
                @Override
                public void onSuccess(OperatorInfo info) {
                    ConfigProvider provider = configProvider;
                    // A provider returning true has taken the answer and must call outcome itself
                    // later. With false or no provider, the success passes straight through.
                    if (provider == null || !provider.onVerify(resolved, info, outcome)) {
                        outcome.onSuccess(info);
                    }
                }

                @Override
                public void onFailure(VerifyException e) {
                    ConfigProvider provider = configProvider;
                    // The provider sees only the message, not the exception. With false or no
                    // provider, the original exception passes on.
                    if (provider == null || !provider.onFallbackVerify(e.getMessage(), outcome)) {
                        outcome.onFailure(e);
                    }
                }
            });
        } catch (VerifyException e) {
            // Resolve errors skip the provider and go straight to the caller and listener.
            outcome.onFailure(e);
        }
    }
}
