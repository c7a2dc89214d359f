/*
 * Fans out the login-page events that SecVerifyCore reports to several lists of listeners. One
 * process-wide instance is created by getInstance, and its constructor registers one
 * AuthActivityCallback with SecVerifyCore. Each incoming event first goes, unchanged, to every
 * registered activity callback. An integer code then picks which other list hears about it:
 * page-event wrappers, result callbacks (success or failure), or the first or second custom-view
 * click listeners. Each list is created on its first add and is a CopyOnWriteArrayList, so a
 * dispatch loop walks a snapshot even if listeners are added while it runs.
 */
package com.mob.secverify.login;

import android.view.View;

import com.mob.secverify.CustomViewClickListener;
import com.mob.secverify.OAuthPageEventCallback;
import com.mob.secverify.SecVerifyCore;
import com.mob.secverify.model.OperatorInfo;
import com.mob.secverify.callback.AuthActivityCallback;
import com.mob.secverify.callback.VerifyCallback2;
import com.mob.secverify.common.exception.ErrorCode;
import com.mob.secverify.common.exception.VerifyException;

import java.util.concurrent.CopyOnWriteArrayList;

public class EventDispatcher {
    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile EventDispatcher instance;
    /**
     * Listeners that get every raw (event, data) pair before the code-specific routing; null until
     * addActivityCallback is first called.
     */
    private CopyOnWriteArrayList<AuthActivityCallback> activityCallbacks;
    /**
     * Each wrapper holds optional per-event handlers; a handler left null is skipped for its
     * event, so one wrapper may react to only some events.
     */
    private CopyOnWriteArrayList<OAuthPageEventCallback.OAuthPageEventWrapper> pageEventWrappers;
    /**
     * Told onSuccess for event 2 and onFailure for events 3 and 4.
     */
    private CopyOnWriteArrayList<VerifyCallback2<OperatorInfo>> resultCallbacks;
    /**
     * Receive event 12; secondClickListeners below receive event 13.
     */
    private CopyOnWriteArrayList<CustomViewClickListener> firstClickListeners;
    private CopyOnWriteArrayList<CustomViewClickListener> secondClickListeners;

    /**
     * Runs once per process through getInstance, so the callback is added to SecVerifyCore exactly
     * once.
     */
    private EventDispatcher() {
        registerActivityCallback();
    }

    private void registerActivityCallback() {
        SecVerifyCore.getInstance().addAuthActivityCallback(new AuthActivityCallback() {
            @Override
            public void onAction(int event, Object data) {
                // Every list may still be null here because lists are only built on first add.
                if (activityCallbacks != null) {
                    for (AuthActivityCallback callback : activityCallbacks) {
                        if (callback != null) {
                            callback.onAction(event, data);
                        }
                    }
                }

                // Only one branch runs per event, and a code outside 0 and 2 to 13 reaches only
                // the raw activity callbacks above.
                if (event == 0) {
                    if (pageEventWrappers != null) {
                        for (OAuthPageEventCallback.OAuthPageEventWrapper wrapper : pageEventWrappers) {
                            if (wrapper != null && wrapper.pageOpened != null) {
                                wrapper.pageOpened.handle();
                            }
                        }
                    }
                } else if (event == 2) {
                    if (resultCallbacks != null) {
                        for (VerifyCallback2<OperatorInfo> callback : resultCallbacks) {
                            if (callback != null) {
                                // Data that is not an OperatorInfo, null included, reaches
                                // onSuccess as null rather than causing a cast failure.
                                OperatorInfo info = null;
                                if (data instanceof OperatorInfo) {
                                    info = (OperatorInfo) data;
                                }
                                // For event 2 the result callbacks run before any loginBtnClicked
                                // handler, so handlers see the result already delivered.
                                callback.onSuccess(info);
                            }
                        }
                    }
                    if (pageEventWrappers != null) {
                        for (OAuthPageEventCallback.OAuthPageEventWrapper wrapper : pageEventWrappers) {
                            if (wrapper != null && wrapper.loginBtnClicked != null) {
                                wrapper.loginBtnClicked.handle();
                            }
                        }
                    }
                } else if (event == 3) {
                    if (resultCallbacks != null) {
                        for (VerifyCallback2<OperatorInfo> callback : resultCallbacks) {
                            if (callback != null) {
                                // A new exception is built for each callback, so listeners never
                                // share one instance; events 3 and 4 carry the same code and
                                // differ only in message.
                                callback.onFailure(new VerifyException(ErrorCode.INNER_VERIFY_OTHER.getCode(), "User request other login"));
                            }
                        }
                    }
                } else if (event == 4) {
                    if (resultCallbacks != null) {
                        for (VerifyCallback2<OperatorInfo> callback : resultCallbacks) {
                            if (callback != null) {
                                callback.onFailure(new VerifyException(ErrorCode.INNER_VERIFY_OTHER.getCode(), "User cancel grant"));
                            }
                        }
                    }
                } else if (event == 5) {
                    if (pageEventWrappers != null) {
                        for (OAuthPageEventCallback.OAuthPageEventWrapper wrapper : pageEventWrappers) {
                            if (wrapper != null && wrapper.pageclosed != null) {
                                wrapper.pageclosed.handle();
                            }
                        }
                    }
                } else if (event == 6) {
                    if (pageEventWrappers != null) {
                        for (OAuthPageEventCallback.OAuthPageEventWrapper wrapper : pageEventWrappers) {
                            if (wrapper != null && wrapper.agreementClicked != null) {
                                wrapper.agreementClicked.handle();
                            }
                        }
                    }
                } else if (event == 7) {
                    if (pageEventWrappers != null) {
                        for (OAuthPageEventCallback.OAuthPageEventWrapper wrapper : pageEventWrappers) {
                            if (wrapper != null && wrapper.agreementPageClosed != null) {
                                wrapper.agreementPageClosed.handle();
                            }
                        }
                    }
                } else if (event == 8) {
                    if (pageEventWrappers != null) {
                        for (OAuthPageEventCallback.OAuthPageEventWrapper wrapper : pageEventWrappers) {
                            if (wrapper != null && wrapper.checkboxStatusChanged != null) {
                                // A missing or non-Boolean payload is reported as false; for
                                // example, data Boolean.TRUE yields handle(true), while data "1"
                                // yields handle(false).
                                boolean status = false;
                                if (data instanceof Boolean) {
                                    status = (boolean) data;
                                }
                                wrapper.checkboxStatusChanged.handle(status);
                            }
                        }
                    }
                } else if (event == 9) {
                    if (pageEventWrappers != null) {
                        for (OAuthPageEventCallback.OAuthPageEventWrapper wrapper : pageEventWrappers) {
                            if (wrapper != null && wrapper.cusAgreement1Clicked != null) {
                                wrapper.cusAgreement1Clicked.handle();
                            }
                        }
                    }
                } else if (event == 10) {
                    if (pageEventWrappers != null) {
                        for (OAuthPageEventCallback.OAuthPageEventWrapper wrapper : pageEventWrappers) {
                            if (wrapper != null && wrapper.cusAgreement2Clicked != null) {
                                wrapper.cusAgreement2Clicked.handle();
                            }
                        }
                    }
                } else if (event == 11) {
                    if (pageEventWrappers != null) {
                        for (OAuthPageEventCallback.OAuthPageEventWrapper wrapper : pageEventWrappers) {
                            if (wrapper != null && wrapper.cusAgreement3Clicked != null) {
                                wrapper.cusAgreement3Clicked.handle();
                            }
                        }
                    }
                } else if (event == 12) {
                    // Events 12 and 13 share one helper and differ only in which listener list
                    // they pass.
                    dispatchViewClick(firstClickListeners, data);
                } else if (event == 13) {
                    dispatchViewClick(secondClickListeners, data);
                }
            }
        });
    }

    /**
     * Neither null nor duplicates are rejected; a listener added twice is called twice per event,
     * and a null entry is skipped at dispatch.
     */
    public void addSecondClickListener(CustomViewClickListener listener) {
        if (secondClickListeners == null) {
            secondClickListeners = new CopyOnWriteArrayList<CustomViewClickListener>();
        }
        secondClickListeners.add(listener);
    }

    /**
     * Double-checked locking: the unsynchronized first check keeps later calls lock-free, and the
     * second check stops two threads that both saw null from each building an instance.
     */
    public static EventDispatcher getInstance() {
        if (instance == null) {
            synchronized (EventDispatcher.class) {
                if (instance == null) {
                    instance = new EventDispatcher();
                }
            }
        }
        return instance;
    }

    /**
     * Empties the list but keeps it allocated; OneKeyLoginManager calls this right before adding
     * its new wrapper, so only the latest wrapper gets page events.
     */
    public void clearPageEventWrappers() {
        if (pageEventWrappers != null) {
            pageEventWrappers.clear();
        }
    }

    public void addFirstClickListener(CustomViewClickListener listener) {
        if (firstClickListeners == null) {
            firstClickListeners = new CopyOnWriteArrayList<CustomViewClickListener>();
        }
        firstClickListeners.add(listener);
    }

    /**
     * Appends without deduplication; when called directly rather than through OneKeyLoginManager,
     * earlier wrappers keep receiving events.
     */
    public void addPageEventWrapper(OAuthPageEventCallback.OAuthPageEventWrapper wrapper) {
        if (pageEventWrappers == null) {
            pageEventWrappers = new CopyOnWriteArrayList<OAuthPageEventCallback.OAuthPageEventWrapper>();
        }
        pageEventWrappers.add(wrapper);
    }


    public void addResultCallback(VerifyCallback2<OperatorInfo> callback) {
        if (resultCallbacks == null) {
            resultCallbacks = new CopyOnWriteArrayList<VerifyCallback2<OperatorInfo>>();
        }
        resultCallbacks.add(callback);
    }

    public void addActivityCallback(AuthActivityCallback callback) {
        if (activityCallbacks == null) {
            activityCallbacks = new CopyOnWriteArrayList<AuthActivityCallback>();
        }
        activityCallbacks.add(callback);
    }

    /**
     * Takes the list as a parameter so events 12 and 13 share one loop; a null list means no
     * listener was ever added.
     */
    private void dispatchViewClick(CopyOnWriteArrayList<CustomViewClickListener> listeners, Object data) {
        if (listeners != null) {
            for (CustomViewClickListener listener : listeners) {
                if (listener != null) {
                    View view = null;
                    // A payload that is not a View, null included, is passed to onClick as null.
                    if (data instanceof View) {
                        view = (View) data;
                    }
                    listener.onClick(view);
                }
            }
        }
    }
}
