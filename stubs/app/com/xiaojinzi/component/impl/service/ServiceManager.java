// Stand-in for the component router's ServiceManager: service interface -> implementation supplier.
package com.xiaojinzi.component.impl.service;

import com.xiaojinzi.component.support.Callable;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ServiceManager {
    private static final Map<Class<?>, Callable<?>> services = new ConcurrentHashMap<>();

    private ServiceManager() {
    }

    public static <T> void register(Class<T> serviceClass, Callable<? extends T> callable) {
        services.put(serviceClass, callable);
    }

    public static void unregister(Class<?> serviceClass) {
        services.remove(serviceClass);
    }

    /** The implementation registered for the interface, or null. */
    public static <T> T get(Class<T> serviceClass) {
        Callable<?> callable = services.get(serviceClass);
        return callable == null ? null : serviceClass.cast(callable.get());
    }
}
