package com.uc.webview.export.internal.tasks;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Values the SDK shares with its core: the flags the app sets (UCCore.setSdkFlag, read through
 * ConfigUtils.isEnabled) and the core's named strings (UCCore.getCoreString). The strings come
 * from a loaded U4 core; none is part of this build, so there are none.
 */
public final class CoreTasks {
    public static final Set<String> sdkFlags = Collections.newSetFromMap(new ConcurrentHashMap<String, Boolean>());
    public static final CoreStrings coreStrings = new CoreStrings();

    public static void setSdkFlag(String flag) {
        sdkFlags.add(flag);
    }

    public static final class CoreStrings {
        public final ConcurrentHashMap<String, String> strings = new ConcurrentHashMap<>();

        public String getCoreString(String key) {
            return strings.get(key);
        }
    }
}
