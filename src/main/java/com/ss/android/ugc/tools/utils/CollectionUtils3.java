/*
 * Emptiness checks that accept null: a null collection counts as empty, and isNullOrEmpty gives
 * the same answer as isEmpty.
 */
package com.ss.android.ugc.tools.utils;

import java.util.Collection;

/** Collection checks of the tools. */
public final class CollectionUtils3 {
    private CollectionUtils3() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isNullOrEmpty(Collection<?> collection) {
        return isEmpty(collection);
    }
}
