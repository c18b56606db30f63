// Stand-in for com.bytedance.ies.abmock: the values of experiment and settings keys. No server
// sends values here, so a key answers the value a test set for it, else its declared default: the
// default the caller passes, or the @Group field of the key's class (the one marked default, or the
// only one).
package com.bytedance.ies.abmock;

import com.bytedance.ies.abmock.annotations.Group;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

class Defaults {
    private final Map<String, Object> values = new HashMap<>();

    synchronized void set(String key, Object value) {
        values.put(key, value);
    }

    synchronized void clear() {
        values.clear();
    }

    @SuppressWarnings("unchecked")
    synchronized <T> T get(String key, T fallback) {
        return values.containsKey(key) ? (T) values.get(key) : fallback;
    }

    synchronized boolean has(String key) {
        return values.containsKey(key);
    }

    /** The value of the @Group field of the class that is marked default, or of its only one. */
    static Object declared(Class<?> clazz) {
        Field only = null;
        int count = 0;
        for (Field f : clazz.getDeclaredFields()) {
            Group g = f.getAnnotation(Group.class);
            if (g == null) {
                continue;
            }
            count++;
            only = f;
            if (g.isDefault() || g.value() || g.a()) {
                return read(clazz, f);
            }
        }
        return count == 1 ? read(clazz, only) : null;
    }

    private static Object read(Class<?> clazz, Field f) {
        try {
            f.setAccessible(true);
            Object owner = null;
            if (!Modifier.isStatic(f.getModifiers())) {
                Field instance = clazz.getDeclaredField("INSTANCE");
                owner = instance.get(null);
            }
            return f.get(owner);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
