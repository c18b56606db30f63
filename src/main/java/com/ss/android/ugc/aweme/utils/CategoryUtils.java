package com.ss.android.ugc.aweme.utils;

/**
 * Effect-platform categories of the editor's effect panel. A special category's effects (the
 * transitions, placed between clips) get no start marker on the timeline.
 */
public final class CategoryUtils {
    public static final String CATEGORY_TRANSITION = "transition";

    private CategoryUtils() {
    }

    public static boolean isSpecialCategory(String category) {
        return CATEGORY_TRANSITION.equals(category);
    }
}
