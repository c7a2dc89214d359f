/*
 * Setup sub-task carrying an attribute map, a SetupConfig and a stat pair; setters return the task
 * cast to RETURN_TYPE so calls chain on the subclass type. The context comes from the "CONTEXT"
 * attribute, and storing a stat fires a "stat" event that StatCallback uses to copy stats between
 * tasks.
 */
package com.uc.webview.export.internal.setup;

import android.content.Context;
import android.util.Pair;
import android.webkit.ValueCallback;

import com.uc.webview.export.annotations.Reflection;

import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

public class UCSubSetupTask<RETURN_TYPE extends UCSubSetupTask<RETURN_TYPE, CALLBACK_TYPE>, CALLBACK_TYPE extends UCSubSetupTask<RETURN_TYPE, CALLBACK_TYPE>> extends UCAsyncTask<RETURN_TYPE, CALLBACK_TYPE> {
    public ConcurrentHashMap<String, Object> attributes = new ConcurrentHashMap<>();
    public Pair<String, HashMap<String, String>> stat;
    public SetupConfig options;

    public UCSubSetupTask() {
        super((Runnable) null);
    }

    public final Object getAttribute(String key) {
        return this.attributes.get(key);
    }

    public final RETURN_TYPE setOptions(SetupConfig setupConfig) {
        this.options = setupConfig;
        return (RETURN_TYPE) this;
    }

    public SetupConfig getOptions() {
        return this.options;
    }

    @Reflection
    public final Pair<String, HashMap<String, String>> getStat() {
        return this.stat;
    }

    public final Context getContext() {
        return (Context) getAttribute("CONTEXT");
    }

    /**
     * Entries are copied into a new map, so later changes to the caller's map do not reach this
     * task.
     */
    public RETURN_TYPE setAttributes(ConcurrentHashMap<String, Object> newAttributes) {
        ConcurrentHashMap<String, Object> as = new ConcurrentHashMap<>();
        as.putAll(newAttributes);
        this.attributes = as;
        return (RETURN_TYPE) this;
    }

    public RETURN_TYPE putAttribute(String key, Object value) {
        // A null value removes the key, because ConcurrentHashMap rejects null values;
        // getAttribute then returns null for it.
        if (value == null) {
            this.attributes.remove(key);
        } else {
            this.attributes.put(key, value);
        }
        return (RETURN_TYPE) this;
    }

    public final void setStat(Pair<String, HashMap<String, String>> pair) {
        this.stat = pair;
        // The pair is stored before the event fires, so listeners calling getStat see the new
        // value.
        dispatchEvent("stat");
    }

    /** Copies the stat of the task it receives onto the enclosing task. */
    public final class StatCallback<CB_TYPE extends UCSubSetupTask<CB_TYPE, CB_TYPE>> implements ValueCallback {
        public StatCallback() {
        }

        @Override
        public final void onReceiveValue(Object value) {
            setStat(((UCSubSetupTask) value).getStat());
        }
    }
}
