package com.ss.android.ugc.aweme.lego;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The app's start-up task framework, here only its inflate helpers: one instance of each inflate
 * class, made on first use and kept.
 */
public final class Lego {
    public static final Lego INSTANCE = new Lego();

    private final Map<Class<?>, Object> inflates = new ConcurrentHashMap<>();

    private Lego() {
    }

    public Object getInflate(Class<?> type) {
        Object inflate = inflates.get(type);
        if (inflate == null) {
            try {
                inflate = type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException(type.getName(), e);
            }
            Object prior = inflates.putIfAbsent(type, inflate);
            if (prior != null) {
                inflate = prior;
            }
        }
        return inflate;
    }
}
