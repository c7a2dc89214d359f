/*
 * Serves as the singleton entry point for one-key login. Its setters forward settings to
 * SecVerifyCore or store timeouts in SpCache, and its verify methods run a VerifySession and adapt
 * its callbacks to several caller-facing callback styles. verifyWithResult leads to
 * verifyWithOperation, and verifyWithVerifyResult leads through verifyWithCallback to
 * verifyWithPageCallback. That last method stores the callbacks, hooks into EventDispatcher, and
 * supplies a ConfigProvider that shows FkOneKeyLoginPage and routes the page's outcome back
 * through a shared result callback. verifySession, loginPage and the stored result target are
 * overwritten by each new verification, so refresh, terminate and the listener lookup act only on
 * the latest one.
 */
package com.mob.secverify.login;

import android.app.Activity;

import com.mob.commons.SECVERIFY;
import com.mob.secverify.ConfigProvider;
import com.mob.secverify.OAuthPageEventCallback;
import com.mob.secverify.OperationCallback;
import com.mob.secverify.PageCallback;
import com.mob.secverify.ResultCallback;
import com.mob.secverify.SecLogger;
import com.mob.secverify.SecVerifyCore;
import com.mob.secverify.VerifyCallback;
import com.mob.secverify.VerifyResultCallback;
import com.mob.secverify.model.OperatorInfo;
import com.mob.secverify.model.PageOpenedListener;
import com.mob.secverify.cache.EventReporter;
import com.mob.secverify.cache3.ServerCache;
import com.mob.secverify.callback.AuthActivityCallback;
import com.mob.secverify.callback.VerifyCallback2;
import com.mob.secverify.common.exception.ErrorCode;
import com.mob.secverify.common.exception.VerifyException;
import com.mob.secverify.datatype.LandUiSettings;
import com.mob.secverify.datatype.UiSettings;
import com.mob.secverify.datatype.VerifyResult;
import com.mob.secverify.helper.ErrorHelper;
import com.mob.secverify.helper.OperatorHelper;
import com.mob.secverify.helper.Runner;
import com.mob.secverify.helper.SpCache;
import com.mob.secverify.helper.TimeoutTask;
import com.mob.secverify.ope.AbstractOperator;
import com.mob.secverify.ui.FkOneKeyLoginPage;
import com.mob.secverify.ui.component.LoginAdapter;
import com.mob.secverify.verify.VerifySession;

public class OneKeyLoginManager {
    private static volatile OneKeyLoginManager instance;
    /**
     * Created and registered with EventDispatcher at most once; the null check stops repeated
     * verifications from stacking duplicate listeners.
     */
    private AuthActivityCallback authActivityCallback;

    /**
     * Runs SECVERIFY's init once, when the singleton is first built.
     */
    private OneKeyLoginManager() {
        new SECVERIFY().init();
    }

    public static OneKeyLoginManager getInstance() {
        if (instance == null) {
            synchronized (OneKeyLoginManager.class) {
                if (instance == null) {
                    instance = new OneKeyLoginManager();
                }
            }
        }
        return instance;
    }

    public boolean isEnabled() {
        return true;
    }

    /**
     * Built on first use, so refresh, close and top-activity lookups all go through one helper.
     */
    private OperatorHelper pageHelper;
    private OperatorHelper getPageHelper() {
        if (pageHelper == null) {
            pageHelper = new OperatorHelper();
        }
        return pageHelper;
    }

    private void registerAuthActivityCallback() {
        if (authActivityCallback == null) {
            // Reads state, verifySession and pageCallback when each event arrives, not when it is
            // created, so the one registered instance always follows the newest verification.
            authActivityCallback = new AuthActivityCallback() {
                @Override
                public void onAction(int event, Object data) {
                    // Event 1 triggers a ServerCache query only with state 0 and String data; with
                    // no session yet, both operator and reporter stay null.
                    if (event == 1 && data != null && state == 0) {

                        // This key must match the "VERIFY" key used by getVerifyPageListener and by the
                        // result reporter, so that all of them reach the same session entries.
                        String cacheKey = "VERIFY";
                        EventReporter reporter = null;
                        if (verifySession != null) {
                            reporter = verifySession.getReporter(cacheKey);
                        }
                        String operator = null;
                        if (verifySession != null && verifySession.getOperator() != null) {
                            operator = verifySession.getOperator().operatorName;
                        }
                        if (data != null && data instanceof String) {
                            ServerCache.queryCache(operator, String.valueOf(data), reporter);
                        }

                    } else if (event == 0 && pageCallback != null) {
                        // Event 0 is the same code EventDispatcher routes to pageOpened handlers;
                        // here it is also reported to the caller's PageCallback when one was
                        // given.
                        pageCallback.pageCallback(ErrorCode.C_PAGECALLBACK_OPENED.getCode(), ErrorCode.C_PAGECALLBACK_OPENED.getMessage());
                    }
                }
            };
            EventDispatcher.getInstance().addActivityCallback(authActivityCallback);
        }
    }

    public void setDebugMode(boolean enabled) {
        SecVerifyCore.getInstance().setDebugMode(enabled);
    }

    public void setPrivacyEnabled(boolean enabled) {
        SecVerifyCore.getInstance().setPrivacyEnabled(enabled);
    }

    /**
     * Refreshes both the operator's auth activity (only once a session exists) and the in-app
     * page; a failure from the page is logged and not rethrown.
     */
    public void refreshLoginPage() {
        if (verifySession != null) {
            getPageHelper().refreshAuthActivity(verifySession.getOperator());
        }
        if (loginPage != null) {
            try {
                loginPage.refresh();
            } catch (Throwable t) {
                SecLogger.getInstance().logError(t);
            }
        }
    }

    /**
     * Returns null until verifyWithPageCallback has created a session.
     */
    public PageOpenedListener getVerifyPageListener() {
        if (verifySession != null) {
            return verifySession.getPageListener("VERIFY");
        }
        return null;
    }

    public void setLoginCacheEnabled(boolean enabled) {
        SecVerifyCore.getInstance().setLoginCacheEnabled(enabled);
    }

    public Activity getActivity() {
        return getPageHelper().getTopActivity();
    }

    /**
     * Closes both the operator's auth activity and the in-app page; errors from the page are
     * logged so closing never throws.
     */
    public void terminateLoginPage() {
        if (verifySession != null) {
            getPageHelper().closeAuthActivity(verifySession.getOperator());
        }
        if (loginPage != null) {
            try {
                loginPage.terminal();
            } catch (Throwable t) {
                SecLogger.getInstance().logError(t);
            }
        }
    }

    public void setCacheVerifyTimeout(int timeout) {
        // Only stores the value in SpCache under its key; the code that reads the key is not in
        // this class.
        SpCache.getDefault().putCached("cache_verify_timeout", timeout);
    }

    private VerifyCallback verifyCallback;
    private PageCallback pageCallback;
    private VerifySession verifySession;
    private OperationCallback operationCallback;
    private FkOneKeyLoginPage loginPage;
    /**
     * onVerify takes over showing the page only while this is 1; it starts at 1 and is not
     * reassigned in this class.
     */
    private int state = 1;
    /**
     * Built once and added to EventDispatcher once; later verifications reuse it, and it reads
     * verifyResultTarget and verifyResultInfo, which onVerify overwrites each time.
     */
    private VerifyCallback2 resultCallback;
    private VerifyCallback2<OperatorInfo> verifyResultTarget;
    private OperatorInfo verifyResultInfo;
    private void showLoginPage(OperatorInfo info) {
        // Any page still showing is terminated first so only one FkOneKeyLoginPage is alive; if
        // terminal throws, the error is logged and the old reference is replaced anyway below.
        if (loginPage != null) {
            try {
                loginPage.terminal();
                loginPage = null;
            } catch (Throwable t) {
                SecLogger.getInstance().logError(t);
            }
        }

        loginPage = new FkOneKeyLoginPage(info.getPageInfo());
        loginPage.setVerifyResult(info);
        if (info != null) {
            loginPage.setOperatorName(info.getOperatorName());
        }
        // Shows the page on whatever activity SecLogger reports as current.
        loginPage.show(SecLogger.getInstance().getCurrentActivity(), null);
    }

    public void verifyWithResult(ResultCallback<Void> callbackNew) {
        // The caller fills its handlers into this fresh Callback; with a null argument no handlers
        // are set and both outcomes are dropped.
        ResultCallback.Callback<Void> callback = new ResultCallback.Callback<Void>();
        if (callbackNew != null) {
            callbackNew.initCallback(callback);
        }
        final ResultCallback.CallBackWrapper<Void> wrapper = new ResultCallback.CallBackWrapper<Void>(callback);
        this.verifyWithOperation(new OperationCallback() {
            @Override
            public void onComplete(Object t) {
                if (wrapper.onComplete != null) {
                    // The Void result is always delivered as null.
                    wrapper.onComplete.handle(null);
                }
            }

            @Override
            public void onFailure(VerifyException e) {
                if (wrapper.onError != null) {
                    wrapper.onError.handle(e);
                }
            }
        });
    }

    public void verifyWithOperation(OperationCallback callback) {
        // Kept in a field that the session callback reads at delivery time, so a newer call
        // redirects the results of one still in flight.
        this.operationCallback = callback;
        // This session is not stored in verifySession, so refreshLoginPage, terminateLoginPage and
        // getVerifyPageListener do not see it.
        new VerifySession().verify(new VerifyCallback2() {
            public void handleSuccess(OperatorInfo info) {
                if (operationCallback != null) {
                    // The OperatorInfo is discarded; only completion is signalled.
                    operationCallback.onComplete(null);
                }
            }

            @Override
            public void onFailure(VerifyException t) {
                if (operationCallback != null) {
                    operationCallback.onFailure(t);
                }
            }

            @Override
            public void onSuccess(Object o) {
                handleSuccess((OperatorInfo) o);
            }
        });
    }

    public void verifyWithVerifyResult(VerifyResultCallback callbackNew) {
        // The caller fills the handlers, and the wrapper exposes them as fields; each is
        // null-checked because the caller may leave it unset.
        VerifyResultCallback.VerifyCallCallback callback = new VerifyResultCallback.VerifyCallCallback();
        if (callbackNew != null) {
            callbackNew.initCallback(callback);
        }
        final VerifyResultCallback.VerifyCallbackWrapper wrapper = new VerifyResultCallback.VerifyCallbackWrapper(callback);
        this.verifyWithCallback(new VerifyCallback() {
            public void handleResult(VerifyResult result) {
                if (wrapper.onComplete != null) {
                    wrapper.onComplete.handle(result);
                }
            }

            @Override
            public void onComplete(Object o) {
                // The Object is cast to VerifyResult, which verifyWithPageCallback builds with
                // toVerifyResult.
                handleResult((VerifyResult) o);
            }

            @Override
            public void onFailure(VerifyException t) {
                if (wrapper.onError != null) {
                    wrapper.onError.handle(t);
                }
            }

            @Override
            public void onOtherLogin() {
                if (wrapper.otherLogin != null) {
                    wrapper.otherLogin.handle();
                }
            }

            @Override
            public void onUserCanceled() {
                if (wrapper.onCancel != null) {
                    wrapper.onCancel.handle();
                }
            }
        });
    }

    public void verifyWithCallback(VerifyCallback callback) {
        // No PageCallback, so the opened-page event at dispatcher code 0 is not forwarded.
        this.verifyWithPageCallback(null, callback);
    }

    public void verifyWithPageCallback(PageCallback pageCallback, VerifyCallback callback) {
        this.pageCallback = pageCallback;
        this.verifyCallback = callback;
        // Registers the dispatcher listener before the session is built, so it is in place once
        // page events start.
        registerAuthActivityCallback();
        verifySession = new VerifySession();
        ConfigProvider configProvider = new ConfigProvider() {
            @Override
            public boolean onVerify(final AbstractOperator operator, final OperatorInfo operatorInfo, final VerifyCallback2<OperatorInfo> callback) {
                // Returns true only when state is 1, after storing the callback and info and
                // showing the page; otherwise it returns false and does nothing else.
                if (state == 1) {
                    // Stored in fields so the shared resultCallback, which may have been built in
                    // an earlier verification, reports to this one.
                    OneKeyLoginManager.this.verifyResultTarget = callback;
                    OneKeyLoginManager.this.verifyResultInfo = operatorInfo;
                    if (resultCallback == null) {
                        resultCallback = new VerifyCallback2() {
                            public void handleSuccess(final OperatorInfo info) {
                                // Marshalled to the main thread because the event may arrive on
                                // any thread, and the UI-facing target and reporter run there.
                                TimeoutTask.runOnMainThread(new Runner() {
                                    @Override
                                    public void safeRun() {
                                        if (OneKeyLoginManager.this.verifyResultTarget != null) {
                                            OneKeyLoginManager.this.verifyResultTarget.onSuccess(info);
                                        }
                                        if (info != null) {
                                            SecLogger.getInstance().log("final result " + info.getLogMessage());
                                            if (verifySession != null) {
                                                EventReporter reporter = verifySession.getReporter("VERIFY");
                                                // Records the op token, access id and secret from
                                                // the result in the session's "VERIFY" reporter
                                                // builder.
                                                reporter.setBuilder(reporter.setBuilder(reporter.getBuilder()).setOpToken(info.getRequestCode()).setAccessId(info.getOperatorCode()).setSecret(info.getSecret()));
                                            }
                                        }
                                    }
                                });
                            }

                            @Override
                            public void onFailure(final VerifyException t) {
                                TimeoutTask.runOnMainThread(new Runner() {
                                    @Override
                                    public void safeRun() {
                                        VerifyException verifyException = null;
                                        if (verifySession != null) {
                                            OperatorInfo resultInfo = OneKeyLoginManager.this.verifyResultInfo;
                                            // Builds the reported exception from the stored info's
                                            // request and operator codes, then keeps the original
                                            // failure attached as inner.
                                            verifyException = verifySession.getReporter("VERIFY").buildException(resultInfo.getRequestCode(), resultInfo.getOperatorCode(), t);
                                        }
                                        verifyException.setInner(t);
                                        if (OneKeyLoginManager.this.verifyResultTarget != null) {
                                            OneKeyLoginManager.this.verifyResultTarget.onFailure(verifyException);
                                        }
                                    }
                                });
                            }

                            @Override
                            public void onSuccess(Object o) {
                                handleSuccess((OperatorInfo) o);
                            }
                        };
                        // Added to EventDispatcher only on first creation, so event 2 leads to
                        // onSuccess and events 3 and 4 lead to onFailure here.
                        EventDispatcher.getInstance().addResultCallback(resultCallback);
                    }
                    showLoginPage(operatorInfo);
                    return true;
                }
                return false;
            }

            @Override
            public boolean onFallbackVerify(String message, VerifyCallback2<OperatorInfo> callback) {
                return true;
            }
        };
        verifySession.setConfigProvider(configProvider);
        verifySession.setPageOpenedListener(new VerifyCallback2() {
            public void handleSuccess(final OperatorInfo info) {
                TimeoutTask.runOnMainThread(new Runner() {
                    @Override
                    public void safeRun() {
                        // Reports page-open success with the request and operator codes, then
                        // informs the session's page listener.
                        new EventReporter("authPageOpend").report(info.getRequestCode(), info.getOperatorCode());
                        PageOpenedListener listener = getVerifyPageListener();
                        if (listener != null) {
                            listener.onPageOpened(info);
                        }
                    }
                });
                // Delivered on a background runner, separate from the main-thread runner above, so
                // the order between the two is not fixed.
                TimeoutTask.runInBackground(new Runner() {
                    @Override
                    public void safeRun() {
                        if (OneKeyLoginManager.this.verifyCallback != null) {
                            OneKeyLoginManager.this.verifyCallback.onComplete(toVerifyResult(info));
                        }
                    }
                });

            }

            @Override
            public void onFailure(final VerifyException t) {
                // Captured before either runner starts, because the background runner clears t's
                // inner; the main-thread report still sees it.
                final VerifyException pageInner = t.getInner();
                TimeoutTask.runOnMainThread(new Runner() {
                    @Override
                    public void safeRun() {
                        EventReporter reporter = new EventReporter("authPageOpend");
                        VerifyException inner = pageInner;
                        // With no inner exception, code 0 and an empty message are reported in its
                        // place.
                        reporter.report(t.getCode(), t.getMessage(), inner != null ? inner.getCode() : 0,
                                inner != null ? inner.getMessage() : "");
                        PageOpenedListener listener = getVerifyPageListener();
                        if (listener != null) {
                            listener.onPageOpened(t);
                        }
                    }
                });
                TimeoutTask.runInBackground(new Runner() {
                    @Override
                    public void safeRun() {
                        if (OneKeyLoginManager.this.verifyCallback != null) {
                            VerifyException inner = t.getInner();
                            // The inner exception is detached from t and passed to dispatchError
                            // as its own argument, along with the page and verify callbacks.
                            t.setInner(null);
                            ErrorHelper.dispatchError(TimeoutTask.wrapExecutor(SecLogger.getInstance().getExecutor(false)), OneKeyLoginManager.this.pageCallback, OneKeyLoginManager.this.verifyCallback, t, inner);
                        }
                    }
                });
            }

            @Override
            public void onSuccess(Object o) {
                handleSuccess((OperatorInfo) o);
            }
        });
    }

    private VerifyResult toVerifyResult(OperatorInfo info) {
        // Null info gives a null VerifyResult rather than an exception.
        VerifyResult verifyResult = null;
        if (info != null) {
            verifyResult = new VerifyResult(info.getToken(), info.getOpToken(), info.getOperatorName());
        }
        return verifyResult;
    }

    public void addOAuthPageEventCallback(OAuthPageEventCallback callbackNew) {
        OAuthPageEventCallback.OAuthPageEventResultCallback callback = new OAuthPageEventCallback.OAuthPageEventResultCallback();
        if (callbackNew != null) {
            callbackNew.initCallback(callback);
        }
        OAuthPageEventCallback.OAuthPageEventWrapper wrapper = new OAuthPageEventCallback.OAuthPageEventWrapper(callback);
        // Clearing first keeps exactly one page-event wrapper, so each call replaces the previous
        // callback instead of adding to it.
        EventDispatcher.getInstance().clearPageEventWrappers();
        EventDispatcher.getInstance().addPageEventWrapper(wrapper);
    }

    public void setUiSettings(UiSettings settings) {
        SecVerifyCore.getInstance().setUiSettings(settings);
    }


    public void setLandUiSettings(LandUiSettings settings) {
        SecVerifyCore.getInstance().setLandUiSettings(settings);
    }


    public void setSmsEnabled(boolean enabled) {
        SecVerifyCore.getInstance().setSmsEnabled(enabled);
    }

    public void setPreVerifyTimeout(int timeout) {
        // Stored the same way as the cache-verify timeout, under its own SpCache key.
        SpCache.getDefault().putCached("cache_preverify_timeout", timeout);
    }

    public void setOperatorConfig(String operatorConfig) {
        SecVerifyCore.getInstance().setOperatorConfig(operatorConfig);
    }


    public void setLoginAdapter(Class<? extends LoginAdapter> loginAdapter) {
        SecVerifyCore.getInstance().setLoginAdapter(loginAdapter);
    }

}
