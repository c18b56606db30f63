// Stand-in for com.bytedance.common.utility: calls a method by name through reflection (a static
// one when the target is a Class; with a Class and an instance of it as the first argument, that
// class's method on the instance, with the other arguments), answering null when there is no such
// method or it fails.
package com.bytedance.common.utility.reflect;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public final class ReflectUtils {
    private ReflectUtils() {
    }

    public static Object invokeMethod(Object target, String name, Object... args) {
        if (target == null || name == null) {
            return null;
        }
        boolean isStatic = target instanceof Class;
        Class<?> cls = isStatic ? (Class<?>) target : target.getClass();
        Object[] params = args == null ? new Object[0] : args;
        if (isStatic && params.length > 0 && cls.isInstance(params[0])) {
            target = params[0];
            isStatic = false;
            params = java.util.Arrays.copyOfRange(params, 1, params.length);
        }
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (!m.getName().equals(name) || m.getParameterTypes().length != params.length
                        || Modifier.isStatic(m.getModifiers()) != isStatic || !fits(m.getParameterTypes(), params)) {
                    continue;
                }
                try {
                    m.setAccessible(true);
                    return m.invoke(isStatic ? null : target, params);
                } catch (Exception e) {
                    return null;
                }
            }
        }
        return null;
    }

    private static boolean fits(Class<?>[] types, Object[] params) {
        for (int i = 0; i < types.length; i++) {
            if (params[i] != null && !types[i].isPrimitive() && !types[i].isInstance(params[i])) {
                return false;
            }
        }
        return true;
    }
}
