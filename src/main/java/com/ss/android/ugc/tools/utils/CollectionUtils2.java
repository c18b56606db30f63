package com.ss.android.ugc.tools.utils;

import java.util.Collection;

/** Collection checks of the tools, under the name the sticker and effect code uses. */
public final class CollectionUtils2 {
    private CollectionUtils2() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return CollectionUtils3.isEmpty(collection);
    }
}
