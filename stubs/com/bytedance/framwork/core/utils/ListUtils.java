// Stand-in for com.bytedance.framwork: list checks.
package com.bytedance.framwork.core.utils;

import java.util.Collection;

public final class ListUtils {
    private ListUtils() {
    }

    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }
}
