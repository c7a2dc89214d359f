package com.uc.webview.export.cyclone;

import com.uc.webview.export.cyclone.service.UCServiceInterface;

import java.util.Iterator;
import java.util.ServiceLoader;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Finds the implementation of a cyclone service interface: the first provider that
 * java.util.ServiceLoader lists for it, kept once found. Returns null when none is provided (the
 * engine's own 7z and dex services are not part of this build).
 */
@Constant
public class UCService {
    private static final ConcurrentHashMap<Class<?>, UCServiceInterface> services = new ConcurrentHashMap<>();

    public static UCServiceInterface getService(Class<? extends UCServiceInterface> type) {
        UCServiceInterface service = services.get(type);
        if (service == null) {
            Iterator<? extends UCServiceInterface> providers = ServiceLoader.load(type, type.getClassLoader()).iterator();
            if (providers.hasNext()) {
                service = providers.next();
                services.put(type, service);
            }
        }
        return service;
    }
}
