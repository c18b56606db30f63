// Stand-in for the com.bytedance.cukaie closet library: makes an object of a key-value interface
// whose getters (getX, isX, or x()) read and whose setters (setX or putX with one argument) write
// the value of key "x" in the store of the interface's name. Strings, numbers and booleans are
// stored as such, other values as JSON; a value never written reads as the getter's one argument
// (its default), or else as the type's default.
package com.bytedance.cukaie.closet;

import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.cukaie.closet.internal.DefaultStoreProvider;
import com.google.gson.Gson;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;

public class Closet {
    private static final Gson GSON = new Gson();
    private final DefaultStoreProvider provider;

    public Closet(DefaultStoreProvider provider) {
        this.provider = provider;
    }

    @SuppressWarnings("unchecked")
    public <T> T create(Context context, Class<T> type) {
        final SharedPreferences store = provider.store(context, type.getName());
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                return method.invoke(this, args);
            }
            String name = method.getName();
            int argc = args == null ? 0 : args.length;
            if (argc == 1 && (name.startsWith("set") || name.startsWith("put"))) {
                write(store, key(name.substring(3)), args[0]);
                return null;
            }
            String k = name.startsWith("get") ? name.substring(3) : name.startsWith("is") ? name.substring(2) : name;
            if (argc == 0) {
                return read(store, key(k), method, null);
            }
            if (argc == 1 && !k.equals(name)) {
                return read(store, key(k), method, args[0]);
            }
            throw new UnsupportedOperationException(type.getName() + "." + name);
        });
    }

    private static String key(String name) {
        return name.isEmpty() ? name : Character.toLowerCase(name.charAt(0)) + name.substring(1);
    }

    private static void write(SharedPreferences store, String key, Object value) {
        SharedPreferences.Editor e = store.edit();
        if (value == null) {
            e.remove(key);
        } else if (value instanceof String) {
            e.putString(key, (String) value);
        } else if (value instanceof Boolean) {
            e.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            e.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            e.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            e.putFloat(key, (Float) value);
        } else {
            e.putString(key, GSON.toJson(value));
        }
        e.apply();
    }

    /** Reads the value of key; one never written reads as fallback (the type's default when null). */
    private static Object read(SharedPreferences store, String key, Method method, Object fallback) {
        Class<?> r = method.getReturnType();
        if (r == boolean.class || r == Boolean.class) {
            return store.getBoolean(key, fallback != null && (Boolean) fallback);
        } else if (r == int.class || r == Integer.class) {
            return store.getInt(key, fallback == null ? 0 : (Integer) fallback);
        } else if (r == long.class || r == Long.class) {
            return store.getLong(key, fallback == null ? 0L : (Long) fallback);
        } else if (r == float.class || r == Float.class) {
            return store.getFloat(key, fallback == null ? 0f : (Float) fallback);
        } else if (r == String.class) {
            return store.getString(key, (String) fallback);
        }
        String json = store.getString(key, null);
        Type t = method.getGenericReturnType();
        return json == null ? fallback : GSON.fromJson(json, t);
    }
}
