package com.ss.android.ugc.aweme.framework.services;

import java.util.Iterator;
import java.util.Map;
import java.util.ServiceLoader;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The app's service registry: a module looks up the implementation of a service interface that
 * another module declares (META-INF/services), found once and then kept. No implementation gives
 * null.
 */
public final class ServiceManager {
    private static final ServiceManager INSTANCE = new ServiceManager();
    private final Map<Class<?>, Object> services = new ConcurrentHashMap<>();

    public static ServiceManager get() {
        return INSTANCE;
    }

    public <T> T getService(Class<T> type) {
        Object service = services.get(type);
        if (service == null) {
            Iterator<T> found = ServiceLoader.load(type, type.getClassLoader()).iterator();
            if (!found.hasNext()) {
                return null;
            }
            service = found.next();
            services.put(type, service);
        }
        return type.cast(service);
    }
}
