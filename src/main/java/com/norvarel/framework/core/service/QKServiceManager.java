package com.norvarel.framework.core.service;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Service locator: an implementation class is registered under its interface's name, and get
 * makes an instance of it (one shared instance for a singleton).
 */
public final class QKServiceManager {

    private static final Map<String, Class<?>> IMPLS = new ConcurrentHashMap<>();
    private static final Map<String, Boolean> SINGLETONS = new ConcurrentHashMap<>();
    private static final Map<String, Object> INSTANCES = new ConcurrentHashMap<>();

    private QKServiceManager() {
    }

    public static void add(String apiName, Class<?> impl, boolean singleton) {
        IMPLS.put(apiName, impl);
        SINGLETONS.put(apiName, singleton);
        INSTANCES.remove(apiName);
    }

    /**
     * The implementation of the interface, or null when none is registered.
     */
    @SuppressWarnings("unchecked")
    public static <T> T get(Class<T> api) {
        String name = api.getName();
        Class<?> impl = IMPLS.get(name);
        if (impl == null) {
            return null;
        }
        if (Boolean.TRUE.equals(SINGLETONS.get(name))) {
            synchronized (QKServiceManager.class) {
                Object instance = INSTANCES.get(name);
                if (instance == null) {
                    instance = newInstance(impl);
                    INSTANCES.put(name, instance);
                }
                return (T) instance;
            }
        }
        return (T) newInstance(impl);
    }

    private static Object newInstance(Class<?> impl) {
        try {
            return impl.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + impl.getName(), e);
        }
    }
}
