/*
 * Fetches another user's profile by numeric id or by ry id, merging concurrent requests for the
 * same key into one network call. Callers register a callback under the key, and only the first
 * one for a key triggers requestUserInfo, which calls the user API in onExecute. A fetched user is
 * saved through the relation provider and then handed to every waiting callback, while an error at
 * either step gives them all onFailed(null). pendingCallbacks, guarded by lock, is the shared
 * state, and each key's entry is removed before its callbacks run.
 */
package vchat.common.manager;

import com.kevin.core.http.net.RestClient;
import com.kevin.core.http.net.RestClientBuilder;
import com.kevin.core.rxtools.RxTools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.WeakHashMap;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import vchat.common.callback.IRequestCallBack;
import vchat.common.greendao.user.User;
import vchat.common.greendao.user.UserBase;
import vchat.common.provider.ProviderFactory;
import vchat.common.util.ParamsUtils;

public class ContactUpdateManager {

    /**
     * Keys are a boxed Long for id lookups or a String for ry id lookups, so the same number given
     * both ways makes two entries and two requests.
     */
    private final HashMap<Object, List<IRequestCallBack>> pendingCallbacks = new HashMap();
    /**
     * Guards pendingCallbacks; it is released before callbacks run, so other threads are not held
     * up by callback work.
     */
    private final Lock lock = new ReentrantLock();
    private static ContactUpdateManager instance;

    private ContactUpdateManager() {

    }

    public static ContactUpdateManager getInstance() {
        synchronized (UserManager.class) {
            if (instance == null) {
                instance = new ContactUpdateManager();
            }
        }
        return instance;
    }

    /**
     * Registers the callback for the key; returns true if a request for that key is already pending.
     */
    private boolean enqueueCallback(Object key, IRequestCallBack callback) {
        lock.lock();
        // A new key gets a one-element list and returns false, telling the caller to send the
        // request; an existing key only appends. The same callback added twice is called twice.
        List<IRequestCallBack> callbacks = pendingCallbacks.get(key);
        if (callbacks == null) {
            callbacks = new ArrayList<>();
            callbacks.add(callback);
            pendingCallbacks.put(key, callbacks);
            lock.unlock();
            return false;
        } else {
            callbacks.add(callback);
            lock.unlock();
            return true;
        }
    }

    private void dispatchFailure(Object key) {
        lock.lock();
        List<IRequestCallBack> callbacks = pendingCallbacks.get(key);
        // Removing the entry before dispatch means a caller arriving during the loop starts a
        // fresh request instead of joining a finished one.
        if (callbacks != null) {
            pendingCallbacks.remove(key);
            lock.unlock();
            for (IRequestCallBack callback : callbacks) {
                // A null callback still counts as the first registration and starts a request, but
                // it is skipped here.
                if (callback != null) {
                    callback.onFailed(null);
                }
            }
        } else {
            lock.unlock();
        }
    }

    /**
     * Runs after a successful fetch: onExecute saves the user, then onDone passes it to every
     * waiter.
     */
    private void cacheAndDispatch(UserBase userBase, Object key) {
        RxTools.newThreadWithError(new RxTools.IRxNewThreadWithError<UserBase>() {

            @Override
            public UserBase onExecute(Object data) {
                ProviderFactory.getInstance().getRelationProvider().saveUser(userBase);
                return userBase;
            }

            @Override
            public void onDone(UserBase userBase) {
                lock.lock();
                List<IRequestCallBack> callbacks = pendingCallbacks.get(key);
                // Same remove-then-dispatch order as dispatchFailure, so the key is free again
                // before success callbacks run.
                if (callbacks != null) {
                    pendingCallbacks.remove(key);
                    lock.unlock();
                    for (IRequestCallBack callback : callbacks) {
                        if (callback != null) {
                            callback.onSuccess(userBase);
                        }
                    }
                } else {
                    lock.unlock();
                }
            }

            @Override
            public void onError(Throwable t) {
                dispatchFailure(key);
            }
        });

    }

    private void requestUserInfo(String key, Object masterKey) {
        // A single parameter: the field name chosen by the public method mapped to the key, e.g.
        // slave_id to 42.
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put(key, masterKey);
        RxTools.newThreadWithError(new RxTools.IRxNewThreadWithError<User>() {
            @Override
            public User onExecute(Object data) {
                RestClientBuilder builder = RestClient.builder();
                builder.setUrl("/user/userApi/getOtherUserInfo");
                ParamsUtils.passThrough(params);
                builder.setParams(params);
                // A blocking call inside onExecute; its User result goes to onDone.
                return builder.toSyncClient(User.class).execute();
            }

            @Override
            public void onDone(User userBase) {
                // masterKey, not the parameter name, identifies the waiting list, matching what
                // enqueueCallback stored.
                cacheAndDispatch(userBase, masterKey);
            }

            @Override
            public void onError(Throwable t) {
                dispatchFailure(masterKey);
            }
        });
    }

    public void getUserById(long masterId, IRequestCallBack<UserBase> callBack) {
        boolean queueing = enqueueCallback(masterId, callBack);
        if (!queueing) {
            // Only the first caller for this id sends the request; later callers wait in the
            // queued list.
            requestUserInfo("slave_id", masterId);
        }
    }

    public void getUserByRyId(String masterRyId, IRequestCallBack<UserBase> callBack) {
        boolean queueing = enqueueCallback(masterRyId, callBack);
        if (!queueing) {
            requestUserInfo("slave_ry_id", masterRyId);
        }
    }
}
