/*
 * Treats a null collection as empty, so callers need no separate null check.
 */
package com.ss.android.ugc.aweme.base.utils;

import java.util.Collection;

/** List checks. */
public final class ListUtils {
    private ListUtils() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
