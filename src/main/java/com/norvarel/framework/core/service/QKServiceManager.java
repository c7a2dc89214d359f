/*
 * Maps a class name to an implementation class and builds instances through its no-argument
 * constructor. Registration and lookup share one class lock, so the three maps change together.
 */
package com.norvarel.framework.core.service;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's service registry: an interface name mapped to the class that implements it, made on
 * first get (once, when registered as a singleton).
 */
public final class QKServiceManager {

    private static final Map<String, Class<?>> services = new HashMap<>();
    private static final Map<String, Boolean> singletons = new HashMap<>();
    private static final Map<String, Object> instances = new HashMap<>();

    public static synchronized void add(String name, Class<?> implementation, boolean singleton) {
        services.put(name, implementation);
        singletons.put(name, singleton);
        // Re-registering drops any cached singleton, so the next get builds from the new class.
        instances.remove(name);
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> T get(Class<T> api) {
        // Keyed by the binary class name, so add must be given that same string.
        String name = api.getName();
        Object instance = instances.get(name);
        if (instance == null) {
            Class<?> implementation = services.get(name);
            if (implementation == null) {
                // An unregistered interface yields null, not an exception.
                return null;
            }
            try {
                instance = implementation.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("can't create " + implementation.getName(), e);
            }
            // Non-singletons are not cached, so each get builds a new object.
            if (Boolean.TRUE.equals(singletons.get(name))) {
                instances.put(name, instance);
            }
        }
        // An implementation that does not match T fails only when the caller uses the result.
        return (T) instance;
    }
}
