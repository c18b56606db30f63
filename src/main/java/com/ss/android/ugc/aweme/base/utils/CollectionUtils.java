/*
 * Tells whether a collection reference is set; an empty collection also gives true.
 */
package com.ss.android.ugc.aweme.base.utils;

import java.util.Collection;

/** Collection checks. */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static boolean isNotNull(Collection<?> collection) {
        return collection != null;
    }
}
